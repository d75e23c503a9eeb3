/*
 * Singleton one-argument function that casts its argument to Boolean and returns the unboxed value
 * as an Object.
 */
package app.core;

final class BooleanUnboxer extends LambdaBase implements Function1 {
    public static final BooleanUnboxer INSTANCE = new BooleanUnboxer();

    BooleanUnboxer() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        return ((Boolean) arg).booleanValue();
    }
}
