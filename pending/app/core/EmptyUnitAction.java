package app.core;

/**
 * Shared no-op completion callback that returns Unit.
 */
final class EmptyUnitAction extends LambdaBase implements Function0 {
    public static final EmptyUnitAction INSTANCE = new EmptyUnitAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    EmptyUnitAction() {
        super(0);
    }
}
