/*
 * Singleton one-argument function that casts its argument to Boolean and returns its value; any
 * other type throws ClassCastException.
 */
package app.core;

import app.core.een;
import app.core.efs;

final class BooleanUnboxer extends efs implements een {
    public static final BooleanUnboxer INSTANCE = new BooleanUnboxer();

    @Override
    public final Object invoke(Object value) {
        return ((Boolean) value).booleanValue();
    }

    BooleanUnboxer() {
        super(1);
    }
}
