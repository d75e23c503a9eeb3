/*
 * Bundles one fixed set of scan, update, promotion, account, EULA, push and profile settings into
 * a value object whose 32 fields are each assigned once in the constructor and never reassigned.
 * Six reference parameters pass through Preconditions2.checkNotNullParameter before any field is
 * set; the other reference fields take whatever is passed, null included. equals, hashCode and
 * toString each cover all 32 fields in declaration order, so adding or reordering a field means
 * changing all three and the constructor together. The Date and Map fields are stored as passed
 * in, so the object is only as fixed as those referenced objects.
 */
package app.core;

import java.util.Date;
import java.util.Map;

/**
 * Final, so the instanceof test in equals only matches this exact class and no subclass can add
 * fields that equals would ignore.
 */
public final class LegacySettingsData {
    /**
     * Checked in the constructor, yet hashCode still guards it for null like every other reference
     * field. Date is mutable, so final only fixes which Date is held, not its time.
     */
    public final Date lastFullScanDate;

    public final boolean virusScanUponStorageMounted;

    public final boolean virusScanUponInstallation;

    public final boolean isBootScanEnabled;

    public final boolean scheduledScan;

    /**
     * One of the six constructor-checked fields; its hash and equality come from ScanFrequency
     * itself.
     */
    public final ScanFrequency scanFrequency;

    public final boolean infectionStatus;

    public final boolean categoryControlEnabled;

    /**
     * Stored by reference with no copy, so later changes to the map passed in show up here and
     * change both hashCode and equals. It is not checked, so it may be null.
     */
    public final Map<String, Boolean> digiParentingCategorySettings;

    /**
     * Checked in the constructor along with scheduledUpdateTime and scheduledPromotionTime below;
     * all three are mutable Date objects held by reference.
     */
    public final Date lastUpdateDate;

    public final Date scheduledUpdateTime;

    public final Date scheduledPromotionTime;

    /**
     * Private, unlike the fields around it, so other classes can't read it directly; it still
     * takes part in equals, hashCode and toString, and it may be null.
     */
    private final String tenantId;

    /**
     * Also private; it is read only by equals, hashCode and toString.
     */
    private final boolean isTenantIdProvisioningNeeded;

    /**
     * The only String field the constructor checks; every other String field may be null.
     */
    public final String promotionMessageUrlLaunched;

    /**
     * hashCode adds this int as it is, with no mapping, so negative values are allowed and mix in
     * like any other number.
     */
    public final int pendingUpdate;

    public final boolean userEnabledAccessibilityOnce;

    public final String ccrClientUuid;

    public final String ccrClientPassword;

    /**
     * Unlike lastUpdateDate, this Date is not checked, so it may be null.
     */
    public final Date lastCosmosSettingsCheckDate;

    public final String acceptedEulaVersion;

    public final String latestEulaVersion;

    public final boolean isInitialEulaAccepted;

    public final boolean customTermAcceptance;

    /**
     * Kept as a long; hashCode folds its two 32-bit halves together before mixing it in.
     */
    public final long currentSystemTimeOffsetToRealTime;

    public final String pushClientId;

    public final String fcmClientId;

    public final String fcmRegistrationAppVersion;

    public final String fcmSenderId;

    public final boolean trackingAllowed;

    public final String safeProfileName;

    public final boolean finderEnabled;

