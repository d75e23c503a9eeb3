package app.core;

final class FalseOnErrorCallback extends LambdaBase implements Function1 {
    public static final FalseOnErrorCallback INSTANCE = new FalseOnErrorCallback();

    FalseOnErrorCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Preconditions2.checkNotNullParameter((Exception) obj, "");
        return Boolean.FALSE;
    }
}
