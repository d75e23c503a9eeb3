package app.core;

final class FalseFallback extends LambdaBase implements Function0 {
    public static final FalseFallback INSTANCE = new FalseFallback();
    FalseFallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
