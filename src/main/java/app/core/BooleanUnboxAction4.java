/*
 * Singleton one-argument function that casts its argument to Boolean and returns it. A null
 * argument fails on unboxing, and any other type fails on the cast.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BooleanUnboxAction4 extends Lambda implements Function1 {
    public static final BooleanUnboxAction4 INSTANCE = new BooleanUnboxAction4();

    @Override
    public final Object invoke(Object p1) {
        return ((Boolean) p1).booleanValue();
    }

    BooleanUnboxAction4() {
        super(1);
    }
}
