package app.core;

final class InstallScanCompleteAction extends Lambda implements Function0 {
    public static final InstallScanCompleteAction INSTANCE = new InstallScanCompleteAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    InstallScanCompleteAction() {
        super(0);
    }
}
