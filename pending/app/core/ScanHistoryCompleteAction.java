package app.core;

final class ScanHistoryCompleteAction extends Lambda implements Function0 {
    public static final ScanHistoryCompleteAction INSTANCE = new ScanHistoryCompleteAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    ScanHistoryCompleteAction() {
        super(0);
    }
}
