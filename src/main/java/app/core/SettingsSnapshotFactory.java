/*
 * Builds a LegacySettingsData snapshot from three injected stores: the app SettingsStore,
 * ParentalControlSettings and AntiTheftConfig. resolve, the Resolver entry point, reads dates,
 * flags, ints, strings, a long and a category map from them. It checks the values that must be
 * present and converts a few, such as an int to ScanFrequency and a count to a boolean. It then
 * hands 31 values plus the caller's sender id to LegacySettingsData. Nothing is cached between
 * calls; each resolve reads the stores again.
 */
package app.core;

import com.telteno.core.settings.legacy.ParentalControlSettings;

import java.util.Date;
import java.util.Map;

public final class SettingsSnapshotFactory implements Resolver {
    private final SettingsStore settingsStore;
    private final ParentalControlSettings pcSettings;
    private final AntiTheftConfig antiTheftConfig;

    /**
     * All three collaborators are null-checked here and kept for the object's lifetime; resolve
     * never replaces them.
     */
    public SettingsSnapshotFactory(SettingsStore appSettings, ParentalControlSettings pcSettings, AntiTheftConfig atSettings) {
        Preconditions2.checkNotNullParameter(appSettings, "appSettings");
        Preconditions2.checkNotNullParameter(pcSettings, "pcSettings");
        Preconditions2.checkNotNullParameter(atSettings, "atSettings");
        this.settingsStore = appSettings;
        this.pcSettings = pcSettings;
        this.antiTheftConfig = atSettings;
    }

