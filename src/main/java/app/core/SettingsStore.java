/*
 * Typed store for the app's settings, keyed by the SettingKey enum and built on the generic
 * SettingsStore4 base. The constructor gives the base a default for most keys, and each accessor
 * reads or writes one key through the base's typed getX/putX or class-typed get/put calls. Six
 * keys are also mirrored into LiveData. The constructor seeds each one from the stored value and
 * registers the store as its own listener, and onResult refreshes the matching LiveData when a key
 * is reported to it. In-app push messages live in one InAppPushMessageSettingItem that is read,
 * changed and written back, alongside a wrapping id counter. A static field holds a shared
 * instance that is set from outside.
 */
package app.core;

import android.content.Context;
import android.os.Build;

import androidx.lifecycle.LiveData;

import com.telteno.core.settings.InAppPushMessageSettingItem;
import com.telteno.ucf.interfaces.dis.DisPsbStatusUpstream;
import com.telteno.ucf.interfaces.inapppushmessaging.PushNotificationMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import androidx.lifecycle.MutableLiveData;
import app.core.SettingsStore.SettingKey;

public final class SettingsStore extends SettingsStore4<SettingKey> implements SettingsStore2, Callback2 {
    /**
     * Time zero in milliseconds. Every Date default in the constructor's map is this one object,
     * so a date key that was never written reads back as time 0.
     */
    private static final Date EPOCH = new Date(0);
    /**
     * These six fields each mirror exactly one key: IS_SAFE_USER_PROFILE_TYPE_CHILD,
     * SHOULD_CLEAR_BROWSING_HISTORY, VPN_TUTORIAL_SEEN,
     * SHOULD_PROMOTE_PRIVACY_PROTECTION_IN_MAIN_VIEW, TENANT_ID and TENANT_NAME. They are assigned
     * only after addListener(this) in the constructor, so they are still null until that point.
     */
    private final MutableLiveData<Boolean> safeUserProfileChild;
    private final MutableLiveData<Boolean> clearBrowsingHistory;
    private final MutableLiveData<Boolean> vpnTutorialSeen;
    private final MutableLiveData<Boolean> promotePrivacyProtection;
    private final MutableLiveData<String> tenantId;
    private final MutableLiveData<String> tenantName;

    // Pushes the new value of an observed key into its LiveData.
    @Override
    public final void onResult(Object obj) {
        // The argument is cast to SettingKey, so any other object type throws ClassCastException
        // here. Each case re-reads the key from the store instead of using a passed value, so the
        // LiveData always gets what getBoolean or getString now returns.
        switch ((SettingKey) obj) {
            case SHOULD_CLEAR_BROWSING_HISTORY:
                this.clearBrowsingHistory.setValue(getBoolean(SettingKey.SHOULD_CLEAR_BROWSING_HISTORY));
                return;
            case IS_SAFE_USER_PROFILE_TYPE_CHILD:
                this.safeUserProfileChild.setValue(getBoolean(SettingKey.IS_SAFE_USER_PROFILE_TYPE_CHILD));
                return;
            case VPN_TUTORIAL_SEEN:
                this.vpnTutorialSeen.setValue(getBoolean(SettingKey.VPN_TUTORIAL_SEEN));
                return;
            case SHOULD_PROMOTE_PRIVACY_PROTECTION_IN_MAIN_VIEW:
                this.promotePrivacyProtection.setValue(getBoolean(SettingKey.SHOULD_PROMOTE_PRIVACY_PROTECTION_IN_MAIN_VIEW));
                return;
            case TENANT_ID:
                this.tenantId.setValue(getString(SettingKey.TENANT_ID));
                return;
            case TENANT_NAME:
                this.tenantName.setValue(getString(SettingKey.TENANT_NAME));
                return;
            // Changes to keys without a LiveData mirror are ignored, so no observer is notified
            // for them.
            default:
                return;
        }
    }

    /**
     * The getters hand out the same LiveData instance on every call, so observers attached at
     * different times all see the same updates from onResult.
     */
    @Override
    public final LiveData<Boolean> getSafeUserProfileChildLiveData() {
        return this.safeUserProfileChild;
    }

    @Override
    public final LiveData<Boolean> getClearBrowsingHistoryLiveData() {
        return this.clearBrowsingHistory;
    }

    @Override
    public final LiveData<Boolean> getVpnTutorialSeenLiveData() {
        return this.vpnTutorialSeen;
    }

