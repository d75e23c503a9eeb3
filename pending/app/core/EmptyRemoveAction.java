package app.core;

final class EmptyRemoveAction
        extends LambdaBase implements Function0 {
    public static final EmptyRemoveAction INSTANCE = new EmptyRemoveAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    EmptyRemoveAction() {
        super(0);
    }
}
