package app.core;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Base of the view models, and of the observing use cases that keep their result in a LiveData:
 * those fill {@link #state} from execute/subscribe and detach in unsubscribe.
 */
public abstract class BaseViewModel<P> extends ViewModel {
    public final MediatorLiveData state = new MediatorLiveData();

    public void execute(P parameters) {
    }

    public void subscribe(P parameters) {
    }

    public void unsubscribe() {
    }

    /** Starts an observing use case (the view models' name for execute). */
    public void start(P parameters) {
        execute(parameters);
    }

    /** Stops an observing use case (the view models' name for unsubscribe). */
    public void clear() {
        unsubscribe();
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }
}