    @Override
    public final LiveData<Boolean> getPromotePrivacyProtectionLiveData() {
        return this.promotePrivacyProtection;
    }

    /**
     * These two return the MutableLiveData type, so a caller can call setValue on them directly.
     * That changes only what observers see and does not call putString, which means the stored
     * TENANT_ID or TENANT_NAME stays as it was.
     */
    @Override
    public final MutableLiveData<String> getTenantIdLiveData() {
        return this.tenantId;
    }

    @Override
    public final MutableLiveData<String> getTenantNameLiveData() {
        return this.tenantName;
    }

    public SettingsStore(Context context) {
        // Each entry pairs a key with its initial value, and the value's Java type matches the
        // typed accessor this class uses for the key. For example, APP_VERSION is an Integer for
        // getInt, ACTIVATION_DONE_DATE a Date for getDate, and the
        // CORPORATE_ACTIVATION_DETAILS_INFO null sits behind a class-typed get. The double-brace
        // form builds an anonymous HashMap subclass whose initializer block runs these puts.
        super(context, "1a363135-3b50-43d7-af8a-0b2ded4e6cb9", new HashMap<SettingKey, Object>() {
            {
                put(SettingKey.ENABLE_BROWSING_PROTECTION, false);
                put(SettingKey.PENDING_UPDATE, 0);
                put(SettingKey.IS_INITIAL_EULA_ACCEPTED, false);
                put(SettingKey.LAST_UPDATE_DATE, SettingsStore.EPOCH);
                put(SettingKey.SCHEDULED_UPDATE_TIME, SettingsStore.EPOCH);
                put(SettingKey.SCHEDULED_PROMOTION_TIME, SettingsStore.EPOCH);
                put(SettingKey.LONG_SUBSCRIPTION_NUMBER, "");
                put(SettingKey.SOFTWARE_UPDATE_PACKAGE_PATH, "");
                put(SettingKey.LAST_FULL_SCAN_DATE, SettingsStore.EPOCH);
                put(SettingKey.VIRUS_SCAN_UPON_INSTALLATION, true);
                put(SettingKey.VIRUS_SCAN_UPON_STORAGE_MOUNTED, true);
                put(SettingKey.SDCARD_CONTAINS_INFECTIONS, false);
                put(SettingKey.PENDING_SMS_REGISTRATION_ACTION, 0);
                put(SettingKey.PENDING_SMS_REGISTRATION_ACTION_DISMISSAL_COUNT, 0);
                put(SettingKey.PROMOTION_MESSAGE_URL_LAUNCHED, false);
                put(SettingKey.SHARED_MASTER_PASSWORD, null);
                put(SettingKey.SCHEDULED_SCAN, false);
                put(SettingKey.SCAN_FREQUENCY, 2);
                put(SettingKey.SCAN_DAY, 6);
                put(SettingKey.SCAN_TIME, "11:11");
                put(SettingKey.INFECTION_STATUS, false);
                put(SettingKey.LAST_ANTIVIRUS_DATABASE_UPDATE_DATE, SettingsStore.EPOCH);
                put(SettingKey.ANTI_THEFT_SETUP_SHOWN_AFTER_ACTIVATION, false);
                put(SettingKey.REMOTE_SETTING_FILE_VERSION, null);
                put(SettingKey.SHARED_MASTER_PASSWORD_TYPE, 0);
                put(SettingKey.SHARED_MASTER_PASSWORD_SALT, null);
                put(SettingKey.FCM_CLIENT_ID, null);
                put(SettingKey.FCM_REGISTRATION_APP_VERSION, null);
                put(SettingKey.APP_VERSION, 0);
                put(SettingKey.BROWSER_PLUGIN, 1);
                put(SettingKey.SCAN_STARTED, false);
                put(SettingKey.EMAIL_ADDRESS, null);
                put(SettingKey.FINDER_STATUS, "");
                put(SettingKey.TRACKING_ALLOWED, false);
                put(SettingKey.RATE_AND_REVIEW_REQUEST_STATUS, 0);
                put(SettingKey.IS_BOOT_SCAN_ENABLED, false);
                put(SettingKey.SAFE_ACTIVATION_CODE, null);
                put(SettingKey.SAFE_USER_UUID, null);
                put(SettingKey.EXPIRED_DIALOG_LAST_SHOWN_DATE, SettingsStore.EPOCH);
                // The default is the OS API level at the moment the store is built, such as 30 on
                // an API 30 device. Comparing the stored value with Build.VERSION.SDK_INT later
                // shows whether the OS level has changed since it was last written.
                put(SettingKey.LAST_KNOWN_OS_API_VERSION, Integer.valueOf(Build.VERSION.SDK_INT));
                put(SettingKey.UI_LAUNCHED_ON_EXPIRATION_COUNT, 0);
                put(SettingKey.AV_DATA_USAGE, 1);
                put(SettingKey.SAFE_LICENSE_UUID, null);
                put(SettingKey.DEPRECATED_BLOCK_NEW_APPS, true);
                put(SettingKey.PUSH_CLIENT_ID, null);
                put(SettingKey.WIFI_WARN_NOTIFICATION_SHOWN_PER_DAY_COUNT, 0);
                put(SettingKey.CCR_CLIENT_UUID, null);
                put(SettingKey.CCR_CLIENT_PASSWORD, null);
                put(SettingKey.SCHEDULED_SCAN_PENDING, false);
                put(SettingKey.IS_SAFE_USER_PROFILE_TYPE_CHILD, false);
                put(SettingKey.SAFE_DEVICE_NAME, null);
                put(SettingKey.SAFE_PROFILE_NAME, null);
                put(SettingKey.CUSTOM_TERM_ACCEPTANCE, true);
                put(SettingKey.LAST_COSMOS_SETTINGS_CHECK_DATE, SettingsStore.EPOCH);
                put(SettingKey.SETTINGS_VERSION, 1);
                put(SettingKey.TENANT_ID, null);
                put(SettingKey.TENANT_NAME, null);
                put(SettingKey.BACKGROUND_RESTRICTION_NOTIFICATION_SHOWN, SettingsStore.EPOCH);
                // The L suffix makes this default a Long, matching the getLong and putLong used
                // for this key. A plain 0 would box to an Integer instead.
                put(SettingKey.HUAWEI_ULTRA_POWER_SHOWN_TIME, 0L);
                put(SettingKey.HUAWEI_ULTRA_POWER_INTRODUCTION_SHOW_TO_USER, false);
                put(SettingKey.HUAWEI_ULTRA_POWER_FOLLOW_UP_SHOW_TO_USER, false);
                put(SettingKey.VPN_TUTORIAL_SEEN, false);
                put(SettingKey.CHROME_LITE_MODE_INSTRUCTIONS_SEEN, false);
                // The integer defaults here are mostly 0 or positive, while this key and
                // BUILD_ENVIRONMENT start at -1.
                put(SettingKey.CORPORATE_REGISTRATION_METHOD, -1);
                put(SettingKey.SAFE_UPDATE_NEEDED, false);
                put(SettingKey.ACTIVATION_DONE_DATE, SettingsStore.EPOCH);
                put(SettingKey.SHOULD_SHOW_PRIVACY_PROTECTION_UNLOCKED_DIALOG, false);
                put(SettingKey.SHOULD_PROMOTE_PRIVACY_PROTECTION_IN_MAIN_VIEW, false);
                put(SettingKey.CRITICAL_PERMISSIONS_GRANTED, false);
                put(SettingKey.XIAOMI_GENERIC_INSTRUCTIONS_SHOWN_TO_USER, false);
                put(SettingKey.XIAOMI_FAMILY_RULES_OR_FINDER_INSTRUCTIONS_SHOWN_TO_USER, false);
                put(SettingKey.CORPORATE_ACTIVATION_DETAILS_INFO, null);
                put(SettingKey.SHOULD_SHOW_IN_APP_PUSH_MESSAGES, true);
                // A fresh store holds an item with an empty message list, so getInAppPushMessages
                // and the read-modify-write methods below have an item to work on before any
                // message is added.
                put(SettingKey.RECOVERABLE_IN_APP_PUSH_NOTIFICATIONS, new InAppPushMessageSettingItem(new ArrayList<>()));
                put(SettingKey.BUILD_ENVIRONMENT, -1);
            }
        });
        // This runs before addListener and before any LiveData field is assigned.
        allDistinct(SettingKey.values());
        // The LiveData fields are still null at this point, so onResult must not be triggered
        // until they are assigned below.
        addListener(this);
        // All six LiveData start from the stored values.
        this.safeUserProfileChild = new MutableLiveData<>();
        // MutableLiveData.setValue must be called on the main thread. That means the constructor,
        // like onResult, has to run there, or setValue throws IllegalStateException.
        this.safeUserProfileChild.setValue(getBoolean(SettingKey.IS_SAFE_USER_PROFILE_TYPE_CHILD));
        this.clearBrowsingHistory = new MutableLiveData<>();
        this.clearBrowsingHistory.setValue(getBoolean(SettingKey.SHOULD_CLEAR_BROWSING_HISTORY));
        this.vpnTutorialSeen = new MutableLiveData<>();
        this.vpnTutorialSeen.setValue(getBoolean(SettingKey.VPN_TUTORIAL_SEEN));
        this.promotePrivacyProtection = new MutableLiveData<>();
        this.promotePrivacyProtection.setValue(getBoolean(SettingKey.SHOULD_PROMOTE_PRIVACY_PROTECTION_IN_MAIN_VIEW));
        this.tenantId = new MutableLiveData<>();
        this.tenantId.setValue(getString(SettingKey.TENANT_ID));
        this.tenantName = new MutableLiveData<>();
        this.tenantName.setValue(getString(SettingKey.TENANT_NAME));
    }

