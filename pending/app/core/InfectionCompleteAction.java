package app.core;

final class InfectionCompleteAction extends Lambda implements Function0 {
    public static final InfectionCompleteAction INSTANCE = new InfectionCompleteAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    InfectionCompleteAction() {
        super(0);
    }
}
