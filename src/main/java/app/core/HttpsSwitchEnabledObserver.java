/*
 * Applies httpsSwitchEnabled to the HTTPS switch, but only while the browsing switch is checked;
 * otherwise it forces the HTTPS switch disabled, whatever the value.
 */
package app.core;

import android.widget.Switch;
import androidx.lifecycle.Observer;

final class HttpsSwitchEnabledObserver<T> implements Observer<Boolean> {
   final BrowsingProtectionFragment fragment;

   HttpsSwitchEnabledObserver(BrowsingProtectionFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Boolean enabled) {
      // Reads the browsing switch's current checked state rather than browsingEnabled, so it
      // follows what the screen shows.
      if(BrowsingProtectionFragment.getBrowsingToggleSwitch(this.fragment).isChecked()) {
         Switch toggle = BrowsingProtectionFragment.getHttpsToggleSwitch(this.fragment);
         Preconditions2.checkNotNullExpressionValue(enabled, "it");
         toggle.setEnabled(enabled.booleanValue());
      } else {
         BrowsingProtectionFragment.getHttpsToggleSwitch(this.fragment).setEnabled(false);
      }

   }
}
