package app.core;

/**
 * Success mapper that unboxes a Boolean; any other input type throws ClassCastException.
 */
final class BooleanValueMapper extends LambdaBase implements UnaryFunction {
    public static final BooleanValueMapper INSTANCE = new BooleanValueMapper();

    BooleanValueMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        return ((Boolean) it).booleanValue();
    }
}
