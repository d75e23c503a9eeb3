/*
 * Function1 that casts its argument to Boolean and returns Boolean.valueOf of its value; any other
 * type fails the cast.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BooleanValueFunction extends Lambda implements Function1 {
    public static final BooleanValueFunction INSTANCE = new BooleanValueFunction();

    BooleanValueFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(((Boolean) obj).booleanValue());
    }
}
