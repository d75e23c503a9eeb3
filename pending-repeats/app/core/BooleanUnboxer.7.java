/*
 * Unboxes the value it is given as a Boolean; a non-Boolean argument fails the cast, and null
 * fails the unboxing.
 */
package app.core;

final class BooleanUnboxer extends LambdaBase implements Function1 {
    public static final BooleanUnboxer INSTANCE = new BooleanUnboxer();

    @Override
    public final Object invoke(Object obj) {
        return ((Boolean) obj).booleanValue();
    }

    BooleanUnboxer() {
        super(1);
    }
}
