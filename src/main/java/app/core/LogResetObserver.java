/*
 * On each change, unchecks the log switch and asks the view model to recheck whether logging is
 * enabled, delivering the answer into isProtectionLogEnabled.
 */
package app.core;

import androidx.lifecycle.Observer;
import kotlin.Unit;

final class LogResetObserver<T> implements Observer {
    private TrafficProtectionFragment fragment;

    LogResetObserver(TrafficProtectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // This uncheck fires SwitchCheckedListener's programmatic branch.
        TrafficProtectionFragment.getProtectionLogToggleSwitch(this.fragment).setChecked(false);
        ProtectionLogViewModel model = TrafficProtectionFragment.getViewModel(this.fragment);
        model.isProtectionLogEnabledUseCase.execute(Unit.INSTANCE, model.isProtectionLogEnabled);
    }
}
