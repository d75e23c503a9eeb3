/*
 * Resets the fragment's purchase state to NONE only when the snackbar times out. A swipe, an
 * action or a manual dismiss keeps the state.
 */
package app.core

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

class SnackbarDismissCallback(
  private val fragment: SubscriptionFragment
) : BaseTransientBottomBar.BaseCallback<Snackbar>() {
  override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
    if (event == BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT) {
      fragment.purchaseState.value = SubscriptionFragment.PurchaseState.NONE
    }
    // The superclass hook still runs for every dismiss event.
    super.onDismissed(transientBottomBar, event)
  }
}
