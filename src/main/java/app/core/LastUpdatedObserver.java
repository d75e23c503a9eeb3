/*
 * Refreshes the fragment's last-updated text on each change, ignoring the passed value and
 * rereading the end time from the view model.
 */
package app.core;

import androidx.lifecycle.Observer;

final class LastUpdatedObserver<T> implements Observer {
    private TrafficProtectionFragment fragment;

    LastUpdatedObserver(TrafficProtectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        TrafficProtectionFragment.updateLastUpdated(this.fragment);
    }
}
