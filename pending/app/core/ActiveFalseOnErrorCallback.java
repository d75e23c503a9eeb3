package app.core;

final class ActiveFalseOnErrorCallback extends LambdaBase implements Function1 {
    public static final ActiveFalseOnErrorCallback INSTANCE = new ActiveFalseOnErrorCallback();

    ActiveFalseOnErrorCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Preconditions2.checkNotNullParameter((Exception) obj, "");
        return Boolean.FALSE;
    }
}
