/*
 * Returns its Boolean argument's value. A null argument throws NullPointerException, and any other
 * type fails the cast.
 */
package app.core;

final class BooleanValueExtractor extends LambdaBase implements Function1 {
    public static final BooleanValueExtractor INSTANCE = new BooleanValueExtractor();
    BooleanValueExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object bool) {
        return ((Boolean) bool).booleanValue();
    }
}
