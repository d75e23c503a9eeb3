package app.core;

final class EmptyCallback extends Lambda implements Function0 {
    EmptyCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public static final EmptyCallback INSTANCE = new EmptyCallback();
}
