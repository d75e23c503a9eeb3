package app.core;

final class IgnoreExceptionFunction extends LambdaBase implements Function1 {
    public static final IgnoreExceptionFunction INSTANCE = new IgnoreExceptionFunction();

    IgnoreExceptionFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.read((Exception) obj, "");
        return Unit.INSTANCE;
    }
}
