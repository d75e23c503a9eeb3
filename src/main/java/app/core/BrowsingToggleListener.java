/*
 * Writes browsing protection changes from the browsing switch to the view model. A user press
 * always writes, and turning protection off this way also turns HTTPS mode off. Other changes,
 * such as the observers' setChecked calls, write only when the new state differs from
 * browsingEnabled, so observer updates are not echoed back.
 */
package app.core;

import android.widget.CompoundButton;

final class BrowsingToggleListener implements CompoundButton.OnCheckedChangeListener {
   final BrowsingProtectionFragment fragment;

   BrowsingToggleListener(BrowsingProtectionFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      // isPressed separates a touch on the switch from a programmatic change.
      if(BrowsingProtectionFragment.getBrowsingToggleSwitch(this.fragment).isPressed()) {
         BrowsingProtectionFragment.getViewModel(this.fragment).setBrowsingProtectionUseCase.invoke(new SetBrowsingProtectionParams(isChecked, true));
         // Example: pressing the switch off sends false to both use cases and disables the HTTPS
         // switch. Pressing it on leaves HTTPS mode as it was and enables the HTTPS switch.
         if(!isChecked) {
            BrowsingProtectionFragment.getViewModel(this.fragment).setBrowsingProtectionHttpsModeUseCase.invoke(new SetBrowsingProtectionHttpsModeParams(isChecked, true));
         }

         BrowsingProtectionFragment.getHttpsToggleSwitch(this.fragment).setEnabled(isChecked);
      } else {
         Object enabled = BrowsingProtectionFragment.getViewModel(this.fragment).browsingEnabled.getValue();
         // A null browsingEnabled never equals isChecked, so that case writes.
         if(!Preconditions2.areEqual((Boolean)enabled, Boolean.valueOf(isChecked))) {
            BrowsingProtectionFragment.getViewModel(this.fragment).setBrowsingProtectionUseCase.invoke(new SetBrowsingProtectionParams(isChecked, true));
            BrowsingProtectionFragment.getHttpsToggleSwitch(this.fragment).setEnabled(isChecked);
         }
      }

   }
}
