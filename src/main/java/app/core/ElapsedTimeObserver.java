/*
 * Re-renders the fragment's countdown text on each change; the passed value is ignored and reread
 * from the view model.
 */
package app.core;

import androidx.lifecycle.Observer;

final class ElapsedTimeObserver<T> implements Observer {
    private TrafficProtectionFragment fragment;

    ElapsedTimeObserver(TrafficProtectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        TrafficProtectionFragment.updateElapsedTime(this.fragment);
    }
}
