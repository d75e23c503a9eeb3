/*
 * Singleton zero-argument function that ActiveStatusQuery passes as its third callback; every
 * invoke returns Boolean.FALSE, so that path reports false.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ActiveFalseSupplier extends Lambda implements Function0 {
    public static final ActiveFalseSupplier INSTANCE = new ActiveFalseSupplier();

    ActiveFalseSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
