/*
 * Carries thirteen values, two booleans and eleven strings, all assigned once in a constructor
 * that checks nothing, so any string field may be null. equals and hashCode walk the fields in
 * declaration order using the same 31-multiplier hashing as the other value classes here. toString
 * prints every field by name and value.
 */
package app.core;

/**
 * Final, so the instanceof test in equals matches only this class.
 */
public final class SafeLoginUrlResponse {
    public final boolean hasAppControlConsent;

    public final String userClientUuid;

    public final String userClientSecret;

    public final String sharedSecret;

    public final String userUuid;

    public final String licenseUuid;

    public final String safeProfileName;

    public final boolean userProfileTypeChild;

    public final String deviceName;

    public final String privacySecret;

    public final String privacyUuid;

    public final String tenantName;

    public final String tenantId;

    /**
     * Parameter order matches field order; the many adjacent String parameters can be swapped by a
     * caller without any compile error.
     */
    public SafeLoginUrlResponse(boolean hasAppControlConsent, String userClientUuid, String userClientSecret,
            String sharedSecret, String userUuid,
                                 String licenseUuid, String safeProfileName, boolean userProfileTypeChild,
            String deviceName, String privacySecret, String privacyUuid,
                                 String tenantName, String tenantId) {
        // No null checks and no copying: each argument is stored as given.
        this.hasAppControlConsent = hasAppControlConsent;
        this.userClientUuid = userClientUuid;
        this.userClientSecret = userClientSecret;
        this.sharedSecret = sharedSecret;
        this.userUuid = userUuid;
        this.licenseUuid = licenseUuid;
        this.safeProfileName = safeProfileName;
        this.userProfileTypeChild = userProfileTypeChild;
        this.deviceName = deviceName;
        this.privacySecret = privacySecret;
        this.privacyUuid = privacyUuid;
        this.tenantName = tenantName;
        this.tenantId = tenantId;
    }

    /**
     * Same reference gives true; null or another type gives false, since instanceof is false for
     * null. Otherwise both booleans must match by == and all eleven strings by
     * Preconditions2.areEqual, in field order.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SafeLoginUrlResponse) {
                SafeLoginUrlResponse safeLoginUrlResponse = (SafeLoginUrlResponse) obj;
                if (this.hasAppControlConsent == safeLoginUrlResponse.hasAppControlConsent && Preconditions2.areEqual(this.userClientUuid, safeLoginUrlResponse.userClientUuid) && Preconditions2.areEqual(this.userClientSecret, safeLoginUrlResponse.userClientSecret) && Preconditions2.areEqual(this.sharedSecret, safeLoginUrlResponse.sharedSecret) && Preconditions2.areEqual(this.userUuid, safeLoginUrlResponse.userUuid) && Preconditions2.areEqual(this.licenseUuid, safeLoginUrlResponse.licenseUuid) && Preconditions2.areEqual(this.safeProfileName, safeLoginUrlResponse.safeProfileName) && this.userProfileTypeChild == safeLoginUrlResponse.userProfileTypeChild && Preconditions2.areEqual(this.deviceName, safeLoginUrlResponse.deviceName) && Preconditions2.areEqual(this.privacySecret, safeLoginUrlResponse.privacySecret) && Preconditions2.areEqual(this.privacyUuid, safeLoginUrlResponse.privacyUuid) && Preconditions2.areEqual(this.tenantName, safeLoginUrlResponse.tenantName) && Preconditions2.areEqual(this.tenantId, safeLoginUrlResponse.tenantId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Builds h = 31 * h + fieldHash over the thirteen fields in int arithmetic, where overflow
     * wraps. true counts as 1, and false or null counts as 0.
     */
    public int hashCode() {
        // Holds tenantId's hash, kept at 0 when tenantId is null, and is added last with no
        // trailing multiply.
        int result = 0;
        boolean consent = this.hasAppControlConsent;
        if (consent) {
            consent = true;
        }
        // The first field starts the chain with no earlier value to add to.
        int withConsent = (consent ? 1 : 0) * 31;
        String clientUuid = this.userClientUuid;
        int withClientUuid = (withConsent + (clientUuid != null ? clientUuid.hashCode() : 0)) * 31;
        String clientSecret = this.userClientSecret;
        int withClientSecret = (withClientUuid + (clientSecret != null ? clientSecret.hashCode() : 0)) * 31;
        String shared = this.sharedSecret;
        int withShared = (withClientSecret + (shared != null ? shared.hashCode() : 0)) * 31;
        String user = this.userUuid;
        int withUser = (withShared + (user != null ? user.hashCode() : 0)) * 31;
        String license = this.licenseUuid;
        int withLicense = (withUser + (license != null ? license.hashCode() : 0)) * 31;
        String profileName = this.safeProfileName;
        int withProfileName = (withLicense + (profileName != null ? profileName.hashCode() : 0)) * 31;
        boolean child = this.userProfileTypeChild;
        if (child) {
            child = true;
        }
        // The if block above leaves the value unchanged; the boolean adds 1 when true and 0 when
        // false.
        int withChild = (withProfileName + (child ? 1 : 0)) * 31;
        String device = this.deviceName;
        int withDevice = (withChild + (device != null ? device.hashCode() : 0)) * 31;
        String privacyKey = this.privacySecret;
        int withPrivacyKey = (withDevice + (privacyKey != null ? privacyKey.hashCode() : 0)) * 31;
        String privacyId = this.privacyUuid;
        int withPrivacyId = (withPrivacyKey + (privacyId != null ? privacyId.hashCode() : 0)) * 31;
        String tenant = this.tenantName;
        // Despite its name, this is only the running total up to tenantName, already multiplied by
        // 31.
        int hashCode = (withPrivacyId + (tenant != null ? tenant.hashCode() : 0)) * 31;
        String tenantIdValue = this.tenantId;
        if (tenantIdValue != null) {
            result = tenantIdValue.hashCode();
        }
        // With every other field false or null, tenantName "a" (hash 97) and tenantId "b" (hash
        // 98) give (0 + 97) * 31 + 98 = 3105.
        return hashCode + result;
    }

    /**
     * Prints every field by name in declaration order, with null fields shown as "null".
     */
    public String toString() {
        return "SafeLoginUrlResponse(hasAppControlConsent=" + this.hasAppControlConsent + ", userClientUuid=" + this.userClientUuid + ", userClientSecret=" + this.userClientSecret + ", sharedSecret=" + this.sharedSecret + ", userUuid=" + this.userUuid + ", licenseUuid=" + this.licenseUuid + ", safeProfileName=" + this.safeProfileName + ", userProfileTypeChild=" + this.userProfileTypeChild + ", deviceName=" + this.deviceName + ", privacySecret=" + this.privacySecret + ", privacyUuid=" + this.privacyUuid + ", tenantName=" + this.tenantName + ", tenantId=" + this.tenantId + ")";
    }
}
