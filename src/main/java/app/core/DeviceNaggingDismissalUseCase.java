package app.core;

import androidx.lifecycle.MutableLiveData;

/**
 * Whether the user dismissed the device-expiration nagging banner
 * (ObserveDeviceExpirationNaggingBannerDismissalUseCase). Kept for the app's lifetime: one shared
 * instance (a Koin single) carries it between the screens.
 */
public final class DeviceNaggingDismissalUseCase {
    public final MutableLiveData<Boolean> dismissedLiveData = new MutableLiveData<>(Boolean.FALSE);
}