    /**
     * Takes the parameters in the same order as the field declarations; callers passing positional
     * arguments must keep that order, because neighbouring boolean and String parameters would
     * swap without a compile error.
     */
    public LegacySettingsData(Date lastFullScanDate,
                                boolean virusScanUponStorageMounted, boolean virusScanUponInstallation,
                                boolean isBootScanEnabled, boolean scheduledScan, ScanFrequency scanFrequency,
                                boolean infectionStatus, boolean categoryControlEnabled,
                                Map<String, Boolean> digiParentingCategorySettings, Date lastUpdateDate,
                                Date scheduledUpdateTime, Date scheduledPromotionTime, String tenantId,
                                boolean isTenantIdProvisioningNeeded, String promotionMessageUrlLaunched,
                                int pendingUpdate, boolean userEnabledAccessibilityOnce, String ccrClientUuid,
                                String ccrClientPassword, Date lastCosmosSettingsCheckDate,
                                String acceptedEulaVersion, String latestEulaVersion,
                                boolean isInitialEulaAccepted, boolean customTermAcceptance,
                                long currentSystemTimeOffsetToRealTime, String pushClientId, String fcmClientId,
                                String fcmRegistrationAppVersion,
                                String fcmSenderId, boolean trackingAllowed,
                                String safeProfileName, boolean finderEnabled) {
        // These checks run before any field is assigned, so a failing check leaves no partly built
        // object behind.
        Preconditions2.checkNotNullParameter(lastFullScanDate, "lastFullScanDate");
        Preconditions2.checkNotNullParameter(scanFrequency, "scanFrequency");
        Preconditions2.checkNotNullParameter(lastUpdateDate, "lastUpdateDate");

        Preconditions2.checkNotNullParameter(scheduledUpdateTime, "scheduledUpdateTime");

        Preconditions2.checkNotNullParameter(scheduledPromotionTime, "scheduledPromotionTime");

        Preconditions2.checkNotNullParameter(promotionMessageUrlLaunched, "promotionMessageUrlLaunched");

        // Plain assignments with no copying or normalising; equal inputs give field-for-field
        // identical references.
        this.lastFullScanDate = lastFullScanDate;
        this.virusScanUponStorageMounted = virusScanUponStorageMounted;
        this.virusScanUponInstallation = virusScanUponInstallation;
        this.isBootScanEnabled = isBootScanEnabled;
        this.scheduledScan = scheduledScan;
        this.scanFrequency = scanFrequency;
        this.infectionStatus = infectionStatus;
        this.categoryControlEnabled = categoryControlEnabled;
        this.digiParentingCategorySettings = digiParentingCategorySettings;
        this.lastUpdateDate = lastUpdateDate;
        this.scheduledUpdateTime = scheduledUpdateTime;
        this.scheduledPromotionTime = scheduledPromotionTime;
        this.tenantId = tenantId;
        this.isTenantIdProvisioningNeeded = isTenantIdProvisioningNeeded;
        this.promotionMessageUrlLaunched = promotionMessageUrlLaunched;
        this.pendingUpdate = pendingUpdate;
        this.userEnabledAccessibilityOnce = userEnabledAccessibilityOnce;
        this.ccrClientUuid = ccrClientUuid;
        this.ccrClientPassword = ccrClientPassword;
        this.lastCosmosSettingsCheckDate = lastCosmosSettingsCheckDate;
        this.acceptedEulaVersion = acceptedEulaVersion;
        this.latestEulaVersion = latestEulaVersion;
        this.isInitialEulaAccepted = isInitialEulaAccepted;
        this.customTermAcceptance = customTermAcceptance;
        this.currentSystemTimeOffsetToRealTime = currentSystemTimeOffsetToRealTime;
        this.pushClientId = pushClientId;
        this.fcmClientId = fcmClientId;
        this.fcmRegistrationAppVersion = fcmRegistrationAppVersion;
        this.fcmSenderId = fcmSenderId;
        this.trackingAllowed = trackingAllowed;
        this.safeProfileName = safeProfileName;
        this.finderEnabled = finderEnabled;
    }

