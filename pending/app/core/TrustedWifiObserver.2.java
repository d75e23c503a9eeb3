package app.core;

import androidx.appcompat.R;

final class TrustedWifiObserver implements Observer3 {
   final TrustedWifiViewModel2 viewModel;

   @Override
   public final void onChanged(Object o) {
       Result result = (Result) o;
       Checks.checkArgument(result, "result");
       Function1 resultHandler = (Function1) new WifiStatusHandler(this);
       Function0 defaultValueProvider = (Function0) DefaultValueProvider.INSTANCE;
       R.If.MediaBrowserCompat$CustomActionResultReceiver(result, resultHandler, (Function1) ExceptionLogger.INSTANCE, defaultValueProvider);
   }

   TrustedWifiObserver(TrustedWifiViewModel2 viewModel) {
      this.viewModel = viewModel;
   }
}
