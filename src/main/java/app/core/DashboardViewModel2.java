/*
 * View model for the dashboard and its drawer. It turns navigator events into screen instructions,
 * merges the signed-in user from the profile and group sources into currentUser, and exposes
 * availability, privacy promotion and IdP set-up visibility as LiveData. The constructor wires
 * every source and then starts the profile, group, launch-target and promotion work, so the fields
 * are live once it returns. IdP visibility runs as a chain: ShouldShowObserver writes
 * idpInstalledState, and refreshIdpSetupVisibility reads it and, when true, observes
 * idpPackageCheck's result. IdpSetupValueHandler then posts the inverse into idpSetupVisible.
 * onCleared detaches the one forever-observer the constructor registers.
 */
package app.core;

import android.app.Application;
import android.content.Context;

import app.core.R;
import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.inapppushmessaging.PushNotificationMessage;

import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONObject;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DashboardViewModel2 extends BaseViewModel {
    /**
     * Set through setNavigationHandled each time the navigation observer forwards an event. While
     * it is true, LAUNCH_FLOW events are no longer forwarded.
     */
    public boolean navigationHandled;
    /**
     * Resolved once in the constructor from isCorporateBuildUseCase; hideAccountHeader holds the
     * same value.
     */
    public boolean isCorporateBuild;
    
    /**
     * Each posted value is a one-element array built by ScreenDestinations.read from a navigator
     * event.
     */
    public final MutableLiveData<NavigationInstructions[]> navigationInstructions;
    /**
     * Kept in a field because it is registered with observeForever and must be the very instance
     * onCleared removes.
     */
    private final Observer<Navigator.NavigationEvent> navigationObserver;
    public final MediatorLiveData<Boolean> privacyPromotionVisible;
    
    /**
     * availability is derived from this through AvailabilityMapper, with ErrorFalseMapper turning
     * an exception into false.
     */
    public final MutableLiveData<Result<Boolean>> availabilityResult;
    public final LiveData<Boolean> availability;
    
    public final MediatorLiveData<Boolean> idpSetupVisible;
    
    /**
     * A LinkedHashSet, so ids keep insertion order and a duplicate id is stored once.
     */
    public final Set<Integer> notificationIds;
    public final StartupStateResolver startupStateResolver;
    public final DeviceNaggingDismissalUseCase deviceExpirationBannerDismissalUseCase;
    
    public final FeatureFlags featureFlags;
    
    final NavigateManuallyUseCase navigateManuallyUseCase;
    private final Navigator navigator;
    final BuildConfigCheck buildConfigCheck;
    final FeedbackSendFunction feedbackSendFunction;
    private final FreaStatusViewModel statusViewModel;
    private final FreaGroupViewModel groupDataViewModel;
    public final PermissionStateChecker permissionStateChecker;
    final AppResetTask appResetTask;
    public final EventLogger eventLogger;
    public final TokenRefresher tokenRefresher;
    public final SubscriptionChecker subscriptionChecker;
    public final PrivacyUnlockedDialogHandler privacyUnlockedDialogHandler;
    public final TelemetryReporter telemetryReporter;
    public final OpenLinkUseCase openLinkUseCase;
    private final PermissionChecker permissionChecker;
    public final AppSettingsAction appSettingsAction;
    public final GroupDataViewModel groupDataViewModel2;
    private final IdpPackageCheck idpPackageCheck;
    /**
     * Starts as an UNKNOWN user with every other field null and is fed by the profile and group
     * sources. currentUser exposes this same instance.
     */
    final MediatorLiveData<CurrentUser> currentUserState;
    /**
     * Starts false. ShouldShowResultHandler posts the should-show flag here, and
     * refreshIdpSetupVisibility acts only when it holds true.
     */
    final MediatorLiveData<Boolean> idpInstalledState;

    /** The drawer's names: the signed-in user, the account header (hidden in the corporate build), the "more" entry. */
    public final LiveData<CurrentUser> currentUser;
    public final boolean hideAccountHeader;
    public final MutableLiveData<Boolean> keepLoggedIn = new MutableLiveData<>(Boolean.FALSE);
    /** isFeedbackSendingEnabledUseCase: whether the drawer offers "Send feedback". */
    public final BuildConfigCheck featureFlag;
    /** Log-out confirmed: the app is reset, then loggedOut gets the result and the activity closes. */
    public final MutableLiveData<Result<Unit>> loggedOut = new MutableLiveData<>();
    public final ActionRelay<Unit> logoutConfirmed;
    
    // key used by decodeString
    private static long xorKey;
    // parity counters shared by the checks in this class
    private static int cursorA = 1;
    private static int cursorB = 0;
    
    static {
        // Sets xorKey before any decodeString call can run.
        initXorKey();
        int next = cursorA + 89;
        cursorB = next % 128;
        if (next % 2 != 0) {
        }
    }
    
    /**
     * Returns vm.navigationHandled; the cursor update beside it does not change the returned
     * value.
     */
    public static final boolean isNavigationHandled(DashboardViewModel2 vm) {
        int next = cursorA + 93;
        cursorB = next % 128;
        boolean handled = vm.navigationHandled;
        if (next % 2 != 0) {
        }
        return handled;
    }
    
    /**
     * Gives UserProfileHandler, which lives outside this class, the private statusViewModel. Both
     * branches return the same field.
     */
    public static final FreaStatusViewModel getStatusViewModel(DashboardViewModel2 vm) {
        cursorA = (cursorB + 11) % 128;
        FreaStatusViewModel result;
        if ((cursorB + 11) % 128 % 2 == 0) {
            result = vm.statusViewModel;
        } else {
            result = vm.statusViewModel;
        }
        return result;
    }
    
    /**
     * The stored flag is whether cursorB + 113 is even, so it depends on the shared counters. With
     * cursorB at 0 the sum is 113 and the flag becomes false; with cursorB at 1 it is 114 and the
     * flag becomes true.
     */
    public static final void setNavigationHandled(DashboardViewModel2 vm) {
        int next = cursorB + 113;
        cursorA = next % 128;
        vm.navigationHandled = (next % 2 == 0) ? true : false;
    }
    
    /**
     * Stores the dependencies, builds each LiveData, and registers the navigation and user sources
     * before starting any work. Several parameters are stored under other names: getGroupUseCase
     * becomes statusViewModel, observeGroupUseCase becomes groupDataViewModel, and
     * checkFinderStatusUseCase becomes tokenRefresher.
     */
    public DashboardViewModel2(
        Application app,
        ProfileSelectionViewModel observeCurrentUserProfileUseCase,
        NavigateManuallyUseCase navigateManuallyUseCase,
        StartupStateResolver advanceToNextLaunchTargetUseCase,
        Navigator navigationControl,
        BuildConfigCheck isFeedbackSendingEnabledUseCase,
        FeedbackSendFunction sendFeedbackUseCase,
        FreaStatusViewModel getGroupUseCase,
        FreaGroupViewModel observeGroupUseCase,
        PermissionStateChecker isCriticalPermissionNeededUseCase,
        AppResetTask resetUseCase,
        IsCorporateBuildUseCase isCorporateBuildUseCase,
        EventLogger handleDeepLinkUseCase,
        DeviceNaggingDismissalUseCase observeDeviceExpirationNaggingBannerDismissalUseCase,
        TokenRefresher checkFinderStatusUseCase,
        SubscriptionChecker checkUpsellStatusUseCase,
        PrivacyUnlockedDialogHandler showPrivacyProtectionUnlockedDialogIfNeededUseCase,
        DeviceInfo observeShouldPromotePrivacyProtectionUseCase,
        TelemetryReporter tracking,
        OpenLinkUseCase openLinkUseCase,
        PermissionChecker setShouldShowInAppPushMessagesUseCase,
        FeatureFlags isNotificationChannelsAvailableInDeviceUseCase,
        AppSettingsAction removeRecoverableInAppPushMessageFromSettingsUseCase,
        GroupDataViewModel shouldShowIdpDeepLinkingOptionUseCase,
        IdpPackageCheck isIdpAppInstalledUseCase
    ) {
        // Each argument goes to Preconditions2.checkParameter with its parameter name before
        // anything is stored.
        Preconditions2.checkParameter(app, "application");
        Preconditions2.checkParameter(observeCurrentUserProfileUseCase, "observeCurrentUserProfileUseCase");
        Preconditions2.checkParameter(navigateManuallyUseCase, "navigateManuallyUseCase");
        Preconditions2.checkParameter(advanceToNextLaunchTargetUseCase, "advanceToNextLaunchTargetUseCase");
        Preconditions2.checkParameter(navigationControl, "navigationControl");
        Preconditions2.checkParameter(isFeedbackSendingEnabledUseCase, "isFeedbackSendingEnabledUseCase");
        Preconditions2.checkParameter(sendFeedbackUseCase, "sendFeedbackUseCase");
        Preconditions2.checkParameter(getGroupUseCase, "getGroupUseCase");
        Preconditions2.checkParameter(observeGroupUseCase, "observeGroupUseCase");
        Preconditions2.checkParameter(isCriticalPermissionNeededUseCase, "isCriticalPermissionNeededUseCase");
        Preconditions2.checkParameter(resetUseCase, "resetUseCase");
        Preconditions2.checkParameter(isCorporateBuildUseCase, "isCorporateBuildUseCase");
        Preconditions2.checkParameter(handleDeepLinkUseCase, "handleDeepLinkUseCase");
        Preconditions2.checkParameter(observeDeviceExpirationNaggingBannerDismissalUseCase, "observeDeviceExpirationNaggingBannerDismissalUseCase");
        Preconditions2.checkParameter(checkFinderStatusUseCase, "checkFinderStatusUseCase");
        Preconditions2.checkParameter(checkUpsellStatusUseCase, "checkUpsellStatusUseCase");
        Preconditions2.checkParameter(showPrivacyProtectionUnlockedDialogIfNeededUseCase, "showPrivacyProtectionUnlockedDialogIfNeededUseCase");
        Preconditions2.checkParameter(observeShouldPromotePrivacyProtectionUseCase, "observeShouldPromotePrivacyProtectionUseCase");
        Preconditions2.checkParameter(tracking, "tracking");
        Preconditions2.checkParameter(openLinkUseCase, "openLinkUseCase");
        Preconditions2.checkParameter(setShouldShowInAppPushMessagesUseCase, "setShouldShowInAppPushMessagesUseCase");
        Preconditions2.checkParameter(isNotificationChannelsAvailableInDeviceUseCase, "isNotificationChannelsAvailableInDeviceUseCase");
        Preconditions2.checkParameter(removeRecoverableInAppPushMessageFromSettingsUseCase, "removeRecoverableInAppPushMessageFromSettingsUseCase");
        Preconditions2.checkParameter(shouldShowIdpDeepLinkingOptionUseCase, "shouldShowIdpDeepLinkingOptionUseCase");
        Preconditions2.checkParameter(isIdpAppInstalledUseCase, "isIdpAppInstalledUseCase");


        this.navigateManuallyUseCase = navigateManuallyUseCase;
        this.startupStateResolver = advanceToNextLaunchTargetUseCase;
        this.navigator = navigationControl;
        this.buildConfigCheck = isFeedbackSendingEnabledUseCase;
        this.feedbackSendFunction = sendFeedbackUseCase;
        this.statusViewModel = getGroupUseCase;
        this.groupDataViewModel = observeGroupUseCase;
        this.permissionStateChecker = isCriticalPermissionNeededUseCase;
        this.appResetTask = resetUseCase;
        this.eventLogger = handleDeepLinkUseCase;
        this.deviceExpirationBannerDismissalUseCase = observeDeviceExpirationNaggingBannerDismissalUseCase;
        this.tokenRefresher = checkFinderStatusUseCase;
        this.subscriptionChecker = checkUpsellStatusUseCase;
        this.privacyUnlockedDialogHandler = showPrivacyProtectionUnlockedDialogIfNeededUseCase;
        this.telemetryReporter = tracking;
        this.openLinkUseCase = openLinkUseCase;
        this.permissionChecker = setShouldShowInAppPushMessagesUseCase;
        this.featureFlags = isNotificationChannelsAvailableInDeviceUseCase;
        this.appSettingsAction = removeRecoverableInAppPushMessageFromSettingsUseCase;
        this.groupDataViewModel2 = shouldShowIdpDeepLinkingOptionUseCase;
        this.idpPackageCheck = isIdpAppInstalledUseCase;

        this.navigationInstructions = new MutableLiveData<>();
        MediatorLiveData<CurrentUser> userState = new MediatorLiveData<>();
        // This UNKNOWN user has neither name nor avatar URL, which UserProfileHandler reads as
        // having no details and therefore replaces.
        CurrentUser unknownUser = new CurrentUser(null, null, UserType.UNKNOWN, null, null);
        Preconditions2.checkParameter(userState, "$this$default");
        userState.setValue(unknownUser);
        this.currentUserState = userState;

        this.navigationObserver = new Observer() {
            @Override
            public final void onChanged(Object value) {
                Navigator.NavigationEvent event = (Navigator.NavigationEvent) value;
                // Forwards a non-null event when no event has been marked handled yet or when its
                // type is not LAUNCH_FLOW. For example, a LAUNCH_FLOW arriving after the flag is
                // set is dropped, while any other type still goes through.
                if (event != null && (!DashboardViewModel2.isNavigationHandled(DashboardViewModel2.this) || event.type != Navigator.NavigationType.LAUNCH_FLOW)) {
                    DashboardViewModel2.setNavigationHandled(DashboardViewModel2.this);
                    // postValue lets this observer run off the main thread; app is cast to Context
                    // so ScreenDestinations.read can resolve the event.
                    NavigationInstructions instructions = ScreenDestinations.read(event, (Context) app);
                    navigationInstructions.postValue(new NavigationInstructions[]{instructions});
                }
            }
        };

        this.privacyPromotionVisible = new MediatorLiveData<>();
        this.availabilityResult = new MutableLiveData<>();
        this.availability = LiveDataExtensionsKt.map(availabilityResult, AvailabilityMapper.INSTANCE);
        MediatorLiveData<Boolean> installedState = new MediatorLiveData<>();
        Boolean notInstalled = Boolean.FALSE;
        Preconditions2.checkParameter(installedState, "$this$default");
        installedState.setValue(notInstalled);
        this.idpInstalledState = installedState;
        this.idpSetupVisible = new MediatorLiveData<>();
        this.notificationIds = new LinkedHashSet<>();

        // Resolves the corporate flag once. ExceptionRethrower is the exception handler here, so
        // an exception it receives is thrown out of the constructor rather than turned into a
        // default.
        boolean isCorporate = (Boolean) R.If.MediaBrowserCompat$CustomActionResultReceiver(
                isCorporateBuildUseCase.invoke(Unit.INSTANCE),
                BooleanValueExtractor.INSTANCE,
                ExceptionRethrower.INSTANCE,
                FalseFallback.INSTANCE
        );
        this.isCorporateBuild = isCorporate;

        // Registered without a lifecycle owner, so it stays attached until onCleared removes it.
        navigator.getEvents().observeForever(navigationObserver);
        // Reads the navigator's current event and, if one exists, posts its instructions at once.
        // The two branches below differ only in how the one-element array is built.
        Navigator.NavigationEvent lastEvent = (Navigator.NavigationEvent) navigator.getEvents().getValue();
        if (lastEvent != null) {
            int next = cursorB + 45;
            cursorA = next % 128;
            if (next % 2 == 0) {
                NavigationInstructions[] instructions = new NavigationInstructions[1];
                instructions[0] = ScreenDestinations.read(lastEvent, (Context) app);
                navigationInstructions.postValue(instructions);
            } else {
                navigationInstructions.postValue(new NavigationInstructions[]{ScreenDestinations.read(lastEvent, (Context) app)});
            }
        }

        // The profile result goes to UserProfileResultObserver, which can replace the user and
        // request a group fetch.
        currentUserState.addSource(ProfileSelectionViewModel.getProfileLiveData(observeCurrentUserProfileUseCase), new UserProfileResultObserver(this));
        // Added with NoOpObserver, so values from this source never change currentUserState.
        currentUserState.addSource(statusViewModel.liveData, NoOpObserver.INSTANCE);
        currentUserState.addSource(groupDataViewModel.liveData, new Observer() {
            @Override
            public final void onChanged(Object value) {
                Result result = (Result) value;
                Preconditions2.checkExpressionValue(result, "groupResult");
                // GroupToUserMapper builds the user, while ExceptionToNull and NullSupplier both
                // return null.
                CurrentUser user = (CurrentUser) R.If.MediaBrowserCompat$CustomActionResultReceiver(
                        result,
                        GroupToUserMapper.INSTANCE,
                        ExceptionToNull.INSTANCE,
                        NullSupplier.INSTANCE
                );
                // Only a non-null CurrentUser replaces the current value; a null outcome leaves it
                // in place.
                if (user != null) {
                    currentUserState.setValue(user);
                }
            }
        });

        // The profile, group and launch-target work starts only after the user sources above are
        // attached.
        observeCurrentUserProfileUseCase.initialize(Unit.INSTANCE);
        groupDataViewModel.execute(true);
        startupStateResolver.invoke(true);

        // The promotion state feeds privacyPromotionVisible through PromotionResultObserver before
        // refresh asks for a value.
        privacyPromotionVisible.addSource(observeShouldPromotePrivacyProtectionUseCase.promotionState, new PromotionResultObserver(this));
        observeShouldPromotePrivacyProtectionUseCase.refresh(Unit.INSTANCE);

        // The IdP-option flag flows into idpInstalledState, and through ShouldShowResultHandler it
        // also triggers refreshIdpSetupVisibility.
        idpInstalledState.addSource(groupDataViewModel2.shouldShowIdpOption, new ShouldShowObserver(this));
        this.currentUser = currentUserState;
        this.hideAccountHeader = isCorporate;
        this.featureFlag = isFeedbackSendingEnabledUseCase;
        this.logoutConfirmed = new ActionRelay<>(unit -> {
            appResetTask.execute(Unit.INSTANCE, loggedOut);
            return Unit.INSTANCE;
        });
        int tail = cursorB + 103;
        cursorA = tail % 128;
    }

    /** The drawer was rebuilt: its IdP set-up entry follows whether the IdP app is installed. */
    public final void refresh() {
        refreshIdpSetupVisibility();
    }

    /** The drawer's feedback entry: the flag's value; none on an error or while it loads. */
    public static final class FeedbackEnabledValue {
        /**
         * Reuses BooleanValueExtractor, so a null flag value throws on unboxing.
         */
        public static final Function1 INSTANCE = BooleanValueExtractor.INSTANCE;
    }

    public static final class FeedbackEnabledOnError {
        /**
         * Any error maps to false.
         */
        public static final Function1 INSTANCE = error -> Boolean.FALSE;
    }

    public static final class FeedbackEnabledDefault {
        /**
         * Reuses FalseFallback, so this default is false.
         */
        public static final Function0 INSTANCE = FalseFallback.INSTANCE;
    }

    @Override
    public final void onCleared() {
        int next = cursorA + 107;
        cursorB = next % 128;
        super.onCleared();
        navigator.getEvents().removeObserver(navigationObserver);
        navigator.getEvents().postValue(null);
        int after = cursorA + 111;
        cursorB = after % 128;
        if (after % 2 != 0) {
        }
    }

    /**
     * Acts only when the box is checked. It turns in-app push messages off (the argument !checked
     * is false there) and reports the opt-out with the message's type id and campaign id.
     * Unchecking does nothing beyond the parameter check.
     */
    public final void onOptOutChanged(boolean checked, PushNotificationMessage message) {
        int next = cursorB + 43;
        cursorA = next % 128;
        Preconditions2.checkParameter(message, "pushNotificationMessage");
        if (checked) {
            int step = cursorB + 57;
            cursorA = step % 128;
            permissionChecker.setShouldShowInAppPushMessages(!checked);
            JSONObject params = telemetryReporter.createEventParams(
                    "pns_message_type_id",
                    message.getTypeId().toString(),
                    "pns_campaign_id",
                    message.getCampaignId()
            );
            telemetryReporter.report("in_app_push_message_view", "opt_out_checkbox_checked_action", params, null, true);
        }
        int after = cursorA + 83;
        cursorB = after % 128;
    }

    /**
     * Reads idpInstalledState, and only when it equals true adds idpPackageCheck's result as a
     * source of idpSetupVisible through IdpInstalledObserver. False or null adds nothing, so
     * idpSetupVisible keeps its current value.
     */
    public final void refreshIdpSetupVisibility() {
        Boolean installed = idpInstalledState.getValue();
        int next = cursorA + 45;
        cursorB = next % 128;
        if (next % 2 != 0) {
        }
        int after = cursorB + 85;
        cursorA = after % 128;
        if (Preconditions2.areEqual(installed, true)) {
            idpSetupVisible.addSource(
                    idpPackageCheck.launch(Unit.INSTANCE),
                    new IdpInstalledObserver(this)
            );
            int last = cursorA + 1;
            cursorB = last % 128;
        }
    }

    /**
     * Treats the first character as a per-string key and produces encoded.length - 1 characters.
     * On the odd-step path, character i - 1 is encoded[i] XORed with i * key and with xorKey. An
     * empty array has no key at index 0 and throws ArrayIndexOutOfBoundsException.
     */
    public static String decodeString(char[] encoded) {
        int next = cursorA + 21;
        cursorB = next % 128;
        char key = encoded[0];
        char[] result = new char[encoded.length - 1];
        int i = 1;
        while (i < encoded.length) {
            int step = cursorB + 65;
            cursorA = step % 128;
            if (step % 2 == 0) {
                result[i >> 1] = (char) (int) ((encoded[i] | (i << key)) % xorKey);
                i += 108;
                continue;
            }
            result[i - 1] = (char) (int) (encoded[i] ^ (i * key) ^ xorKey);
            i++;
        }
        return new String(result);
    }

    static void initXorKey() {
        xorKey = -1474978702932381905L;
    }
}
