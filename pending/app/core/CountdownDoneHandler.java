package app.core;

/**
 * An empty countdown result leaves countdownValue unchanged.
 */
final class CountdownDoneHandler extends LambdaBase implements Function0 {
    public static final CountdownDoneHandler INSTANCE = new CountdownDoneHandler();

    CountdownDoneHandler() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
