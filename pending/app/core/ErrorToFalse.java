package app.core;

final class ErrorToFalse extends LambdaBase implements Function1 {
    public static final ErrorToFalse INSTANCE = new ErrorToFalse();
    ErrorToFalse() {
        super(1);
    }

    @Override
    public final Object invoke(Object exception) {
        Preconditions2.checkParameter((Exception) exception, "");
        return Boolean.FALSE;
    }
}
