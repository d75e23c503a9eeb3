/*
 * Unboxes a Boolean argument to a primitive boolean for use as a fold mapper; a non-Boolean
 * argument throws ClassCastException.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BooleanValueExtractor extends Lambda implements Function1 {
    public static final BooleanValueExtractor INSTANCE = new BooleanValueExtractor();

    BooleanValueExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        return ((Boolean) it).booleanValue();
    }
}
