/*
 * Holds the app's initialization state in LiveData, starting at APPLICATION_INIT_NOT_STARTED.
 * setState rejects null and publishes the new value to observers. LiveData.setValue must run on
 * the main thread, so both the constructor and setState must too.
 */
package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class AppInitStateHolder implements InitStatusSource {
    private final MutableLiveData<InitStatusSource.InitState> stateHolder = new MutableLiveData<>();

    @Override
    public final LiveData<InitStatusSource.InitState> getState() {
        return this.stateHolder;
    }

    public AppInitStateHolder() {
        this.stateHolder.setValue(InitStatusSource.InitState.APPLICATION_INIT_NOT_STARTED);
    }

    @Override
    public final void setState(InitStatusSource.InitState initState) {
        Preconditions2.checkNotNull(initState, "state");
        this.stateHolder.setValue(initState);
    }
}
