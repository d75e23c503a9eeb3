/*
 * Starts or stops the protection log when the switch's checked state changes. It treats finger
 * presses and programmatic changes differently, so syncing the switch to stored state launches
 * nothing.
 */
package app.core;

import android.widget.CompoundButton;

import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private TrafficProtectionFragment fragment;

    SwitchCheckedListener(TrafficProtectionFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // A pressed switch means the user toggled it directly, so the matching use case launches
        // unconditionally.
        if (TrafficProtectionFragment.getProtectionLogToggleSwitch(this.fragment).isPressed()) {
            if (isChecked) {
                TrafficProtectionFragment.getViewModel(this.fragment).startProtectionLogUseCase.launch(Unit.INSTANCE);
            } else {
                TrafficProtectionFragment.getViewModel(this.fragment).stopProtectionLogUseCase.launch(Unit.INSTANCE);
            }
        } else {
            // Only react to programmatic changes that differ from the current log state
            Object active = TrafficProtectionFragment.getViewModel(this.fragment).protectionLogEnabled.getValue();
            // A null stored value never equals the new state, so any programmatic change launches
            // while that state is unset.
            if (!Intrinsics.areEqual((Boolean) active, Boolean.valueOf(isChecked))) {
                if (isChecked) {
                    TrafficProtectionFragment.getViewModel(this.fragment).startProtectionLogUseCase.launch(Unit.INSTANCE);
                } else {
                    TrafficProtectionFragment.getViewModel(this.fragment).stopProtectionLogUseCase.launch(Unit.INSTANCE);
                }
            }
        }
    }

}
