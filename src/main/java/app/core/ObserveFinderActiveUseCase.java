package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;

/** Whether Finder is on (licensed and switched on by the user), as Results in liveData. */
public final class ObserveFinderActiveUseCase extends RequestProcessor<Unit, Boolean> {
    private final FinderController2 finder;
    private LiveData<Boolean> source;

    public ObserveFinderActiveUseCase(FinderController2 finder) {
        Preconditions2.checkNotNullParameter(finder, "finder");
        this.finder = finder;
    }

    @Override
    public final void execute(Unit parameters) {
        dispose();
        this.source = this.finder.finderEnabledState();
        this.liveData.addSource(this.source, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean active) {
                liveData.setValue(new Result.SuccessResult<>(Boolean.TRUE.equals(active)));
            }
        });
    }

    /** Stops observing the finder. */
    public final void dispose() {
        if (this.source != null) {
            this.liveData.removeSource(this.source);
            this.source = null;
        }
    }
}
