/*
 * Loads tracking statistics once, when the view model is built: the use case writes Results into
 * trackingStatus, and trackingStatistics exposes them mapped through TrackingStatisticsExtractor,
 * with null for non-success results.
 */
package app.core;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.privacy.TrackingStatisticsStatus;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;

public final class TrackingStatisticsViewModel extends BaseViewModel {
    final GetTrackingDataUseCase getTrackingDataUseCase;
    final MutableLiveData<Result<TrackingStatisticsStatus>> trackingStatus = new MutableLiveData<>();
    final LiveData<TrackingStatisticsStatus> trackingStatistics = LiveDataExtensionsKt.transform(this.trackingStatus, TrackingStatisticsExtractor.INSTANCE);

    public TrackingStatisticsViewModel(GetTrackingDataUseCase getTrackingDataUseCase) {
        Preconditions2.checkParameter(getTrackingDataUseCase, "getTrackingDataUseCase");
        this.getTrackingDataUseCase = getTrackingDataUseCase;
        // Field initializers run before the constructor body, so trackingStatus and its mapping
        // already exist when the use case receives it.
        this.getTrackingDataUseCase.execute(Unit.INSTANCE, this.trackingStatus);
    }
}
