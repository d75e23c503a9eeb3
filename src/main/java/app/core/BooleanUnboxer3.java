/*
 * Casts its argument to Boolean and returns the unboxed value, boxed again by the Object return
 * type; AllowedStateMapper passes it as the success handler, and a non-Boolean argument throws
 * ClassCastException.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BooleanUnboxer3 extends Lambda implements Function1 {
    public static final BooleanUnboxer3 INSTANCE;

    @Override
    public final Object invoke(Object p1) {
        return ((Boolean)p1).booleanValue();
    }

    BooleanUnboxer3() {
        super(1);
    }

    static {
        BooleanUnboxer3 instance = new BooleanUnboxer3();
        INSTANCE = instance;
    }
}
