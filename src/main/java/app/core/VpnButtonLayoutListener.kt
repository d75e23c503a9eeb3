package app.core

import android.view.View
import android.view.ViewTreeObserver

// Resizes the tutorial labels once the button has a measured size.
class VpnButtonLayoutListener(
    private val view: View,
    private val fragment: VpnTutorialFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Runs on each layout pass until the button has a nonzero size, then detaches so fitting
     * happens here once.
     */
    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            fragment.updateVpnStatusText()
        }
    }

}
