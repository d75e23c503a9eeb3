/*
 * Copies each emitted Boolean into the tracking switch, and a null value fails the check. Because
 * setChecked only notifies on a real change, re-emitting the current value triggers nothing.
 */
package app.core;

import android.widget.Switch;

import androidx.lifecycle.Observer;

final class TrackingSwitchObserver<T> implements Observer {
    private Switch trackingSwitch;

    @Override
    public void onChanged(Object it) {
        Switch switchView = trackingSwitch;
        Preconditions2.checkNotNullExpressionValue( switchView, "trackingSwitch");
        Boolean checked = (Boolean)it;
        Preconditions2.checkNotNullExpressionValue( checked, "");
        switchView.setChecked( (boolean)checked);
    }

    TrackingSwitchObserver(Switch trackingSwitchExt) {
        trackingSwitch = trackingSwitchExt;
    }
}
