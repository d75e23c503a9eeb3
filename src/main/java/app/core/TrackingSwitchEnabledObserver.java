/*
 * Mirrors trackingSwitchEnabled onto the tracking switch's enabled state, which decides whether it
 * can be toggled, independently of whether it is checked.
 */
package app.core;

import android.widget.Switch;
import androidx.lifecycle.Observer;

final class TrackingSwitchEnabledObserver<T> implements Observer<Boolean> {
   final BrowsingProtectionFragment fragment;

   TrackingSwitchEnabledObserver(BrowsingProtectionFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Boolean enabled) {
      Switch toggle = BrowsingProtectionFragment.getTrackingToggleSwitch(this.fragment);
      Preconditions2.checkNotNullExpressionValue(enabled, "it");
      toggle.setEnabled(enabled.booleanValue());
   }
}
