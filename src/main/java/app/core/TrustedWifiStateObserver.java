package app.core;

import app.core.R;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class TrustedWifiStateObserver implements Observer {
   final TrustedWifiViewModel2 viewModel;

   @Override
   public final void onChanged(Object o) {
       Result result = (Result) o;
       Checks.checkArgument(result, "result");
       Function1 resultHandler = (Function1) new WifiStatusHandler(this);
       Function0 defaultValueProvider = (Function0) DefaultValueProvider.INSTANCE;
       R.If.MediaBrowserCompat$CustomActionResultReceiver(result, resultHandler, (Function1) ExceptionLogger.INSTANCE, defaultValueProvider);
   }

   TrustedWifiStateObserver(TrustedWifiViewModel2 viewModel) {
      this.viewModel = viewModel;
   }
}
