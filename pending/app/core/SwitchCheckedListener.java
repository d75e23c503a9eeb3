package app.core;

import android.widget.CompoundButton;

import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Turns switch changes into start or stop requests on the view model.
 */
final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private TrafficProtectionFragment fragment;

    SwitchCheckedListener(TrafficProtectionFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // A pressed switch means the user flipped it, so the new state is always applied.
        if (TrafficProtectionFragment.getProtectionLogToggleSwitch(this.fragment).isPressed()) {
            if (isChecked) {
                TrafficProtectionFragment.getViewModel(this.fragment).startLog.execute(Unit.INSTANCE);
            } else {
                TrafficProtectionFragment.getViewModel(this.fragment).stopLog.execute(Unit.INSTANCE);
            }
        } else {
            // Only react to programmatic changes that differ from the current log state
            Object active = TrafficProtectionFragment.getViewModel(this.fragment).logActive.mData;
            // NOT_SET counts as null, so any change made before logActive has a value sends a
            // request. A change that echoes logActive does nothing, which stops
            // SwitchStateObserver from looping.
            if (!Intrinsics.areEqual((Boolean) (active == LiveData.NOT_SET ? null : active), Boolean.valueOf(isChecked))) {
                if (isChecked) {
                    TrafficProtectionFragment.getViewModel(this.fragment).startLog.execute(Unit.INSTANCE);
                } else {
                    TrafficProtectionFragment.getViewModel(this.fragment).stopLog.execute(Unit.INSTANCE);
                }
            }
        }
    }

}
