package app.core;

final class NullOnErrorCallback extends LambdaBase implements Function1 {
    public static final NullOnErrorCallback INSTANCE = new NullOnErrorCallback();

    NullOnErrorCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Preconditions2.checkNotNullParameter((Exception) obj, "");
        return null;
    }
}
