package app.core;

final class ErrorFalseMapper extends LambdaBase implements Function1 {
    public static final ErrorFalseMapper INSTANCE = new ErrorFalseMapper();
    ErrorFalseMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object exception) {
        Preconditions2.checkParameter((Exception) exception, "");
        return Boolean.FALSE;
    }
}
