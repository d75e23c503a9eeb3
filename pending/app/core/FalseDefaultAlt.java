package app.core;

final class FalseDefaultAlt extends LambdaBase implements Function0 {
    public static final FalseDefaultAlt INSTANCE = new FalseDefaultAlt();

    FalseDefaultAlt() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
