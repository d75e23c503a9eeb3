/*
 * Turns the outcome of a finished login into stored settings and telemetry. Callers pass a
 * LoginAction, the login response and a live-data holder to login, which wraps them as a SUCCESS
 * FinishSafeLoginParams and hands them to the inherited runner. The outcome handling is in
 * execute(Object), which branches on the outcome. A success writes credentials, the privacy
 * secret, tenant and profile fields into the injected stores, runs the action-specific step and
 * reports telemetry. Back-press and error outcomes report and then throw the error message, and a
 * user abort is only reported. The static counters and the decrypt helper are shared by every
 * instance, and the decrypt results in execute are interned and not used.
 */
package app.core;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import org.json.JSONObject;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LoginResponseProcessor extends LiveTaskRunner {
    /**
     * Collaborators injected through the constructor. execute reads and writes them, and the
     * static getPrivacyStore exposes privacyStore to ConsentCallback.
     */
    private final ServiceStateSource serviceStateSource;
    private final SettingsController settingsController;
    private final SettingsStore2 settingsStore;
    private final TelemetryReporter telemetryReporter;
    private final PrivacyRepository privacyStore;
    private final AppInstallStore appInstallStore;
    private final FreaGroupController freaGroupController;
    private final CosmosSyncController cosmosSyncController;
    private final DeviceState deviceState;
    private final TimedFeatureState timedFeatureState;
    private final LegacyFlagUseCase legacyFlagUseCase;
    private final DeviceAdminPermissionAction deviceAdminPermissionAction;
    private final ScheduleStatus scheduleStatus;
    private final PermissionListener permissionListener;
    private final ConfigSource configSource;

    /**
     * Holder whose toString returns the wrapped text. The private no-argument constructor leaves
     * text null, so toString then returns null.
     */
    public static final class TextWrapper {
        private String text;

        public TextWrapper(String text) {
            this.text = text;
        }

        private TextWrapper() {
        }

        @Override
        public final String toString() {
            return text;
        }
    }

    // Opaque counters mixed into the control flow.
    private static int branchCounter = 0;
    private static int branchState = 1;
    /**
     * Subtracted from every character in decrypt. initDecryptKey sets it to the same starting
     * value from the static initializer.
     */
    private static int decryptKey = 96;

    /**
     * Builds a string of length characters from source. Each char is shifted by offset minus
     * decryptKey, the result is rotated left by rotation places, and it is reversed when reverse
     * is set; for example, length 5 with rotation 2 turns abcde into cdeab. A source with no
     * elements returns the empty string before any of this runs, and otherwise length must not
     * exceed source.length.
     */
    private static String decrypt(int length, boolean reverse, int rotation, int offset, char[] source) {
        int step = branchCounter + 13;
        branchState = step % 128;
        int parity = step % 2;
        if (source.length == 0) return "";  // the text is blank in this build
        char[] decoded = new char[length];
        for (int index = 0; index < length; index++) {
            decoded[index] = (char) ((source[index] + offset) - decryptKey);
        }
        // rotation must be at most length. The two copies move the first rotation chars to the end
        // and the remaining length minus rotation chars to the front.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            System.arraycopy(copy, 0, decoded, length - rotation, rotation);
            System.arraycopy(copy, rotation, decoded, 0, length - rotation);
        }
        if (reverse) {
            char[] reversed = new char[length];
            int index = 0;
            while (index < length) {
                int loopStep = branchCounter + 41;
                branchState = loopStep % 128;
                if (loopStep % 2 == 0) {
                    reversed[index] = decoded[(length + index) * 0];
                    index += 74;
                    continue;
                }
                reversed[index] = decoded[(length - index) - 1];
                index++;
            }
            decoded = reversed;
        }
        return new String(decoded);
    }

    /**
     * Run from the static initializer so that decryptKey holds its starting value before any
     * decrypt call.
     */
    static void initDecryptKey() {
        decryptKey = 96;
    }

    static {
        initDecryptKey();
        int i = branchCounter + 93;
        branchState = (i % 128);
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Each dependency is checked with Intrinsics.checkNotNullParameter, which throws on null, so a
     * null argument fails construction before any field is set. Parameter names do not match the
     * fields, for example fClock becomes scheduleStatus and inAppPurchase becomes
     * permissionListener, so go by the assignments below.
     */
    public LoginResponseProcessor(ServiceStateSource provisioning, SettingsController ccr, SettingsStore2 appSettings, TelemetryReporter tracking, PrivacyRepository privacy, AppInstallStore appControl, FreaGroupController frea, CosmosSyncController cosmos, DeviceState postSwitchUserUseCase, TimedFeatureState contentBlocking, LegacyFlagUseCase isPrivacyEnforcedForUserUseCase, DeviceAdminPermissionAction resetPermissionsPreviouslyEnabledUseCase, ScheduleStatus fClock, PermissionListener inAppPurchase, ConfigSource buildConfiguration) {
        Intrinsics.checkNotNullParameter(provisioning, "provisioning");
        Intrinsics.checkNotNullParameter(ccr, "");
        Intrinsics.checkNotNullParameter(appSettings, "appSettings");
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        Intrinsics.checkNotNullParameter(privacy, "privacy");
        Intrinsics.checkNotNullParameter(appControl, "appControl");
        Intrinsics.checkNotNullParameter(frea, "frea");
        Intrinsics.checkNotNullParameter(cosmos, "cosmos");
        Intrinsics.checkNotNullParameter(postSwitchUserUseCase, "postSwitchUserUseCase");
        Intrinsics.checkNotNullParameter(contentBlocking, "contentBlocking");
        Intrinsics.checkNotNullParameter(isPrivacyEnforcedForUserUseCase, "isPrivacyEnforcedForUserUseCase");
        Intrinsics.checkNotNullParameter(resetPermissionsPreviouslyEnabledUseCase, "resetPermissionsPreviouslyEnabledUseCase");
        Intrinsics.checkNotNullParameter(fClock, "fClock");
        Intrinsics.checkNotNullParameter(inAppPurchase, "inAppPurchase");
        Intrinsics.checkNotNullParameter(buildConfiguration, "buildConfiguration");
        this.serviceStateSource = provisioning;
        this.settingsController = ccr;
        this.settingsStore = appSettings;
        this.telemetryReporter = tracking;
        this.privacyStore = privacy;
        this.appInstallStore = appControl;
        this.freaGroupController = frea;
        this.cosmosSyncController = cosmos;
        this.deviceState = postSwitchUserUseCase;
        this.timedFeatureState = contentBlocking;
        this.legacyFlagUseCase = isPrivacyEnforcedForUserUseCase;
        this.deviceAdminPermissionAction = resetPermissionsPreviouslyEnabledUseCase;
        this.scheduleStatus = fClock;
        this.permissionListener = inAppPurchase;
        this.configSource = buildConfiguration;
    }

    /**
     * Packages the action and response as a SUCCESS FinishSafeLoginParams with no error message.
     * It passes that, together with result, to the inherited two-argument execute.
     */
    public final void login(LoginAction loginType, SafeLoginUrlResponse response, MutableLiveData<Result<Unit>> result) {
        Intrinsics.checkNotNullParameter(loginType, "loginType");
        Intrinsics.checkNotNullParameter(response, "response");
        Intrinsics.checkNotNullParameter(result, "result");
        execute(new FinishSafeLoginParams(loginType, FlowOutcome.SUCCESS, response, null, 8), result);
        int step = branchState + 39;
        branchCounter = step % 128;
        int parity = step % 2;
    }

    @Override
    public final Object execute(Object obj) {
        FinishSafeLoginParams finishSafeLoginParams = (FinishSafeLoginParams) obj;
        Intrinsics.checkNotNullParameter(finishSafeLoginParams, "parameters");
        // The decoded string is interned and discarded. With an empty source decrypt returns at
        // once, so this call does not affect the result.
        decrypt((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 22, true, Color.blue(0) + 4, 194 - TextUtils.lastIndexOf("", '0'), new char[]{}).intern();
        FlowOutcome outcome = finishSafeLoginParams.finishType;
        boolean abortedByUser;
        switch (outcome) {
            case SUCCESS: {
                SafeLoginUrlResponse safeLoginUrlResponse = finishSafeLoginParams.safeLoginUrlResponse;
                // A SUCCESS outcome needs a response. A null one throws NullPointerException here,
                // before any store is touched.
                if (safeLoginUrlResponse == null) {
                    Intrinsics.throwNpe();
                }
                LoginAction loginAction = finishSafeLoginParams.loginType;
                int decodeLength = TextUtils.getTrimmedLength("") + 22;
                int decodeRotation = 4 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                // Like the call at the top of execute, its value is unused.
                decrypt(decodeLength, true, decodeRotation, 195 - (degrees > 0.0d ? 1 : (degrees == 0.0d ? 0 : -1)), new char[]{}).intern();
                // Switching user first clears app-install, sync, timed-feature and group state, so
                // the writes below start from a reset state.
                if (loginAction == LoginAction.SWITCH_USER) {
                    this.appInstallStore.reset();
                    this.cosmosSyncController.invalidate();
                    this.timedFeatureState.reset();
                    this.freaGroupController.reset();
                }
                String str = safeLoginUrlResponse.userClientUuid;
                boolean ccrNameEmpty;
                // ccrNameEmpty is true for a null or zero-length userClientUuid, and both arms of
                // the counter check compute the same thing.
                if (str != null) {
                    int step = branchCounter + 97;
                    branchState = step % 128;
                    if (step % 2 != 0) {
                        ccrNameEmpty = str.length() == 0;
                    } else {
                        int length = str.length();
                        ccrNameEmpty = length == 0;
                    }
                } else {
                    ccrNameEmpty = true;
                }
                // Credentials and the app-control consent flag are written only when both the uuid
                // and the secret are non-empty. Otherwise the stored credentials are left as they
                // were.
                if (!ccrNameEmpty) {
                    String ccrValue = safeLoginUrlResponse.userClientSecret;
                    if (ccrValue != null && ccrValue.length() != 0) {
                        int step = branchCounter + 101;
                        branchState = step % 128;
                        SettingsController settingsController = this.settingsController;
                        String str2 = safeLoginUrlResponse.userClientUuid;
                        if (str2 == null) {
                            int nullStep = branchCounter + 79;
                            branchState = nullStep % 128;
                            Intrinsics.throwNpe();
                        }
                        String str3 = safeLoginUrlResponse.userClientSecret;
                        if (str3 == null) {
                            Intrinsics.throwNpe();
                        }
                        settingsController.setCredentials(str2, str3);
                        this.appInstallStore.setHasConsent(safeLoginUrlResponse.hasAppControlConsent);
                    }
                }
                // With a privacy uuid but no secret, any action except SWITCH_USER is treated as
                // UPGRADE from here on, which changes the ordinal dispatch and the telemetry
                // below. For example, a LOGIN response with privacyUuid set and privacySecret null
                // stores no secret, skips the registration event and reports
                // login_with_upgrade_avenue_done.
                if (safeLoginUrlResponse.privacyUuid != null) {
                    if (safeLoginUrlResponse.privacySecret == null && loginAction != LoginAction.SWITCH_USER) {
                        loginAction = LoginAction.UPGRADE;
                        int step = branchState + 67;
                        branchCounter = step % 128;
                        int parity = step % 2;
                    }
                    // RETRY_PROVISIONING keeps the stored secret. Other actions overwrite it only
                    // when the response carries one.
                    if (loginAction != LoginAction.RETRY_PROVISIONING) {
                        String privacyValue = safeLoginUrlResponse.privacySecret;
                        if (privacyValue != null) {
                            this.privacyStore.setSharedSecret(privacyValue);
                        }
                    }
                } else {
                    // A response without a privacy uuid clears the stored shared secret.
                    this.privacyStore.setSharedSecret((String) null);
                }
                // Runs the injected permission-reset action on every successful login, after the
                // privacy secret is settled.
                this.deviceAdminPermissionAction.invoke(Unit.INSTANCE);
                String str4 = safeLoginUrlResponse.tenantId;
                String str5 = safeLoginUrlResponse.tenantName;
                // Tenant id and name are stored as a pair, and both must be non-empty to be kept.
                // For example, an id with an empty or null name stores the configuration defaults
                // for both, so a response id never sits beside a default name.
                if (str4 != null && str4.length() != 0) {
                    int step = branchState + 105;
                    branchCounter = step % 128;
                    boolean secondaryEmpty;
                    if (str5 == null) {
                        secondaryEmpty = true;
                    } else {
                        int innerStep = branchState + 3;
                        branchCounter = innerStep % 128;
                        int parity = innerStep % 2;
                        secondaryEmpty = str5.length() == 0;
                    }
                    if (!secondaryEmpty) {
                        this.settingsStore.setTenantId(str4);
                        this.settingsStore.setTenantName(str5);
                    } else {
                        String defaultPrimaryValue = this.configSource.getDefaultPrimaryValue();
                        this.settingsStore.setTenantId(defaultPrimaryValue);
                        this.settingsStore.setTenantName(this.configSource.getDefaultSecondaryValue());
                    }
                } else {
                    String defaultPrimaryValue = this.configSource.getDefaultPrimaryValue();
                    this.settingsStore.setTenantId(defaultPrimaryValue);
                    this.settingsStore.setTenantName(this.configSource.getDefaultSecondaryValue());
                }
                // Profile fields are copied as received, nulls included.
                this.settingsStore.setSafeUserUuid(safeLoginUrlResponse.userUuid);
                this.settingsStore.setSafeLicenseUuid(safeLoginUrlResponse.licenseUuid);
                this.settingsStore.setSafeProfileName(safeLoginUrlResponse.safeProfileName);
                this.settingsStore.setSafeUserProfileTypeChild(safeLoginUrlResponse.userProfileTypeChild);
                this.settingsStore.setSafeDeviceName(safeLoginUrlResponse.deviceName);
                // The value is read back from the settings store rather than taken from the
                // response. The permission listener is skipped when it is null.
                String purchaseAccount = this.settingsStore.getSafeUserUuid();
                if (purchaseAccount != null) {
                    this.permissionListener.setUuid(purchaseAccount);
                }
                // Dispatch on the LoginAction ordinal; 0, 1 and 4 run provisioning.
                int ordinal = loginAction.ordinal();
                // Dispatches on loginAction after any UPGRADE rewrite. Ordinal 3 runs the
                // deviceState use case, ordinal 2 clears the update-needed flag, and any ordinal
                // not listed does nothing here.
                switch (ordinal) {
                    case 0:
                    case 1:
                    case 4:
                        // Stores the response's sharedSecret as the subscription key, even when it
                        // is null.
                        this.serviceStateSource.setSubscriptionKey(safeLoginUrlResponse.sharedSecret);
                        break;
                    case 3:
                        this.deviceState.invoke(Unit.INSTANCE);
                        break;
                    default: {
                        int step = branchCounter + 35;
                        branchState = step % 128;
                        int parity = step % 2;
                        if (ordinal == 2) {
                            this.settingsStore.setSafeUpdateNeeded(false);
                        }
                        break;
                    }
                }
                // Copies the settings store's deprecated block-new-apps flag into the app-install
                // store.
                this.appInstallStore.setAllPackages(this.settingsStore.isDeprecatedBlockNewApps());
                // Passes the legacy flag use case's result along with three callbacks.
                // ConsentCallback writes a Boolean into the privacy store as the enforcement flag,
                // IgnoreExceptionFunction drops an Exception, and EmptyAction does nothing.
                app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(this.legacyFlagUseCase.invoke(Unit.INSTANCE), (Function1) new ConsentCallback(this), (Function1) IgnoreExceptionFunction.INSTANCE, (Function0) EmptyAction.INSTANCE);
                // Records the activation date from the injected clock on every successful login.
                this.settingsStore.setActivationDoneDate(this.scheduleStatus.getDate());
                // LOGIN reports registration complete, and SWITCH_USER reports a successful switch
                // with no error message. Other actions, including one rewritten to UPGRADE, send
                // neither event.
                if (loginAction == LoginAction.LOGIN) {
                    JSONObject registrationData = this.telemetryReporter.createEvent(new Object[]{"type_field", "safe_registration_complete"});
                    this.telemetryReporter.trackEvent("registration_action", registrationData, (ErrorData) null, true);
                } else if (loginAction == LoginAction.SWITCH_USER) {
                    int step = branchState + 73;
                    branchCounter = step % 128;
                    sendSwitchUserResult((String) null, "switch_user_result_success");
                    int afterStep = branchState + 77;
                    branchCounter = afterStep % 128;
                    int parity = afterStep % 2;
                }
                // Every successful login ends by sending at most one avenue event, chosen by the
                // final loginAction and carrying the child-profile and consent flags. Actions
                // other than LOGIN, SWITCH_USER and UPGRADE send none.
                boolean z2 = safeLoginUrlResponse.userProfileTypeChild;
                boolean z3 = safeLoginUrlResponse.hasAppControlConsent;
                JSONObject eventData = this.telemetryReporter.createEvent(new Object[]{"is_child_profile", Boolean.valueOf(z2), "has_app_control_consent", Boolean.valueOf(z3)});
                switch (loginAction) {
                    case LOGIN:
                        this.telemetryReporter.trackEvent("login_with_activate_avenue_done", eventData, (ErrorData) null, true);
                        return Unit.INSTANCE;
                    case SWITCH_USER:
                        this.telemetryReporter.trackEvent("login_with_select_profile_avenue_done", eventData, (ErrorData) null, true);
                        return Unit.INSTANCE;
                    case UPGRADE:
                        this.telemetryReporter.trackEvent("login_with_upgrade_avenue_done", eventData, (ErrorData) null, true);
                        return Unit.INSTANCE;
                    default:
                        return Unit.INSTANCE;
                }
            }
            case BACK_PRESSED:
            case ERROR_RECEIVED:
                // Back-press and error outcomes store nothing. A SWITCH_USER flow first reports
                // the failure with the error message, and then the message is thrown as a checked
                // Exception.
                if (finishSafeLoginParams.loginType == LoginAction.SWITCH_USER) {
                    int step = branchCounter + 1;
                    branchState = step % 128;
                    int parity = step % 2;
                    sendSwitchUserResult(finishSafeLoginParams.errorMessage, "switch_user_result_error");
                }
                // sneakyThrow throws its argument itself, so the checked Exception leaves execute
                // without being declared. The surrounding throw only tells the compiler that this
                // branch ends.
                throw sneakyThrow(new Exception(finishSafeLoginParams.errorMessage));
            case ABORTED_BY_USER:
                abortedByUser = true;
                break;
            default:
                abortedByUser = false;
                break;
        }
        // A user abort is reported once with result aborted_by_user. Other unlisted outcomes
        // return without telemetry.
        if (abortedByUser) {
            TelemetryReporter telemetryReporter = this.telemetryReporter;
            telemetryReporter.trackEvent("safe_login_result", telemetryReporter.createEvent(new Object[]{"result", "aborted_by_user"}), (ErrorData) null, false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Reports a switch-user finish event with the given result string. A null errorMessage sends
     * it without error data, while a non-null one is wrapped in ErrorData with category OTHER and
     * sent alongside.
     */
    private final void sendSwitchUserResult(String errorMessage, String result) {
        int step = branchCounter + 95;
        branchState = step % 128;
        JSONObject eventData;
        if (step % 2 == 0) {
            Object[] values = new Object[4];
            values[0] = "result";
            values[1] = result;
            eventData = this.telemetryReporter.createEvent(values);
            if (errorMessage == null) {
                this.telemetryReporter.trackEvent("digi_parenting_switch_user_finish_action", eventData, (ErrorData) null, false);
                return;
            }
        } else {
            eventData = this.telemetryReporter.createEvent(new Object[]{"result", result});
            if (errorMessage == null) {
                this.telemetryReporter.trackEvent("digi_parenting_switch_user_finish_action", eventData, (ErrorData) null, false);
                return;
            }
        }
        ErrorData errorData = new ErrorData(errorMessage, null, ErrorData.ErrorCategory.OTHER);
        int errorStep = branchCounter + 113;
        branchState = errorStep % 128;
        int parity = errorStep % 2;
        this.telemetryReporter.trackEvent("digi_parenting_switch_user_finish_action", eventData, errorData, false);
    }

    /**
     * Static accessor through which ConsentCallback, a separate class, reaches the private
     * privacyStore field. Apart from the shared counters it only reads that field.
     */
    public static final PrivacyRepository getPrivacyStore(LoginResponseProcessor loginResponseProcessor) {
        int i = branchCounter + 85;
        branchState = (i % 128);
        boolean z = i % 2 != 0;
        PrivacyRepository privacyStore = loginResponseProcessor.privacyStore;
        return privacyStore;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns the hashCode inherited from the superclass.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
