/*
 * Writes the blocked-tracker and harmful-site counts from each privacy statistics emission into
 * the fragment's two labels.
 */
package app.core;

import android.content.res.Resources;
import android.widget.TextView;
import androidx.lifecycle.Observer;

final class StatsObserver<T> implements Observer {
    private TrafficProtectionFragment fragment;

    StatsObserver(TrafficProtectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        PrivacyStatistics privacyStatistics = (PrivacyStatistics) value;
        TextView label = TrafficProtectionFragment.getTrackersBlockedLabel(this.fragment);
        Resources resources = this.fragment.getResources();
        // Each count is boxed as a Long to fill the format argument of its string resource, and
        // both labels refresh together on every emission.
        label.setText((CharSequence) resources.getString(2131887225, Long.valueOf(privacyStatistics.trackingProtectionCount)));
        label = TrafficProtectionFragment.getHarmfulSitesBlockedLabel(this.fragment);
        resources = this.fragment.getResources();
        label.setText((CharSequence) resources.getString(2131887214, Long.valueOf(privacyStatistics.browsingProtectionCount)));
    }
}
