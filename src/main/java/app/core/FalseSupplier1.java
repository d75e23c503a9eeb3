/*
 * Singleton no-argument function that always returns false, boxed to Boolean. It is passed as the
 * last argument beside a Boolean query.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FalseSupplier1 extends Lambda implements Function0 {
    public static final FalseSupplier1 INSTANCE = new FalseSupplier1();

    @Override
    public final Object invoke() {
        return false;
    }

    FalseSupplier1() {
        super(0);
    }
}
