/*
 * Singleton no-argument function that always returns false, boxed to Boolean. It is passed as the
 * last argument beside a Boolean query.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FalseSupplier4 extends Lambda implements Function0 {
    public static final FalseSupplier4 INSTANCE = new FalseSupplier4();

    @Override
    public final Object invoke() {
        return false;
    }

    FalseSupplier4() {
        super(0);
    }
}
