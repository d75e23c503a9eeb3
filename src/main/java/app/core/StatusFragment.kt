/*
 * Builds a device security status screen with three feature cards for protection, antivirus and
 * secure browsing, a status text line, and two subscription surfaces: a dismissable reminder
 * banner and an expired/suspended alert card. onCreateView looks up the views and registers
 * observers on several view models, and most of those observers call updateSubscriptionViews. That
 * method ignores the value it was handed and redraws everything from the current LiveData values,
 * so it gives the same result whatever order the updates arrive in. The update methods read
 * lateinit view fields, so they rely on every assignment in onCreateView having run before an
 * observer fires. A one-shot global layout listener sets padding and margins once the card
 * container has a size. Telemetry goes out on banner taps and, at most once per fragment instance,
 * when a reminder or alert is shown.
 */
package app.core

import androidx.core.content.ContextCompat
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.ColorFilter
import android.graphics.PointF
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import com.telteno.ucf.interfaces.frea.FreaGroupData.SecuritySubscription
import org.json.JSONObject
import com.telteno.ms.hawaiian_telcom2.R

class StatusFragment : StatusDetailFragment() {
    /**
     * Resolved on first access through injectFrom, so no telemetry object is fetched until an
     * event is actually sent.
     */
    private val tracking: TelemetryReporter by lazy { injectFrom(TelemetryReporter::class) }
    /**
     * These view models get the hosting activity as their ViewModelStoreOwner. The selection view
     * model at the next group passes no owner lambda.
     */
    private val privacyStatusViewModel: PrivacyViewModel2 by lazy {
        fragmentViewModel(PrivacyViewModel2::class) { activity as ViewModelStoreOwner }
    }
    private val avViewModel: AVViewModel by lazy {
        fragmentViewModel(AVViewModel::class) { activity as ViewModelStoreOwner }
    }
    private val secureBrowsingViewModel: StatusSecureBrowsingViewModel by lazy {
        fragmentViewModel(StatusSecureBrowsingViewModel::class) { activity as ViewModelStoreOwner }
    }
    private val viewModel: StatusSelectionViewModel by lazy {
        fragmentViewModel(StatusSelectionViewModel::class)
    }
    private val statusProtectionStateCombinedViewModel: StatusProtectionStateCombinedViewModel by lazy {
        fragmentViewModel(StatusProtectionStateCombinedViewModel::class) { activity as ViewModelStoreOwner }
    }
    private val subscriptionExpirationViewModel: SubscriptionExpirationViewModel by lazy {
        fragmentViewModel(SubscriptionExpirationViewModel::class) { activity as ViewModelStoreOwner }
    }
    private lateinit var cardContainer: LinearLayout
    private lateinit var protectionCard: View
    private lateinit var protectionTitleLabel: TextView
    private lateinit var protectionStatusLabel: TextView
    private lateinit var protectionStatusIcon: ImageView
    private lateinit var protectionPromotionLabel: TextView
    private lateinit var browsingCard: View
    private lateinit var avStatusLabel: TextView
    private lateinit var avStatusIcon: ImageView
    private lateinit var statusLabel: TextView
    private lateinit var subscriptionNaggingBanner: ConstraintLayout
    private lateinit var subscriptionNaggingBannerTitleLabel: TextView
    private lateinit var subscriptionNaggingBannerMessageLabel: TextView
    private lateinit var subscriptionNaggingBannerDismissButton: ImageButton
    private lateinit var subscriptionAlertCard: ViewGroup
    private lateinit var subscriptionAlertCardTitleLabel: TextView
    private lateinit var subscriptionAlertCardMessageLabel: TextView
    private lateinit var subscriptionAlertCardActionButton: Button
    /**
     * Starts at 0.5 and is overwritten in onCreateView from R.dimen.disabled_alpha. It dims the
     * antivirus "OFF" label.
     */
    private var defaultAlpha: Float = 0.5f
    /**
     * Captured from avStatusLabel before any status colouring, so the "OFF" state can restore the
     * layout's original colours after a red or yellow threat colour was applied.
     */
    private lateinit var defaultTextColor: ColorStateList
    /**
     * Keeps logSubscriptionReminder to one event. onDestroyView does not reset it, so it stays set
     * across view recreation for as long as this fragment instance lives.
     */
    private var reminderSent = false
    private var cachedValues: MutableMap<Any, Any>? = null
    /**
     * Holds the running pulse on the promotion label. Null means no pulse is running, which stops
     * updateSubscriptionViews from starting a second one.
     */
    private var promotionAnimator: AnimatorSet? = null
    /**
     * While attached to a context the title is the literal "Device security". Otherwise it falls
     * back to the screen-name constant.
     */
    override fun getTitle(): CharSequence {
        return if (context != null) "Device security" else SCREEN_STATUS_SELECTION
    }

