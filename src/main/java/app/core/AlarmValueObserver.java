/*
 * Forwards each alarm state value unchanged into the FinderAlarmController's MediatorLiveData,
 * wrapped as a success Result.
 */
package app.core;

import androidx.lifecycle.Observer;

final class AlarmValueObserver implements Observer<Boolean> {
    private FinderAlarmController owner;

    @Override
    public final void onChanged(Boolean value) {
        FinderAlarmController.getLiveData(owner).setValue(new Result.SuccessResult(value));
    }

    AlarmValueObserver(FinderAlarmController owner) {
        this.owner = owner;
    }
}
