package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Turns the device-admin Result into a Boolean, negating it, so downstream false leads to a
 * completed step.
 */
final class DeviceAdminStateMapper extends Lambda<Boolean> implements Function1<Result<Boolean>, Boolean> {
    public static final DeviceAdminStateMapper INSTANCE = new DeviceAdminStateMapper();

    DeviceAdminStateMapper() {
        super(1);
    }

    @Override
    public final Boolean invoke(Result<Boolean> deviceAdminEnabled) {
        Preconditions2.checkNotNullExpressionValue(deviceAdminEnabled, "deviceAdminEnabled");
        return ((Boolean) app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(deviceAdminEnabled, BooleanNegator.INSTANCE, DeviceAdminExceptionToFalse.INSTANCE, DeviceAdminFalseProvider.INSTANCE)).booleanValue();
    }
}
