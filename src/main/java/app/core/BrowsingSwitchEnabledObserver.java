/*
 * Mirrors the view model's browsingSwitchEnabled LiveData onto the browsing switch's enabled
 * state, so the switch can be locked without changing whether it is checked.
 */
package app.core;

import android.widget.Switch;
import androidx.lifecycle.Observer;

final class BrowsingSwitchEnabledObserver<T> implements Observer<Boolean> {
   final BrowsingProtectionFragment fragment;

   BrowsingSwitchEnabledObserver(BrowsingProtectionFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Boolean enabled) {
      // The switch is fetched through the fragment getter, which needs onCreateView to have run.
      Switch toggle = BrowsingProtectionFragment.getBrowsingToggleSwitch(this.fragment);
      Preconditions2.checkNotNullExpressionValue(enabled, "it");
      toggle.setEnabled(enabled.booleanValue());
   }
}
