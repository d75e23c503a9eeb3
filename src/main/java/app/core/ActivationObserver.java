/*
 * Observer that a controller attaches to the updater status stream. Each non-null Result goes to
 * R.If's method together with three new handlers bound to this observer: one for a value, one for
 * an error and one for a reset. Null emissions are dropped.
 */
package app.core;

import app.core.R;
import androidx.lifecycle.Observer;

final class ActivationObserver<T> implements Observer {
    final ActivationController owner;

    ActivationObserver(ActivationController activationController) {
        this.owner = activationController;
    }

    @Override
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        if (result != null) {
            R.If.MediaBrowserCompat$CustomActionResultReceiver(result, new ActivationResultHandler(this, result), new ActivationErrorHandler(this), new ActivationResetHandler(this));
        }
    }
}
