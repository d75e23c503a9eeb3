package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Negates the device-admin flag; a null input throws on unboxing.
 */
final class BooleanNegator extends Lambda<Boolean> implements Function1<Boolean, Boolean> {
    public static final BooleanNegator INSTANCE = new BooleanNegator();

    BooleanNegator() {
        super(1);
    }

    @Override
    public final Boolean invoke(Boolean state) {
        return !state;
    }
}
