package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Maps any exception to FALSE, which the step list then shows as COMPLETED.
 */
final class DeviceAdminExceptionToFalse extends Lambda<Boolean> implements Function1<Exception, Boolean> {
    public static final DeviceAdminExceptionToFalse INSTANCE = new DeviceAdminExceptionToFalse();

    DeviceAdminExceptionToFalse() {
        super(1);
    }

    @Override
    public final Boolean invoke(Exception it) {
        Preconditions2.checkNotNullParameter(it, "it");
        return Boolean.FALSE;
    }
}
