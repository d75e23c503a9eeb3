/*
 * Reacts to trackingEnabled. While trackingAllowed is TRUE, the tracking switch's checked state
 * follows the enabled value; otherwise it is left unchanged, matching the both-must-be-true rule
 * onCreateView uses for the first value.
 */
package app.core;

import android.widget.Switch;
import androidx.lifecycle.Observer;

final class TrackingStateObserver<T> implements Observer<Boolean> {
   final BrowsingProtectionFragment fragment;

   TrackingStateObserver(BrowsingProtectionFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Boolean enabled) {
      Object allowed = BrowsingProtectionFragment.getViewModel(this.fragment).trackingAllowed.getValue();
      // Example: with allowed null or false, enabled becoming true leaves the switch as it was.
      if(Preconditions2.areEqual((Boolean)allowed, Boolean.valueOf(true))) {
         Switch toggle = BrowsingProtectionFragment.getTrackingToggleSwitch(this.fragment);
         Preconditions2.checkNotNullExpressionValue(enabled, "it");
         toggle.setChecked(enabled.booleanValue());
      }

   }
}
