package app.core;

final class UnitErrorAction extends LambdaBase implements Callback1 {
    public static final UnitErrorAction INSTANCE = new UnitErrorAction();

    UnitErrorAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Preconditions2.checkNotNullParameter((Exception) obj, "");
        return UnitValue.INSTANCE;
    }
}
