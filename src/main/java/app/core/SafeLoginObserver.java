/*
 * Observes the init Result for SafeLogin and passes it to
 * R.If.MediaBrowserCompat$CustomActionResultReceiver with three fresh callbacks:
 * SafeLoginSuccessHandler for the parameters, SafeLoginErrorHandler for an Exception, and
 * SafeLoginLoadingStarter with no argument.
 */
package app.core;

import app.core.R;
import androidx.lifecycle.Observer;

final class SafeLoginObserver implements Observer {
    final LoginCoordinator coordinator;

    @Override
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        Preconditions2.checkNotNullExpressionValue(result, "initSafeLoginResultResult");
        R.If.MediaBrowserCompat$CustomActionResultReceiver(result, new SafeLoginSuccessHandler(this), new SafeLoginErrorHandler(this), new SafeLoginLoadingStarter(this));
    }

    SafeLoginObserver(LoginCoordinator loginCoordinator) {
        this.coordinator = loginCoordinator;
    }
}
