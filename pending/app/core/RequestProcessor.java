package app.core;

import androidx.lifecycle.MutableLiveData;

public abstract class RequestProcessor<P, R> {

    public final MutableLiveData<Result<R>> result = new MutableLiveData<>();

    public void onStart() {
    }

    public abstract void process(P value);
}
