package app.core;

final class EmptyCompletion extends Lambda implements Function0 {
    EmptyCompletion() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public static final EmptyCompletion INSTANCE = new EmptyCompletion();
}
