package app.core;

import app.core.R;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class DashboardScanStateObserver<T> implements Observer {
   final AntivirusDashboardViewModel viewModel;

   @Override
   public final void onChanged(Object value) {
      Result state = (Result) value;
      Preconditions2.checkNotNullExpressionValue(state, "state");
      Function1 successAction = (Function1)(new ScanEventRecorder(this));
      Function0 retryAction = (Function0)(new StateRetryAction(this));
      R.If.MediaBrowserCompat$CustomActionResultReceiver(state, successAction, (Function1)(new StateErrorAction(this)), retryAction);
   }

   DashboardScanStateObserver(AntivirusDashboardViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
