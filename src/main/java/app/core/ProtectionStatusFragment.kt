/*
 * Runs the status screen: it connects several view models to a shield image, an antivirus scan
 * button with a progress ring, and a VPN connect button, and it hosts a child navigation graph.
 * onCreateView finds the views and registers LiveData observers tied to viewLifecycleOwner. It
 * also builds two animators: avScanAnimator moves the ring's head toward each reported progress
 * value, and avClearAnimator sweeps the ring's trailing edge after a scan finishes and then hides
 * the ring. Label text sizes are fitted to the width of whichever button panel is visible, but
 * only after layout has measured it. They are refitted only when that width differs from
 * lastConnectedWidth, which onPause resets. navigateTo and onBackPressed act through
 * navController, which is only set in onActivityCreated.
 */
package app.core

import androidx.core.content.ContextCompat
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.android.ext.android.getKoin

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.PointF
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.core.AntivirusDashboardViewModel.ScanProgress
import app.core.AntivirusDashboardViewModel.ScanProgress.ScanState
import app.core.AntivirusDashboardViewModel.ScanSummary
import com.telteno.ucf.interfaces.frea.FreaGroupData
import java.text.NumberFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import com.telteno.ms.hawaiian_telcom2.R

class ProtectionStatusFragment : BaseScreenFragment() {

    /**
     * Returned unchanged by getPlaceholderView; it is internal, so other code in the module can
     * set it.
     */
    internal var placeholderView: View? = null

    /**
     * Resolved from Koin on first access, not when the fragment is constructed.
     */
    private val tracking: TelemetryReporter by lazy {
        getKoin().get(TelemetryReporter::class, null, null)
    }
    /**
     * Scoped to the hosting activity, so every fragment in that activity shares this instance.
     * Because it is lazy, it is first resolved in onCreateView, when the activity is attached.
     */
    private val privacyStatusViewModel: PrivacyViewModel2 by lazy {
        getSharedViewModel(PrivacyViewModel2::class, null, { activity as ViewModelStoreOwner }, null)
    }
    private val avViewModel: AVViewModel by lazy {
        getSharedViewModel(AVViewModel::class, null, { activity as ViewModelStoreOwner }, null)
    }
    private val statusProtectionStateCombinedViewModel: StatusProtectionStateCombinedViewModel by lazy {
        getSharedViewModel(StatusProtectionStateCombinedViewModel::class, null, { activity as ViewModelStoreOwner }, null)
    }
    /**
     * Unlike the other view models, this one is scoped to this fragment rather than shared with
     * the activity.
     */
    private val statusSelectionViewModel: StatusSelectionViewModel by lazy {
        getViewModel(StatusSelectionViewModel::class, null, null)
    }
    private val subscriptionExpirationViewModel: SubscriptionExpirationViewModel by lazy {
        getSharedViewModel(SubscriptionExpirationViewModel::class, null, { activity as ViewModelStoreOwner }, null)
    }

    /**
     * Nullable because onCreateView assigns it only if findViewById returns a view.
     */
    private var cardLayout: CardLayout? = null
    internal var scanAnimationView: ScanAnimationView? = null
    /**
     * The id last passed to navigateTo, which uses it to refuse a repeat request. onBackPressed
     * sets it to -1 so that the same id can be requested again after going back.
     */
    private var currentDestinationId = 0
    private var navController: NavController? = null

    private lateinit var avButton: View
    private lateinit var flippingView: View
    private lateinit var shieldStatusImage: ImageView
    internal lateinit var flippingDefaultView: View
    private lateinit var vpnButton: View
    internal lateinit var flippingViewVPN: View
    private lateinit var vpnConnectingLabel: TextView
    private lateinit var vpnProtectionLabel: TextView
    private lateinit var vpnStatusLabel: TextView
    internal lateinit var flippingViewAV: View
    private lateinit var avScanLabel: TextView
    private lateinit var avTurnOnLabel: TextView
    private lateinit var avScanningProgressLabel: TextView
    private lateinit var avScanningLabel: TextView
    internal var flippingViewSafeBanking: View? = null
    internal var flippingViewBackup: View? = null

