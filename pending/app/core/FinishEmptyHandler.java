package app.core;

/**
 * An empty finish result changes no view model state.
 */
final class FinishEmptyHandler extends LambdaBase implements Function0 {
    public static final FinishEmptyHandler INSTANCE = new FinishEmptyHandler();

    FinishEmptyHandler() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
