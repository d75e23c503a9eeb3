package app.core;

import android.widget.Switch;

final class BrowsingSwitchEnabledObserver<T> implements Observer3<Boolean> {
   final BrowsingProtectionFragment fragment;

   BrowsingSwitchEnabledObserver(BrowsingProtectionFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Boolean enabled) {
      Switch toggle = BrowsingProtectionFragment.getBrowsingToggleSwitch(this.fragment);
      Preconditions2.checkNotNullExpressionValue(enabled, "it");
      toggle.setEnabled(enabled.booleanValue());
   }
}