    internal var titleText: String = ""
    internal var iconRes: Int = 0
    internal var currentFlipView: View? = null
    internal var statusContainer: View? = null
    internal var scanRunning: Boolean = false
    /**
     * The button width that label sizes were last fitted for. Setting it to 0 forces the next
     * adjustLabelSizes call to refit.
     */
    private var lastConnectedWidth: Int = 0
    /**
     * When false, the progress ring is never shown or animated; the scan-progress observer hides
     * it on every update.
     */
    internal var scanEnabled: Boolean = true
    /**
     * onCreateView fixes this to exactly one fraction digit, so a progress value of 0.4237 is
     * shown as 42.4% in an English locale.
     */
    private val percentFormat: NumberFormat = NumberFormat.getPercentInstance()

    internal lateinit var avScanProgressView: ScanProgressView
    private lateinit var avScanAnimator: ValueAnimator
    private lateinit var avClearAnimator: ValueAnimator

    override fun getScreenName(): String {
        return statusViewName()
    }

    override fun getTitle(): CharSequence? {
        return titleText
    }

    override fun isRetryEnabled(): Boolean {
        return true
    }

    /**
     * Back is offered on every child destination except the one excluded in
     * isOnNavigableDestination.
     */
    override fun isBackEnabled(): Boolean {
        return isOnNavigableDestination()
    }

