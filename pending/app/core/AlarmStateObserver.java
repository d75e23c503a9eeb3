package app.core;

final class AlarmStateObserver implements Observer3<Boolean> {
    private AlarmStateController owner;

    @Override
    public final void onChanged(Boolean alarmOngoing) {
        Preconditions2.checkValue(alarmOngoing, "alarmOngoing");
        if (alarmOngoing) {
            AlarmStateController.getLauncher(owner).launch();
        }
    }

    AlarmStateObserver(AlarmStateController owner) {
        this.owner = owner;
    }
}
