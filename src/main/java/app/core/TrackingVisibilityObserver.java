/*
 * Shows the tracking row for true and removes it from layout for false. A null emission is ignored
 * and keeps the current visibility, unlike the switch observers, which reject null.
 */
package app.core;

import android.view.View;

import androidx.lifecycle.Observer;

final class TrackingVisibilityObserver<T> implements Observer {
    private View trackingView;

    @Override
    public void onChanged(Object it) {
        Boolean value = (Boolean) it;
        if( value != null) {
            boolean enabled = value.booleanValue();
            View trackingView=this.trackingView;
            Preconditions2.checkNotNullExpressionValue(trackingView, "trackingView");
            trackingView.setVisibility( (int)(enabled ? View.VISIBLE: View.GONE));
        }
    }

    TrackingVisibilityObserver(View trackingView) {
        this.trackingView = trackingView;
    }
}
