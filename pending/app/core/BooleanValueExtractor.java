package app.core;

/**
 * Success mapper that unboxes a Boolean; any other input type throws ClassCastException.
 */
final class BooleanValueExtractor extends LambdaBase implements UnaryFunction {
    public static final BooleanValueExtractor INSTANCE = new BooleanValueExtractor();

    BooleanValueExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        return ((Boolean) it).booleanValue();
    }
}