    @Override
    public final boolean hasSignedInToSafeDigiParenting() {
        // This key has no entry in the constructor's defaults map.
        return getBoolean(SettingKey.HAS_SIGNED_IN_TO_SAFE_DIGI_PARENTING);
    }

    @Override
    public final boolean isVpnTutorialSeen() {
        return getBoolean(SettingKey.VPN_TUTORIAL_SEEN);
    }

    @Override
    public final void setVpnTutorialSeen(boolean z) {
        putBoolean(SettingKey.VPN_TUTORIAL_SEEN, z);
    }

    @Override
    public final boolean isChromeLiteModeInstructionsSeen() {
        return getBoolean(SettingKey.CHROME_LITE_MODE_INSTRUCTIONS_SEEN);
    }

    @Override
    public final void setChromeLiteModeInstructionsSeen(boolean z) {
        putBoolean(SettingKey.CHROME_LITE_MODE_INSTRUCTIONS_SEEN, z);
    }

    @Override
    public final int getLastKnownOsApiVersion() {
        return getInt(SettingKey.LAST_KNOWN_OS_API_VERSION);
    }

    @Override
    public final void setLastKnownOsApiVersion(int i) {
        putInt(SettingKey.LAST_KNOWN_OS_API_VERSION, i);
    }

    @Override
    public final int getAppVersion() {
        return getInt(SettingKey.APP_VERSION);
    }

