package app.core;

import android.os.Build;

import kotlin.Unit;

/** Whether the device is made by Xiaomi (isXiaomiDeviceUseCase of the Xiaomi instruction gates). */
public final class XiaomiDeviceChecker extends LiveTaskRunner<Unit, Boolean> {

    @Override
    public final Boolean execute(Unit parameters) {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
