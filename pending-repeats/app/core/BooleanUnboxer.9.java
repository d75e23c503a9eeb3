package app.core;

/**
 * Passes the value through unchanged; a null Boolean throws on unboxing.
 */
final class BooleanUnboxer extends Lambda implements Function1<Boolean, Boolean> {
    public static final BooleanUnboxer INSTANCE = new BooleanUnboxer();

    BooleanUnboxer() {
        super(1);
    }

    @Override
    public final Boolean invoke(Boolean value) {
        return value.booleanValue();
    }
}
