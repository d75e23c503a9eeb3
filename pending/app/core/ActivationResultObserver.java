package app.core;

import androidx.appcompat.R;

final class ActivationResultObserver implements Observer3 {
    final LoginCoordinator coordinator;

    @Override
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        Preconditions2.checkNotNullExpressionValue(result, "result");
        R.If.MediaBrowserCompat$CustomActionResultReceiver(result, new FinishHandler(this), new ActivationErrorHandler(this), new ActivationStarter(this));
    }

    ActivationResultObserver(LoginCoordinator loginCoordinator) {
        this.coordinator = loginCoordinator;
    }
}
