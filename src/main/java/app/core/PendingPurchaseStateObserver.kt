/*
 * On a true value, moves the fragment into PENDING_PURCHASE and shows the plain spinner with the
 * loading message, the finalizing spinner and retry hidden and buttons disabled. A false value
 * changes nothing.
 */
package app.core

import android.view.View
import androidx.lifecycle.Observer
import com.telteno.ms.hawaiian_telcom2.R

class PendingPurchaseStateObserver(
  private val fragment: SubscriptionFragment
) : Observer<Boolean> {
  override fun onChanged(o: Boolean) {
    if (o) {
      fragment.purchaseState.value = SubscriptionFragment.PurchaseState.PENDING_PURCHASE
      fragment.clearPurchaseMessage()
      fragment.progressView.visibility = View.VISIBLE
      fragment.finalizingProgressView.visibility = View.GONE
      fragment.retryButton.visibility = View.GONE
      fragment.setButtonsEnabled(false)
      fragment.messageView.text = fragment.getString(R.string.iap_group_loading_purchase)
    }
  }
}
