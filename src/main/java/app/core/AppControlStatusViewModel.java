package app.core;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.telteno.ms.hawaiian_telcom2.R;

import kotlin.Unit;

/**
 * The app-blocked screen (BlockActivity): why the app is blocked (bedtime, daily time limit, a
 * blocked app) and a text for it. The family rules' time statistics are followed so the texts are
 * set again when they change.
 */
public final class AppControlStatusViewModel extends BaseViewModel {
    private final Context context;
    private final ObserveAppControlTimeStatsUseCase observeAppControlTimeStatsUseCase;
    private final Observer<Result<TimeStats>> timeStatsObserver;
    private TimeStats timeStats;
    public Navigator.BlockReason blockReason;
    public final MutableLiveData<Navigator.BlockReason> blockReasonLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> reasonText = new MutableLiveData<>();
    public final MutableLiveData<String> descriptionText = new MutableLiveData<>();

    public AppControlStatusViewModel(Context context, ObserveAppControlTimeStatsUseCase observeAppControlTimeStatsUseCase) {
        Preconditions2.checkNotNullParameter(context, "context");
        Preconditions2.checkNotNullParameter(observeAppControlTimeStatsUseCase, "observeAppControlTimeStatsUseCase");
        this.context = context;
        this.observeAppControlTimeStatsUseCase = observeAppControlTimeStatsUseCase;
        this.timeStatsObserver = new Observer<Result<TimeStats>>() {
            @Override
            public void onChanged(Result<TimeStats> result) {
                if (result instanceof Result.SuccessResult) {
                    timeStats = ((Result.SuccessResult<TimeStats>) result).data;
                    updateTexts();
                }
            }
        };
        observeAppControlTimeStatsUseCase.result.observeForever(this.timeStatsObserver);
        observeAppControlTimeStatsUseCase.execute(Unit.INSTANCE);
    }

    /** Sets the texts for the current block reason. */
    public final void updateTexts() {
        Navigator.BlockReason reason = this.blockReason;
        if (reason == null) {
            return;
        }
        switch (reason) {
            case BED_TIME:
                this.reasonText.setValue(this.context.getString(R.string.block_reason_bedtime));
                this.descriptionText.setValue(this.context.getString(R.string.block_description_bedtime));
                break;
            case TIME_LIMIT:
                this.reasonText.setValue(this.context.getString(R.string.block_reason_time_limit));
                this.descriptionText.setValue(this.context.getString(R.string.block_description_time_limit));
                break;
            default:
                this.reasonText.setValue(this.context.getString(R.string.block_reason_blocked_app));
                this.descriptionText.setValue(this.context.getString(R.string.block_description_blocked_app));
                break;
        }
    }

    @Override
    public void onCleared() {
        this.observeAppControlTimeStatsUseCase.result.removeObserver(this.timeStatsObserver);
        this.observeAppControlTimeStatsUseCase.stop();
        super.onCleared();
    }
}
