/*
 * Opens the trusted Wi-Fi settings screen when its card is tapped, but only when the view model
 * reports permissionNeeded as FALSE.
 */
package app.core;

import android.view.View;

final class TrustedWifiClickListener implements View.OnClickListener {
   final BrowsingProtectionFragment fragment;

   TrustedWifiClickListener(BrowsingProtectionFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      BrowsingProtectionViewModel model = BrowsingProtectionFragment.getViewModel(this.fragment);
      BrowsingProtectionViewModel.decodeString(true, new int[0], new byte[0]).intern();
      Object needed = model.permissionNeeded.getValue();
      // A null or TRUE permissionNeeded leaves the tap without effect.
      if(Preconditions2.areEqual((Boolean)needed, Boolean.valueOf(false))) {
         model.navigateManually.execute(new NavigationParams(ScreenView.SETTINGS_TRUSTED_WIFI));
      }

   }
}
