/*
 * On a click of the notification switch, writes the switch's checked state into the view model's
 * notification settings and logs an analytics event whose payload carries that state.
 */
package app.core;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import org.json.JSONObject;

final class NotificationsSwitchClickListener implements View.OnClickListener {
    private DevicesNotificationObserver observer;
    private Switch notificationsSwitch;

    @Override
    public void onClick(View $noName_0) {
        SettingsViewModel viewModel = SettingsFragment2.getViewModel(observer.settingsFragment);
        CompoundButton button = (CompoundButton) notificationsSwitch;
        Preconditions2.checkNotNullExpressionValue(button, "notificationsSwitch");
        // CompoundButton toggles itself before the click listener runs, so this is already the new
        // state the user chose.
        boolean enabled = button.isChecked();
        viewModel.notificationSettings.setEnabled(enabled);
        JSONObject payload = viewModel.analytics.createPayload("switch_is_checked", Boolean.valueOf(enabled));
        viewModel.analytics.logEvent("settings_view", "receive_important_app_updates_switch_action", payload, null, true);
    }

    NotificationsSwitchClickListener(DevicesNotificationObserver observerExt, Switch notificationsSwitchExt) {
        this.observer = observerExt;
        this.notificationsSwitch = notificationsSwitchExt;
    }
}
