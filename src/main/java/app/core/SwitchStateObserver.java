/*
 * Mirrors each emitted log-enabled value onto the fragment's switch.
 */
package app.core;

import android.widget.Switch;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

final class SwitchStateObserver<T> implements Observer {
    private TrafficProtectionFragment fragment;

    SwitchStateObserver(TrafficProtectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        Boolean active = (Boolean) value;
        Switch toggleSwitch = TrafficProtectionFragment.getProtectionLogToggleSwitch(this.fragment);
        // A null emission fails this check and throws, so the switch is only set from a real
        // Boolean.
        Intrinsics.checkExpressionValueIsNotNull(active, "active");
        // The stored value already equals this one, so SwitchCheckedListener launches nothing if
        // the state changes.
        toggleSwitch.setChecked(active);
    }
}