    override fun getPlaceholderView(): View? {
        return placeholderView
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates the screen layout without attaching it; the fragment framework attaches the
        // returned view.
        val view = layoutInflater.inflate(2131492981, container, false)

        // Binds the combined view model to the two shared source models before anything below
        // observes its shieldStatus.
        statusProtectionStateCombinedViewModel.bind(privacyStatusViewModel, avViewModel)

        view.findViewById<ScanAnimationView>(2131296373)?.let { scanAnimationView = it }
        view.findViewById<CardLayout>(2131296522)?.let { cardLayout = it }

        // Both colours follow the same rule: EXPIRED or SUSPENDED picks the first colour resource,
        // and any other status, including null, picks the second.
        subscriptionExpirationViewModel.licenseStatus.observe(
            viewLifecycleOwner,
            Observer { value ->
                val licenseStatus = value as FreaGroupData.SecuritySubscription.LicenseStatus?
                val imageBackgroundColor = if (licenseStatus == FreaGroupData.SecuritySubscription.LicenseStatus.EXPIRED || licenseStatus == FreaGroupData.SecuritySubscription.LicenseStatus.SUSPENDED) {
                    2131099781
                } else {
                    2131099682
                }

                val cardBackgroundColor = if (licenseStatus == FreaGroupData.SecuritySubscription.LicenseStatus.EXPIRED || licenseStatus == FreaGroupData.SecuritySubscription.LicenseStatus.SUSPENDED) {
                    2131099781
                } else {
                    2131099682
                }

                cardLayout?.setBackground(ColorDrawable(ContextCompat.getColor(requireContext(), cardBackgroundColor)))
                scanAnimationView?.setBackground(ColorDrawable(ContextCompat.getColor(requireContext(), imageBackgroundColor)))
            }
        )

        // Keeps the selection state observed for the lifetime of the view
        statusSelectionViewModel.selection.observe(viewLifecycleOwner, Observer { })

        // A null or false value falls back to the HORIZONTAL animation type.
        privacyStatusViewModel.animationCentered.observe(
            viewLifecycleOwner,
            Observer { isCentered ->
                scanAnimationView?.setAnimationType(
                    if (isCentered == true) ScanAnimationView.AnimationType.CENTER else ScanAnimationView.AnimationType.HORIZONTAL
                )
            }
        )

        // Each provisioning change shows or hides the background scan animation through
        // updateScanAnimation.
        privacyStatusViewModel.provisioningState.observe(
            viewLifecycleOwner,
            Observer { updateScanAnimation() }
        )

        val scanProgressView = view.findViewById<ScanProgressView>(R.id.av_scan_progress_view)
        avScanProgressView = scanProgressView
        // Waits for the first layout pass that gives the ring a non-zero size, then removes itself
        // so the centre is set only once. For example, a 200×120 view gets its centre at (100,
        // 60).
        scanProgressView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (scanProgressView.measuredWidth > 0 && scanProgressView.measuredHeight > 0) {
                    scanProgressView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    avScanProgressView.setScanCenter(PointF(scanProgressView.width / 2.0f, scanProgressView.height / 2.0f))
                }
            }
        })

        flippingView = view.findViewById(R.id.flipping_view)
        flippingDefaultView = view.findViewById(R.id.flipping_view_shield)
        shieldStatusImage = view.findViewById(R.id.shield_status_image)
        flippingDefaultView.setOnClickListener { onShieldClicked() }
        flippingViewAV = view.findViewById(R.id.flipping_view_av)

        avScanLabel = view.findViewById(R.id.av_scan_label)
        // Upper-cases the label text from the layout using the default locale.
        avScanLabel.text = avScanLabel.text.toString().uppercase(Locale.getDefault())
        avTurnOnLabel = view.findViewById(R.id.av_turn_on_label)
        avScanningProgressLabel = view.findViewById(R.id.av_scanning_progress_label)
        avScanningLabel = view.findViewById(R.id.av_scanning_label)
        // The view is kept as found; the apply block is only used to configure percentFormat,
        // which is why this happens before any progress is formatted.
        flippingViewSafeBanking = view.findViewById<View>(R.id.flipping_view_safe_banking).apply {
            percentFormat.minimumFractionDigits = 1
            percentFormat.maximumFractionDigits = 1
        }
        // Its start and end values are set on each progress update. Every frame resets the
        // trailing edge to 0 and moves the head, so only the sweep from 0 to the head is drawn.
        avScanAnimator = ValueAnimator.ofFloat().apply {
            addUpdateListener {
                val value = animatedValue as Float
                avScanProgressView.setTrailingProgress(0f)
                avScanProgressView.setScanProgress(value)
            }
            interpolator = LinearInterpolator()
        }
        // Moves the trailing edge from 0 to 1 behind a full head, which clears the ring. When it
        // ends, the ring is hidden.
        avClearAnimator = ValueAnimator.ofFloat().apply {
            addUpdateListener {
                val value = animatedValue as Float
                avScanProgressView.setTrailingProgress(value)
                avScanProgressView.invalidate()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    avScanProgressView.visibility = View.GONE
                }
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
        }

        statusProtectionStateCombinedViewModel.shieldStatus.observe(viewLifecycleOwner, Observer { updateShieldImage() })

        // Drives the scan labels and the progress ring from each ScanProgress update. The progress
        // value is treated as a fraction, where 1 means a full ring.
        avViewModel.scanProgress.observe(
            viewLifecycleOwner,
            Observer { value ->
                val scanProgress = value as ScanProgress?
                updateScanState(scanProgress?.state)
                // Only SCANNING and FINISHED carry a progress value worth showing; other states
                // skip the percentage and the ring update.
                if (scanProgress != null && (scanProgress.state == ScanState.SCANNING || scanProgress.state == ScanState.FINISHED)) {
                    avScanningProgressLabel.text = percentFormat.format(scanProgress.progress)

                    if (scanEnabled) {
                        // When a scan starts while the ring is hidden, the ring is reset to empty
                        // and shown, and any clear sweep still pending from an earlier scan is
                        // cancelled.
                        if (scanProgress.state == ScanState.SCANNING && avScanProgressView.visibility != View.VISIBLE) {
                            avScanProgressView.setTrailingProgress(0f)
                            avScanProgressView.setScanProgress(0f)
                            avScanProgressView.visibility = View.VISIBLE
                            avClearAnimator.cancel()
                        }

                        val currentProgress = avScanProgressView.currentProgress
                        val targetProgress = scanProgress.progress
                        val progressDelta = abs(targetProgress - currentProgress)

                        avScanAnimator.setFloatValues(currentProgress, targetProgress)
                        // The duration scales with distance, 1000 ms for a full ring, with a floor
                        // of 100 ms. For example, going from 0.25 to 0.60 takes 350 ms, while
                        // going from 0.50 to 0.52 would take 20 ms and is raised to 100 ms.
                        avScanAnimator.duration = max(100L, (progressDelta * 1000).toLong())
                        avScanAnimator.startDelay = 0L
                        avScanAnimator.start()
                    }
                }

                // On FINISHED, a visible ring snaps to full and, after a 1 s delay, clears over
                // 750 ms before the end listener hides it. A hidden ring, or one with scanning
                // disabled, is simply reset to empty.
                if (scanProgress != null && scanProgress.state == ScanState.FINISHED) {
                    if (avScanProgressView.visibility == View.VISIBLE && scanEnabled) {
                        avScanProgressView.setScanProgress(1f)
                        avClearAnimator.setFloatValues(0f, 1f)
                        avClearAnimator.duration = 750L
                        avClearAnimator.startDelay = 1000L
                        avClearAnimator.start()
                    } else {
                        avScanProgressView.setTrailingProgress(0f)
                        avScanProgressView.setScanProgress(0f)
                        avScanProgressView.invalidate()
                    }
                }

                // Hides the ring for IDLE, ERROR and CANCELED, and whenever scanning is disabled.
                // A null progress matches none of these states, so it leaves the ring's visibility
                // unchanged.
                if (scanProgress?.state == ScanState.IDLE || scanProgress?.state == ScanState.ERROR || scanProgress?.state == ScanState.CANCELED || !scanEnabled) {
                    avScanProgressView.visibility = View.GONE
                }
            }
        )

        // Keeps the antivirus feature state that the scan button reads (an observer per view: the view model is shared)
        avViewModel.provisioningState.observe(viewLifecycleOwner, object : Observer<ProvisioningState> {
            // Does nothing with the value; registering the observer keeps provisioningState active
            // while the view lives.
            override fun onChanged(value: ProvisioningState) {}
        })
        // Any change in avEnabled re-applies the button state, using the scan state that is
        // current at that moment.
        avViewModel.avEnabled.observe(
            viewLifecycleOwner,
            Observer {
                val scanProgress = avViewModel.scanProgress.value as ScanProgress?
                updateScanState(scanProgress?.state)
            }
        )

        // Each click reports the last scan date, or Date(0) when there is no summary. A click
        // during SCANNING does nothing more. Otherwise the provisioning state picks the action:
        // AVAILABLE opens the subscription screen (the corporate one for corporate users),
        // PROVISIONED fires the provision trigger, ACTIVE fires the activation trigger, and any
        // other state, including null, does nothing.
        val avButtonView = view.findViewById<ImageView>(2131296413).apply {
            setOnClickListener {
                val viewModel = avViewModel

                viewModel.telemetry.createEvent("last_scan_date",
                    (viewModel.scanSummary.value as ScanSummary?)?.lastScanDate ?: Date(0L)
                ).also { json ->
                    viewModel.telemetry.report("av_feature_view", "av_scan_action", json, null, false)
                }

                when (((viewModel.scanProgress.value as ScanProgress?))?.state) {
                    ScanState.SCANNING -> {}
                    else -> {
                        when (viewModel.provisioningState.value) {
                            ProvisioningState.AVAILABLE -> {
                                viewModel.navigator.navigate(
                                    if (viewModel.isCorporate) NavigationParams(ScreenView.SUBSCRIPTION_VIEW_CORPORATE, null)
                                    else NavigationParams(ScreenView.SUBSCRIPTION_VIEW, null)
                                )
                            }
                            ProvisioningState.PROVISIONED -> viewModel.provisionTrigger.emit(true)
                            ProvisioningState.ACTIVE -> viewModel.activationTrigger.emit(true)
                            else -> {}
                        }
                    }
                }
            }
        }
        avButton = avButtonView

        flippingViewVPN = view.findViewById(R.id.flipping_view_vpn)
        vpnConnectingLabel = view.findViewById(R.id.vpn_connecting_label)
        // The protection and status labels get fixed initial text here; "Off" is upper-cased with
        // the default locale.
        vpnProtectionLabel = view.findViewById<TextView>(R.id.vpn_protection_label).apply {
            text = "Protection"
        }
        vpnStatusLabel = view.findViewById<TextView>(R.id.vpn_status_label).apply {
            text = "Off".uppercase(Locale.getDefault())
        }

        // The telemetry event records vpn_activated as true whenever the state is not ACTIVE.
        // Traced through the branches: AVAILABLE opens a subscription screen; PROVISIONED, or
        // ACTIVE for a USER, emits on vpnActionRelay; ACTIVE for a SUB_USER opens the turn-off
        // confirmation dialog; any other state, including null or ACTIVE with another user type,
        // does nothing.
        val vpnConnectButton = view.findViewById<ImageView>(2131297363).apply {
            setOnClickListener {
                statusViewName()
                val viewModel = privacyStatusViewModel

                viewModel.telemetry.createEvent(
                    "vpn_activated",
                    viewModel.provisioningState.value != ProvisioningState.ACTIVE,
                    "is_child_profile",
                    viewModel.userType.value == UserType.SUB_USER
                ).also { json ->
                    viewModel.telemetry.report("status_vpn_view", "vpn_switch_action", json, null, false)
                }
                when {
                    viewModel.provisioningState.value == ProvisioningState.AVAILABLE -> {
                        if (viewModel.isCorporate) viewModel.navigator.navigate(NavigationParams(ScreenView.SUBSCRIPTION_VIEW_CORPORATE, null))
                        else viewModel.navigator.navigate(NavigationParams(ScreenView.SUBSCRIPTION_VIEW, null))
                    }
                    viewModel.provisioningState.value != ProvisioningState.PROVISIONED &&
                            (viewModel.provisioningState.value != ProvisioningState.ACTIVE || viewModel.userType.value != UserType.USER) -> {
                        if (viewModel.provisioningState.value == ProvisioningState.ACTIVE && viewModel.userType.value == UserType.SUB_USER) {
                            viewModel.navigator.navigate(NavigationParams(ScreenView.VPN_TURN_OFF_CONFIRMATION_DIALOG, null))
                        }
                    }
                    else -> {
                        viewModel.vpnActionRelay.emit(Unit)
                    }
                }
            }
        }
        vpnButton = vpnConnectButton

        // The three icon views are handed to ConnectButtonAnimator in this order.
        val connectIconViews = listOf(
            view.findViewById<ImageView>(2131297364),
            view.findViewById<ImageView>(2131297365),
            view.findViewById<ImageView>(2131297366)
        )

        // Gets the button, icons, labels, the view lifecycle owner and the connectionState
        // LiveData; this class does not keep a reference to the instance.
        ConnectButtonAnimator(
            vpnConnectButton,
            connectIconViews,
            null,
            vpnProtectionLabel,
            vpnStatusLabel,
            vpnConnectingLabel,
            viewLifecycleOwner,
            privacyStatusViewModel.connectionState
        )
        view.findViewById<View>(R.id.vpn_protection_label)

        // Fits the labels once the VPN button first has a measured size, then stops listening.
        vpnButton.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (vpnButton.measuredWidth > 0 && vpnButton.measuredHeight > 0) {
                        vpnButton.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        adjustLabelSizes()
                    }
                }
            }
        )

        // A null value is ignored, so the button keeps its last clickability.
        privacyStatusViewModel.vpnClickable.observe(
            viewLifecycleOwner,
            Observer { clickable ->
                if (clickable != null) {
                    vpnConnectButton.isClickable = clickable as Boolean
                }
            }
        )

        // Does the same one-time label fit for the antivirus button, since whichever panel is
        // visible may be measured first.
        avButton.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (avButton.measuredWidth > 0 && avButton.measuredHeight > 0) {
                    avButton.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    adjustLabelSizes()
                }
            }
        })

        // Any non-null loaded flag re-applies the button state, because updateScanState reads
        // avLoaded to decide between the Scan and Turn ON states.
        avViewModel.avLoaded.observe(
            viewLifecycleOwner,
            Observer { loaded ->
                if (loaded != null) {
                    statusViewName()
                    val scanProgress = avViewModel.scanProgress.value as ScanProgress?
                    updateScanState(scanProgress?.state)
                }
            }
        )

        // Starts user-type resolution through the request handler; statusViewName later reads the
        // result from the same resolver.
        privacyStatusViewModel.userTypeResolver.handle(Unit, privacyStatusViewModel.requestHandler)
        return view
    }

    /**
     * Looks up the child NavHostFragment; if it is absent, navController stays null and navigation
     * calls have no effect.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val navHostFragment = childFragmentManager.findFragmentById(2131296584) as? NavHostFragment
        this.navController = navHostFragment?.run {
            navController ?: throw IllegalStateException("NavController is not available before onCreate()")
        }
        // Installs the status graph only when nothing is shown yet, so a graph restored by the
        // controller is not replaced.
        navController?.let { if (it.currentDestination == null) it.graph = ScreenDestinations.buildStatusGraph(it) }
        navController?.currentDestination
        statusViewName()
        scanAnimationView?.start()
    }

    /**
     * Stops the scan animation and clears the fitted width, so that onResume refits the labels
     * even if the width is unchanged.
     */
    override fun onPause() {
        super.onPause()
        scanAnimationView?.stop()
        lastConnectedWidth = 0
    }

    /**
     * Re-applies the animation state and label sizes. It asks for a refresh only when the last
     * summary reports at least one threat or quarantined item; a null summary counts as zero for
     * both.
     */
    override fun onResume() {
        super.onResume()
        updateScanAnimation()
        adjustLabelSizes()
        val summary = avViewModel.scanSummary.value as ScanSummary?
        if ((summary?.threatCount ?: 0) > 0 || (summary?.quarantineCount ?: 0) > 0) {
            avViewModel.refresh()
        }
    }

    /**
     * ACTIVE and PROVISIONED show and run the animation; any other state, including null, makes it
     * invisible (still taking layout space) and stops it.
     */
    private fun updateScanAnimation() {
        val state = privacyStatusViewModel.provisioningState.value
        if (state == ProvisioningState.ACTIVE || state == ProvisioningState.PROVISIONED) {
            scanAnimationView?.visibility = View.VISIBLE
            scanAnimationView?.start()
        } else {
            scanAnimationView?.visibility = View.INVISIBLE
            scanAnimationView?.stop()
        }
    }

    /**
     * Clears currentDestinationId before going up, so navigateTo accepts the previous target
     * again. It returns false when there is no controller or navigateUp throws
     * IllegalArgumentException.
     */
    override fun onBackPressed(): Boolean {
        try {
            currentDestinationId = -1
            return navController?.navigateUp() ?: false
        } catch (e: IllegalArgumentException) {
            statusViewName()
            return false
        }
    }

    /**
     * Returns false without navigating when the id matches the shown destination or the last
     * requested one, so calling navigateTo(A) twice in a row navigates only once. Any exception
     * also gives false. Otherwise it records the id, navigates with args when they are given, and
     * returns true.
     */
    fun navigateTo(destinationId: Int, args: Bundle?): Boolean {
        try {
            val currentDestination = navController?.currentDestination?.id ?: -1
            if (destinationId == currentDestination || destinationId == currentDestinationId) {
                statusViewName()
                return false
            }
            currentDestinationId = destinationId
            if (args == null) {
                navController?.navigate(destinationId, null, null, null)
            } else {
                navController?.navigate(destinationId, args, null, null)
            }
            return true
        } catch (e: Exception) {
            statusViewName()
            return false
        }
    }

    /** Lays the overview out again after a detail below it changed. */
    fun adjustLayout() {
        view?.requestLayout()
    }

    /**
     * Turns flippingView edge-on, swaps startView for endView at that moment, then turns it back
     * flat. With blockGoingFrontToBack true, the first half runs 0 to −90 and the second 90 to 0,
     * so the new face enters from the opposite side; false mirrors both halves. The AnimatorSet
     * duration applies to each half, so the whole flip takes 400 ms.
     */
    internal fun flip(startView: View, endView: View, blockGoingFrontToBack: Boolean) {
        val firstHalfAnimator = ValueAnimator.ofFloat(0f, if (blockGoingFrontToBack) -90f else 90f).apply {
            addUpdateListener { flippingView.rotationY = animatedValue as Float }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    startView.visibility = View.GONE
                    endView.visibility = View.VISIBLE
                }
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
            interpolator = AccelerateInterpolator()
        }

        val secondHalfAnimator = ValueAnimator.ofFloat(if (blockGoingFrontToBack) 90f else -90f, 0f).apply {
            addUpdateListener { flippingView.rotationY = animatedValue as Float }
            interpolator = DecelerateInterpolator()
        }

        AnimatorSet().apply {
            playSequentially(firstHalfAnimator, secondHalfAnimator)
            duration = 200L
        }.start()
    }

    /**
     * Each time the screen becomes visible, it refits the labels after the next layout pass that
     * gives the root view a non-zero size. If there is no view yet, it returns early.
     */
    override fun onScreenVisible() {
        super.onScreenVisible()
        val rootView = view ?: return
        rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (rootView.measuredWidth > 0 && rootView.measuredHeight > 0) {
                    rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    adjustLabelSizes()
                }
            }
        })
    }

    /**
     * The VPN panel is checked first, then the antivirus panel; if neither is visible, it returns
     * without changing any size.
     */
    private fun adjustLabelSizes() {
        val activeButtonWidth = when {
            flippingViewVPN.visibility == View.VISIBLE -> {
                val width = vpnButton.width
                statusViewName()
                width
            }
            flippingViewAV.visibility == View.VISIBLE -> {
                val width = avButton.width
                statusViewName()
                width
            }
            else -> {
                statusViewName()
                return
            }
        }

        // Refits only when the width changed: a button measured at 180 after a fit at 180 is
        // skipped, while the 0 set by onPause always triggers a refit. The status and scan labels
        // share one size chosen from the candidate words; the connecting label is fitted to the
        // words of its own string split on spaces.
        if (activeButtonWidth != lastConnectedWidth) {
            val resources = resources
            val textSize = fitTextSize(
                resources, activeButtonWidth, vpnStatusLabel,
                arrayOf("".uppercase(Locale.getDefault()), "Off".uppercase(Locale.getDefault()), "Scan".uppercase(Locale.getDefault()))
            )
            val connectingTextSize = fitTextSize(
                resources, activeButtonWidth, vpnConnectingLabel,
                getString(R.string.vpn_status_connecting).split(" ").toTypedArray()
            )
            applyTextSize(vpnStatusLabel, textSize)
            applyTextSize(avScanLabel, textSize)
            vpnConnectingLabel.textSize = connectingTextSize
            lastConnectedWidth = activeButtonWidth
        }
    }

    /**
     * Maps the resolved user type to the screen name: SUB_USER gives child_status_view, and
     * anything else, including null, gives status_view.
     */
    internal fun statusViewName(): String {
        val userType = app.core.R.If.`MediaBrowserCompat$CustomActionResultReceiver`(
            privacyStatusViewModel.userTypeResolver.read(Unit),
            ValueExtractor.INSTANCE,
            ExceptionRethrower.INSTANCE,
            UnknownStateSupplier.INSTANCE
        ) as UserType?
        return if (userType == UserType.SUB_USER) { "child_status_view" } else { "status_view" }
    }

    /**
     * True for every destination except the one id, and also when there is no controller or no
     * current destination.
     */
    fun isOnNavigableDestination(): Boolean {
        val destinationId = navController?.currentDestination?.id
        return destinationId != 2131297209
    }

    /**
     * Dispatches on the combined screen action; a null or any other action does nothing.
     */
    private fun onShieldClicked() {
        val viewModel = statusProtectionStateCombinedViewModel
        when (viewModel.screenAction.value) {
            ScreenAction.VIEW_INFECTION_DETAILS -> {
                avViewModel.openDetails()
            }
            ScreenAction.VIEW_VPN_STATUS -> {
                statusSelectionViewModel.showStatus()
            }
            ScreenAction.VIEW_SUBSCRIPTION -> {
                statusSelectionViewModel.showSubscription()
            }
            else -> {}
        }
    }

    /**
     * SCANNING shows only the progress labels. Any other state, including null, shows the scan
     * label, and avEnabled decides whether the button can be used; a null avEnabled counts as
     * disabled. After that, avLoaded equal to false overrides everything: it shows Turn ON and
     * makes the button usable. A null avLoaded leaves the result unchanged. The content
     * description stays null while the fragment is detached from a context.
     */
    private fun updateScanState(scanState: ScanState?) {
        statusViewName()
        if (scanState == ScanState.SCANNING) {
            avScanLabel.visibility = View.INVISIBLE
            avTurnOnLabel.visibility = View.INVISIBLE
            avScanningProgressLabel.visibility = View.VISIBLE
            avScanningLabel.visibility = View.VISIBLE
        } else {
            avScanLabel.visibility = View.VISIBLE
            avTurnOnLabel.visibility = View.INVISIBLE
            avScanningProgressLabel.visibility = View.INVISIBLE
            avScanningLabel.visibility = View.INVISIBLE
            avButton.contentDescription = if (context == null) null else "Scan"
            val avEnabled = avViewModel.avEnabled.value as Boolean?
            if (avEnabled == true) {
                statusViewName()
                avScanLabel.isEnabled = true
                avButton.isEnabled = true
                avButton.isClickable = true
            } else {
                statusViewName()
                avScanLabel.isEnabled = false
                avButton.isEnabled = false
                avButton.isClickable = false
            }
        }
        val avLoaded = avViewModel.avLoaded.value as Boolean?
        if (avLoaded == false) {
            avScanLabel.visibility = View.INVISIBLE
            avTurnOnLabel.visibility = View.VISIBLE
            avButton.contentDescription = if (context == null) null else "Turn ON"
            avScanLabel.isEnabled = false
            avButton.isEnabled = true
            avButton.isClickable = true
        }
    }

    /**
     * Each of the three warning levels shows its own drawable, and EMPTY hides the image. A null
     * or any other level leaves the image as it was.
     */
    private fun updateShieldImage() {
        val shieldStatus = statusProtectionStateCombinedViewModel.shieldStatus.value
        if (shieldStatus == WarningLevel.WARNING_RED) {
            shieldStatusImage.visibility = View.VISIBLE
            shieldStatusImage.setImageDrawable(context?.getDrawable(2131231050))
        } else if (shieldStatus == WarningLevel.WARNING_YELLOW) {
            shieldStatusImage.visibility = View.VISIBLE
            shieldStatusImage.setImageDrawable(context?.getDrawable(2131231049))
        } else if (shieldStatus == WarningLevel.PROTECTED) {
            shieldStatusImage.visibility = View.VISIBLE
            shieldStatusImage.setImageDrawable(context?.getDrawable(2131231048))
        } else if (shieldStatus == WarningLevel.EMPTY) {
            shieldStatusImage.visibility = View.INVISIBLE
        }
    }
}
