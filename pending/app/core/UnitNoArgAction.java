package app.core;

final class UnitNoArgAction extends LambdaBase implements Callback0 {
    public static final UnitNoArgAction INSTANCE = new UnitNoArgAction();

    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }

    UnitNoArgAction() {
        super(0);
    }
}
