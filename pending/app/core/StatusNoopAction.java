package app.core;

final class StatusNoopAction extends LambdaBase implements NoArgFunction {
    public static final StatusNoopAction INSTANCE;

    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }

    StatusNoopAction() {
        super(0);
    }

    static {
        StatusNoopAction instance = new StatusNoopAction();
        INSTANCE = instance;
    }
}
