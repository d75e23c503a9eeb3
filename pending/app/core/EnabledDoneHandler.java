package app.core;

/**
 * An empty enabled result leaves protectionLogEnabled unchanged.
 */
final class EnabledDoneHandler extends LambdaBase implements Function0 {
    public static final EnabledDoneHandler INSTANCE = new EnabledDoneHandler();

    EnabledDoneHandler() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
