/*
 * Passes each updater-status Result to a dispatcher in R.If together with three handlers: one
 * taking the integer value, one taking an exception, and one taking no argument.
 */
package app.core;

import app.core.R;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class StateChangeListener<T> implements Observer {
    final ProvisioningStateObserver owner;

    StateChangeListener(ProvisioningStateObserver provisioningStateObserver) {
        this.owner = provisioningStateObserver;
    }

    @Override
    public final void onChanged(Object result) {
        Result result2 = (Result) result;
        // A null Result is rejected before dispatch; a new value handler bound to this listener is
        // made for each emission, while the other two handlers are shared singletons.
        Preconditions2.checkValue(result2, "updateResultResult");
        R.If.MediaBrowserCompat$CustomActionResultReceiver(result2, (Function1) new StateChangeListener$1(this), (Function1) StateChangeListener$2.INSTANCE, (Function0) StateChangeListener$3.INSTANCE);
    }

}
