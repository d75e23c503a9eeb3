/*
 * Fades a card out as the app bar collapses.
 */
package app.core

import com.google.android.material.appbar.AppBarLayout

class TopContentFadeListener(
  private val cardLayout: android.view.View
) : AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout> {
  override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
    // The offset is 0 or below, so an offset of -150 over a range of 300 gives 0.5, and alpha
    // becomes 0.5.
    val seen = (Math.abs(offset).toFloat() / appBarLayout.totalScrollRange.toFloat())
    cardLayout.alpha =  1.0f - seen
  }
}
