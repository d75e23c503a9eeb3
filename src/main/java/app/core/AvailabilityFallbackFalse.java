/*
 * No-argument function returning Boolean.FALSE. AvailabilityMapper passes it as its last function,
 * so that slot can only produce false.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AvailabilityFallbackFalse extends Lambda implements Function0 {
    public static final AvailabilityFallbackFalse INSTANCE = new AvailabilityFallbackFalse();
    AvailabilityFallbackFalse() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
