/*
 * Picks which screen the app shows at launch. execute queries the injected use cases, then walks a
 * fixed priority chain: splash, EULA and login, then device instructions, permissions and
 * protected mode, then the VPN tutorial, the Chrome dialog and the updated EULA, and finally a
 * main view chosen by user type. If asked, it navigates to the chosen screen. Callback results
 * come back through Ref holders filled by AcceptedFlagSetter, ProfileFlagSetter,
 * UserProfileConsumer and PermissionStateUpdater. PermissionStateUpdater reaches private fields
 * through the static accessors. Dependencies are fixed at construction, and the class initializer
 * sets the static decoder state once.
 */
package app.core;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

import app.core.R.If;
import androidx.lifecycle.LiveData;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;


import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Only the static decoder counters carry over between calls. Every flag and ref that execute uses
 * is created fresh for each call, so each call recomputes the screen from the current use-case
 * results.
 */
public final class StartupStateResolver extends LiveTaskRunner {
    /**
     * Work item that hands back whatever cleanUp returns for the EventStore given to the public
     * constructor.
     */
    public static final class ValueHolder implements ScopedRunner.Work {
        private EventStore threadPolicy;

        private ValueHolder() {
        }

        public ValueHolder(EventStore threadPolicy) {
            this.threadPolicy = threadPolicy;
        }

        @Override
        public final Object doWork() {
            return threadPolicy.cleanUp();

        }
    }

    /**
     * Mixed into each decoded character as i * decodeKey. initDecoder is its only writer.
     */
    private static long decodeKey;
    /**
     * decodeString reads this table at offset + i. initDecoder sets it to an empty array, and an
     * empty table makes decodeString return before reading anything.
     */
    private static char[] encodedChars;
    /**
     * decodeCounter and decodeState stay in 0..127. Each call sets decodeState to (decodeCounter +
     * 121) % 128, and each loop step sets decodeCounter to (decodeState + 17) % 128.
     */
    private static int decodeCounter;
    private static int decodeState;

    static {
        // Runs when the class is initialized, so encodedChars is non-null before decodeString can
        // read its length.
        initDecoder();
    }

    /**
     * Used only when execute is called with true, to launch the chosen screen as a LAUNCH_FLOW
     * with no Bundle.
     */
    private final Navigator navigationControl;
    /**
     * Queried with a plain method call. isInitialEulaAccepted is checked only for non-corporate
     * builds after init has completed.
     */
    private final ProtectionStatus eula;
    private final ProvisioningRatingSource isProvisionedUseCase;
    private final PermissionStateChecker isCriticalPermissionNeededUseCase;
    private final FinderPermissionChecker isAnyFinderPermissionNeededUseCase;
    /**
     * PermissionStateUpdater reaches it through getVpnTutorialUseCase, and its Boolean result
     * lands in vpnTutorialPassedFlag.
     */
    private final DeleteOldEventsTask hasVPNTutorialBeenShownUseCase;
    /**
     * PermissionStateUpdater reads its connection state through getPrivacy to set
     * isVPNDisconnectedFlag.
     */
    private final PrivacyRepository privacy;
    private final SettingsUserTypeTask getCurrentUserProfileUseCase;
    private final PrivacyFlagUseCase isPrivacyEnabledUseCase;
    private final ComplianceCondition isProtectedModeInstructionsNeededUseCase;
    /**
     * Invoked only for its effect, on every call that gets past the protected-mode check, whatever
     * screen is chosen after that.
     */
    private final AppGuardTask informPermissionsGrantedUseCase;
    private final EulaAcceptedCheck isUpdatedEulaPendingApprovalUseCase;
    /**
     * Reached through getChromeBrowserCheck, and its result becomes
     * needToShowChromeLiteModeInstructionsFlag.
     */
    private final ChromeBrowserCheck needToShowChromeLiteModeInstructionsUseCase;
    private final IsCorporateBuildUseCase isCorporateBuildUseCase;
    /**
     * Its state value gates the whole chain. Any value other than APPLICATION_INIT_COMPLETED
     * yields SPLASH_VIEW, whatever the other query results are.
     */
    private final InitStatusSource appInitState;
    private final SettingsCheckTask needAvenueUpgradeUseCase;
    private final UpdateNoticeGate getShouldShowXiaomiGenericInstructionsUseCase;
    private final MiuiPromptGate getShouldShowXiaomiFamilyRulesInstructionsUseCase;
    private final PermissionGate getShouldShowHuaweiUltraPowerIntroductionUseCase;
    private final UltraPowerIntroGate getShouldShowHuaweiUltraPowerFollowUpUseCase;
    private final PromotionEligibilityUseCase isWelcomeViewEnabledUseCase;

