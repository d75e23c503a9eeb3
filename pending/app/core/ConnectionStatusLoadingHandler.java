package app.core;

/**
 * Loading is ignored; connectionState changes only on success.
 */
final class ConnectionStatusLoadingHandler extends LambdaBase implements Function0 {
    public static final ConnectionStatusLoadingHandler INSTANCE = new ConnectionStatusLoadingHandler();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    ConnectionStatusLoadingHandler() {
        super(0);
    }
}
