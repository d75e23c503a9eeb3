/*
 * Bundles the inputs for a login URL: activation URI, locale, device name, the installed-package
 * list and several flags, plus three mutable CCR fields. The public constructor leaves
 * ccrClientUUID, subscriptionNumber and ccrAccessToken null. It then forwards to a private
 * constructor that null-checks four required values and assigns all twelve fields. equals,
 * hashCode and toString each walk every field in the same order, so a new field has to be added to
 * all three to keep them consistent.
 */
package app.core;

import android.content.pm.PackageInfo;

import java.util.List;

public final class SafeLoginUrlInitParams {
    /**
     * ccrClientUUID, subscriptionNumber and ccrAccessToken are the only non-final fields, yet all
     * three feed equals and hashCode. Changing one while the object is a key in a hash-based
     * collection moves it to a different bucket.
     */
    public String ccrClientUUID;
    public String subscriptionNumber;
    public final String activationUri;
    public final String locale;
    public final String attributionId;
    public final String referrer;
    public final String deviceName;
    public final boolean showDeviceName;
    public final boolean vpnSupported;
    /**
     * The caller's list reference is kept without copying, so later changes to that list show
     * through here and in equals and hashCode.
     */
    public final List<PackageInfo> allAppList;
    public final boolean allowSslFailures;
    public String ccrAccessToken;

    /**
     * The list parameter is raw, so its element type is not checked. The unchecked cast in the
     * private constructor lets other element types through, and they only fail with
     * ClassCastException when read as PackageInfo.
     */
    public SafeLoginUrlInitParams(String activationUri, String locale, String attributionId, String referrer, String deviceName, boolean showDeviceName, boolean vpnSupported, List allAppList, boolean allowSslFailures) {
        this(activationUri, (String)null, (String)null, locale, attributionId, referrer, deviceName, showDeviceName, vpnSupported, allAppList, allowSslFailures, (String)null);
    }


    private SafeLoginUrlInitParams(String activationUri, String ccrClientUUID, String subscriptionNumber, String locale, String attributionId, String referrer, String deviceName, boolean showDeviceName, boolean vpnSupported, List<? extends PackageInfo> allAppList, boolean allowSslFailures, String ccrAccessToken) {

        // Only these four are required. attributionId and referrer may be null, like the three CCR
        // fields.
        Preconditions2.checkNotNull((Object)activationUri, "activationUri");
        Preconditions2.checkNotNull((Object)locale, "locale");
        Preconditions2.checkNotNull((Object)deviceName, "deviceName");
        Preconditions2.checkNotNull((Object)allAppList, "allAppList");
        this.activationUri = activationUri;
        this.ccrClientUUID = ccrClientUUID;
        this.subscriptionNumber = subscriptionNumber;
        this.locale = locale;
        this.attributionId = attributionId;
        this.referrer = referrer;
        this.deviceName = deviceName;
        this.showDeviceName = showDeviceName;
        this.vpnSupported = vpnSupported;
        this.allAppList = (List<PackageInfo>)allAppList;
        this.allowSslFailures = allowSslFailures;
        this.ccrAccessToken = ccrAccessToken;
    }

    @Override
    public final boolean equals(Object other) {

        // The same instance is equal at once. Otherwise every field must match: the strings and
        // the list are compared through Preconditions2.areEqual and the booleans with !=.
        if(this != other) {
            if(!(other instanceof SafeLoginUrlInitParams)) {
                return false;
            }

            SafeLoginUrlInitParams that = (SafeLoginUrlInitParams)other;
            if(!Preconditions2.areEqual((Object)this.activationUri, (Object)that.activationUri)) {
                return false;
            }

            if(!Preconditions2.areEqual((Object)this.ccrClientUUID, (Object)that.ccrClientUUID)) {
                return false;
            }

            if(!Preconditions2.areEqual((Object)this.subscriptionNumber, (Object)that.subscriptionNumber)) {
                return false;
            }

            if(!Preconditions2.areEqual((Object)this.locale, (Object)that.locale)) {
                return false;
            }

            if(!Preconditions2.areEqual((Object)this.attributionId, (Object)that.attributionId)) {
                return false;
            }

            if(!Preconditions2.areEqual((Object)this.referrer, (Object)that.referrer)) {
                return false;
            }

            if(!Preconditions2.areEqual((Object)this.deviceName, (Object)that.deviceName)) {
                return false;
            }

            if(this.showDeviceName != that.showDeviceName) {
                return false;
            }

            if(this.vpnSupported != that.vpnSupported) {
                return false;
            }

            if(!Preconditions2.areEqual(((Object)this.allAppList), ((Object)that.allAppList))) {
                return false;
            }

            if(this.allowSslFailures != that.allowSslFailures) {
                return false;
            }

            if(!Preconditions2.areEqual((Object)this.ccrAccessToken, (Object)that.ccrAccessToken)) {
                return false;
            }

        }
        return true;
    }