    /**
     * Uses the usual h = 31 * h + fieldHash scheme in int arithmetic, so overflow wraps silently.
     * Each boolean counts as 1 or 0 and each null reference as 0. Each step here multiplies by 31
     * after adding, and only the last field is added without a multiply.
     */
    public int hashCode() {
        Date fullScanDate = this.lastFullScanDate;
        // The first term starts from this date's hash alone, since there is no earlier value to
        // add.
        int withFullScanDate = (fullScanDate != null ? fullScanDate.hashCode() : 0) * 31;
        boolean storageMounted = this.virusScanUponStorageMounted;
        if (storageMounted) {
            storageMounted = true;
        }
        // The if block above leaves the value unchanged; the boolean adds just 1 when true and 0
        // when false.
        int withStorageMounted = (withFullScanDate + (storageMounted ? 1 : 0)) * 31;
        boolean installation = this.virusScanUponInstallation;
        if (installation) {
            installation = true;
        }
        int withInstallation = (withStorageMounted + (installation ? 1 : 0)) * 31;
        boolean bootScan = this.isBootScanEnabled;
        if (bootScan) {
            bootScan = true;
        }
        int withBootScan = (withInstallation + (bootScan ? 1 : 0)) * 31;
        boolean scheduled = this.scheduledScan;
        if (scheduled) {
            scheduled = true;
        }
        int withScheduledScan = (withBootScan + (scheduled ? 1 : 0)) * 31;
        ScanFrequency frequency = this.scanFrequency;
        // Relies on ScanFrequency.hashCode, which gives stable results within one run for enum
        // constants.
        int withFrequency = (withScheduledScan + (frequency != null ? frequency.hashCode() : 0)) * 31;
        boolean infection = this.infectionStatus;
        if (infection) {
            infection = true;
        }
        int withInfection = (withFrequency + (infection ? 1 : 0)) * 31;
        boolean categoryControl = this.categoryControlEnabled;
        if (categoryControl) {
            categoryControl = true;
        }
        int withCategoryControl = (withInfection + (categoryControl ? 1 : 0)) * 31;
        Map<String, Boolean> categorySettings = this.digiParentingCategorySettings;
        int withCategorySettings = (withCategoryControl + (categorySettings != null ? categorySettings.hashCode() : 0)) * 31;
        Date updateDate = this.lastUpdateDate;
        int withUpdateDate = (withCategorySettings + (updateDate != null ? updateDate.hashCode() : 0)) * 31;
        Date updateTime = this.scheduledUpdateTime;
        int withUpdateTime = (withUpdateDate + (updateTime != null ? updateTime.hashCode() : 0)) * 31;
        Date promotionTime = this.scheduledPromotionTime;
        int withPromotionTime = (withUpdateTime + (promotionTime != null ? promotionTime.hashCode() : 0)) * 31;
        String tenant = this.tenantId;
        int withTenant = (withPromotionTime + (tenant != null ? tenant.hashCode() : 0)) * 31;
        boolean provisioningNeeded = this.isTenantIdProvisioningNeeded;
        if (provisioningNeeded) {
            provisioningNeeded = true;
        }
        int withProvisioning = (withTenant + (provisioningNeeded ? 1 : 0)) * 31;
        String promotionUrl = this.promotionMessageUrlLaunched;
        // Two steps in one: the promotion URL's hash is added and multiplied by 31, then
        // pendingUpdate is added raw and multiplied again.
        int withPendingUpdate = (((withProvisioning + (promotionUrl != null ? promotionUrl.hashCode() : 0)) * 31) + this.pendingUpdate) * 31;
        boolean accessibility = this.userEnabledAccessibilityOnce;
        if (accessibility) {
            accessibility = true;
        }
        int withAccessibility = (withPendingUpdate + (accessibility ? 1 : 0)) * 31;
        String clientUuid = this.ccrClientUuid;
        int withClientUuid = (withAccessibility + (clientUuid != null ? clientUuid.hashCode() : 0)) * 31;
        String clientPassword = this.ccrClientPassword;
        int withClientPassword = (withClientUuid + (clientPassword != null ? clientPassword.hashCode() : 0)) * 31;
        Date cosmosCheckDate = this.lastCosmosSettingsCheckDate;
        int withCosmosCheck = (withClientPassword + (cosmosCheckDate != null ? cosmosCheckDate.hashCode() : 0)) * 31;
        String acceptedEula = this.acceptedEulaVersion;
        int withAcceptedEula = (withCosmosCheck + (acceptedEula != null ? acceptedEula.hashCode() : 0)) * 31;
        String latestEula = this.latestEulaVersion;
        int withLatestEula = (withAcceptedEula + (latestEula != null ? latestEula.hashCode() : 0)) * 31;
        boolean initialEula = this.isInitialEulaAccepted;
        if (initialEula) {
            initialEula = true;
        }
        int withInitialEula = (withLatestEula + (initialEula ? 1 : 0)) * 31;
        boolean customTerms = this.customTermAcceptance;
        if (customTerms) {
            customTerms = true;
        }
        int withCustomTerms = (withInitialEula + (customTerms ? 1 : 0)) * 31;
        long timeOffset = this.currentSystemTimeOffsetToRealTime;
        // XOR of the high and low halves, then truncation to int, which gives the same result as
        // Long.hashCode. For example, -1 is all ones; v ^ (v >>> 32) is 0xFFFFFFFF00000000, whose
        // low 32 bits are 0, so -1 contributes 0 just as 0 does.
        int withTimeOffset = (withCustomTerms + ((int) (timeOffset ^ (timeOffset >>> 32)))) * 31;
        String pushId = this.pushClientId;
        int withPushId = (withTimeOffset + (pushId != null ? pushId.hashCode() : 0)) * 31;
        String fcmId = this.fcmClientId;
        int withFcmId = (withPushId + (fcmId != null ? fcmId.hashCode() : 0)) * 31;
        String fcmAppVersion = this.fcmRegistrationAppVersion;
        int withFcmAppVersion = (withFcmId + (fcmAppVersion != null ? fcmAppVersion.hashCode() : 0)) * 31;
        String senderId = this.fcmSenderId;
        int withSenderId = (withFcmAppVersion + (senderId != null ? senderId.hashCode() : 0)) * 31;
        boolean tracking = this.trackingAllowed;
        if (tracking) {
            tracking = true;
        }
        int withTracking = (withSenderId + (tracking ? 1 : 0)) * 31;
        String profileName = this.safeProfileName;
        int withProfileName = (withTracking + (profileName != null ? profileName.hashCode() : 0)) * 31;
        boolean finder = this.finderEnabled;
        if (finder) {
            finder = true;
        }
        // The final boolean is added with no trailing multiply, ending the 32-field chain.
        int hash = withProfileName + (finder ? 1 : 0);
        return hash;
    }

