package app.core;

final class ExceptionIgnorer2 extends LambdaBase implements Function1 {
    public static final ExceptionIgnorer2 INSTANCE = new ExceptionIgnorer2();
    ExceptionIgnorer2() {
        super(1);
    }

    @Override
    public final Object invoke(Object exception) {
        Preconditions2.checkParameter((Exception) exception, "");
        return Unit.INSTANCE;
    }
}
