/*
 * Reacts to trackingAllowed. When trackingEnabled is TRUE, the tracking switch's checked state
 * follows the allowed value; otherwise the switch is left alone.
 */
package app.core;

import android.widget.Switch;
import androidx.lifecycle.Observer;

final class TrackingEnabledObserver<T> implements Observer<Boolean> {
   final BrowsingProtectionFragment fragment;

   TrackingEnabledObserver(BrowsingProtectionFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Boolean allowed) {
      Object enabled = BrowsingProtectionFragment.getViewModel(this.fragment).trackingEnabled.getValue();
      // Example: with enabled TRUE, allowed changing to false unchecks the switch. With enabled
      // false or null, nothing changes.
      if(Preconditions2.areEqual((Boolean)enabled, Boolean.valueOf(true))) {
         Switch toggle = BrowsingProtectionFragment.getTrackingToggleSwitch(this.fragment);
         Preconditions2.checkNotNullExpressionValue(allowed, "it");
         toggle.setChecked(allowed.booleanValue());
      }

   }
}
