package app.core;

final class DefaultFalseProvider
        extends LambdaBase implements Function0 {
    public static final DefaultFalseProvider INSTANCE = new DefaultFalseProvider();

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    DefaultFalseProvider() {
        super(0);
    }
}