    @Override
    public final int hashCode() {

        // Each field hash is 0 for a null reference, and each boolean contributes 1 when true and
        // 0 when false.
        String activationUri = this.activationUri;
        int accessTokenHash = 0;
        int activationUriHash = activationUri != null ? activationUri.hashCode() : 0;
        int ccrClientUUIDHash = this.ccrClientUUID != null ? this.ccrClientUUID.hashCode() : 0;
        int subscriptionNumberHash = this.subscriptionNumber != null ? this.subscriptionNumber.hashCode() : 0;
        int localeHash = this.locale != null ? this.locale.hashCode() : 0;
        int attributionIdHash = this.attributionId != null ? this.attributionId.hashCode() : 0;
        int referrerHash = this.referrer != null ? this.referrer.hashCode() : 0;
        int deviceNameHash = this.deviceName != null ? this.deviceName.hashCode() : 0;
        int showDeviceNameHash = this.showDeviceName ? 1 : 0;
        if(showDeviceNameHash != 0) {
            showDeviceNameHash = 1;
        }

        int vpnSupportedHash = this.vpnSupported ? 1 : 0;
        if(vpnSupportedHash != 0) {
            vpnSupportedHash = 1;
        }

        int allAppListHash = this.allAppList != null ? this.allAppList.hashCode() : 0;
        int allowSslFailuresHash = this.allowSslFailures ? 1 : 0;
        if(allowSslFailuresHash != 0) {
            allowSslFailuresHash = 1;
        }

        String ccrAccessToken = this.ccrAccessToken;
        if(ccrAccessToken != null) {
            accessTokenHash = ccrAccessToken.hashCode();
        }

        // Each step multiplies the running total by 31 before adding the next field. The first
        // field is therefore weighted by 31^11 and the last by 1, and int overflow wraps silently.
        return ((((((((((activationUriHash * 31 + ccrClientUUIDHash) * 31 + subscriptionNumberHash) * 31 + localeHash) * 31 + attributionIdHash) * 31 + referrerHash) * 31 + deviceNameHash) * 31 + showDeviceNameHash) * 31 + vpnSupportedHash) * 31 + allAppListHash) * 31 + allowSslFailuresHash) * 31 + accessTokenHash;
    }

    @Override
    public final String toString() {

        // Fields appear as name=value pairs separated by ", ", and StringBuilder prints null
        // references as "null".
        StringBuilder builder = new StringBuilder();
        builder.append("SafeLoginUrlInitParams(");
        builder.append("activationUri=");
        builder.append(this.activationUri);
        builder.append(", ");
        builder.append("ccrClientUUID=");
        builder.append(this.ccrClientUUID);
        builder.append(", ");
        builder.append("subscriptionNumber=");
        builder.append(this.subscriptionNumber);
        builder.append(", ");
        builder.append("locale=");
        builder.append(this.locale);
        builder.append(", ");
        builder.append("attributionId=");
        builder.append(this.attributionId);
        builder.append(", ");
        builder.append("referrer=");
        builder.append(this.referrer);
        builder.append(", ");
        builder.append("deviceName=");
        builder.append(this.deviceName);
        builder.append(", ");
        builder.append("showDeviceName=");
        builder.append(this.showDeviceName);
        builder.append(", ");
        builder.append("vpnSupported=");
        builder.append(this.vpnSupported);
        builder.append(", ");
        builder.append("allAppList=");
        builder.append(this.allAppList);
        builder.append(", ");
        builder.append("allowSslFailures=");
        builder.append(this.allowSslFailures);
        builder.append(", ");
        builder.append("ccrAccessToken=");
        builder.append(this.ccrAccessToken);
        builder.append(")");
        return builder.toString();
    }
}
