package app.core;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.frea.FreaGroupData;

import app.core.efr;
import app.core.iw;
import app.core.iy;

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
                this.resultLiveData.IconCompatParcelizer(new Result.SuccessResult(freaGroupData));
            }
        }
        this.resultLiveData.write(this.freaGroupController.getFreaGroupLiveData(), (iy) new FreaGroupObserver(this));
    }

    public FreaGroupViewModel(FreaGroupController frea, SubscriptionInfoChecker compareFreaAndMSPDateUseCase) {
        efr.read(frea, "frea");
        efr.read(compareFreaAndMSPDateUseCase, "compareFreaAndMSPDateUseCase");
        this.freaGroupController = frea;
        this.subscriptionInfoChecker = compareFreaAndMSPDateUseCase;
    }

    public static final iw access$getResultLiveData$p(FreaGroupViewModel freaGroupViewModel) {
        return freaGroupViewModel.resultLiveData;
    }

    public static final SubscriptionInfoChecker access$getSubscriptionInfoChecker$p(FreaGroupViewModel freaGroupViewModel) {
        return freaGroupViewModel.subscriptionInfoChecker;
    }
}
