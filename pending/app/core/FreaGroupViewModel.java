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
    private LiveData<FreaGroupData> cachedData;
    private final FreaGroupController freaGroupController;
    private final SubscriptionInfoChecker subscriptionInfoChecker;

    @Override
    public final void process(Object obj) {
        boolean booleanValue = (Boolean) obj;
        LiveData<FreaGroupData> liveData = this.cachedData;
        if (liveData != null) {
            // Detach the previously attached source
            iw.if_ source = this.resultLiveData.MediaBrowserCompat$MediaItem.RemoteActionCompatParcelizer(liveData);
            if (source != null) {
                source.RemoteActionCompatParcelizer.write(source);
            }
        }
        this.cachedData = this.freaGroupController.getFreaGroupLiveData();
        if (booleanValue) {
            FreaGroupData freaGroupData = (FreaGroupData) this.freaGroupController.getFreaGroupLiveData().getValue();
            if (freaGroupData != null) {
                this.resultLiveData.setValue(new Result.SuccessResult(freaGroupData));
            }
        }
        this.resultLiveData.write(this.freaGroupController.getFreaGroupLiveData(), (Observer) new FreaGroupObserver(this));
    }

    public FreaGroupViewModel(FreaGroupController frea, SubscriptionInfoChecker compareFreaAndMSPDateUseCase) {
        Intrinsics.checkNotNullParameter(frea, "frea");
        Intrinsics.checkNotNullParameter(compareFreaAndMSPDateUseCase, "compareFreaAndMSPDateUseCase");
        this.freaGroupController = frea;
        this.subscriptionInfoChecker = compareFreaAndMSPDateUseCase;
    }

    public static final MediatorLiveData access$getResultLiveData$p(FreaGroupViewModel freaGroupViewModel) {
        return freaGroupViewModel.resultLiveData;
    }

    public static final SubscriptionInfoChecker access$getSubscriptionInfoChecker$p(FreaGroupViewModel freaGroupViewModel) {
        return freaGroupViewModel.subscriptionInfoChecker;
    }
}
