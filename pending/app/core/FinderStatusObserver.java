package app.core;

final class FinderStatusObserver implements Observer3<Boolean> {
    private FinderStatusController owner;

    @Override
    public final void onChanged(Boolean finderOngoing) {
        FinderStatusController.getLiveData(owner).setResult(new Result.SuccessResult(FinderStatusController.getState(owner)));
    }

    FinderStatusObserver(FinderStatusController owner) {
        this.owner = owner;
    }
}
