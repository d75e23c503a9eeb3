/*
 * Turns the antivirus use case's Result into the ProvisioningState behind
 * SettingsViewModel.antivirusState: a SuccessResult gives its data as is, while any other value,
 * null included, gives ProvisioningState.NOT_AVAILABLE.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ContentAvailabilityMapper extends Lambda implements Function1 {
    public static final ContentAvailabilityMapper INSTANCE;

    @Override
    public final Object invoke(Object p1) {
        Object mapped;
        boolean isSuccess;
        if (p1 instanceof Result.SuccessResult) {
            isSuccess = true;
        } else {
            isSuccess = false;
        }

        if (isSuccess) {
            Result.SuccessResult success = (Result.SuccessResult)p1;
            // data is returned uncast, so its type is whatever the producer put in the
            // SuccessResult.
            mapped = success.data;
        } else {
            mapped = ProvisioningState.NOT_AVAILABLE;
        }

        return mapped;
    }

    ContentAvailabilityMapper() {
        super(1);
    }

    static {
        ContentAvailabilityMapper instance = new ContentAvailabilityMapper();
        INSTANCE = instance;
    }
}
