package app.core

class PurchaseStateObserver(
  private val fragment: SubscriptionFragment
) : Observer3<PublisherR?> {
  override fun onChanged(o: PublisherR?) {
    // Acts only while verifying or pending; the emitted value itself is ignored.
    if (fragment.purchaseState.value ==
        SubscriptionFragment.PurchaseState.VERIFYING_PURCHASE
        || (fragment.purchaseState.value
            == SubscriptionFragment.PurchaseState.PENDING_PURCHASE)) {
      // A null value counts as not succeeded.
      if (fragment.inAppPurchaseViewModel.purchaseSucceeded.value == true) {
        fragment.onPurchaseSucceeded()
      }
    }
  }
}
