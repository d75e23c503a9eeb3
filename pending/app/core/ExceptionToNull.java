package app.core;

final class ExceptionToNull extends LambdaBase implements Function1 {
    public static final ExceptionToNull INSTANCE = new ExceptionToNull();
    ExceptionToNull() {
        super(1);
    }

    @Override
    public final Object invoke(Object exception) {
        Preconditions2.checkParameter((Exception) exception, "");
        return null;
    }
}