    /**
     * Static accessors such as this one let PermissionStateUpdater, a separate class, read private
     * fields of the resolver it was given.
     */
    public static final PrivacyRepository getPrivacy(StartupStateResolver resolver) {
        return resolver.privacy;
    }

    public static final ChromeBrowserCheck getChromeBrowserCheck(StartupStateResolver resolver) {
        return resolver.needToShowChromeLiteModeInstructionsUseCase;
    }

    public static final DeleteOldEventsTask getVpnTutorialUseCase(StartupStateResolver resolver) {
        return resolver.hasVPNTutorialBeenShownUseCase;
    }

    @Override
    public final Object execute(Object param) {
        // param must be a non-null Boolean, or the cast and unboxing throw. It decides only
        // whether to navigate; the chosen screen is returned either way.
        boolean value = (Boolean) param;
        decodeString(KeyEvent.normalizeMetaState(0) + 32, KeyEvent.keyCodeFromString(""), (char) (ExpandableListView.getPackedPositionGroup(0L) + 46808)).intern();
        ScreenView userState;

        // Starts at UNKNOWN and changes only if UserProfileConsumer is invoked. Its final value
        // decides whether the finder check runs and which main view is picked.
        Ref.ObjectRef<UserType> doublePowerNumOfUserOccurrences = new Ref.ObjectRef<>();
        doublePowerNumOfUserOccurrences.element = UserType.UNKNOWN;

        // The call's return value is ignored. The profile reaches this method only through the ref
        // that UserProfileConsumer writes.
        If.MediaBrowserCompat$CustomActionResultReceiver(getCurrentUserProfileUseCase.invoke(Unit.INSTANCE), (Function1) (new UserProfileConsumer(doublePowerNumOfUserOccurrences)), (Function1) RethrowExceptionAction11.INSTANCE, (Function0) UnitSupplier2.INSTANCE);

        // Stays false unless AcceptedFlagSetter is invoked with true. False sends the user to
        // corporate activation, welcome or login.
        Ref.BooleanRef isEulaAcceptedOrUnitProvisioned = new Ref.BooleanRef();
        isEulaAcceptedOrUnitProvisioned.element = false;

        If.MediaBrowserCompat$CustomActionResultReceiver(isProvisionedUseCase.invoke(Unit.INSTANCE), (Function1) (new AcceptedFlagSetter(isEulaAcceptedOrUnitProvisioned)), (Function1) RethrowExceptionAction13.INSTANCE, (Function0) UnitSupplier4.INSTANCE);

        // A corporate build skips the initial EULA screen, picks corporate activation over welcome
        // or login, rules out the VPN tutorial and skips the updated-EULA query.
        boolean isCorporateBuild = ((Boolean) If.MediaBrowserCompat$CustomActionResultReceiver(isCorporateBuildUseCase.invoke(Unit.INSTANCE), (Function1) BooleanUnboxAction11.INSTANCE, (Function1) RethrowExceptionAction16.INSTANCE, (Function0) FalseSupplier12.INSTANCE)).booleanValue();

        // Written by ProfileFlagSetter. When it is true, a provisioned user goes to
        // UPGRADE_LOGIN_VIEW ahead of any device instructions.
        Ref.BooleanRef isAvenueUILoginRequired = new Ref.BooleanRef();
        isAvenueUILoginRequired.element = false;

        If.MediaBrowserCompat$CustomActionResultReceiver(needAvenueUpgradeUseCase.invoke(Unit.INSTANCE), (Function1) (new ProfileFlagSetter(isAvenueUILoginRequired)), (Function1) RethrowExceptionAction14.INSTANCE, (Function0) UnitSupplier3.INSTANCE);

        // This query and the three after it run on every call, before the chain starts, even when
        // splash or EULA wins. The chain then tests them in this order.
        boolean isXiaomiInstructionsAvailable = ((Boolean) If.MediaBrowserCompat$CustomActionResultReceiver(getShouldShowXiaomiGenericInstructionsUseCase.invoke(Unit.INSTANCE), (Function1) BooleanUnboxAction4.INSTANCE, (Function1) RethrowExceptionAction5.INSTANCE, (Function0) FalseSupplier4.INSTANCE)).booleanValue();

        boolean isFamilyRulesAppInstructionAvailable = ((Boolean) If.MediaBrowserCompat$CustomActionResultReceiver(getShouldShowXiaomiFamilyRulesInstructionsUseCase.invoke(Unit.INSTANCE), (Function1) BooleanUnboxAction2.INSTANCE, (Function1) RethrowExceptionAction6.INSTANCE, (Function0) FalseSupplier5.INSTANCE)).booleanValue();

        boolean showHuaweiIntroduction = ((Boolean) If.MediaBrowserCompat$CustomActionResultReceiver(getShouldShowHuaweiUltraPowerIntroductionUseCase.invoke(Unit.INSTANCE), (Function1)  BooleanUnboxAction1.INSTANCE, (Function1) RethrowExceptionAction3.INSTANCE, (Function0) FalseSupplier2.INSTANCE)).booleanValue();
        boolean showHuaweiFollowUp = ((Boolean) If.MediaBrowserCompat$CustomActionResultReceiver(getShouldShowHuaweiUltraPowerFollowUpUseCase.invoke(Unit.INSTANCE), (Function1) BooleanUnboxAction12.INSTANCE, (Function1) RethrowExceptionAction2.INSTANCE, (Function0) FalseSupplier1.INSTANCE)).booleanValue();

        // The stored value is null while the state was never set
        Object initState = appInitState.getState().getValue();
        // Branches are tried in priority order and the first match wins. A null state also yields
        // SPLASH_VIEW, because null never equals the completed constant.
        if ((InitStatusSource.InitState) initState != InitStatusSource.InitState.APPLICATION_INIT_COMPLETED) {
            userState = ScreenView.SPLASH_VIEW;
        } else if (!isCorporateBuild && !eula.isInitialEulaAccepted()) {
            userState = ScreenView.EULA_VIEW;
        } else if (!isEulaAcceptedOrUnitProvisioned.element) {
            // For unprovisioned users, corporate builds go to activation. Otherwise the
            // welcome-view query picks WELCOME_VIEW when true and LOGIN_VIEW when false.
            if (isCorporateBuild) {
                userState = ScreenView.ACTIVATION_VIEW_CORPORATE;
            } else {
                userState = ((Boolean) If.MediaBrowserCompat$CustomActionResultReceiver(isWelcomeViewEnabledUseCase.invoke(Unit.INSTANCE), (Function1) BooleanUnboxAction3.INSTANCE, (Function1) RethrowExceptionAction4.INSTANCE, (Function0) FalseSupplier3.INSTANCE)).booleanValue() ? ScreenView.WELCOME_VIEW : ScreenView.LOGIN_VIEW;
            }
        } else if (isAvenueUILoginRequired.element) {
            userState = ScreenView.UPGRADE_LOGIN_VIEW;
        } else if (isXiaomiInstructionsAvailable) {
            userState = ScreenView.XIAOMI_INSTRUCTIONS_GENERIC;
        } else if (isFamilyRulesAppInstructionAvailable) {
            userState = ScreenView.XIAOMI_INSTRUCTIONS_FAMILY_RULES;
        } else if (showHuaweiIntroduction) {
            userState = ScreenView.HUAWEI_INSTRUCTIONS_ULTRA_POWER_INTRODUCTION;
        } else if (showHuaweiFollowUp) {
            userState = ScreenView.HUAWEI_INSTRUCTIONS_ULTRA_POWER_FOLLOW_UP;
        } else {
            // These checks run only once every earlier screen is ruled out. The finder query runs
            // only for SUB_USER, with Boolean.TRUE as its argument, and counts as false for any
            // other type.
            boolean permissionsNeeded = ((Boolean) If.MediaBrowserCompat$CustomActionResultReceiver(isCriticalPermissionNeededUseCase.invoke(Unit.INSTANCE), (Function1) BooleanUnboxAction8.INSTANCE, (Function1) RethrowExceptionAction15.INSTANCE, (Function0) FalseSupplier11.INSTANCE)).booleanValue();
            boolean finderPermissionsNeeded = (doublePowerNumOfUserOccurrences.element == UserType.SUB_USER) ? ((Boolean) If.MediaBrowserCompat$CustomActionResultReceiver(isAnyFinderPermissionNeededUseCase.invoke(Boolean.TRUE), (Function1) BooleanUnboxAction6.INSTANCE, (Function1) RethrowExceptionAction7.INSTANCE, (Function0) FalseSupplier6.INSTANCE)).booleanValue() : false;

            // Either result alone is enough. For example, critical false with finder true still
            // yields PERMISSION_VIEW.
            if (permissionsNeeded || finderPermissionsNeeded) {
                userState = ScreenView.PERMISSION_VIEW;
            } else {
                boolean isProtectedModeMissing = ((Boolean) If.MediaBrowserCompat$CustomActionResultReceiver(isProtectedModeInstructionsNeededUseCase.invoke(Unit.INSTANCE), (Function1) BooleanUnboxAction5.INSTANCE, (Function1) RethrowExceptionAction1.INSTANCE, (Function0) FalseSupplier7.INSTANCE)).booleanValue();

                if (isProtectedModeMissing) {
                    userState = ScreenView.PROTECTED_MODE_VIEW;
                } else {
                    // Runs before the VPN, Chrome and updated-EULA checks, so it takes effect even
                    // when one of those screens is chosen.
                    informPermissionsGrantedUseCase.execute(Unit.INSTANCE);

                    // All four flags start false and are written only by PermissionStateUpdater
                    // when it is invoked with true. Otherwise both branches below fail and the
                    // flow reaches the updated-EULA check.
                    Ref.BooleanRef accessibilityMissingFlag = new Ref.BooleanRef();
                    accessibilityMissingFlag.element = false;

                    Ref.BooleanRef vpnTutorialPassedFlag = new Ref.BooleanRef();
                    vpnTutorialPassedFlag.element = false;

                    Ref.BooleanRef isVPNDisconnectedFlag = new Ref.BooleanRef();
                    isVPNDisconnectedFlag.element = false;

                    Ref.BooleanRef needToShowChromeLiteModeInstructionsFlag = new Ref.BooleanRef();
                    needToShowChromeLiteModeInstructionsFlag.element = false;

                    If.MediaBrowserCompat$CustomActionResultReceiver(isPrivacyEnabledUseCase.invoke(Unit.INSTANCE), (Function1) new PermissionStateUpdater(this, accessibilityMissingFlag, vpnTutorialPassedFlag, isVPNDisconnectedFlag, needToShowChromeLiteModeInstructionsFlag), (Function1) RethrowExceptionAction10.INSTANCE, (Function0) UnitSupplier1.INSTANCE);

                    // Needs the first flag true, a non-corporate build, and both the tutorial flag
                    // and the connection flag false. PermissionStateUpdater sets the connection
                    // flag for CONNECTED or CONNECTING, so either state skips the tutorial.
                    if (accessibilityMissingFlag.element && !isCorporateBuild && !vpnTutorialPassedFlag.element && !isVPNDisconnectedFlag.element) {
                        userState = ScreenView.VPN_TUTORIAL_VIEW;
                    } else if (accessibilityMissingFlag.element && vpnTutorialPassedFlag.element && isVPNDisconnectedFlag.element && needToShowChromeLiteModeInstructionsFlag.element) {
                        // Reached only when all four flags are true. For example: the privacy
                        // callback ran with true, the tutorial query returned true, the state is
                        // CONNECTED and the Chrome check returned true.
                        userState = ScreenView.CHROME_LITE_MODE_INSTRUCTIONS_DIALOG;
                    } else if (!isCorporateBuild && ((Boolean) If.MediaBrowserCompat$CustomActionResultReceiver(isUpdatedEulaPendingApprovalUseCase.invoke(Unit.INSTANCE), (Function1) BooleanUnboxAction7.INSTANCE, (Function1) RethrowExceptionAction12.INSTANCE, (Function0) FalseSupplier10.INSTANCE)).booleanValue()) {
                        // The && short-circuits, so the updated-EULA query runs only for
                        // non-corporate builds that reach this point.
                        userState = ScreenView.EULA_UPDATED_VIEW;
                    } else {
                        // The switch map turns the user type's ordinal into a case number. Case 1
                        // gives MAIN_STATUS_VIEW, cases 2 and 5 give MAIN_FAMILY_RULES_VIEW, and
                        // case 3 gives ERROR_VIEW. Any other number, 4 included, throws
                        // NoWhenBranchMatchedException.
                        switch (AccountTypeSwitchMap.$SwitchMap$app$core$AccountType[((UserType) doublePowerNumOfUserOccurrences.element).ordinal()]) {
                            case 1:
                                userState = ScreenView.MAIN_STATUS_VIEW;
                                break;
                            case 2:
                                // fall-through
                            case 5:
                                userState = ScreenView.MAIN_FAMILY_RULES_VIEW;
                                break;
                            case 3:
                                userState = ScreenView.ERROR_VIEW;
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                    }
                }
            }
        }

        // Navigation follows the full decision. The cast needs each ScreenView to be a
        // Navigator.NavigationTarget, or it throws ClassCastException.
        if (value) {
            navigationControl.navigate((Navigator.NavigationTarget) userState, Navigator.NavigationType.LAUNCH_FLOW, (Bundle) null);
        }

        return userState;
    }

    /**
     * Every dependency goes through Preconditions2.read with its parameter name before any field
     * is assigned. Each is then stored once in a final field.
     */
    public StartupStateResolver(
            Navigator navigationControl, ProtectionStatus eula, ProvisioningRatingSource isProvisionedUseCase, PermissionStateChecker isCriticalPermissionNeededUseCase, FinderPermissionChecker isAnyFinderPermissionNeededUseCase, DeleteOldEventsTask hasVPNTutorialBeenShownUseCase, PrivacyRepository privacy, SettingsUserTypeTask getCurrentUserProfileUseCase, PrivacyFlagUseCase isPrivacyEnabledUseCase, ComplianceCondition isProtectedModeInstructionsNeededUseCase, AppGuardTask informPermissionsGrantedUseCase, EulaAcceptedCheck isUpdatedEulaPendingApprovalUseCase, ChromeBrowserCheck needToShowChromeLiteModeInstructionsUseCase, IsCorporateBuildUseCase isCorporateBuildUseCase, InitStatusSource appInitState, SettingsCheckTask needAvenueUpgradeUseCase, UpdateNoticeGate getShouldShowXiaomiGenericInstructionsUseCase, MiuiPromptGate getShouldShowXiaomiFamilyRulesInstructionsUseCase, PermissionGate getShouldShowHuaweiUltraPowerIntroductionUseCase, UltraPowerIntroGate getShouldShowHuaweiUltraPowerFollowUpUseCase, PromotionEligibilityUseCase isWelcomeViewEnabledUseCase) {
        super();

        Preconditions2.read(navigationControl, "navigationControl");
        Preconditions2.read(eula, "eula");
        Preconditions2.read(isProvisionedUseCase, "isProvisionedUseCase");
        Preconditions2.read(isCriticalPermissionNeededUseCase, "isCriticalPermissionNeededUseCase");
        Preconditions2.read(isAnyFinderPermissionNeededUseCase, "isAnyFinderPermissionNeededUseCase");
        Preconditions2.read(hasVPNTutorialBeenShownUseCase, "hasVPNTutorialBeenShownUseCase");
        Preconditions2.read(privacy, "privacy");
        Preconditions2.read(getCurrentUserProfileUseCase, "getCurrentUserProfileUseCase");
        Preconditions2.read(isPrivacyEnabledUseCase, "isPrivacyEnabledUseCase");
        Preconditions2.read(isProtectedModeInstructionsNeededUseCase, "isProtectedModeInstructionsNeededUseCase");
        Preconditions2.read(informPermissionsGrantedUseCase, "informPermissionsGrantedUseCase");
        Preconditions2.read(isUpdatedEulaPendingApprovalUseCase, "isUpdatedEulaPendingApprovalUseCase");
        Preconditions2.read(needToShowChromeLiteModeInstructionsUseCase, "needToShowChromeLiteModeInstructionsUseCase");
        Preconditions2.read(isCorporateBuildUseCase, "isCorporateBuildUseCase");
        Preconditions2.read(appInitState, "appInitState");
        Preconditions2.read(needAvenueUpgradeUseCase, "needAvenueUpgradeUseCase");
        Preconditions2.read(getShouldShowXiaomiGenericInstructionsUseCase, "getShouldShowXiaomiGenericInstructionsUseCase");
        Preconditions2.read(getShouldShowXiaomiFamilyRulesInstructionsUseCase, "getShouldShowXiaomiFamilyRulesInstructionsUseCase");
        Preconditions2.read(getShouldShowHuaweiUltraPowerIntroductionUseCase, "getShouldShowHuaweiUltraPowerIntroductionUseCase");
        Preconditions2.read(getShouldShowHuaweiUltraPowerFollowUpUseCase, "getShouldShowHuaweiUltraPowerFollowUpUseCase");
        Preconditions2.read(isWelcomeViewEnabledUseCase, "isWelcomeViewEnabledUseCase");

        this.navigationControl = navigationControl;
        this.eula = eula;
        this.isProvisionedUseCase = isProvisionedUseCase;
        this.isCriticalPermissionNeededUseCase = isCriticalPermissionNeededUseCase;
        this.isAnyFinderPermissionNeededUseCase = isAnyFinderPermissionNeededUseCase;
        this.hasVPNTutorialBeenShownUseCase = hasVPNTutorialBeenShownUseCase;
        this.privacy = privacy;
        this.getCurrentUserProfileUseCase = getCurrentUserProfileUseCase;
        this.isPrivacyEnabledUseCase = isPrivacyEnabledUseCase;
        this.informPermissionsGrantedUseCase = informPermissionsGrantedUseCase;
        this.isProtectedModeInstructionsNeededUseCase = isProtectedModeInstructionsNeededUseCase;
        this.isUpdatedEulaPendingApprovalUseCase = isUpdatedEulaPendingApprovalUseCase;
        this.needToShowChromeLiteModeInstructionsUseCase = needToShowChromeLiteModeInstructionsUseCase;
        this.isCorporateBuildUseCase = isCorporateBuildUseCase;
        this.appInitState = appInitState;
        this.needAvenueUpgradeUseCase = needAvenueUpgradeUseCase;
        this.getShouldShowXiaomiGenericInstructionsUseCase = getShouldShowXiaomiGenericInstructionsUseCase;
        this.getShouldShowXiaomiFamilyRulesInstructionsUseCase = getShouldShowXiaomiFamilyRulesInstructionsUseCase;
        this.getShouldShowHuaweiUltraPowerIntroductionUseCase = getShouldShowHuaweiUltraPowerIntroductionUseCase;
        this.getShouldShowHuaweiUltraPowerFollowUpUseCase = getShouldShowHuaweiUltraPowerFollowUpUseCase;
        this.isWelcomeViewEnabledUseCase = isWelcomeViewEnabledUseCase;
    }

    // Decodes a string from the encoded table, starting at the given offset
    private static String decodeString(int length, int offset, char mask) {
        // Returns before touching the counters or reading length, offset or mask.
        if (encodedChars.length == 0) return "";
        // step is at most 127 + 121 = 248, so it cannot overflow. For example, decodeCounter 0
        // gives step 121, decodeState 121 and start 0, since 121 is odd. decodeCounter 1 gives
        // step 122 and start 1.
        int step = decodeCounter + 121;
        decodeState = step % 128;
        int start = step % 2 == 0 ? 1 : 0;
        // The array has exactly length slots, so a negative length throws
        // NegativeArraySizeException. Slots the loop skips stay zero characters: index 0 when
        // start is 1, and any slots past the table's end.
        char[] chars = new char[length];
        for (int i = start; i < length && offset + i < encodedChars.length; i++) {
            decodeCounter = (decodeState + 17) % 128;
            // The char is widened to long for the XOR with i * decodeKey and the mask, then cast
            // back, which keeps only the low 16 bits.
            chars[i] = (char) (encodedChars[offset + i] ^ i * decodeKey ^ mask);
        }
        return new String(chars);
    }

    /**
     * Package-visible and callable again. Each call swaps in a new empty table and restores the
     * same key.
     */
    static void initDecoder() {
        encodedChars = new char[]{};
        decodeKey = -3936719725569930290L;
    }
}
