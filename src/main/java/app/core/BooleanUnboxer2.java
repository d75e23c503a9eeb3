/*
 * Casts its argument to Boolean and returns the unboxed value, boxed again by the Object return
 * type; AvailabilityMapper passes it as the success handler, and a non-Boolean argument throws
 * ClassCastException.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BooleanUnboxer2 extends Lambda implements Function1 {
    public static final BooleanUnboxer2 INSTANCE;

    @Override
    public final Object invoke(Object p1) {
        return ((Boolean)p1).booleanValue();
    }

    BooleanUnboxer2() {
        super(1);
    }

    static {
        BooleanUnboxer2 instance = new BooleanUnboxer2();
        INSTANCE = instance;
    }
}
