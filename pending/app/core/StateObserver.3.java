package app.core;

import androidx.appcompat.R;

final class StateObserver<T> implements Observer3 {
   final AntivirusDashboardViewModel viewModel;

   @Override
   public final void onChanged(Object value) {
      Result state = (Result) value;
      Preconditions2.checkNotNullExpressionValue(state, "state");
      Function1 successAction = (Function1)(new ScanEventRecorder(this));
      Function0 retryAction = (Function0)(new StateRetryAction(this));
      R.If.MediaBrowserCompat$CustomActionResultReceiver(state, successAction, (Function1)(new StateErrorAction(this)), retryAction);
   }

   StateObserver(AntivirusDashboardViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
