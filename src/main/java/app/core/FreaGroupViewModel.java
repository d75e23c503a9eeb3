/*
 * Publishes the controller's group data as Result values through the resultLiveData mediator.
 * process swaps the mediator's source for the controller's groupData LiveData and attaches a
 * FreaGroupObserver, which wraps each non-null value as a success and then invokes the
 * subscription checker. The two static accessors are how that observer reaches the view model's
 * result LiveData and checker.
 */
package app.core;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.frea.FreaGroupData;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class FreaGroupViewModel extends RequestProcessor {
    /**
     * Holds the source attached by the last process call so the next call can detach it; null
     * before the first call.
     */
    private LiveData<FreaGroupData> cachedData;
    private final FreaGroupController freaGroupController;
    private final SubscriptionInfoChecker subscriptionInfoChecker;
    /** The group results under the name the expiration banner's view model reads (= liveData). */
    public final MediatorLiveData<Result<FreaGroupData>> groupDataLiveData = resultLiveData;

    @Override
    public final void process(Object obj) {
        // The argument must be a non-null Boolean: the cast fails on other types and unboxing
        // fails on null.
        boolean booleanValue = (Boolean) obj;
        LiveData<FreaGroupData> liveData = this.cachedData;
        if (liveData != null) {
            // Detach the previously attached source
            this.resultLiveData.removeSource(liveData);
        }
        this.cachedData = this.freaGroupController.groupData();
        // When true, the controller's current value is published at once instead of waiting for
        // the mediator to deliver it; a null current value publishes nothing.
        if (booleanValue) {
            FreaGroupData freaGroupData = (FreaGroupData) this.freaGroupController.groupData().getValue();
            if (freaGroupData != null) {
                this.resultLiveData.setValue(new Result.SuccessResult(freaGroupData));
            }
        }
        // Each call attaches a new FreaGroupObserver, and the mediator forwards source changes
        // only while it has active observers of its own.
        this.resultLiveData.addSource(this.freaGroupController.groupData(), (Observer) new FreaGroupObserver(this));
    }

    public FreaGroupViewModel(FreaGroupController frea, SubscriptionInfoChecker compareFreaAndMSPDateUseCase) {
        Intrinsics.checkNotNullParameter(frea, "frea");
        Intrinsics.checkNotNullParameter(compareFreaAndMSPDateUseCase, "compareFreaAndMSPDateUseCase");
        this.freaGroupController = frea;
        this.subscriptionInfoChecker = compareFreaAndMSPDateUseCase;
    }

    /**
     * Read by FreaGroupObserver to push results into this view model's mediator.
     */
    public static final MediatorLiveData access$getResultLiveData$p(FreaGroupViewModel freaGroupViewModel) {
        return freaGroupViewModel.resultLiveData;
    }

    public static final SubscriptionInfoChecker access$getSubscriptionInfoChecker$p(FreaGroupViewModel freaGroupViewModel) {
        return freaGroupViewModel.subscriptionInfoChecker;
    }
}
