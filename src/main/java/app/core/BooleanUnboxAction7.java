/*
 * Singleton one-argument function that casts its argument to Boolean and returns it. A null
 * argument fails on unboxing, and any other type fails on the cast.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BooleanUnboxAction7 extends Lambda implements Function1 {
    public static final BooleanUnboxAction7 INSTANCE = new BooleanUnboxAction7();

    @Override
    public final Object invoke(Object p1) {
        return ((Boolean) p1).booleanValue();
    }

    BooleanUnboxAction7() {
        super(1);
    }
}
