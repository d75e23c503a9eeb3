package app.core;

import app.core.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.Observer;

final class TrustedWifiPermissionStateObserver implements Observer {

 final TrustedWifiPermissionViewModel viewModel;

    @Override
    public final void onChanged(Object obj) {
        Result result = (Result)obj;
        Intrinsics.checkNotNullExpressionValue(result, "result");
        Function1 onSuccess = (Function1)(new SuccessHandler(this));
        Function0 onComplete = (Function0)UnitProvider.INSTANCE;
        R.RequestBridge.handleResult(result, onSuccess, (Function1)ResultFailureHandler.INSTANCE, onComplete);
  }

 TrustedWifiPermissionStateObserver(TrustedWifiPermissionViewModel viewModel) {
     this.viewModel = viewModel;
  }

    /** Stores the received state, refreshes the permission items and tracks whether it was granted. */
    static final class SuccessHandler extends Lambda implements Function1 {
        private TrustedWifiPermissionStateObserver observer;

        @Override
        public final Object invoke(Object value) {
            PermissionState state = (PermissionState)value;
            Intrinsics.checkNotNullParameter(state, "");
            TrustedWifiPermissionViewModel.setPermissionState(observer.viewModel, state);
            TrustedWifiPermissionViewModel.updatePermissionItems(observer.viewModel);
            TrustedWifiPermissionViewModel viewModel = observer.viewModel;
            PermissionState current = TrustedWifiPermissionViewModel.getPermissionState(observer.viewModel);
            TrustedWifiPermissionViewModel.trackPermissionResult(viewModel, (current != null ? current.status : null) == PermissionStatus.GRANTED);
            return Unit.INSTANCE;
        }

        SuccessHandler(TrustedWifiPermissionStateObserver observer) {
            super(1);
            this.observer = observer;
        }
    }
}
