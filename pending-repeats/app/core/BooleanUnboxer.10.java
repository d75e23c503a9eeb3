/*
 * A one-argument function that casts its argument to Boolean and returns it unboxed, which the
 * Object return type boxes again; a non-Boolean argument throws ClassCastException.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BooleanUnboxer extends Lambda implements Function1 {
    public static final BooleanUnboxer INSTANCE;

    @Override
    public final Object invoke(Object p1) {
        return ((Boolean)p1).booleanValue();
    }

    BooleanUnboxer() {
        super(1);
    }

    static {
        BooleanUnboxer instance = new BooleanUnboxer();
        INSTANCE = instance;
    }
}
