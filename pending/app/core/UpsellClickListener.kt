/*
 * A click asks the group view model's navigator to open the VPN upsell screen, with no extra
 * parameter.
 */
package app.core

import android.view.View

class UpsellClickListener(private val fragment: SubscriptionFragment) : View.OnClickListener {
  override fun onClick(view: View?) {
    fragment.groupViewModel.navigator.post(
      NavigationParams(ScreenView.VPN_UPSELL_VIEW_FROM_SUBSCRIPTION, null)
    )
  }
}
