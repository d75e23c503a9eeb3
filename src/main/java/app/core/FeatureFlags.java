package app.core;

import android.os.Build;

import kotlin.Unit;

/** Whether the device has notification channels (IsNotificationChannelsAvailableInDeviceUseCase). */
public final class FeatureFlags extends LiveTaskRunner<Unit, Boolean> {

    @Override
    public final Boolean execute(Unit parameters) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
