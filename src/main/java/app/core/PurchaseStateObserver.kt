/*
 * Whatever value arrives, this calls onPurchaseSucceeded only while the fragment is verifying or
 * pending.
 */
package app.core

import androidx.lifecycle.Observer

class PurchaseStateObserver(
  private val fragment: SubscriptionFragment
) : Observer<Boolean?> {
  override fun onChanged(o: Boolean?) {
    if (fragment.purchaseState.value ==
        SubscriptionFragment.PurchaseState.VERIFYING_PURCHASE
        || (fragment.purchaseState.value
            == SubscriptionFragment.PurchaseState.PENDING_PURCHASE)) {
      // A null groupPurchased counts as not purchased, so success is not reported.
      if (fragment.inAppPurchaseViewModel.groupPurchased.value == true) {
        fragment.onPurchaseSucceeded()
      }
    }
  }
}