    /**
     * Checks the same 32 fields as hashCode, so objects that compare equal here also produce the
     * same hash code.
     */
    public boolean equals(Object obj) {
        // Same reference: skip the comparison and return true at the end.
        if (this != obj) {
            if (obj instanceof LegacySettingsData) {
                LegacySettingsData legacySettingsData = (LegacySettingsData) obj;
                // The && chain stops at the first differing field. Reference fields go through
                // Preconditions2.areEqual; primitives use ==, and the long offset is compared
                // exactly.
                if (Preconditions2.areEqual(this.lastFullScanDate, legacySettingsData.lastFullScanDate) && this.virusScanUponStorageMounted == legacySettingsData.virusScanUponStorageMounted && this.virusScanUponInstallation == legacySettingsData.virusScanUponInstallation && this.isBootScanEnabled == legacySettingsData.isBootScanEnabled && this.scheduledScan == legacySettingsData.scheduledScan && Preconditions2.areEqual(this.scanFrequency, legacySettingsData.scanFrequency) && this.infectionStatus == legacySettingsData.infectionStatus && this.categoryControlEnabled == legacySettingsData.categoryControlEnabled && Preconditions2.areEqual(this.digiParentingCategorySettings, legacySettingsData.digiParentingCategorySettings) && Preconditions2.areEqual(this.lastUpdateDate, legacySettingsData.lastUpdateDate) && Preconditions2.areEqual(this.scheduledUpdateTime, legacySettingsData.scheduledUpdateTime) && Preconditions2.areEqual(this.scheduledPromotionTime, legacySettingsData.scheduledPromotionTime) && Preconditions2.areEqual(this.tenantId, legacySettingsData.tenantId) && this.isTenantIdProvisioningNeeded == legacySettingsData.isTenantIdProvisioningNeeded && Preconditions2.areEqual(this.promotionMessageUrlLaunched, legacySettingsData.promotionMessageUrlLaunched) && this.pendingUpdate == legacySettingsData.pendingUpdate && this.userEnabledAccessibilityOnce == legacySettingsData.userEnabledAccessibilityOnce && Preconditions2.areEqual(this.ccrClientUuid, legacySettingsData.ccrClientUuid) && Preconditions2.areEqual(this.ccrClientPassword, legacySettingsData.ccrClientPassword) && Preconditions2.areEqual(this.lastCosmosSettingsCheckDate, legacySettingsData.lastCosmosSettingsCheckDate) && Preconditions2.areEqual(this.acceptedEulaVersion, legacySettingsData.acceptedEulaVersion) && Preconditions2.areEqual(this.latestEulaVersion, legacySettingsData.latestEulaVersion) && this.isInitialEulaAccepted == legacySettingsData.isInitialEulaAccepted && this.customTermAcceptance == legacySettingsData.customTermAcceptance && this.currentSystemTimeOffsetToRealTime == legacySettingsData.currentSystemTimeOffsetToRealTime && Preconditions2.areEqual(this.pushClientId, legacySettingsData.pushClientId) && Preconditions2.areEqual(this.fcmClientId, legacySettingsData.fcmClientId) && Preconditions2.areEqual(this.fcmRegistrationAppVersion, legacySettingsData.fcmRegistrationAppVersion) && Preconditions2.areEqual(this.fcmSenderId, legacySettingsData.fcmSenderId) && this.trackingAllowed == legacySettingsData.trackingAllowed && Preconditions2.areEqual(this.safeProfileName, legacySettingsData.safeProfileName) && this.finderEnabled == legacySettingsData.finderEnabled) {
                    return true;
                }
            }
            // Reached when obj is null or another type (instanceof is false for null), or when any
            // field differs.
            return false;
        }
        return true;
    }