    @Override
    public final void setAppVersion(int i) {
        putInt(SettingKey.APP_VERSION, i);
    }

    @Override
    public final String getSafeUserUuid() {
        return getString(SettingKey.SAFE_USER_UUID);
    }

    @Override
    public final void setSafeUserUuid(String str) {
        putString(SettingKey.SAFE_USER_UUID, str);
    }

    @Override
    public final void setSafeLicenseUuid(String str) {
        putString(SettingKey.SAFE_LICENSE_UUID, str);
    }

    @Override
    public final String getSafeProfileName() {
        return getString(SettingKey.SAFE_PROFILE_NAME);
    }

    @Override
    public final void setSafeProfileName(String str) {
        putString(SettingKey.SAFE_PROFILE_NAME, str);
    }

    @Override
    public final boolean isSafeUserProfileTypeChild() {
        return getBoolean(SettingKey.IS_SAFE_USER_PROFILE_TYPE_CHILD);
    }

    @Override
    public final void setSafeUserProfileTypeChild(boolean z) {
        putBoolean(SettingKey.IS_SAFE_USER_PROFILE_TYPE_CHILD, z);
    }

    @Override
    public final void setSafeDeviceName(String str) {
        putString(SettingKey.SAFE_DEVICE_NAME, str);
    }

    @Override
    public final boolean isDeprecatedBlockNewApps() {
        return getBoolean(SettingKey.DEPRECATED_BLOCK_NEW_APPS);
    }

    @Override
    public final boolean isClearBrowsingHistory() {
        return getBoolean(SettingKey.SHOULD_CLEAR_BROWSING_HISTORY);
    }

    @Override
    public final void setClearBrowsingHistory(boolean z) {
        putBoolean(SettingKey.SHOULD_CLEAR_BROWSING_HISTORY, z);
    }

    @Override
    public final boolean isDeviceComplianceNoteShown() {
        return getBoolean(SettingKey.IS_DEVICE_COMPLIANCE_NOTE_SHOWN);
    }

