package app.core;

final class ScanStateCompleteAction extends Lambda implements Function0 {
    public static final ScanStateCompleteAction INSTANCE = new ScanStateCompleteAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    ScanStateCompleteAction() {
        super(0);
    }
}