    /**
     * Prints every field by name in declaration order; Dates use Date.toString and the Map uses
     * the map's own toString.
     */
    public String toString() {
        return "LegacySettingsData(lastFullScanDate=" + this.lastFullScanDate + ", virusScanUponStorageMounted=" + this.virusScanUponStorageMounted + ", virusScanUponInstallation=" + this.virusScanUponInstallation + ", isBootScanEnabled=" + this.isBootScanEnabled + ", scheduledScan=" + this.scheduledScan + ", scanFrequency=" + this.scanFrequency + ", infectionStatus=" + this.infectionStatus + ", categoryControlEnabled=" + this.categoryControlEnabled + ", digiParentingCategorySettings=" + this.digiParentingCategorySettings + ", lastUpdateDate=" + this.lastUpdateDate + ", scheduledUpdateTime=" + this.scheduledUpdateTime + ", scheduledPromotionTime=" + this.scheduledPromotionTime + ", tenantId=" + this.tenantId + ", isTenantIdProvisioningNeeded=" + this.isTenantIdProvisioningNeeded + ", promotionMessageUrlLaunched=" + this.promotionMessageUrlLaunched + ", pendingUpdate=" + this.pendingUpdate + ", userEnabledAccessibilityOnce=" + this.userEnabledAccessibilityOnce + ", ccrClientUuid=" + this.ccrClientUuid + ", ccrClientPassword=" + this.ccrClientPassword + ", lastCosmosSettingsCheckDate=" + this.lastCosmosSettingsCheckDate + ", acceptedEulaVersion=" + this.acceptedEulaVersion + ", latestEulaVersion=" + this.latestEulaVersion + ", isInitialEulaAccepted=" + this.isInitialEulaAccepted + ", customTermAcceptance=" + this.customTermAcceptance + ", currentSystemTimeOffsetToRealTime=" + this.currentSystemTimeOffsetToRealTime + ", pushClientId=" + this.pushClientId + ", fcmClientId=" + this.fcmClientId + ", fcmRegistrationAppVersion=" + this.fcmRegistrationAppVersion + ", fcmSenderId=" + this.fcmSenderId + ", trackingAllowed=" + this.trackingAllowed + ", safeProfileName=" + this.safeProfileName + ", finderEnabled=" + this.finderEnabled + ")";
    }
}