    /**
     * There is no parameter, and the key is only ever set to true here. Once called,
     * isDeviceComplianceNoteShown keeps returning true, because this class offers no way to clear
     * it.
     */
    @Override
    public final void setDeviceComplianceNoteShown() {
        putBoolean(SettingKey.IS_DEVICE_COMPLIANCE_NOTE_SHOWN, true);
    }

    @Override
    public final int getCorporateRegistrationMethod() {
        return getInt(SettingKey.CORPORATE_REGISTRATION_METHOD);
    }

    @Override
    public final void setCorporateRegistrationMethod(int i) {
        putInt(SettingKey.CORPORATE_REGISTRATION_METHOD, i);
    }

    @Override
    public final DisPsbStatusUpstream.MobileActivation getCorporateActivationDetails() {
        // The getter and the setter pass the same class token, so a value is read back as the same
        // type it was written with.
        return (DisPsbStatusUpstream.MobileActivation) get(SettingKey.CORPORATE_ACTIVATION_DETAILS_INFO, DisPsbStatusUpstream.MobileActivation.class);
    }

    @Override
    public final void setCorporateActivationDetails(DisPsbStatusUpstream.MobileActivation mobileActivation) {
        put(SettingKey.CORPORATE_ACTIVATION_DETAILS_INFO, mobileActivation, DisPsbStatusUpstream.MobileActivation.class);
    }

    @Override
    public final boolean isSafeUpdateNeeded() {
        return getBoolean(SettingKey.SAFE_UPDATE_NEEDED);
    }

    @Override
    public final void setSafeUpdateNeeded(boolean z) {
        putBoolean(SettingKey.SAFE_UPDATE_NEEDED, z);
    }

    @Override
    public final Date getActivationDoneDate() {
        return getDate(SettingKey.ACTIVATION_DONE_DATE);
    }

    @Override
    public final void setActivationDoneDate(Date date) {
        putDate(SettingKey.ACTIVATION_DONE_DATE, date);
    }

    @Override
    public final boolean isShouldShowPrivacyProtectionUnlockedDialog() {
        return getBoolean(SettingKey.SHOULD_SHOW_PRIVACY_PROTECTION_UNLOCKED_DIALOG);
    }

    @Override
    public final void setShouldShowPrivacyProtectionUnlockedDialog(boolean z) {
        putBoolean(SettingKey.SHOULD_SHOW_PRIVACY_PROTECTION_UNLOCKED_DIALOG, z);
    }

    @Override
    public final boolean isShouldPromotePrivacyProtectionInMainView() {
        return getBoolean(SettingKey.SHOULD_PROMOTE_PRIVACY_PROTECTION_IN_MAIN_VIEW);
    }

    @Override
    public final void setShouldPromotePrivacyProtectionInMainView(boolean z) {
        putBoolean(SettingKey.SHOULD_PROMOTE_PRIVACY_PROTECTION_IN_MAIN_VIEW, z);
    }

    @Override
    public final boolean isCriticalPermissionsGranted() {
        return getBoolean(SettingKey.CRITICAL_PERMISSIONS_GRANTED);
    }

    @Override
    public final void setCriticalPermissionsGranted(boolean z) {
        putBoolean(SettingKey.CRITICAL_PERMISSIONS_GRANTED, z);
    }

    @Override
    public final boolean isXiaomiGenericInstructionsShownToUser() {
        return getBoolean(SettingKey.XIAOMI_GENERIC_INSTRUCTIONS_SHOWN_TO_USER);
    }

    @Override
    public final void setXiaomiGenericInstructionsShownToUser(boolean z) {
        putBoolean(SettingKey.XIAOMI_GENERIC_INSTRUCTIONS_SHOWN_TO_USER, z);
    }

    @Override
    public final boolean isXiaomiFamilyRulesOrFinderInstructionsShownToUser() {
        return getBoolean(SettingKey.XIAOMI_FAMILY_RULES_OR_FINDER_INSTRUCTIONS_SHOWN_TO_USER);
    }

    @Override
    public final void setXiaomiFamilyRulesOrFinderInstructionsShownToUser(boolean z) {
        putBoolean(SettingKey.XIAOMI_FAMILY_RULES_OR_FINDER_INSTRUCTIONS_SHOWN_TO_USER, z);
    }

