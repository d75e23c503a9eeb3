/*
 * No-argument function that always returns Boolean.FALSE, passed as the fourth argument to a
 * result fold.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FalseSupplierA extends Lambda implements Function0 {
    public static final FalseSupplierA INSTANCE = new FalseSupplierA();

    FalseSupplierA() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
