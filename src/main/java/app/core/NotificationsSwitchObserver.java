/*
 * Sets the notification switch's checked state from each Boolean the observed LiveData emits; a
 * null value fails the not-null check instead of unchecking the switch.
 */
package app.core;

import android.widget.Switch;

import androidx.lifecycle.Observer;

final class NotificationsSwitchObserver<T> implements Observer {
    private Switch notificationsSwitch;

    @Override
    public void onChanged(Object it) {
        Switch switchView = notificationsSwitch;
        Preconditions2.checkNotNullExpressionValue(switchView, "notificationsSwitch");
        Boolean enabled = (Boolean) it;
        Preconditions2.checkNotNullExpressionValue(enabled, "enabled");
        boolean enabled2 = enabled.booleanValue();
        // setChecked does not invoke the switch's click listener, so a value arriving here is not
        // written back or logged again.
        switchView.setChecked( enabled2);
    }

    NotificationsSwitchObserver(Switch notificationsSwitchExt) {
        this.notificationsSwitch = notificationsSwitchExt;
    }
}
