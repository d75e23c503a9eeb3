package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

/*
 * The main status screens (ProtectionStatusFragment, StatusFragment, AntivirusFragment) name
 * their view models by the screen's role; the classes are these. The members below are the
 * screens' names for members the classes have under other names.
 */

/** The antivirus card and scan button. */
typealias AVViewModel = AntivirusDashboardViewModel

/** The shield: warning level, status text and what a tap on it opens. */
typealias StatusProtectionStateCombinedViewModel = ProtectionStatusViewModel

/** The subscription nag banner and the expired/suspended alert card. */
typealias SubscriptionExpirationViewModel = GroupExpiryViewModel

/** The secure browsing card. */
typealias StatusSecureBrowsingViewModel = BrowserStatusViewModel

/** The protection and subscription cards' click routing. */
typealias StatusSelectionViewModel = VpnStatusViewModel2

val AVViewModel.scanSummary: LiveData<AntivirusDashboardViewModel.ScanSummary> get() = _scanSummary
val AVViewModel.scanProgress: LiveData<AntivirusDashboardViewModel.ScanProgress> get() = _scanProgress
val AVViewModel.enabled: LiveData<Boolean> get() = _isEnabled
val AVViewModel.avEnabled: LiveData<Boolean> get() = _isEnabled
val AVViewModel.avLoaded: LiveData<Boolean> get() = _isActive
val AVViewModel.provisioningState: LiveData<ProvisioningState> get() = _avScanState
val AVViewModel.telemetry: TelemetryReporter get() = _tracking
val AVViewModel.navigator: NavigateManuallyUseCase get() = _navigateUseCase
fun AVViewModel.openDetails() = openScanDetails()
fun AVViewModel.refresh() = updateSummary()

fun StatusProtectionStateCombinedViewModel.bind(privacy: PrivacyViewModel2, antivirus: AVViewModel) = observe(privacy, antivirus)
fun StatusProtectionStateCombinedViewModel.bindStatusSources(privacy: PrivacyViewModel2, antivirus: AVViewModel) = observe(privacy, antivirus)
val StatusProtectionStateCombinedViewModel.shieldStatus: LiveData<WarningLevel> get() = warningLevel

val SubscriptionExpirationViewModel.showReminder: LiveData<Boolean> get() = bannerVisible
val SubscriptionExpirationViewModel.remainingDays: LiveData<Int> get() = daysLeft
val SubscriptionExpirationViewModel.isTrial: LiveData<Boolean> get() = trial
val SubscriptionExpirationViewModel.contactInfo: LiveData<String> get() = helpUrl
val SubscriptionExpirationViewModel.contactHandler: OpenLinkUseCase get() = openLinkUseCase

val StatusSecureBrowsingViewModel.showCard: LiveData<Boolean> get() = browserAvailable

fun StatusSelectionViewModel.showStatus() = onStatusDetailClicked()
fun StatusSelectionViewModel.onProtectionClicked() = onStatusDetailClicked()
fun StatusSelectionViewModel.showSubscription() = onSubscriptionClicked()
fun StatusSelectionViewModel.onActionClicked() = onSubscriptionClicked()
val StatusSelectionViewModel.showPromotion: LiveData<Boolean> get() = promotePrivacyProtection
val StatusSelectionViewModel.showPromotionLabel: LiveData<Boolean> get() = vpnUpsellEnabled
val StatusSelectionViewModel.networkProtectionEnabled: LiveData<Boolean> get() = siteSelectionEnabled
val StatusSelectionViewModel.navigation: NavigateManuallyUseCase get() = navigateManuallyUseCase

/** Opens the link (the alert card's contact link). */
fun OpenLinkUseCase.open(url: String) {
    invoke(url)
}

/** The subscription banner's dismissal (shared for the app's lifetime). */
val SubscriptionExpirationViewModel.nagDismissed: androidx.lifecycle.MutableLiveData<Boolean> get() = deviceNaggingDismissalUseCase.dismissedLiveData

/** The protection card's state (the privacy feature's UI state). */
val PrivacyViewModel2.protectionState: LiveData<ProvisioningState> get() = provisioningState
val PrivacyViewModel2.telemetry: TelemetryReporter get() = telemetryReporter

/** The current user profile (getCurrentUserProfileUseCase) and where its result goes. */
val PrivacyViewModel2.userTypeResolver: SettingsUserTypeTask get() = getCurrentUserProfileUseCase
@Suppress("UNCHECKED_CAST")
val PrivacyViewModel2.requestHandler: androidx.lifecycle.MutableLiveData<Result<Any?>> get() = userProfileResult as androidx.lifecycle.MutableLiveData<Result<Any?>>

/** Runs the use case in the background; its result goes to the given LiveData. */
fun <P, R> LiveTaskRunner<P, R>.handle(parameters: P, result: androidx.lifecycle.MutableLiveData<Result<R>>) = execute(parameters, result)

/** Runs the use case on the calling thread. */
fun <P, R> LiveTaskRunner<P, R>.read(parameters: P): Result<R> = invoke(parameters)

/** The AV card's counts: infections (malware) and potentially unwanted apps (warnings). */
val AntivirusDashboardViewModel.ScanSummary.threatCount: Int get() = infectionCount
val AntivirusDashboardViewModel.ScanSummary.activeCount: Int get() = infectionCount
val AntivirusDashboardViewModel.ScanSummary.quarantineCount: Int get() = puaCount
val AntivirusDashboardViewModel.ScanSummary.warningCount: Int get() = puaCount

/** The site selection state the click routing reads (kept observed by the status screen). */
val StatusSelectionViewModel.selection: LiveData<Boolean> get() = siteSelectionEnabled

/** The AV button: corporate build (no subscription screen of its own) and its two actions. */
val AVViewModel.isCorporate: Boolean get() = flagEnabled
/** State PROVISIONED: the button turns the antivirus on. */
val AVViewModel.provisionTrigger: ActionRelay<Boolean> get() = ActionRelay { active -> _setAVActiveUseCase.launch(active); Unit }
/** State ACTIVE: the button starts a scan now. */
val AVViewModel.activationTrigger: ActionRelay<Boolean> get() = ActionRelay { active -> _scanNowUseCase.launch(active); Unit }

/** Corporate build (set from isCorporateBuildUseCase's result). */
val PrivacyViewModel2.isCorporate: Boolean get() = promoteFlag
/** The VPN button's toggle (state PROVISIONED, or ACTIVE for the main user): turns privacy protection on/off. */
val PrivacyViewModel2.vpnActionRelay: ActionRelay<Unit> get() = ActionRelay { togglePrivacyUseCase.execute(Unit); Unit }
/** The VPN button takes taps unless a connection is being set up. */
val PrivacyViewModel2.vpnClickable: LiveData<Boolean> get() = connectionState.map { it != ConnectionState.CONNECTING }
/** The scan animation stands in the centre when there is no VPN feature beside the antivirus. */
val PrivacyViewModel2.animationCentered: LiveData<Boolean> get() = provisioningState.map { it == ProvisioningState.NOT_AVAILABLE }
/** Refresh trigger of the subscription cards: the VPN connection state. */
val PrivacyViewModel2.statusDetails: LiveData<ConnectionState> get() = connectionState

/** Refresh trigger of the subscription cards: the privacy promotion state. */
val StatusSelectionViewModel.protectionEnabled: LiveData<Boolean> get() = promotePrivacyProtection
