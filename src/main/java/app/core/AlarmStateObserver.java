/*
 * Reacts to alarm state changes for an AlarmStateController and starts the silencer screen only
 * when the value is true.
 */
package app.core;

import androidx.lifecycle.Observer;

final class AlarmStateObserver implements Observer<Boolean> {
    private AlarmStateController owner;

    @Override
    public final void onChanged(Boolean alarmOngoing) {
        // A null value is rejected before it is unboxed; false is ignored, so an ending alarm
        // shows nothing.
        Preconditions2.checkValue(alarmOngoing, "alarmOngoing");
        if (alarmOngoing) {
            AlarmStateController.getLauncher(owner).showAlarmSilencer();
        }
    }

    AlarmStateObserver(AlarmStateController owner) {
        this.owner = owner;
    }
}
