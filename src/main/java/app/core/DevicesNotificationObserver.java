/*
 * Swaps between two notification-setting layouts each time a Boolean availability value arrives.
 * On true, it shows the layout with a linkified description whose link taps go to the fragment's
 * onUrlClick, and hides the other layout. On false, it fills the other layout's title and
 * description, binds its switch both to the view model's notificationsEnabled value and to a click
 * listener that writes changes back, then shows that layout and hides the first. Exactly one of
 * the two layouts is visible after each emission.
 */
package app.core;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.telteno.ms.hawaiian_telcom2.R;

final class DevicesNotificationObserver<T> implements Observer {
    /**
     * Package-visible so that NotificationsSwitchClickListener can reach the view model through
     * this observer.
     */
    final SettingsFragment2 settingsFragment;
    private View rootView;
    private View withoutChannelsView;
    private View withChannelsView;

    @Override
    public void onChanged(Object it) {
        Boolean enabled=(Boolean) it;
        // A null emission fails here, so the observed LiveData must carry a non-null Boolean.
        Preconditions2.checkNotNullExpressionValue(enabled, "available");
        boolean available=enabled.booleanValue();
        if( available) {
            View view=rootView;
            // Looked up in the whole root view rather than inside either of the two layouts.
            TextView notificationsDescription=  (TextView) view.findViewById(R.id.setting_notifications_description_for_devices_with_notification_channels);
            Preconditions2.checkNotNullExpressionValue(notificationsDescription, "notificationsDescription");
            // LinkMovementMethod is what makes the spans set below react to taps; without it the
            // link text is inert.
            notificationsDescription.setMovementMethod(LinkMovementMethod.getInstance());
            String settingsEvent=settingsFragment.getString( 2131887267,"");
            Preconditions2.checkNotNullExpressionValue(settingsEvent, "getString(R.string\n     \u2026                      \"\")");
            // The fragment is cast to UrlClickListener, so its onUrlClick receives the link taps.
            DisplayFormatter.setLinkifiedText(notificationsDescription, settingsEvent, (UrlClickListener) settingsFragment);
            View channelsView=withChannelsView;
            Preconditions2.checkNotNullExpressionValue(channelsView, "notificationViewDevicesWithNotificationChannels");
            channelsView.setVisibility(View.VISIBLE);
            channelsView=withoutChannelsView;
            Preconditions2.checkNotNullExpressionValue(channelsView, "notificationViewDevicesWithoutNotificationChannels");
            channelsView.setVisibility(View.GONE);
        } else {
            View container=withoutChannelsView;
            // Both layouts share the generic setting_title and setting_description ids, so these
            // lookups must stay scoped to the without-channels layout.
            TextView notificationTitle= (TextView) container.findViewById(R.id.setting_title);
            container= withoutChannelsView;
            TextView notificationDescription= (TextView) container.findViewById(R.id.setting_description);
            Preconditions2.checkNotNullExpressionValue(notificationTitle, "notificationTitle");
            notificationTitle.setText((CharSequence) settingsFragment.getString(2131887271));
            Preconditions2.checkNotNullExpressionValue(notificationDescription, "notificationDescription");
            notificationDescription.setText((CharSequence) settingsFragment.getString(2131887268));

            View switchContainer=withoutChannelsView;
            Switch notificationsSwitch= (Switch) switchContainer.findViewById(R.id.enable_tracking_switch);
            // The switch mirrors notificationsEnabled, observed with the fragment itself as
            // lifecycle owner rather than the view lifecycle.
            SettingsFragment2.getViewModel(settingsFragment).notificationsEnabled.observe(
                    (LifecycleOwner) settingsFragment, (Observer) new NotificationsSwitchObserver(notificationsSwitch));
            // The click listener reads the switch after the tap has toggled it and writes the new
            // state into the view model.
            notificationsSwitch.setOnClickListener((View.OnClickListener) new NotificationsSwitchClickListener(this, notificationsSwitch));
            View channelsView=withoutChannelsView;
            Preconditions2.checkNotNullExpressionValue(channelsView, "notificationViewDevicesWithoutNotificationChannels");
            channelsView.setVisibility( View.VISIBLE);
            channelsView=withChannelsView;
            Preconditions2.checkNotNullExpressionValue(channelsView, "notificationViewDevicesWithNotificationChannels");
            channelsView.setVisibility( View.GONE);
        }

    }

    /**
     * The with-channels view comes before the without-channels view in the parameter list, so
     * callers must keep that order.
     */
    DevicesNotificationObserver(SettingsFragment2 settingsFragmentExt, View rootView, View notificationViewWithChannels, View notificationViewWithoutChannels) {
        this.settingsFragment = settingsFragmentExt;
        this.rootView = rootView;
        this.withChannelsView = notificationViewWithChannels;
        this.withoutChannelsView = notificationViewWithoutChannels;
    }
}
