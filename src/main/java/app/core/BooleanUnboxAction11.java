/*
 * Singleton one-argument function that casts its argument to Boolean and returns it. A null
 * argument fails on unboxing, and any other type fails on the cast.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BooleanUnboxAction11 extends Lambda implements Function1 {
    public static final BooleanUnboxAction11 INSTANCE = new BooleanUnboxAction11();

    @Override
    public final Object invoke(Object p1) {
        return ((Boolean) p1).booleanValue();
    }

    BooleanUnboxAction11() {
        super(1);
    }
}
