package app.core;

final class IgnoreExceptionAction extends LambdaBase implements Callback1 {
    public static final IgnoreExceptionAction INSTANCE = new IgnoreExceptionAction();

    IgnoreExceptionAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Preconditions2.checkNotNullParameter((Exception) obj, "");
        return UnitValue.INSTANCE;
    }
}
