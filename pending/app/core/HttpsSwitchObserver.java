package app.core;

import android.widget.Switch;

final class HttpsSwitchObserver<T> implements Observer3<Boolean> {
   final BrowsingProtectionFragment fragment;

   HttpsSwitchObserver(BrowsingProtectionFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Boolean enabled) {
      Switch toggle = BrowsingProtectionFragment.getHttpsToggleSwitch(this.fragment);
      Preconditions2.checkNotNullExpressionValue(enabled, "it");
      toggle.setChecked(enabled.booleanValue());
   }
}
