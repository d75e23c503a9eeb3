/*
 * Builds a MediatorLiveData that starts at false and follows the controller's flag live data
 * through a StateObserver, which copies the source's value into it on each change.
 */
package app.core;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LiveStateFactory extends Lambda implements Function0 {
    final AppControlController controller;

    LiveStateFactory(AppControlController controller) {
        super(0);
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        MediatorLiveData liveData = new MediatorLiveData<>();
        Boolean initial = Boolean.FALSE;
        Preconditions2.checkNotNullParameter(liveData, "$this$default");
        liveData.setValue(initial);
        // The StateObserver gets this factory, so it can reach the source again, and the new
        // mediator to write into; the mediator only watches the source while it has active
        // observers of its own.
        liveData.addSource((MutableLiveData) controller.flagProvider.getValue(), new StateObserver(this, liveData));
        return liveData;
    }
}
