package app.core

import androidx.lifecycle.Observer

class PurchaseSuccessObserver(
  private val fragment: SubscriptionFragment
) : Observer<Boolean?> {
  override fun onChanged(o: Boolean?) {
    // Only a purchase (true) is logged; the flag is reset first (the reset itself comes back
    // here as false).
    if (o != true) return
    fragment.inAppPurchaseViewModel.itemPurchased.value = false
    fragment.inAppPurchaseViewModel.telemetry.track("inapp_purchase_succeeded_event", null, null, true)
  }
}
