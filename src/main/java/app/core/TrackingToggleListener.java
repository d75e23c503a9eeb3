/*
 * Writes tracking protection changes from the tracking switch to the view model. Each change is
 * sent to both the tracking protection use case and the tracking HTTPS mode use case with the same
 * value.
 */
package app.core;

import android.widget.CompoundButton;

final class TrackingToggleListener implements CompoundButton.OnCheckedChangeListener {
   final BrowsingProtectionFragment fragment;

   TrackingToggleListener(BrowsingProtectionFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      // A user press always writes to both use cases.
      if(BrowsingProtectionFragment.getTrackingToggleSwitch(this.fragment).isPressed()) {
         BrowsingProtectionFragment.getViewModel(this.fragment).setTrackingProtectionUseCase.invoke(new SetTrackingProtectionParams(isChecked, true));
         BrowsingProtectionFragment.getViewModel(this.fragment).setTrackingProtectionHttpsModeUseCase.invoke(new SetTrackingProtectionHttpsModeParams(isChecked, true));
      } else {
         Object enabled = BrowsingProtectionFragment.getViewModel(this.fragment).trackingEnabled.getValue();
         // Unpressed changes write only when isChecked differs from both trackingEnabled and
         // trackingAllowed. Example: enabled true, allowed false, and an observer unchecks the
         // switch; isChecked matches allowed, so nothing is written.
         if(!Preconditions2.areEqual((Boolean)enabled, Boolean.valueOf(isChecked))) {
            Object allowed = BrowsingProtectionFragment.getViewModel(this.fragment).trackingAllowed.getValue();
            if(!Preconditions2.areEqual((Boolean)allowed, Boolean.valueOf(isChecked))) {
               BrowsingProtectionFragment.getViewModel(this.fragment).setTrackingProtectionUseCase.invoke(new SetTrackingProtectionParams(isChecked, true));
               BrowsingProtectionFragment.getViewModel(this.fragment).setTrackingProtectionHttpsModeUseCase.invoke(new SetTrackingProtectionHttpsModeParams(isChecked, true));
            }
         }
      }

   }
}
