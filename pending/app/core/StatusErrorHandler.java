package app.core;

final class StatusErrorHandler extends LambdaBase implements OneArgFunction {
    public static final StatusErrorHandler INSTANCE;

    @Override
    public final Object invoke(Object value) {
        Exception it = (Exception)value;
        Preconditions2.checkNotNullParameter(it, "");
        return UnitValue.INSTANCE;
    }

    StatusErrorHandler() {
        super(1);
    }

    static {
        StatusErrorHandler instance = new StatusErrorHandler();
        INSTANCE = instance;
    }
}
