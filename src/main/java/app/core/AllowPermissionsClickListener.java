/*
 * Handles a tap on the allow-permissions button of the browsing protection screen: it asks the
 * view model to navigate to the trusted Wi-Fi permission dialog and records an analytics event.
 */
package app.core;

import android.view.View;

final class AllowPermissionsClickListener implements View.OnClickListener {
   final BrowsingProtectionFragment fragment;

   AllowPermissionsClickListener(BrowsingProtectionFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      BrowsingProtectionViewModel model = BrowsingProtectionFragment.getViewModel(this.fragment);
      BrowsingProtectionViewModel.decodeString(true, new int[0], new byte[0]).intern();
      model.navigateManually.execute(new NavigationParams(ScreenView.TRUSTED_WIFI_PERMISSION_DIALOG));
      // The first argument matches getScreenName in BrowsingProtectionFragment, so the event is
      // filed under that screen.
      model.analytics.trackEvent("settings_privacy_view", "trusted_wifi_allow_permissions_action", null, null, false);
   }
}
