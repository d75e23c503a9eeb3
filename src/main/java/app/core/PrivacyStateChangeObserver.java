package app.core;

import androidx.lifecycle.Observer;

final class PrivacyStateChangeObserver implements Observer<Boolean> {
    private ObservedStateController controller;

    PrivacyStateChangeObserver(ObservedStateController controller) {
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
