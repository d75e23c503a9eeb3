/*
 * Shared one-argument function that unboxes a Boolean and returns it boxed again; a non-Boolean
 * argument fails the cast and a null one fails unboxing.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BooleanToFlag extends Lambda implements Function1 {
    public static final BooleanToFlag INSTANCE = new BooleanToFlag();
    
    @Override
    public final Object invoke(Object value) {
        return ((Boolean) value).booleanValue();
    }
    
    BooleanToFlag() {
        super(1);
    }
}
