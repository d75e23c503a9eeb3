/*
 * Maps purchase states from the view model onto the fragment's own state and screen. A failed
 * verification and verifying both clear the message, show the spinner, hide retry and set a
 * message string. They differ in the finalizing spinner, the buttons and telemetry. Any other
 * state, and null, leaves the screen unchanged.
 */
package app.core

import android.view.View
import androidx.lifecycle.Observer
import com.telteno.ms.hawaiian_telcom2.R

class PurchaseStatusObserver(
  private val fragment: SubscriptionFragment
) : Observer<PurchaseState?> {
  override fun onChanged(state: PurchaseState?) {
    when (state) {
      PurchaseState.ERROR_IAPS_PURCHASE_VERIFICATION_FAILED -> {
        fragment.purchaseState.value =
          SubscriptionFragment.PurchaseState.PURCHASE_VERIFICATION_FAILED
        //UI
        fragment.clearPurchaseMessage()
        fragment.progressView.visibility = View.VISIBLE
        fragment.finalizingProgressView.visibility = View.GONE
        fragment.retryButton.visibility = View.GONE
        // Buttons are turned back on here, while the verifying branch turns them off.
        fragment.setButtonsEnabled(true)
        fragment.messageView.text =
          fragment.getString(R.string.iap_iaps_purchase_verification_failed)
        //Logging
        fragment.inAppPurchaseViewModel.telemetry.track("iaps_verification_failure")
      }
      PurchaseState.VERIFYING_PURCHASE -> {
        fragment.purchaseState.value =
          SubscriptionFragment.PurchaseState.VERIFYING_PURCHASE
        //UI
        fragment.clearPurchaseMessage()
        fragment.progressView.visibility = View.VISIBLE
        // Only the verifying branch shows the finalizing spinner.
        fragment.finalizingProgressView.visibility = View.VISIBLE
        fragment.retryButton.visibility = View.GONE
        fragment.setButtonsEnabled(false)
        fragment.messageView.text =
          fragment.getString(R.string.iap_iaps_verifying_purchase)
      }
      else -> {}
    }
  }
}
