package app.core;

final class AlarmValueObserver implements Observer3<Boolean> {
    private FinderAlarmController owner;

    @Override
    public final void onChanged(Boolean value) {
        FinderAlarmController.getLiveData(owner).setResult(new Result.SuccessResult(value));
    }

    AlarmValueObserver(FinderAlarmController owner) {
        this.owner = owner;
    }
}
