package app.core;

final class FalseOnError
        extends LambdaBase implements Function1 {
    public static final FalseOnError INSTANCE = new FalseOnError();

    @Override
    public final Object invoke(Object obj) {
        Preconditions2.checkNotNullParameter((Exception) obj, "");
        return Boolean.FALSE;
    }

    FalseOnError() {
        super(1);
    }
}