    @Override
    public final boolean isHuaweiUltraPowerIntroductionShowToUser() {
        return getBoolean(SettingKey.HUAWEI_ULTRA_POWER_INTRODUCTION_SHOW_TO_USER);
    }

    @Override
    public final void setHuaweiUltraPowerIntroductionShowToUser(boolean z) {
        putBoolean(SettingKey.HUAWEI_ULTRA_POWER_INTRODUCTION_SHOW_TO_USER, z);
    }

    @Override
    public final boolean isHuaweiUltraPowerFollowUpShowToUser() {
        return getBoolean(SettingKey.HUAWEI_ULTRA_POWER_FOLLOW_UP_SHOW_TO_USER);
    }

    @Override
    public final void setHuaweiUltraPowerFollowUpShowToUser(boolean z) {
        putBoolean(SettingKey.HUAWEI_ULTRA_POWER_FOLLOW_UP_SHOW_TO_USER, z);
    }

    @Override
    public final long getHuaweiUltraPowerShownTime() {
        return getLong(SettingKey.HUAWEI_ULTRA_POWER_SHOWN_TIME);
    }

    @Override
    public final void setHuaweiUltraPowerShownTime(long j) {
        putLong(SettingKey.HUAWEI_ULTRA_POWER_SHOWN_TIME, j);
    }

    @Override
    public final boolean isShouldShowInAppPushMessages() {
        return getBoolean(SettingKey.SHOULD_SHOW_IN_APP_PUSH_MESSAGES);
    }

    @Override
    public final void setShouldShowInAppPushMessages(boolean z) {
        putBoolean(SettingKey.SHOULD_SHOW_IN_APP_PUSH_MESSAGES, z);
    }

    @Override
    public final void addInAppPushMessage(PushNotificationMessage pushNotificationMessage) {
        // Read-modify-write on the whole item: fetch it, add one message, then store it again
        // under the same key. The final put is what writes the change back through the base store;
        // mutating the fetched item alone would not call it.
        InAppPushMessageSettingItem inAppPushMessageSettingItem = (InAppPushMessageSettingItem) get(SettingKey.RECOVERABLE_IN_APP_PUSH_NOTIFICATIONS, InAppPushMessageSettingItem.class);
        inAppPushMessageSettingItem.addMessage(pushNotificationMessage);
        put(SettingKey.RECOVERABLE_IN_APP_PUSH_NOTIFICATIONS, inAppPushMessageSettingItem, InAppPushMessageSettingItem.class);
    }

    @Override
    public final void removeInAppPushMessage(int i) {
        InAppPushMessageSettingItem inAppPushMessageSettingItem = (InAppPushMessageSettingItem) get(SettingKey.RECOVERABLE_IN_APP_PUSH_NOTIFICATIONS, InAppPushMessageSettingItem.class);
        // Same cycle as addInAppPushMessage: the item is changed in memory and then written back
        // with put.
        inAppPushMessageSettingItem.removeMessageWithKey(i);
        put(SettingKey.RECOVERABLE_IN_APP_PUSH_NOTIFICATIONS, inAppPushMessageSettingItem, InAppPushMessageSettingItem.class);
    }

    // Returns the current id and stores the next one, restarting at 2000 once the maximum is reached.
    @Override
    public final int nextInAppPushNotificationId() {
        // Trace: if the stored value is 41, the call returns 41 and stores 42. If it is
        // Integer.MAX_VALUE, the call returns MAX_VALUE and stores 2000, so i + 1 is never
        // computed at the maximum and the counter never overflows to a negative value. For an int,
        // the >= test can only be true by equality.
        int i = getInt(SettingKey.INCREMENTING_IN_APP_PUSH_NOTIFICATION_ID);
        if (i >= Integer.MAX_VALUE) {
            putInt(SettingKey.INCREMENTING_IN_APP_PUSH_NOTIFICATION_ID, 2000);
        } else {
            putInt(SettingKey.INCREMENTING_IN_APP_PUSH_NOTIFICATION_ID, i + 1);
        }
        return i;
    }

    @Override
    public final ArrayList<PushNotificationMessage> getInAppPushMessages() {
        // The list comes from the stored item, and a fresh store yields the list of the empty
        // default item.
        return ((InAppPushMessageSettingItem) get(SettingKey.RECOVERABLE_IN_APP_PUSH_NOTIFICATIONS, InAppPushMessageSettingItem.class)).getSettingItemRecoverableMessages();
    }

