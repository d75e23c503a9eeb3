package app.core;

final class StateChangeListener$3 extends LambdaBase implements Function0 {
    public static final StateChangeListener$3 INSTANCE = new StateChangeListener$3();

    StateChangeListener$3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
