package app.core;

final class ChangeObserver implements Observer3<Boolean> {
    private ObservedStateController controller;

    ChangeObserver(ObservedStateController controller) {
        this.controller = controller;
    }

    @Override
    public final void onChanged(Boolean flag) {
        if (flag != null) {
            boolean booleanValue = flag;
            ObservedStateController.getLiveData(controller)
                    .setValue(new Result.SuccessResult(Boolean.valueOf(booleanValue)));
        }
    }
}