    @Override
    public final LegacySettingsData resolve(String googleCloudSenderId) {
        // The sender id is not read from any store; it is only passed through to the snapshot as
        // the 29th constructor argument.
        Preconditions2.checkNotNullParameter(googleCloudSenderId, "googleCloudSenderId");
        Date lTime = this.settingsStore.getDate(SettingsStore.SettingKey.LAST_FULL_SCAN_DATE);
        // Non-null checks guard the reads that must hold a value; for Booleans the check comes
        // before booleanValue(), which would throw NullPointerException on null.
        Preconditions2.checkNotNullExpressionValue(lTime, "appSettings.getDateValue….Key.LAST_FULL_SCAN_DATE)");
        Boolean bool = this.settingsStore.getBoolean(SettingsStore.SettingKey.VIRUS_SCAN_UPON_STORAGE_MOUNTED);
        Preconditions2.checkNotNullExpressionValue(bool, "appSettings.getBooleanVa…CAN_UPON_STORAGE_MOUNTED)");
        boolean sudom = bool.booleanValue();
        Boolean bool2 = this.settingsStore.getBoolean(SettingsStore.SettingKey.VIRUS_SCAN_UPON_INSTALLATION);
        Preconditions2.checkNotNullExpressionValue(bool2, "appSettings.getBooleanVa…S_SCAN_UPON_INSTALLATION)");
        boolean suoi = bool2.booleanValue();
        Boolean bool3 = this.settingsStore.getBoolean(SettingsStore.SettingKey.IS_BOOT_SCAN_ENABLED);
        Preconditions2.checkNotNullExpressionValue(bool3, "appSettings.getBooleanVa…Key.IS_BOOT_SCAN_ENABLED)");
        boolean bootScanEnabled = bool3.booleanValue();
        Boolean bool4 = this.settingsStore.getBoolean(SettingsStore.SettingKey.SCHEDULED_SCAN);
        Preconditions2.checkNotNullExpressionValue(bool4, "appSettings.getBooleanVa…tings.Key.SCHEDULED_SCAN)");
        boolean lType = bool4.booleanValue();
        // The raw int is turned into a ScanFrequency by the companion factory; the int itself is
        // not range-checked here.
        ScanFrequency scanFrequency = ScanFrequency.Companion.create(this.settingsStore.getInt(SettingsStore.SettingKey.SCAN_FREQUENCY));
        Boolean bool5 = this.settingsStore.getBoolean(SettingsStore.SettingKey.INFECTION_STATUS);
        Preconditions2.checkNotNullExpressionValue(bool5, "appSettings.getBooleanVa…ngs.Key.INFECTION_STATUS)");
        boolean lms = bool5.booleanValue();
        // CATEGORY_CONTROL_ENABLED comes from the parental-control store, not settingsStore; it is
        // the only Boolean read from there.
        Boolean bool6 = this.pcSettings.getBooleanValue(ParentalControlSettings.Key.CATEGORY_CONTROL_ENABLED);
        Preconditions2.checkNotNullExpressionValue(bool6, "pcSettings.getBooleanVal…ROL_ENABLED\n            )");
        boolean digiParentingStatus = bool6.booleanValue();
        ParentalControlSettings.CategorySettings categorySettings = this.pcSettings.getValue(ParentalControlSettings.Key.DIGI_PARENTING_CATEGORY_SETTINGS, ParentalControlSettings.CategorySettings.class);
        // A missing category settings object is allowed: when getValue returns null, the map
        // passed on is null rather than an empty map.
        Map digiParentingCategorySettings = categorySettings != null ? categorySettings.CategoryStatuses : null;
        Date lUpdateDate = this.settingsStore.getDate(SettingsStore.SettingKey.LAST_UPDATE_DATE);
        Preconditions2.checkNotNullExpressionValue(lUpdateDate, "appSettings.getDateValue…ngs.Key.LAST_UPDATE_DATE)");
        Date sus = this.settingsStore.getDate(SettingsStore.SettingKey.SCHEDULED_UPDATE_TIME);
        Preconditions2.checkNotNullExpressionValue(sus, "appSettings.getDateValue…ey.SCHEDULED_UPDATE_TIME)");
        Date sps = this.settingsStore.getDate(SettingsStore.SettingKey.SCHEDULED_PROMOTION_TIME);
        Preconditions2.checkNotNullExpressionValue(sps, "appSettings.getDateValue…SCHEDULED_PROMOTION_TIME)");
        // TENANT_ID is read without a null check, unlike the values around it.
        String push = this.settingsStore.getString(SettingsStore.SettingKey.TENANT_ID);
        Boolean bool7 = this.settingsStore.getBoolean(SettingsStore.SettingKey.IS_TENANT_ID_PROVISIONING_NEEDED);
        Preconditions2.checkNotNullExpressionValue(bool7, "appSettings.getBooleanVa…T_ID_PROVISIONING_NEEDED)");
        boolean cnpn = bool7.booleanValue();
        String plu = this.settingsStore.getString(SettingsStore.SettingKey.PROMOTION_MESSAGE_URL_LAUNCHED);
        Preconditions2.checkNotNullExpressionValue(plu, "appSettings.getStringVal…ION_MESSAGE_URL_LAUNCHED)");
        int pus = this.settingsStore.getInt(SettingsStore.SettingKey.PENDING_UPDATE);
        Boolean bool8 = this.settingsStore.getBoolean(SettingsStore.SettingKey.USER_ENABLED_ACCESSIBILITY_ONCE);
        Preconditions2.checkNotNullExpressionValue(bool8, "appSettings.getBooleanVa…ABLED_ACCESSIBILITY_ONCE)");
        boolean liu = bool8.booleanValue();
        // From here the strings and the LAST_COSMOS_SETTINGS_CHECK_DATE Date are passed on without
        // null checks, so any null these reads return reaches the snapshot unchanged.
        String uuid = this.settingsStore.getString(SettingsStore.SettingKey.CCR_CLIENT_UUID);
        String email = this.settingsStore.getString(SettingsStore.SettingKey.CCR_CLIENT_PASSWORD);
        Date lCosmosCheck = this.settingsStore.getDate(SettingsStore.SettingKey.LAST_COSMOS_SETTINGS_CHECK_DATE);
        String accepted = this.settingsStore.getString(SettingsStore.SettingKey.ACCEPTED_EULA_VERSION);
        String latest = this.settingsStore.getString(SettingsStore.SettingKey.LATEST_EULA_VERSION);
        Boolean bool9 = this.settingsStore.getBoolean(SettingsStore.SettingKey.IS_INITIAL_EULA_ACCEPTED);
        Preconditions2.checkNotNullExpressionValue(bool9, "appSettings.getBooleanVa…IS_INITIAL_EULA_ACCEPTED)");
        boolean ita = bool9.booleanValue();
        Boolean bool10 = this.settingsStore.getBoolean(SettingsStore.SettingKey.CUSTOM_TERM_ACCEPTANCE);
        Preconditions2.checkNotNullExpressionValue(bool10, "appSettings.getBooleanVa…y.CUSTOM_TERM_ACCEPTANCE)");
        boolean cta = bool10.booleanValue();
        // The offset is read as a primitive long and passed on unchanged.
        long cso = this.settingsStore.getLong(SettingsStore.SettingKey.CURRENT_SYSTEM_TIME_OFFSET_TO_REAL_TIME);
        String pcId = this.settingsStore.getString(SettingsStore.SettingKey.PUSH_CLIENT_ID);
        String fcmCSId = this.settingsStore.getString(SettingsStore.SettingKey.FCM_CLIENT_ID);
        String fcmAV = this.settingsStore.getString(SettingsStore.SettingKey.FCM_REGISTRATION_APP_VERSION);
        Boolean bool11 = this.settingsStore.getBoolean(SettingsStore.SettingKey.TRACKING_ALLOWED);
        Preconditions2.checkNotNullExpressionValue(bool11, "appSettings.getBooleanVa…ngs.Key.TRACKING_ALLOWED)");
        boolean disableTrackingManager = bool11.booleanValue();
        String spn = this.settingsStore.getString(SettingsStore.SettingKey.SAFE_PROFILE_NAME);
        // Only a positive count of USER_ENABLED_COMMANDS yields true: for example 0 gives false, 3
        // gives true, and a negative value also gives false.
        boolean hus = this.antiTheftConfig.getInt(AntiTheftConfig.Setting.USER_ENABLED_COMMANDS) > 0;
        // The 32 arguments are positional and many share a type (booleans, Strings, Dates), so
        // reordering them still compiles but swaps fields; the order here must match the
        // LegacySettingsData constructor.
        return new LegacySettingsData(lTime, sudom, suoi, bootScanEnabled, lType, scanFrequency, lms, digiParentingStatus, digiParentingCategorySettings, lUpdateDate, sus, sps, push, cnpn, plu, pus, liu, uuid, email, lCosmosCheck, accepted, latest, ita, cta,
                cso, pcId, fcmCSId, fcmAV, googleCloudSenderId, disableTrackingManager, spn, hus);
    }
}
