/*
 * Gives Boolean.FALSE from one shared no-argument function instance, so every call returns the
 * same fallback value.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FalseDefault extends Lambda implements Function0 {
    public static final FalseDefault INSTANCE = new FalseDefault();

    FalseDefault() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