    override fun getScreenName(): String {
        return SCREEN_STATUS_SELECTION
    }

    override fun showsToolbar(): Boolean {
        return true
    }

    fun keepsScreenOn(): Boolean {
        return true
    }

    override fun isBackEnabled(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.status_fragment, container, false)
        // Hands the privacy and antivirus view models to the combined view model before its
        // statusText is observed further down.
        statusProtectionStateCombinedViewModel.bindStatusSources(
            privacyStatusViewModel,
            avViewModel
        )
        statusLabel = view.findViewById(R.id.protection_status_description)
        subscriptionNaggingBanner = view.findViewById(R.id.subscription_nagging_dismissable_banner)
        subscriptionNaggingBannerTitleLabel = view.findViewById(R.id.subscription_nagging_title_label)
        subscriptionNaggingBannerMessageLabel = view.findViewById(R.id.subscription_nagging_message_label)
        subscriptionNaggingBannerDismissButton = view.findViewById(R.id.subscription_close_button)
        subscriptionAlertCard = view.findViewById(R.id.subscription_alert_card)
        // The alert card header image and background colour are set in code. context!! requires
        // the fragment to be attached here.
        view.findViewById<ImageView>(R.id.alert_header_image)
            .setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.subscription_alert_image))
        view.findViewById<View>(R.id.alert_header)
            .setBackgroundColor(ContextCompat.getColor(context!!, R.color.t_malware))
        subscriptionAlertCardTitleLabel = view.findViewById(R.id.info_title)
        subscriptionAlertCardMessageLabel = view.findViewById(R.id.info_message)
        subscriptionAlertCardActionButton = view.findViewById(R.id.info_action_button)
        // All eight subscription values trigger the same full redraw, because
        // updateSubscriptionViews reads every value itself rather than using the observed one.
        subscriptionExpirationViewModel.showReminder
            .observe(viewLifecycleOwner, Observer { updateSubscriptionViews() })
        subscriptionExpirationViewModel.remainingDays
            .observe(viewLifecycleOwner, Observer { updateSubscriptionViews() })
        subscriptionExpirationViewModel.expiryDate
            .observe(viewLifecycleOwner, Observer { updateSubscriptionViews() })
        subscriptionExpirationViewModel.licenseStatus
            .observe(viewLifecycleOwner, Observer { updateSubscriptionViews() })
        subscriptionExpirationViewModel.isTrial
            .observe(viewLifecycleOwner, Observer { updateSubscriptionViews() })
        subscriptionExpirationViewModel.owner
            .observe(viewLifecycleOwner, Observer { updateSubscriptionViews() })
        subscriptionExpirationViewModel.child
            .observe(viewLifecycleOwner, Observer { updateSubscriptionViews() })
        subscriptionExpirationViewModel.contactInfo
            .observe(viewLifecycleOwner, Observer { updateSubscriptionViews() })
        // A promotion change also re-tints the protection card icon through updateProtectionCard
        // before the full redraw.
        viewModel.showPromotion
            .observe(viewLifecycleOwner, Observer {
                updateProtectionCard()
                updateSubscriptionViews()
            })
        viewModel.showPromotionLabel
            .observe(viewLifecycleOwner, Observer { updateSubscriptionViews() })
        // Only the protection card title depends on this value. The text is set only while
        // attached to a context and is cleared otherwise.
        viewModel.networkProtectionEnabled.observe(viewLifecycleOwner, Observer { enabled ->
            if (enabled) {
                protectionTitleLabel.text =
                    if (context != null) "Network Protection" else null
            } else {
                protectionTitleLabel.text =
                    if (context != null) "Privacy Protection" else null
            }
        })
        viewModel.protectionEnabled
            .observe(viewLifecycleOwner, Observer { updateSubscriptionViews() })
        privacyStatusViewModel.protectionState
            .observe(viewLifecycleOwner, Observer { updateSubscriptionViews() })
        // Writes TRUE into nagDismissed and sends a dismiss event. This handler does not change
        // the banner's visibility itself; the banner only changes on a later redraw.
        subscriptionNaggingBannerDismissButton.setOnClickListener {
            subscriptionExpirationViewModel.nagDismissed.setValue(java.lang.Boolean.TRUE)
            tracking.sendEvent(
                "subscription_reminder",
                "subscription_reminder_dismiss_action",
                null,
                null,
                true
            )
        }
        // A tap anywhere on the banner body runs the same action as the alert card's default
        // button, and then sends a subscribe event.
        subscriptionNaggingBanner.setOnClickListener {
            viewModel.onActionClicked()
            tracking.sendEvent(
                "subscription_reminder",
                "subscription_reminder_subscribe_action",
                null,
                null,
                true
            )
        }
        // Child views are looked up inside each card because all three cards reuse the same ids,
        // such as feature_title_label. A lookup from the root would find only the first match.
        protectionCard = view.findViewById(R.id.protection_card)
        protectionTitleLabel = protectionCard.findViewById(R.id.feature_title_label)
        protectionStatusLabel = protectionCard.findViewById(R.id.feature_status_label)
        protectionStatusIcon = protectionCard.findViewById(R.id.feature_status_icon)
        protectionPromotionLabel = protectionCard.findViewById(R.id.feature_promotion_label)
        // Sets the initial protection icon before any observer has delivered a value.
        updateProtectionCard()
        protectionCard.setOnClickListener {
            viewModel.onProtectionClicked()
        }
        // The antivirus card opens the STATUS_DETAIL_AV screen with no extra argument. Its status
        // label and icon are kept in fields for the threat display.
        val antivirusCardView = view.findViewById<View>(R.id.antivirus)
        antivirusCardView.findViewById<TextView>(R.id.feature_title_label).text =
            if (context != null) "Virus & Threat protection" else null
        avStatusLabel = antivirusCardView.findViewById(R.id.feature_status_label)
        avStatusIcon = antivirusCardView.findViewById(R.id.feature_status_icon)
        setIcon(antivirusCardView, R.drawable.ic_action_antivirus)
        antivirusCardView.setOnClickListener {
            viewModel.navigation
                .navigate(NavigationParams(ScreenView.STATUS_DETAIL_AV, null))
        }
        // The secure browsing card gets a fixed title and icon. Its visibility is driven only by
        // secureBrowsingViewModel.showCard.
        browsingCard = view.findViewById(R.id.secure_browsing_card)
        browsingCard.findViewById<TextView>(R.id.feature_title_label).text =
            if (context != null) "Secure Browsing" else null
        setIcon(browsingCard, R.drawable.ic_action_monitor)
        browsingCard.setOnClickListener {
            viewModel.navigation
                .navigate(NavigationParams(ScreenView.STATUS_DETAIL_SECURE_BROWSING, null))
        }
        cardContainer = view.findViewById(R.id.card_container)
        // A second observer on protectionState, separate from the redraw one, that controls card
        // visibility. For example, NOT_AVAILABLE with showPromotion false hides the card and
        // returns early. NOT_AVAILABLE with showPromotion true falls through to VISIBLE. A null
        // value changes nothing.
        privacyStatusViewModel.protectionState.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it == ProvisioningState.NOT_AVAILABLE) {
                    // Without an upgrade offer there is nothing to show on the protection card
                    if (viewModel.showPromotion.value != true) {
                        protectionCard.visibility = View.GONE
                        return@Observer
                    }
                }
                updateProtectionCard()
                protectionCard.visibility = View.VISIBLE
            }
        })
        // A null value leaves the browsing card as it is. Only an explicit true or false shows or
        // hides it.
        secureBrowsingViewModel.showCard.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it) {
                    browsingCard.visibility = View.VISIBLE
                } else {
                    browsingCard.visibility = View.GONE
                }
            }
        })
        privacyStatusViewModel.statusDetails.observe(viewLifecycleOwner, Observer {
            updateSubscriptionViews()
        })
        avViewModel.scanSummary.observe(viewLifecycleOwner, Observer {
            updateSubscriptionViews()
        })
        avViewModel.enabled.observe(viewLifecycleOwner, Observer {
            updateSubscriptionViews()
        })
        statusProtectionStateCombinedViewModel.statusText
            .observe(viewLifecycleOwner, Observer { updateSubscriptionViews() })
        // Once the card container is measured, pad it and offset the subscription cards
        val containerView: View = cardContainer
        containerView.getViewTreeObserver()
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Layout passes before measurement report zero sizes, so the listener waits
                    // for a nonzero width and height. It then removes itself first, so the padding
                    // and margins are applied exactly once.
                    if (containerView.getMeasuredWidth() > 0 && containerView.getMeasuredHeight() > 0) {
                        containerView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                        cardContainer.setPadding(0, 0, 0, bottomPadding())
                        val bannerLayoutParams =
                            subscriptionNaggingBanner.getLayoutParams() as ConstraintLayout.LayoutParams
                        bannerLayoutParams.topMargin = topMargin()
                        subscriptionNaggingBanner.setLayoutParams(bannerLayoutParams)
                        val layoutParams = subscriptionAlertCard.getLayoutParams() as ConstraintLayout.LayoutParams
                        layoutParams.topMargin = topMargin()
                        subscriptionAlertCard.setLayoutParams(layoutParams)
                    }
                }
            })
        // With resolveRefs set to true, the dimension is read as a raw float. getFloat requires
        // the resource to be declared as a float type.
        val typedValue = TypedValue()
        resources.getValue(R.dimen.disabled_alpha, typedValue, true)
        defaultAlpha = typedValue.getFloat()
        defaultTextColor = avStatusLabel.getTextColors()
        return view
    }

    /**
     * Clears any colour filter left by setIconTint, so switching a card back to its plain icon
     * also drops the tint.
     */
    private fun setIcon(cardView: View, iconResId: Int) {
        val icon = cardView.findViewById<ImageView>(R.id.icon)
        icon.setImageDrawable(this.context?.getDrawable(iconResId))
        icon.setColorFilter(null as ColorFilter?)
    }

    /**
     * Always shows the lock drawable whatever card it is given, with the colour applied as a
     * filter on the icon.
     */
    private fun setIconTint(cardView: View, color: Int) {
        val icon = cardView.findViewById<ImageView>(R.id.icon)
        icon.setColorFilter(color)
        icon.setImageDrawable(this.context?.getDrawable(R.drawable.ic_lock_minimal))
    }

    /**
     * When a promotion is showing, the lock is tinted and the card is forced visible, which can
     * undo the GONE set by the protectionState observer. Otherwise the untinted lock is shown and
     * visibility is left alone.
     */
    private fun updateProtectionCard() {
        if (viewModel.showPromotion.value == true) {
            protectionCard?.let { setIconTint(it, ContextCompat.getColor(context!!, R.color.t_light)) }
            protectionCard.setVisibility(View.VISIBLE)
        } else {
            setIcon(protectionCard, R.drawable.ic_lock_minimal)
        }
    }

    /**
     * Sends only when both remainingDays and isTrial are known. If either is null, nothing is sent
     * and a later call can retry. For example, remainingDays 5 and isTrial false send days_left=5
     * and subscription_type="paid", and then set reminderSent.
     */
    private fun logSubscriptionReminder() {
        val remainingDays = subscriptionExpirationViewModel.remainingDays.value
        val isTrial = subscriptionExpirationViewModel.isTrial.value
        if (!reminderSent && remainingDays != null && isTrial != null) {
            val subscriptionType: String
            if (isTrial == true) {
                subscriptionType = "trial"
            }
            else {
                subscriptionType = "paid"
            }
            val properties: JSONObject = tracking.createProperties(
                "days_left",
                remainingDays,
                "subscription_type",
                subscriptionType
            )
            tracking.sendEventWithProperties(
                "subscription_reminder",
                properties,
                null,
                true
            )
            reminderSent = true
        }
    }

    /**
     * The pulse targets a label of the destroyed view, so it is cancelled. Nulling the field lets
     * the next view start its own pulse.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        promotionAnimator?.cancel()
        promotionAnimator = null
        if (cachedValues != null) {
            cachedValues?.clear()
        }
    }

    override fun clearCache() {
        cachedValues?.clear()
    }

    /**
     * Both surfaces are hidden first, and at most one is made visible again. An expired or
     * suspended licence shows the alert card and takes precedence over the reminder banner.
     */
    private fun updateSubscriptionViews() {
        subscriptionNaggingBanner.visibility = View.GONE
        subscriptionAlertCard.visibility = View.GONE
        val showReminder = subscriptionExpirationViewModel.showReminder.value
        val status = subscriptionExpirationViewModel.licenseStatus.value
        val isOwner = subscriptionExpirationViewModel.owner.value ?: false
        val isChild = subscriptionExpirationViewModel.child.value ?: false
        // For example, a SUSPENDED status shows the alert card titled "Your subscription is
        // suspended" with its message line hidden, even when showReminder is true.
        if (status == SecuritySubscription.LicenseStatus.EXPIRED || status == SecuritySubscription.LicenseStatus.SUSPENDED) {
            subscriptionAlertCard.visibility = View.VISIBLE
            if (status == SecuritySubscription.LicenseStatus.EXPIRED) {
                if (isChild) {
                    subscriptionAlertCardTitleLabel.text = "This subscription has expired"
                    subscriptionAlertCardMessageLabel.text = "Show this device to your parents and ask for guidance."
                } else {
                    subscriptionAlertCardTitleLabel.text = "Your subscription has expired."
                    subscriptionAlertCardMessageLabel.text = "Subscribe to stay protected"
                }
                subscriptionAlertCardMessageLabel.visibility = View.VISIBLE
            } else {
                subscriptionAlertCardTitleLabel.text = "Your subscription is suspended"
                subscriptionAlertCardMessageLabel.visibility = View.GONE
            }
            // Child users get no action button at all, only the guidance text.
            if (isChild) {
                subscriptionAlertCardActionButton.visibility = View.GONE
            } else {
                subscriptionAlertCardActionButton.visibility = View.VISIBLE
                subscriptionAlertCardActionButton.setOnClickListener { viewModel.onActionClicked() }
                // Owners get "Subscribe" when expired and "Contact" when suspended with contact
                // info; when suspended without contact info the button is hidden. Non-owners keep
                // the onActionClicked listener under the label "Check subscription".
                if (isOwner) {
                    if (status == SecuritySubscription.LicenseStatus.EXPIRED) {
                        subscriptionAlertCardActionButton.text = "Subscribe"
                    } else if (subscriptionExpirationViewModel.contactInfo
                            .getValue() != null
                    ) {
                        subscriptionAlertCardActionButton.text = "Contact"
                        // Replaces the onActionClicked listener set just above, so the Contact
                        // button only opens contact info.
                        subscriptionAlertCardActionButton.setOnClickListener {
                            val contactInfo =
                                subscriptionExpirationViewModel.contactInfo.getValue()
                            // Contact info is read again at tap time, and only a non-blank value
                            // is passed to contactHandler.open.
                            if (contactInfo != null && contactInfo.isNotBlank()) {
                                subscriptionExpirationViewModel.contactHandler
                                    .open(contactInfo)
                            } else {
                                val length = PointF.length(0.0f, 0.0f)
                                SubscriptionExpirationViewModel.decodeString(
                                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 31,
                                    TextUtils.lastIndexOf("", '0', 0) + 1,
                                    (KeyEvent.keyCodeFromString("") + 59946).toChar()
                                ).intern()
                            }
                        }
                    } else {
                        subscriptionAlertCardActionButton.visibility = View.GONE
                    }
                } else {
                    subscriptionAlertCardActionButton.text = "Check subscription"
                }
            }
            // Called on every redraw that shows the alert, but reminderSent limits it to one
            // event.
            logSubscriptionReminder()
        } else if (showReminder == true) {
            subscriptionNaggingBanner.visibility = View.VISIBLE
            // A missing day count becomes 0, which selects the "ends today" title when no expiry
            // date branch applies.
            val remainingDays = subscriptionExpirationViewModel.remainingDays.value ?: 0
            val expiryDate =
                subscriptionExpirationViewModel.expiryDate.value
            // A known expiry date is shown as a formatted date unless the status is EXPIRING. For
            // example, EXPIRING with remainingDays 3 skips the date and uses the days_left plural
            // with quantity 3, also formatted with 3.
            if (expiryDate != null && status != SecuritySubscription.LicenseStatus.EXPIRING) {
                if (isChild) {
                    subscriptionNaggingBannerTitleLabel.text = resources.getString(
                        R.string.subscription_ending_sub_user_title,
                        DateTimeUtils.format(expiryDate)
                    )
                } else {
                    subscriptionNaggingBannerTitleLabel.text = resources.getString(
                        R.string.subscription_ending_title,
                        DateTimeUtils.format(expiryDate)
                    )
                }
            } else if (remainingDays == 0) {
                if (isChild) {
                    subscriptionNaggingBannerTitleLabel.text = "This subscription ends today"
                } else {
                    subscriptionNaggingBannerTitleLabel.text = "Your subscription ends today"
                }
            } else {
                if (isChild) {
                    subscriptionNaggingBannerTitleLabel.text =
                        String.format(
                            resources.getQuantityString(R.plurals.days_left_sub_user, remainingDays),
                            remainingDays
                        )
                } else {
                    subscriptionNaggingBannerTitleLabel.text =
                        String.format(
                            resources.getQuantityString(R.plurals.days_left, remainingDays),
                            remainingDays
                        )
                }
            }
            // The owner check comes before the child check, so a value that is both owner and
            // child shows the subscribe prompt.
            if (isOwner) {
                subscriptionNaggingBannerMessageLabel.text = "Tap here to subscribe"
            } else if (isChild) {
                subscriptionNaggingBannerMessageLabel.text = "Show this device to your parents and ask for guidance."
            } else {
                subscriptionNaggingBannerMessageLabel.text = "Tap here to check subscription"
            }
            logSubscriptionReminder()
        }
        // A null statusText hides the description line rather than showing empty text.
        val statusText = statusProtectionStateCombinedViewModel.statusText.value
        if (statusText != null) {
            statusLabel.visibility = View.VISIBLE
            statusLabel.text = (statusText)
        } else {
            statusLabel.visibility = View.GONE
        }
        when {
            privacyStatusViewModel.protectionState.value === ProvisioningState.ACTIVE -> {
                setIcon(protectionCard, R.drawable.ic_lock_minimal)
                protectionStatusLabel.visibility = View.GONE
                protectionStatusIcon.visibility = View.GONE
            }
            privacyStatusViewModel.protectionState.value === ProvisioningState.PROVISIONED -> {
                protectionStatusLabel.visibility = View.VISIBLE
                protectionStatusLabel.text = if (context != null) "OFF" else null
                setIconTint(
                    protectionCard,
                    ContextCompat.getColor(context!!, R.color.t_light)
                )
                protectionStatusIcon.setImageDrawable(this.context?.getDrawable(R.drawable.anim_exclamation_lock_minimal))
                protectionStatusIcon.visibility = View.VISIBLE
            }
            else -> {
                if (viewModel.showPromotion.value == true) {
                    protectionStatusLabel.setVisibility(View.VISIBLE)
                    protectionStatusLabel.text = "Upgrade to enable the protection"
                }
            }
        }
        // A single-value ofFloat animates from the current scale to 1.2. Alpha runs from 1.0 to
        // 0.5 over 2 seconds. A repeat count of -1 means it repeats forever, and REVERSE makes it
        // return each cycle. It is built only when no pulse is held.
        if (viewModel.showPromotionLabel.value == true) {
            protectionPromotionLabel.text = getString(R.string.get_it_title)
            protectionPromotionLabel.visibility = View.VISIBLE
            if (promotionAnimator == null) {
                val animator =
                    ObjectAnimator.ofPropertyValuesHolder(
                        protectionPromotionLabel,
                        *arrayOf(
                            PropertyValuesHolder.ofFloat("scaleX", 1.2f),
                            PropertyValuesHolder.ofFloat("scaleY", 1.2f),
                            PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.5f)
                        )
                    )
                animator.setDuration(2000L)
                animator.setRepeatCount(-1)
                animator.setInterpolator(AccelerateDecelerateInterpolator())
                animator.setRepeatMode(ValueAnimator.REVERSE)
                val animatorSet = AnimatorSet()
                animatorSet.play(animator)
                animatorSet.start()
                promotionAnimator = animatorSet
            }
        } else {
            // Turning the label off stops and drops the pulse, so a later true starts a fresh one.
            promotionAnimator?.cancel()
            promotionAnimator = null
            protectionPromotionLabel.visibility = View.GONE
        }
        // A null summary counts as zero threats. Active threats take precedence over warnings. For
        // example, activeCount 2 shows the threats_found plural for 2 in the malware colour with
        // an exclamation icon.
        val scanSummary = avViewModel.scanSummary.value
        val activeCount = scanSummary?.activeCount ?: 0
        val warningCount = scanSummary?.warningCount ?: 0
        val avDisabled = avViewModel.enabled.value == false
        if (activeCount > 0) {
            avStatusLabel.visibility = View.VISIBLE
            avStatusLabel.setTextColor(ContextCompat.getColor(context!!, R.color.t_malware))
            avStatusLabel.text = context?.resources?.getQuantityString(
                        R.plurals.threats_found,
                        activeCount,
                        activeCount
                    )
            // Alpha is reset to full because the "OFF" branch below may have dimmed the same label
            // on an earlier redraw.
            avStatusLabel.alpha = 1.0f
            avStatusIcon.setImageDrawable(this.context?.getDrawable(R.drawable.anim_exclamation))
            avStatusIcon.visibility = View.VISIBLE
        } else if (warningCount > 0) {
            avStatusLabel.visibility = View.VISIBLE
            avStatusLabel.alpha = 1.0f
            avStatusLabel.setTextColor(ContextCompat.getColor(context!!, R.color.t_yellow))
            avStatusLabel.text = context?.resources?.getQuantityString(
                        R.plurals.threats_erased,
                        warningCount,
                        warningCount
                    )
            avStatusIcon.setImageDrawable(this.context?.getDrawable(R.drawable.anim_exclamation_lock_minimal))
            avStatusIcon.visibility = View.VISIBLE
        } else {
            avStatusLabel.visibility = View.GONE
            avStatusIcon.visibility = View.GONE
        }
        // Applies only with no threat counts, so threats stay visible even while antivirus is
        // disabled. For example, enabled false with both counts 0 shows "OFF" at defaultAlpha in
        // the original text colour, with the icon hidden.
        if (avDisabled && activeCount == 0 && warningCount == 0) {
            avStatusLabel.visibility = View.VISIBLE
            avStatusIcon.visibility = View.GONE
            avStatusLabel.text =
                if (context != null) "OFF" else null
            avStatusLabel.alpha = defaultAlpha
            avStatusLabel.setTextColor(defaultTextColor)
        }
    }

    companion object {
        /**
         * Used both as the screen name and as the fallback title when no context is attached.
         */
        private const val SCREEN_STATUS_SELECTION = "status_selection_view"
    }
}
