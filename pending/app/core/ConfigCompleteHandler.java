package app.core;

final class ConfigCompleteHandler extends LambdaBase implements Function0 {
    public static final ConfigCompleteHandler INSTANCE = new ConfigCompleteHandler();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    ConfigCompleteHandler() {
        super(0);
    }
}
