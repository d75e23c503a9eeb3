/*
 * Lays out a detail card over a root CardLayout and reports its state to a
 * ProtectionStatusFragment two levels up. onViewCreated finds the views, sets the bottom padding
 * and adds a global layout listener. That listener, and onResume, run adjustLayout, which sizes
 * the content, spacer and bottom view from the root height. onActivityCreated pushes the title,
 * icon, protection and scan state to the parent and picks the parent's flipping view, steered by
 * the open properties subclasses override.
 */
package app.core

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Space
import com.google.android.material.R

abstract class StatusDetailFragment : BaseScreenFragment() {
    private lateinit var rootLayout: CardLayout
    private lateinit var spacer: Space
    private var contentLayout: CardLayout? = null
    private lateinit var bottomView: View
    /**
     * onActivityCreated reads isProtected and isScanning to drive the parent's status container
     * and scan progress.
     */
    open val isProtected = false
    open val isScanning = false
    /** Compact mode and an overlay on top drop the bottom inset. */
    open val isCompact = false
    open val isOverlayShown = false
    private val bottomInset: Int
        get() = bottomNavigationHeight
    /** The title the overview screen shows for this detail. */
    open val titleLabel: CharSequence?
        get() = getTitle()
    /** The icon the overview screen shows for this detail (0: none). */
    open fun iconRes(): Int = 0
    /** Sets up the detail's views once its layout is placed. */
    open fun setUpViews() {}
    /**
     * This is the root height at the last adjustLayout. It starts at 0, so a call before the first
     * layout, when the height is still 0, does nothing.
     */
    private var lastHeight = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val v = view.findViewById<CardLayout>(R.id.root)
        rootLayout = v.findViewById(R.id.root)
        spacer = v.findViewById(R.id.spacer)
        bottomView = v.findViewById(R.id.bottom_view)
        contentLayout = v.findViewById(R.id.card_background)
        val bottomInset = bottomInset
        rootLayout.setPadding(0, 0, 0, if (isCompact || isOverlayShown) 0 else bottomInset)
        // Runs adjustLayout after every layout pass. adjustLayout's own requestLayout calls cause
        // another pass, and the lastHeight check ends that loop.
        rootLayout.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(this))
        val nestedScrollView = v.findViewById<View>(R.id.scrollView)
        // An OffsetScrollView is told to ignore the spacer. Otherwise setUpViews runs here, in
        // addition to any call from onActivityCreated.
        if (nestedScrollView is OffsetScrollView) {
            nestedScrollView.setIgnoreView(spacer)
        } else {
            setUpViews()
        }
    }

    override fun onResume() {
        super.onResume()
        adjustLayout()
    }

    // Re-positions the content, spacer and bottom view whenever the root height changes.
    protected fun adjustLayout() {
        val rootHeight = rootLayout.height
        if (rootHeight == lastHeight) return
        val value = TypedValue()
        // card_top is read as a float fraction of the root height. A 1000 px root with 0.25 gives
        // an offset of 250: the content spans offsets 250/250, the spacer 250/1000, and the bottom
        // view starts at 750.
        resources.getValue(R.dimen.card_top, value, true)
        val offset = (rootHeight * value.float).toInt()
        if (contentLayout != null) {
            val cardBackgroundLayoutParams = contentLayout!!.layoutParams as CardLayout.CardLayoutParams
            cardBackgroundLayoutParams.fillHeight = true
            cardBackgroundLayoutParams.topOffset = offset
            cardBackgroundLayoutParams.bottomOffset = offset
        }
        val spacerLayoutParams = spacer.layoutParams as CardLayout.CardLayoutParams
        spacerLayoutParams.fillHeight = true
        spacerLayoutParams.topOffset = offset
        spacerLayoutParams.bottomOffset = rootHeight
        val cardLayoutParams = bottomView.layoutParams as CardLayout.CardLayoutParams
        cardLayoutParams.topOffset = rootHeight - offset
        // The bottom view gets an end offset equal to its top offset (750 in that example) only
        // when the root is taller than it is wide; otherwise the end offset is 0.
        if (rootHeight > rootLayout.width) {
            cardLayoutParams.endOffset = rootHeight - offset
        } else {
            cardLayoutParams.endOffset = 0
        }
        cardLayoutParams.bottomOffset = rootHeight
        lastHeight = rootHeight
        spacer.requestLayout()
        bottomView.requestLayout()
        if (contentLayout != null) {
            contentLayout!!.requestLayout()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The overview fragment hosting this detail screen sits two levels up.
        val parentFragment = parentFragment?.parentFragment
        if (parentFragment is ProtectionStatusFragment) {
            parentFragment.adjustLayout()
            setUpViews()
            // titleLabel must be non-null here, or the !! throws.
            parentFragment.titleText = titleLabel!!.toString()
            parentFragment.iconRes = iconRes()
            var isDefaultView = false
            // A null currentFlipView means the parent still shows its default view.
            if (parentFragment.currentFlipView == null) {
                isDefaultView = true
            }
            val oldView = parentFragment.currentFlipView
            var newView: View? = null
            // PrivacyStatusFragment and NetworkProtectionFragment share the VPN view, and any
            // other subclass maps to null.
            if (this is AntivirusFragment) {
                newView = parentFragment.flippingViewAV
            } else if (this is PrivacyStatusFragment) {
                newView = parentFragment.flippingViewVPN
            } else if (this is NetworkProtectionFragment) {
                newView = parentFragment.flippingViewVPN
            } else if (this is SecureBrowsingFragment) {
                newView = parentFragment.flippingViewSafeBanking
            }
            parentFragment.currentFlipView = newView
            // The first non-null view flips in from the default with true. A null view flips an
            // existing one back to the default with false. Moving between non-null views skips the
            // animation and only swaps visibility.
            if (newView != null && isDefaultView) {
                parentFragment.flip(parentFragment.flippingDefaultView, newView, true)
            }
            if (newView == null && oldView != null) {
                parentFragment.flip(oldView, parentFragment.flippingDefaultView, false)
            }
            if (!isDefaultView && newView != null) {
                parentFragment.flippingDefaultView.visibility = View.GONE
                newView.visibility = View.VISIBLE
            }
            // INVISIBLE keeps the container's space in the layout, unlike GONE.
            parentFragment.statusContainer?.visibility =
                if (isProtected) View.VISIBLE else View.INVISIBLE
            if (isScanning) {
                parentFragment.scanRunning = true
            } else {
                parentFragment.avScanProgressView.visibility = View.GONE
                parentFragment.scanRunning = false
            }
            val context = parentFragment.context
            // A host context that implements DialogListener is told the parent is attached, and
            // then the parent re-runs its layout.
            if (context is DialogListener) {
                context.onFragmentAttached(parentFragment)
                parentFragment.adjustLayout()
            }
        }
    }

    private class GlobalLayoutListener(private val fragment: StatusDetailFragment) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            fragment.adjustLayout()
        }

    }
}
