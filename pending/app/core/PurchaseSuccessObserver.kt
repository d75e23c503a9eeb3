package app.core

class PurchaseSuccessObserver(
  private val fragment: SubscriptionFragment
) : Observer3<PublisherR?> {
  override fun onChanged(o: PublisherR?) {
    // The emitted value is ignored; the flag is reset before logging.
    fragment.inAppPurchaseViewModel.purchaseSucceededEvent.value = false
    fragment.inAppPurchaseViewModel.analytics.logEvent("inapp_purchase_succeeded_event", null, null, true)
  }
}
