/*
 * Value function used by AvailabilityMapper. It casts the success value to Boolean and returns it,
 * and a null value throws NullPointerException on unboxing.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AvailabilityUnboxer extends Lambda implements Function1 {
    public static final AvailabilityUnboxer INSTANCE = new AvailabilityUnboxer();
    AvailabilityUnboxer() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        return ((Boolean) value).booleanValue();
    }
}
