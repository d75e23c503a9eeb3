/*
 * Turns a Boolean argument back into its primitive value through one shared single-argument
 * function instance; any other argument type fails with ClassCastException.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BooleanUnbox extends Lambda implements Function1 {
    public static final BooleanUnbox INSTANCE = new BooleanUnbox();

    BooleanUnbox() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((Boolean) obj).booleanValue();
    }
}
