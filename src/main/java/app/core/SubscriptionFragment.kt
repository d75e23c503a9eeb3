/*
 * Shows a group's subscription status, its members and its protection statistics, and starts and
 * tracks in-app purchases from that screen. onCreateView binds the views, wires the click handlers
 * and subscribes to the group and purchase view models. Nearly every group LiveData change calls
 * updateSubscriptionUi, which rebuilds the whole screen from the view models' current values
 * rather than from the value that changed. Purchase progress reaches the screen through observer
 * objects that receive the fragment and use its internal accessors. The local iapState holder and
 * the showExtendLink and safeHomeUrl fields are shared state, read on the next rebuild or link
 * click.
 */
package app.core

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telteno.ms.hawaiian_telcom2.R
import com.telteno.ucf.interfaces.frea.FreaGroupData.SecuritySubscription
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.DateFormat
import java.text.NumberFormat

class SubscriptionFragment : BaseScreenFragment(),
    UrlClickListener {
    override fun getScreenName(): String = "subscription_view"
    override fun getTitle(): CharSequence = "Subscription"
    // region layout refs
    private lateinit var collapsingToolBar: ConstraintLayout
    private lateinit var nonCollapsingToolBar: ConstraintLayout
    private lateinit var actionButton: ExtendedFloatingActionButton
    private lateinit var subscriptionStatusLabel: TextView
    private lateinit var subscriptionStatusIcon: ImageView
    private lateinit var licensesRemainingLabel: TextView
    private lateinit var accountManagerGroup: Group
    private lateinit var accountManagerLabel: TextView
    private lateinit var subscriptionExtraMessage: TextView
    // Traffic
    private lateinit var browsingCard: ViewGroup
    private lateinit var trafficLabel: TextView
    private lateinit var trackingLabel: TextView
    private lateinit var trackingTitleLabel: TextView
    // People
    private lateinit var peopleCard: ViewGroup
    private lateinit var peopleCardTitle: TextView
    private lateinit var person1Layout: ConstraintLayout
    private lateinit var person2Layout: ConstraintLayout
    private lateinit var person3Layout: ConstraintLayout
    // AV
    private lateinit var avCard: ViewGroup
    private lateinit var filesCountLabel: TextView
    private lateinit var filesTitleLabel: TextView
    private lateinit var appsCountLabel: TextView
    private lateinit var appsTitleLabel: TextView
    // Status
    private lateinit var thankYouCard: ViewGroup
    private lateinit var thankYouLabel: TextView
    private lateinit var infoCard: ViewGroup
    private lateinit var infoIcon: ImageView
    private lateinit var infoMessageLabel: TextView
    private lateinit var infoColorBar: View
    // Error layout
    private lateinit var errorLayout: ViewGroup
    private lateinit var reconnectButton: Button
    private lateinit var errorDescription: TextView
    // New features
    private lateinit var newFeatureAdvertisementLayout: ConstraintLayout
    private lateinit var iapStateLayout: ConstraintLayout
    private lateinit var iapStateFinalizingProgressBar: ProgressBar
    private lateinit var iapStateDescriptionTextView: TextView
    private lateinit var iapStateTapToRefreshTextView: TextView
    private lateinit var swipeDownToRefreshCard: ViewGroup

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    /**
     * Each level maps to one icon in iconFor and one color in colorFor; both use exhaustive when
     * expressions, so a new level must be added to both.
     */
    private enum class StatusLevel { INFO, OK, WARNING, ALERT }
    /**
     * updateSubscriptionUi shows the new-feature advertisement only while the local state is NONE
     * or ITEM_PURCHASED.
     */
    enum class PurchaseState {NONE, VERIFYING_PURCHASE, PENDING_PURCHASE, ITEM_PURCHASED, PURCHASE_VERIFICATION_FAILED}

    /**
     * Injected through Koin; the group view model is scoped to this fragment, while the purchase
     * view model is shared through the activity, so purchase state outlives this screen.
     */
    private val tracking: TelemetryReporter by inject()
    private val viewModel: GroupViewModel by viewModel()
    private val iapViewModel: InAppPurchaseViewModel by sharedViewModel()
    private val loadImageUseCase: ImageLoadAction by inject()

    /**
     * Formats with the default locale's grouping, for example 12345 becomes "12,345" in a US
     * locale.
     */
    private val numberFormat = NumberFormat.getNumberInstance()

    /**
     * Local purchase state, separate from the group view model's iapState flag; observers change
     * it through purchaseState, and onPurchaseSuccess sets ITEM_PURCHASED.
     */
    private val iapState = MutableLiveData(PurchaseState.NONE)
    /**
     * Assigned only from a non-blank URL, so onUrlClick must check isInitialized before comparing
     * against it.
     */
    private lateinit var safeHomeUrl: String
    /**
     * Set by the isOwnerFlag observer, which does not rebuild the screen, so a change takes effect
     * on the next updateSubscriptionUi call.
     */
    private var showExtendLink = false

    /**
     * All view references are assigned before any observer is registered, because LiveData can
     * deliver a stored value and call updateSubscriptionUi as soon as the view lifecycle starts.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_subscription_layout, container, false)

        collapsingToolBar = view.findViewById(R.id.collapsing_top_bar)
        nonCollapsingToolBar = view.findViewById(R.id.non_collapsing_top_bar)

        view.findViewById<View>(R.id.bottom_container)

        actionButton = view.findViewById(R.id.floating_action_button)
        // Top section
        subscriptionStatusLabel = view.findViewById(R.id.subscription_status_label)
        subscriptionStatusIcon = view.findViewById(R.id.subscription_status_icon)
        licensesRemainingLabel = view.findViewById(R.id.licences_remaining_label)
        accountManagerGroup = view.findViewById(R.id.account_manager_group)
        accountManagerLabel = view.findViewById(R.id.account_manager_label)
        subscriptionExtraMessage = view.findViewById(R.id.subscription_extra_message)

        swipeDownToRefreshCard = view.findViewById(R.id.swipe_down_to_refresh_card)

        // Traffic
        browsingCard = view.findViewById(R.id.browsing_statistics_card)
        trafficLabel = view.findViewById(R.id.traffic_count_label)
        trackingLabel = view.findViewById(R.id.tracking_count_label)
        trackingTitleLabel = view.findViewById(R.id.tracking_count_title)

        // Info message card
        infoCard = view.findViewById(R.id.info_card)
        infoIcon = view.findViewById(R.id.info_card_icon)
        infoMessageLabel = view.findViewById(R.id.info_title)
        infoColorBar = view.findViewById(R.id.info_card_color_bar)
        // People
        peopleCard = view.findViewById(R.id.people_card)
        peopleCardTitle = view.findViewById(R.id.people_title)
        person1Layout = view.findViewById(R.id.person_1_container)
        person2Layout = view.findViewById(R.id.person_2_container)
        person3Layout = view.findViewById(R.id.person_3_container)
        // AV counts
        avCard = view.findViewById(R.id.blocking_statistics_card)
        filesCountLabel = view.findViewById(R.id.files_count_label)
        filesTitleLabel = view.findViewById(R.id.apps_count_title)
        appsCountLabel = view.findViewById(R.id.apps_count_label)
        appsTitleLabel = view.findViewById(R.id.sites_count_title)
        // Status
        thankYouCard = view.findViewById(R.id.thank_you_card)
        thankYouLabel = view.findViewById(R.id.thank_you_message)
        // Error layout
        errorLayout = view.findViewById(R.id.connection_error_layout)
        reconnectButton = view.findViewById(R.id.reconnect_button)
        errorDescription = view.findViewById(R.id.data_not_synced_label)

        // IAP
        newFeatureAdvertisementLayout = view.findViewById(R.id.new_feature_advertisement)
        iapStateLayout = view.findViewById(R.id.iap_purchase_state_layout)
        iapStateFinalizingProgressBar = view.findViewById(R.id.iap_state_finalizing_progress_bar)
        iapStateDescriptionTextView = view.findViewById(R.id.iap_state_description_text_view)
        iapStateTapToRefreshTextView = view.findViewById(R.id.iap_state_retry_textview)

        val topContent = view.findViewById<ConstraintLayout>(R.id.people_top_content)
        (topContent.layoutParams as CollapsingToolbarLayout.LayoutParams).parallaxMultiplier = 0.5f
        val appBarLayout = view.findViewById<AppBarLayout>(R.id.app_bar)
        // The listener receives each app bar offset change and applies it to the top content.
        appBarLayout.addOnOffsetChangedListener(TopContentFadeListener(topContent))

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)

        // A pull forces a refresh; the loadResult observer below turns the spinner off again on
        // success or error.
        swipeRefreshLayout.setOnRefreshListener(object: SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                viewModel.refresh(true)

                tracking.report(
                    screenName,
                    "pull_to_refresh_action",
                    null,
                    null,
                    false
                )
            }

        })
        // The layout only reacts once setRetryVisible(true) has made it clickable.
        iapStateLayout.setOnClickListener{

            iapViewModel.refreshIapVerification()

            Logger2.logInfo(
                screenName,
                "Retry IAP verification pressed",
                true
            )
        }

        // Drives the refresh spinner from the load state, so the spinner also shows for loads not
        // started by a pull; a successful load also hides the swipe-down hint shown by the action
        // button.
        viewModel.loadResult.observe(viewLifecycleOwner) { loadResult ->
            when (loadResult) {
                is Result.SuccessResult<*> -> {
                    swipeRefreshLayout.setRefreshing(false)
                    swipeDownToRefreshCard.visibility = View.GONE
                }
                is Result.LoadingResult -> {
                    swipeRefreshLayout.setRefreshing(true)
                }
                is Result.ErrorResult<*> -> {
                    swipeRefreshLayout.setRefreshing(false)
                }
            }
        }

        // These observers ignore the delivered value and call updateSubscriptionUi, which reads
        // every value from the view model again.
        viewModel.subscription.observe(viewLifecycleOwner) { data ->
            updateSubscriptionUi()
        }

        viewModel.isOwner.observe(viewLifecycleOwner) { _ ->
            updateSubscriptionUi()
        }

        viewModel.accountName.observe(viewLifecycleOwner) { name ->
            updateSubscriptionUi()
        }

        viewModel.actionState.observe(viewLifecycleOwner) {
            updateSubscriptionUi()
        }

        viewModel.browsingStats.observe(viewLifecycleOwner) { stats ->
            updateSubscriptionUi()
        }

        viewModel.members.observe(viewLifecycleOwner) { list ->
            updateSubscriptionUi()
        }

        viewModel.scannedFiles.observe(viewLifecycleOwner) {
            updateSubscriptionUi()
        }
        viewModel.scannedApps.observe(viewLifecycleOwner) {
            updateSubscriptionUi()
        }

        viewModel.iapState.observe(viewLifecycleOwner) {
            updateSubscriptionUi()
        }

        viewModel.blockedCount.observe(viewLifecycleOwner) {
            updateSubscriptionUi()
        }

        // Blank or null URLs keep the earlier stored value, and safeHomeUrl stays uninitialized
        // until a non-blank one arrives.
        viewModel.safeHomeUrl.observe(viewLifecycleOwner) { url ->
            if (url != null && url.isNotBlank()) {
                safeHomeUrl = url
            }
            updateSubscriptionUi()
        }

        viewModel.isOwnerFlag.observe(viewLifecycleOwner) { isOwner ->
            if (isOwner != null) {
                showExtendLink = isOwner
            }
        }

        // For an expiring or expired subscription, the swipe-down hint is shown so the user can
        // refresh after returning from the purchase flow.
        actionButton.setOnClickListener {
            val subscription = viewModel.subscription.value
            val statusOfSubscriptionIsExpired = subscription?.status == SecuritySubscription.LicenseStatus.EXPIRING || subscription?.status == SecuritySubscription.LicenseStatus.EXPIRED
            if (statusOfSubscriptionIsExpired) {
                swipeDownToRefreshCard.visibility = View.VISIBLE
            }
            Logger2.logInfo(
                screenName,
                "Action button pressed",
                true
            )

            // Setting upsellAction requests navigation to the purchase initializing screen; the
            // telemetry event name is chosen from the current upsell action.
            viewModel.upsellAction.value = NavigationParams(ScreenView.IN_APP_PURCHASE_INITIALIZING)

            val actionEventName = when(viewModel.actionState.value?.action) {
                UpsellAction.SUBSCRIBE -> "subscribe_action"
                UpsellAction.BUY_MORE -> "buy_more_action"
                else -> ""
            }
            viewModel.tracking.report(
                screenName,
                actionEventName,
                null,
                null,
                true
            )
        }

        val newFeatureAdvertisementCloseButton = view.findViewById<ImageView>(R.id.dismiss_advertisement_button)
        newFeatureAdvertisementCloseButton.setOnClickListener {
            viewModel.dismissBanner()
        }
        val newFeatureAdvertisementActionButton = view.findViewById<Button>(R.id.buy_button)
        newFeatureAdvertisementActionButton.setOnClickListener {
            iapViewModel.upsell()
        }

        // Each observer receives this fragment and works through the internal accessors near the
        // end of the class.
        iapViewModel.pendingPurchase.observe(viewLifecycleOwner, PendingPurchaseStateObserver(this))

        iapViewModel.purchaseState.observe(viewLifecycleOwner, PurchaseStatusObserver(this))

        iapViewModel.groupPurchased.observe(viewLifecycleOwner, PurchaseStateObserver(this))

        iapViewModel.itemPurchased.observe(viewLifecycleOwner, PurchaseSuccessObserver(this))

        // Renders once from the values the view models already hold; with no subscription yet,
        // this shows the unsynced error layout.
        updateSubscriptionUi()

        // These flags ask for one of two purchase error screens; clearing the arguments stops a
        // recreated view from opening the same error screen again.
        if (arguments?.getBoolean("356c6297-c583-47e7-a7fb-bbcd9f53a516") == true) {
            viewModel.upsellAction.value = NavigationParams(ScreenView.ERROR_IN_APP_PURCHASE_FAILED)
            arguments?.clear()
        } else if (arguments?.getBoolean("e2c53947-48a9-40b3-bd00-327093f0849d") == true) {
            viewModel.upsellAction.value = NavigationParams(ScreenView.ERROR_IN_APP_PURCHASE_NO_PRODUCTS)
            arguments?.clear()
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Receives a result that another destination writes into this entry's saved state;
        // removing the key afterwards keeps the same result from being delivered again.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
            handle.getLiveData<Boolean>(ScreenView.VPN_UPSELL_LOADING_PROGRESS_VIEW_FROM_SUBSCRIPTION.name)
                .observe(viewLifecycleOwner, { isVerificationComplete ->
                    if (!isVerificationComplete) {
                        if (viewModel.iapState.value == true){
                            showRetry()
                        }
                    }
                    handle.remove<Boolean>(ScreenView.VPN_UPSELL_LOADING_PROGRESS_VIEW_FROM_SUBSCRIPTION.name)
                })

        }
    }

    /**
     * Rebuilds the whole screen in a fixed order: account manager row, action button, status and
     * info from the subscription, unsynced error, stat cards, thank-you card, toolbar scrolling,
     * advertisement. The action button's visibility is set first because the extra message text
     * and its margin read it later.
     */
    private fun updateSubscriptionUi() {
        val productName = resources.getString(R.string.APP_NAME)
        val isOwner = viewModel.isOwner.value ?: false
        val subscription = viewModel.subscription.value

        val accountTitle = viewModel.accountName.value
        // The manager name is shown only to members who are not the owner; an owner, or a missing
        // name, hides the row.
        if (accountTitle != null && !isOwner) {
            accountManagerGroup.visibility = View.VISIBLE
            accountManagerLabel.text = accountTitle
        } else {
            accountManagerGroup.visibility = View.GONE
        }

        // Flags collected from the subscription status; they decide which cards are shown further
        // down.
        var isUserSynced = false
        var isTrialUser = false
        var isExpired = false
        var isExpiringSoon = false
        var shouldRenewBody = false
        var isSuspended = false

        var isPeopleSectionVisible = false

        val actionState = viewModel.actionState.value
        // The button is shown only to the owner and only for a non-NONE action; any action other
        // than SUBSCRIBE or BUY_MORE hides the button again.
        if (actionState != null && actionState.action != UpsellAction.NONE && isOwner) {
            setActionVisibility(View.VISIBLE)
            actionButton.text = when (actionState.action) {
                UpsellAction.SUBSCRIBE -> "Subscribe"
                UpsellAction.BUY_MORE -> "Buy more"
                else -> {
                    setActionVisibility(View.GONE)
                    null
                }
            }
        } else {
            setActionVisibility(View.GONE)
        }

        // The info card and extra message are reset first so each status branch decides them anew
        // instead of keeping text from an earlier call.
        if (subscription != null) {
            isUserSynced = true
            errorLayout.visibility = View.GONE
            isTrialUser = subscription.trial
            val expiryDate = subscription.expiryDate
            val daysLeft = subscription.daysLeft
            subscriptionExtraMessage.visibility = View.GONE
            showInfo(null, StatusLevel.INFO)

            when (subscription.status) {
                SecuritySubscription.LicenseStatus.VALID_CONTINUOUS -> {
                    showStatus(getString(R.string.subscription_status_valid_continuous), StatusLevel.OK)
                }
                // With a null expiry date, the status label keeps its earlier text.
                SecuritySubscription.LicenseStatus.VALID_PREDEFINED -> {
                    expiryDate?.let {
                        showStatus(
                            getString(R.string.subscription_days_left_date, DateFormat.getDateInstance().format(expiryDate)),
                            StatusLevel.OK
                        )
                    }
                }
                SecuritySubscription.LicenseStatus.EXPIRING -> {

                    // For example, daysLeft 5 picks the plural form for 5 and formats 5 into it; 0
                    // uses the separate no-days string; null leaves the status label unchanged.
                    if (daysLeft != null) {
                        if (daysLeft == 0) {
                            showStatus(getString(R.string.subscription_days_remaining_none), StatusLevel.WARNING)
                        } else {
                            val pluralsW = resources.getQuantityString(
                                R.plurals.subscription_days_remaining_text,
                                daysLeft
                            )
                            val dayStrW = String.format(pluralsW, daysLeft)
                            showStatus(dayStrW, StatusLevel.WARNING)
                        }
                    }

                    isExpiringSoon = true

                    if (!isOwner) {
                        shouldRenewBody = true
                        showInfo("Ask the Subscription Owner to renew the subscription.", StatusLevel.WARNING)
                    }
                }
                // UNKNOWN is handled the same as EXPIRED, so it shows the expired status and sets
                // isExpired.
                SecuritySubscription.LicenseStatus.EXPIRED,
                SecuritySubscription.LicenseStatus.UNKNOWN -> {
                    showStatus(getString(R.string.subscription_status_expired), StatusLevel.ALERT)
                    isExpired = true

                    if (!isOwner) {
                        shouldRenewBody = true
                        showInfo("Ask the Subscription Owner to renew the subscription.", StatusLevel.ALERT)
                    }
                }
                // shouldRenewBody is set here even for the owner, so a suspended subscription
                // always hides the thank-you card.
                SecuritySubscription.LicenseStatus.SUSPENDED -> {
                    showStatus(getString(R.string.subscription_status_suspended), StatusLevel.ALERT)
                    shouldRenewBody = true
                    isSuspended = true
                    if (!isOwner) {
                        showInfo(resources.getString(R.string.subscription_suspended_message, productName), StatusLevel.ALERT)
                    }
                }
            }

            val numLicensesInSub = subscription.remainingLicenseSize
            val totalNumLicensesInSub = subscription.licenseSize
            val licenseText = resources.getString(
                R.string.subscription_license_count_remaining,
                numLicensesInSub, totalNumLicensesInSub)
            // The license string is rendered as HTML, with no click listener for its links.
            DisplayFormatter.setHtmlWithLinks(licensesRemainingLabel, licenseText, null)

            // For an owner with a paid subscription, the extra message text depends on whether the
            // action button was made visible above; when showExtendLink is set, it is replaced by
            // a link to the safe home URL, and clicks on it reach onUrlClick.
            if (isOwner) {
                if (!subscription.trial) {
                    if (isOwner) {
                        subscriptionExtraMessage.visibility = View.VISIBLE
                        if (actionButton.visibility == View.GONE) {
                            subscriptionExtraMessage.text = resources.getString(R.string.subscription_extra_message, productName)
                        } else {
                            subscriptionExtraMessage.text = "Tap below to extend your subscription or protect more devices."
                        }
                        if (showExtendLink) {
                            DisplayFormatter.setHtmlWithLinks(
                                subscriptionExtraMessage,
                                getString(
                                    R.string.subscription_extend_link,
                                    viewModel.safeHomeUrl.value,
                                    getString(R.string.LEGAL_SUBSCRIPTION_SHORT)
                                ),
                                this
                            )
                        }
                    }
                }
            }

            if (numLicensesInSub <= 0) {
                // Only when no status message about expiry or suspension is shown
                if (!isOwner && !isExpiringSoon && !isExpired && !isSuspended) {
                    showInfo("If you want to protect more devices, ask the Subscription Owner to purchase more licenses.", StatusLevel.INFO)
                }
            }
        }
        // Without a subscription, the error layout is shown, and its button hides the layout and
        // forces a refresh.
        if (!isUserSynced) {
            reconnectButton.setOnClickListener {
                errorLayout.visibility = View.GONE
                viewModel.refresh(true)
            }

            errorDescription.text = "User data not synced."
            errorLayout.visibility = View.VISIBLE
        }

        // With the action button visible, the bottom margin is 0; otherwise it is the small
        // component margin.
        if (subscriptionExtraMessage.visibility == View.VISIBLE) {
            val subExtraMsgParams = subscriptionExtraMessage.layoutParams as ConstraintLayout.LayoutParams
            subExtraMsgParams.bottomMargin = if (actionButton.visibility == View.GONE) {
                resources.getDimensionPixelSize(R.dimen.component_margin_small)
            } else {
                0
            }
        }

        // Stat cards show for a trial that is not suspended, or for an owner whose subscription is
        // expired or expiring. For example, a non-trial member with an expired subscription sees
        // none of them.
        if ((isTrialUser && !isSuspended) || (isOwner && (isExpired || isExpiringSoon))) {
            browsingCard.visibility = View.GONE

            // The browsing card needs a positive traffic count; the tracking row inside it is
            // shown only for a positive tracking count.
            viewModel.browsingStats.value?.let { stats ->
                val traffic  = stats.vpnBytesCount
                val tracking = stats.trackingProtectionCount
                if (traffic > 0) {
                    isPeopleSectionVisible = true
                    browsingCard.visibility = View.VISIBLE

                    trafficLabel.text = DisplayFormatter.formatFileSize(requireContext().resources, traffic, CountFormat.FULL)

                    if (tracking > 0) {
                        trackingLabel.visibility = View.VISIBLE
                        trackingTitleLabel.visibility = View.VISIBLE
                        trackingLabel.text = tracking.toString()
                    } else {
                        trackingLabel.visibility = View.GONE
                        trackingTitleLabel.visibility = View.GONE
                    }
                }
            }
            val membersList = viewModel.members.value
            // All three slots are hidden first, so a list that shrinks, for example from 3 members
            // to 1, leaves no stale rows.
            bindPerson(null, person1Layout)
            bindPerson(null, person2Layout)
            bindPerson(null, person3Layout)
            if (membersList != null && membersList.isNotEmpty()) {
                isPeopleSectionVisible = true
                peopleCard.visibility = View.VISIBLE

                // An expired subscription takes the suspended title whatever the list size;
                // otherwise more than 3 members selects the longer title, though at most three are
                // shown.
                peopleCardTitle.text = resources.getString(
                    when {
                        isExpired             -> R.string.people_card_title_suspended
                        membersList.size > 3  -> R.string.people_card_title_more_than_3
                        else                  -> R.string.people_card_title_3_or_fewer
                    }
                )
                val men1 = membersList[0]
                bindPerson(men1, person1Layout)

                if (membersList.size>=2) {
                    val m2 = membersList[1]
                    bindPerson(m2, person2Layout)
                }

                if (membersList.size>=3) {
                    val m3 = membersList[2]
                    bindPerson(m3, person3Layout)
                }
            } else {
                peopleCard.visibility = View.GONE
            }
            avCard.visibility = View.GONE
            // Missing counts are treated as 0; the card needs at least one positive count, and
            // each row hides on its own when its count is 0.
            val files = viewModel.scannedFiles.value?.toInt() ?: 0
            val apps  = viewModel.scannedApps.value?.toInt() ?: 0
            if (files > 0 || apps > 0) {
                isPeopleSectionVisible = true
                avCard.visibility = View.VISIBLE

                if (files > 0) {
                    filesTitleLabel.visibility = View.VISIBLE
                    filesCountLabel.visibility = View.VISIBLE
                    filesCountLabel.text = numberFormat.format(files)
                } else {
                    filesTitleLabel.visibility = View.GONE
                    filesCountLabel.visibility = View.GONE
                }
                if (apps > 0) {
                    appsCountLabel.visibility = View.VISIBLE
                    appsTitleLabel.visibility = View.VISIBLE
                    appsCountLabel.text = numberFormat.format(apps)
                } else {
                    appsCountLabel.visibility = View.GONE
                    appsTitleLabel.visibility = View.GONE
                }
            }
        }
        else {
            browsingCard.visibility = View.GONE
            peopleCard.visibility = View.GONE
            avCard.visibility = View.GONE
        }

        // The card is hidden whenever renewal has to be requested; otherwise it shows the expired
        // text or the thank-you text.
        if (shouldRenewBody) {
            thankYouCard.visibility = View.GONE
        } else {
            thankYouCard.visibility = View.VISIBLE
            if (isExpired){
                thankYouLabel.text = "Your subscription has expired!\nSubscribe to activate it."
            }else{
                thankYouLabel.text = resources.getString(
                    R.string.subscription_thank_you,
                    productName
                )
            }
        }

        // The toolbar collapses on scroll only when at least one stat card set
        // isPeopleSectionVisible; otherwise it stays fixed. Assigning the params back applies the
        // new flags.
        val params = collapsingToolBar.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = if (isPeopleSectionVisible)
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        else
            AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
        collapsingToolBar.layoutParams = params

        // The advertisement needs the group's IAP flag to be true and the local purchase state to
        // be NONE or ITEM_PURCHASED.
        if ((viewModel.iapState.value == true)
            && (iapState.value == PurchaseState.NONE || iapState.value == PurchaseState.ITEM_PURCHASED))
        {
            newFeatureAdvertisementLayout.visibility = View.VISIBLE
        } else {
            newFeatureAdvertisementLayout.visibility = View.GONE
        }
    }

    /**
     * A null member hides the slot. A member with an empty avatar URL gets the default profile
     * icon; any other URL is loaded into the image view through the image use case.
     */
    private fun bindPerson(member: MemberItem?, layout: ConstraintLayout) {
        if (member != null) {
            layout.visibility = View.VISIBLE
            layout.findViewById<TextView>(R.id.name_label).text = member.name
            val avatarIcon = layout.findViewById<ImageView>(R.id.image_view)
            val url = member.avatarUrl
            if (url.isNotEmpty()) {
                loadImageUseCase.invoke(LoadImageParams(url, avatarIcon))
            } else {
                avatarIcon.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_profile_icon_48)
                )
            }
        } else {
            layout.visibility = View.GONE
        }
    }

    /**
     * The label color and the icon both follow the same level.
     */
    private fun showStatus(text: String, level: StatusLevel) {
        subscriptionStatusLabel.text = text
        subscriptionStatusLabel.setTextColor(colorFor(level))
        subscriptionStatusIcon.setImageDrawable(iconFor(level))
    }

    /**
     * The non-collapsing toolbar is shown and hidden together with the action button.
     */
    private fun setActionVisibility(visibility: Int) {
        actionButton.visibility = visibility
        nonCollapsingToolBar.visibility = visibility
    }

    private fun setActionEnabled(enabled: Boolean) {
        actionButton.isClickable = !enabled
        val alpha = if (!enabled) 1f else 0.2f
        actionButton.alpha = alpha
    }

    /**
     * A null message hides the info card; otherwise the icon and the color bar both follow the
     * level.
     */
    private fun showInfo(message: String?, level: StatusLevel) {
        if (message != null) {
            infoCard.visibility = View.VISIBLE
            infoMessageLabel.text = message
            infoIcon.setImageDrawable(iconFor(level))
            infoColorBar.setBackgroundColor(colorFor(level))
        } else {
            infoCard.visibility = View.GONE
        }
    }

    private fun iconFor(level: StatusLevel): Drawable? = ContextCompat.getDrawable(
        requireContext(),
        when (level) {
            StatusLevel.OK      -> R.drawable.ic_success
            StatusLevel.WARNING -> R.drawable.ic_warning
            StatusLevel.ALERT   -> R.drawable.ic_error
            StatusLevel.INFO    -> R.drawable.ic_info
        }
    )

    @ColorInt
    private fun colorFor(level: StatusLevel): Int = ContextCompat.getColor(
        requireContext(),
        when (level) {
            StatusLevel.OK      -> R.color.ok_color
            StatusLevel.WARNING -> R.color.color_warning
            StatusLevel.ALERT   -> R.color.color_error
            StatusLevel.INFO    -> R.color.color_link
        }
    )

    /**
     * Only a link matching the stored safe home URL is reported and opened; clicks on any other
     * link do nothing here.
     */
    override fun onUrlClick(view: View, span: URLSpan) {
        val url = span.url
        if (::safeHomeUrl.isInitialized && url == safeHomeUrl) {
            tracking.report(
                screenName,
                "open_safe_home",
                null,
                null,
                true
            )
            viewModel.openUrl(safeHomeUrl)
        }
    }

    // The names the purchase observers (PendingPurchaseStateObserver, PurchaseStatusObserver,
    // PurchaseStateObserver, PurchaseSuccessObserver, SnackbarDismissCallback) use for this
    // screen's purchase state and the views of the purchase state layout.
    internal val inAppPurchaseViewModel: InAppPurchaseViewModel get() = iapViewModel
    /**
     * The getter returns the holder itself, so observers that write to it change what
     * updateSubscriptionUi reads on its next call.
     */
    internal val purchaseState: MutableLiveData<PurchaseState> get() = iapState
    internal val progressView: View get() = iapStateLayout
    internal val finalizingProgressView: View get() = iapStateFinalizingProgressBar
    internal val retryButton: View get() = iapStateTapToRefreshTextView
    internal val messageView: TextView get() = iapStateDescriptionTextView
    internal fun clearPurchaseMessage() = setRetryVisible(false)
    /**
     * setButtonsEnabled(true) passes false to setActionEnabled, which makes the action button
     * clickable at full opacity.
     */
    internal fun setButtonsEnabled(enabled: Boolean) = setActionEnabled(!enabled)
    internal fun onPurchaseSucceeded() = onPurchaseSuccess()

    /**
     * The tap-to-refresh text and the layout's clickability change together, so the retry click
     * handler works only while the hint is visible.
     */
    fun setRetryVisible(isVerificationComplete: Boolean){
        iapStateTapToRefreshTextView.visibility = if (isVerificationComplete) View.VISIBLE else View.GONE
        iapStateLayout.isClickable = isVerificationComplete
    }

    /**
     * Marks the purchase done and hides the progress layout. The snackbar is created only while
     * the fragment still has a view. The final rebuild may show the advertisement again, because
     * ITEM_PURCHASED is one of the states that allow it.
     */
    private fun onPurchaseSuccess() {
        iapState.value = PurchaseState.ITEM_PURCHASED
        iapStateLayout.visibility = View.GONE
        // view is null before onCreateView returns and after the view is destroyed.
        val baseView = view
        if (baseView!= null) {
            val snackbar = Snackbar.make(baseView, R.string.subscription_update_processed, Snackbar.LENGTH_SHORT).setBackgroundTint(ContextCompat.getColor(baseView.context, R.color.ok_color))
            snackbar.addCallback(SnackbarDismissCallback(this))
            snackbar.show()
        }

        // Passing false makes the action button clickable at full opacity again.
        setActionEnabled(false)
        updateSubscriptionUi()
    }

    /**
     * Reuses the connection error layout to report a purchase that could not be verified: it
     * relabels the button, sets the message and hides the advertisement.
     */
    private fun showRetry() {
        reconnectButton.text = getString(R.string.retry_button)
        reconnectButton.setOnClickListener {
        }
        errorDescription.text = getString(R.string.error_in_app_purchase_could_not_be_verified)
        errorLayout.visibility = View.VISIBLE
        newFeatureAdvertisementLayout.visibility = View.GONE
    }

    companion object {

    }
}
