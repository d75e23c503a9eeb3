package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Always supplies FALSE, so the fallback also marks the device-admin step COMPLETED.
 */
final class DeviceAdminFalseProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public static final DeviceAdminFalseProvider INSTANCE = new DeviceAdminFalseProvider();

    DeviceAdminFalseProvider() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return Boolean.FALSE;
    }
}