    @Override
    public final String getTenantId() {
        return getString(SettingKey.TENANT_ID);
    }

    @Override
    public final void setTenantId(String str) {
        putString(SettingKey.TENANT_ID, str);
    }

    @Override
    public final String getTenantName() {
        return getString(SettingKey.TENANT_NAME);
    }

    @Override
    public final void setTenantName(String str) {
        putString(SettingKey.TENANT_NAME, str);
    }

    @Override
    public final int getBuildEnvironment() {
        return getInt(SettingKey.BUILD_ENVIRONMENT);
    }

    @Override
    public final void setBuildEnvironment(int i) {
        putInt(SettingKey.BUILD_ENVIRONMENT, i);
    }

    @Override
    public final void reset() {}

    /**
     * A single static reference. setInstance replaces whatever was held before, and getInstance
     * returns it without creating a store.
     */
    private static SettingsStore instance;

    /** The store that ProvisioningManager created and set; null before that. */
    public static SettingsStore getInstance() {
        return instance;
    }

    public static void setInstance(SettingsStore settingsStore) {
        instance = settingsStore;
    }

    /**
     * Each constant carries a numeric code that getId returns, separate from its ordinal. For
     * example, LAST_UPDATE_DATE has ordinal 2 but code 3, so reordering the constants changes
     * ordinal() but not getId().
     */
    public enum SettingKey implements ApiVersionSource {
        @Deprecated
        ENABLE_BROWSING_PROTECTION(0),
        @Deprecated
        IS_INITIAL_EULA_ACCEPTED(1),
        @Deprecated
        LAST_UPDATE_DATE(3),
        @Deprecated
        LAST_ANTIVIRUS_DATABASE_UPDATE_DATE(5),
        @Deprecated
        SCHEDULED_UPDATE_TIME(6),
        @Deprecated
        SCHEDULED_PROMOTION_TIME(7),
        @Deprecated
        LONG_SUBSCRIPTION_NUMBER(8),
        @Deprecated
        PENDING_UPDATE(9),
        @Deprecated
        SOFTWARE_UPDATE_PACKAGE_PATH(10),
        @Deprecated
        LAST_FULL_SCAN_DATE(11),
        @Deprecated
        VIRUS_SCAN_UPON_INSTALLATION(12),
        @Deprecated
        VIRUS_SCAN_UPON_STORAGE_MOUNTED(13),
        @Deprecated
        SDCARD_CONTAINS_INFECTIONS(14),
        @Deprecated
        SCHEDULED_SCAN(15),
        @Deprecated
        SCAN_FREQUENCY(16),
        @Deprecated
        SCAN_DAY(17),
        @Deprecated
        SCAN_TIME(18),
        @Deprecated
        PENDING_SMS_REGISTRATION_ACTION(19),
        @Deprecated
        PENDING_SMS_REGISTRATION_ACTION_DISMISSAL_COUNT(20),
        @Deprecated
        PROMOTION_MESSAGE_URL_LAUNCHED(21),
        @Deprecated
        SHARED_MASTER_PASSWORD(22),
        @Deprecated
        INFECTION_STATUS(23),
        @Deprecated
        SMS_CONFIRMED_SUBSCRIPTION_PENDING_REQUEST(24),
        @Deprecated
        ANTI_THEFT_SETUP_SHOWN_AFTER_ACTIVATION(26),
        @Deprecated
        REMOTE_SETTING_FILE_VERSION(27),
        @Deprecated
        SHARED_MASTER_PASSWORD_TYPE(28),
        @Deprecated
        SHARED_MASTER_PASSWORD_SALT(29),
        @Deprecated
        FCM_CLIENT_ID(30),
        @Deprecated
        FCM_REGISTRATION_APP_VERSION(31),
        APP_VERSION(32),
        @Deprecated
        BROWSER_PLUGIN(33),
        @Deprecated
        SCAN_STARTED(34),
        @Deprecated
        EMAIL_ADDRESS(36),
        @Deprecated
        TRACKING_ALLOWED(37),
        RATE_AND_REVIEW_REQUEST_STATUS(38),
        @Deprecated
        IS_BOOT_SCAN_ENABLED(39),
        @Deprecated
        SAFE_ACTIVATION_CODE(40),
        SAFE_USER_UUID(41),
        EXPIRED_DIALOG_LAST_SHOWN_DATE(42),
        LAST_KNOWN_OS_API_VERSION(43),
        APP_NOTIFICATIONS(44),
        UI_LAUNCHED_ON_EXPIRATION_COUNT(45),
        @Deprecated
        AV_DATA_USAGE(46),
        SAFE_LICENSE_UUID(47),
        @Deprecated
        DEPRECATED_BLOCK_NEW_APPS(48),
        @Deprecated
        PUSH_CLIENT_ID(49),
        @Deprecated
        WIFI_WARN_NOTIFICATION_SHOWN_PER_DAY_COUNT(50),
        @Deprecated
        CCR_CLIENT_UUID(51),
        @Deprecated
        CCR_CLIENT_PASSWORD(52),
        @Deprecated
        SCHEDULED_SCAN_PENDING(53),
        IS_SAFE_USER_PROFILE_TYPE_CHILD(54),
        SAFE_DEVICE_NAME(55),
        SAFE_PROFILE_NAME(56),
        @Deprecated
        CUSTOM_TERM_ACCEPTANCE(57),
        @Deprecated
        CONFIGURED_WIFI_NETWORKS_COUNT(58),
        @Deprecated
        USER_ENABLED_ACCESSIBILITY_ONCE(59),
        HAS_SIGNED_IN_TO_SAFE_DIGI_PARENTING(60),
        @Deprecated
        SHOULD_CLEAR_BROWSING_HISTORY(61),
        @Deprecated
        LAST_COSMOS_SETTINGS_CHECK_DATE(62),
        IS_DEVICE_COMPLIANCE_NOTE_SHOWN(63),
        @Deprecated
        CONFIGURED_WIFI_NETWORK_SSIDS(64),
        SETTINGS_VERSION(65),
        HAS_SIGNED_IN_TO_SAFE_REMOTE_APP_CONTROL(66),
        TENANT_ID(67),
        @Deprecated
        IS_TENANT_ID_PROVISIONING_NEEDED(68),
        @Deprecated
        CURRENT_SYSTEM_TIME_OFFSET_TO_REAL_TIME(69),
        @Deprecated
        ACCEPTED_EULA_VERSION(70),
        @Deprecated
        LATEST_EULA_VERSION(71),
        @Deprecated
        OPEN_SETTINGS_AFTER_OREO_UPDATE(72),
        BACKGROUND_RESTRICTION_NOTIFICATION_SHOWN(73),
        HUAWEI_ULTRA_POWER_SHOWN_TIME(74),
        /**
         * The codes jump from 74 to 101 here, so 75 through 100 are not used by any constant.
         * Codes 2, 4, 25 and 35 are not used either.
         */
        VPN_TUTORIAL_SEEN(101),
        CHROME_LITE_MODE_INSTRUCTIONS_SEEN(102),
        CORPORATE_REGISTRATION_METHOD(103),
        SAFE_UPDATE_NEEDED(104),
        ACTIVATION_DONE_DATE(105),
        SHOULD_SHOW_PRIVACY_PROTECTION_UNLOCKED_DIALOG(106),
        SHOULD_PROMOTE_PRIVACY_PROTECTION_IN_MAIN_VIEW(107),
        CRITICAL_PERMISSIONS_GRANTED(108),
        XIAOMI_GENERIC_INSTRUCTIONS_SHOWN_TO_USER(109),
        XIAOMI_FAMILY_RULES_OR_FINDER_INSTRUCTIONS_SHOWN_TO_USER(110),
        CORPORATE_ACTIVATION_DETAILS_INFO(111),
        SHOULD_SHOW_IN_APP_PUSH_MESSAGES(112),
        RECOVERABLE_IN_APP_PUSH_NOTIFICATIONS(113),
        INCREMENTING_IN_APP_PUSH_NOTIFICATION_ID(114),
        TENANT_NAME(115),
        BUILD_ENVIRONMENT(116),
        HUAWEI_ULTRA_POWER_INTRODUCTION_SHOW_TO_USER(117),
        // finder status the MSP updater sends as AT_STATUS (licence)
        FINDER_STATUS(119),
        /**
         * Code 118 is declared after code 119, so declaration order, and therefore values() order,
         * does not follow the numeric codes at the end of the list.
         */
        HUAWEI_ULTRA_POWER_FOLLOW_UP_SHOW_TO_USER(118);

        /**
         * Set once in the constructor and never changed afterwards.
         */
        private final int code;

        SettingKey(int i) {
            this.code = i;
        }

        @Override
        public final int getId() {
            return this.code;
        }
    }
}
