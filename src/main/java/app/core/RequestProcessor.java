package app.core;

import androidx.lifecycle.MediatorLiveData;

/**
 * Base of the use cases that keep observing a source and hold their latest outcome in one
 * LiveData (liveData; state and result name the same object). A subclass starts observing in
 * execute(P) (or process(P), which execute hands on to) and stops in onCleared().
 */
public abstract class RequestProcessor<P, R> {

    public final MediatorLiveData<Result<R>> liveData = new MediatorLiveData<>();
    public final MediatorLiveData<Result<R>> state = liveData;
    public final MediatorLiveData<Result<R>> result = liveData;
    public final MediatorLiveData<Result<R>> resultData = liveData;
    public final MediatorLiveData<Result<R>> resultLiveData = liveData;

    public void onStart() {
    }

    public void execute(P value) {
        process(value);
    }

    public void process(P value) {
    }

    /** Starts observing (the view models' name for execute). */
    public void start(P value) {
        execute(value);
    }

    /** Stops observing (the view models' name for onCleared). */
    public void clear() {
        onCleared();
    }

    /** Stops observing (another of the view models' names for onCleared). */
    public void stop() {
        onCleared();
    }

    /** Starts (again) with these parameters (the view models' names for execute). */
    public void load(P value) {
        execute(value);
    }

    public void refresh(P value) {
        execute(value);
    }

    /** Stops observing; called by the owner when it goes away. */
    public void onCleared() {
    }

    /** The names view models call (PrivacyViewModel2, ProtectionLogViewModel): dispose = onCleared, invoke = execute. */
    public void dispose() {
        onCleared();
    }

    public void invoke(P value) {
        execute(value);
    }
}
