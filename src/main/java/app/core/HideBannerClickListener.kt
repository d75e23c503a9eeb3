/*
 * A click hides the fragment's retry button and removes it from layout.
 */
package app.core

import android.view.View

class HideBannerClickListener(
  private val fragment: SubscriptionFragment
) : View.OnClickListener {
  override fun onClick(view: View?) {
    fragment.retryButton.visibility = View.GONE
  }
}
