/*
 * Returns Boolean.FALSE on every call from one shared no-argument function instance, acting as a
 * fixed fallback value.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FalseDefaultAlt extends Lambda implements Function0 {
    public static final FalseDefaultAlt INSTANCE = new FalseDefaultAlt();

    FalseDefaultAlt() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
