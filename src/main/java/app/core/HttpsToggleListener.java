/*
 * Sends HTTPS mode changes from the HTTPS switch to the view model's HTTPS mode use case.
 */
package app.core;

import android.widget.CompoundButton;

final class HttpsToggleListener implements CompoundButton.OnCheckedChangeListener {
   final BrowsingProtectionFragment fragment;

   HttpsToggleListener(BrowsingProtectionFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      // A pressed switch always writes. An unpressed change writes only when it differs from
      // httpsEnabled, so a setChecked from HttpsSwitchObserver with the same value does nothing. A
      // null httpsEnabled counts as different.
      if(BrowsingProtectionFragment.getHttpsToggleSwitch(this.fragment).isPressed()) {
         BrowsingProtectionFragment.getViewModel(this.fragment).setBrowsingProtectionHttpsModeUseCase.invoke(new SetBrowsingProtectionHttpsModeParams(isChecked, true));
      } else {
         Object enabled = BrowsingProtectionFragment.getViewModel(this.fragment).httpsEnabled.getValue();
         if(!Preconditions2.areEqual((Boolean)enabled, Boolean.valueOf(isChecked))) {
            BrowsingProtectionFragment.getViewModel(this.fragment).setBrowsingProtectionHttpsModeUseCase.invoke(new SetBrowsingProtectionHttpsModeParams(isChecked, true));
         }
      }

   }
}
