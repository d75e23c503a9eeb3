/*
 * Observes the login Result and passes it to R.If.MediaBrowserCompat$CustomActionResultReceiver
 * with LoginSuccessHandler for the payload, LoginErrorHandler for an Exception and the shared
 * no-op LoginUnitProvider. The two handlers keep this observer so they can reach the coordinator.
 */
package app.core;

import app.core.R;
import androidx.lifecycle.Observer;

final class LoginResultObserver implements Observer {
    final LoginCoordinator coordinator;

    @Override
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        Preconditions2.checkNotNullExpressionValue(result, "result");
        R.If.MediaBrowserCompat$CustomActionResultReceiver(result, new LoginSuccessHandler(this), new LoginErrorHandler(this), LoginUnitProvider.INSTANCE);
    }

    LoginResultObserver(LoginCoordinator loginCoordinator) {
        this.coordinator = loginCoordinator;
    }
}
