/*
 * Applies browsingEnabled to the browsing switch's checked state. When the switch ends up
 * unchecked, it also disables the HTTPS switch, so HTTPS mode cannot be toggled while browsing
 * protection is off.
 */
package app.core;

import android.widget.Switch;
import androidx.lifecycle.Observer;

final class BrowsingSwitchObserver<T> implements Observer<Boolean> {
   final BrowsingProtectionFragment fragment;

   BrowsingSwitchObserver(BrowsingProtectionFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Boolean enabled) {
      Switch toggle = BrowsingProtectionFragment.getBrowsingToggleSwitch(this.fragment);
      Preconditions2.checkNotNullExpressionValue(enabled, "it");
      // This setChecked fires BrowsingToggleListener with isPressed false, and that listener
      // writes back only if the value differs from browsingEnabled.
      toggle.setChecked(enabled.booleanValue());
      // Unchecking disables HTTPS here, but checking does not re-enable it;
      // HttpsSwitchEnabledObserver and BrowsingToggleListener set the enabled state in that case.
      if(!BrowsingProtectionFragment.getBrowsingToggleSwitch(this.fragment).isChecked()) {
         BrowsingProtectionFragment.getHttpsToggleSwitch(this.fragment).setEnabled(false);
      }

   }
}
