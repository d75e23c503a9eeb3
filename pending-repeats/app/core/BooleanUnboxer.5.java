/*
 * Shared function object that casts its one argument to Boolean and returns the unboxed value,
 * which Java boxes again as the Object result.
 */
package app.core;

import app.core.een;

final class BooleanUnboxer extends LambdaBase implements een {
    public static final BooleanUnboxer INSTANCE = new BooleanUnboxer();

    public final Object invoke(Object value) {
        return ((Boolean)value).booleanValue();
    }

    BooleanUnboxer() {
        super(1);
    }
}
