/*
 * Supplies the fixed settings of one partner build: endpoint URLs, identifiers, product names and
 * which protection modules are entitled. Almost every value is a constant; only the version name
 * and the portal link are read through the Android context passed to the constructor. Feature
 * checks go through getFeatures, which builds a fresh map on each call, and isFeatureEnabled,
 * which reads one entry from that map.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import java.util.HashMap;
import java.util.Map;

/**
 * Application configuration of a partner build.
 */
public final class AppConfig2 implements ConfigSource {
    
    private final Context context;
    /**
     * Cached at construction so getPortalLink does not fetch resources on each call.
     */
    private final Resources resources;
    
    public AppConfig2(final Context application) {
        this.context = application;
        this.resources = application.getResources();
    }
    
    @Override
    public final MspConfig getMspConfig() {
        return new MspConfig("", "", "0", "_ACME", "UAnd", "");
    }
    
    @Override
    public final String getSsoUrl() {
        return String.format("%1$s/iframe/-sso/%2$s/", "https://portal.example", "acme_carrier");
    }
    
    @Override
    public final String getClientUrlTemplate() {
        // Returned unformatted; the caller must fill both positional placeholders.
        return "%1$s/iframe/-v5/%2$s/client";
    }
    
    @Override
    public final String getInAppPurchaseUrl() {
        return "https://iaps.example/inapp/v1/app";
    }
    
    @Override
    public final boolean isFinderEnabled() {
        return isFeatureEnabled(ProtectionModule.FINDER);
    }
    
    @Override
    public final String getSupportUrl() {
        return "";
    }
    
    @Override
    public final String getPortalLink() {
        // Formats a string resource with the portal URL and partner name as its two format
        // arguments.
        return this.resources.getString(2131886159, "https://portal.example", "acme_carrier");
    }
    
    @Override
    public final Map<ProtectionModule, FeatureEntitlement> getFeatures() {
        // A new map is built on every call, so a caller that changes the returned map does not
        // affect later calls or isFeatureEnabled.
        final Map<ProtectionModule, FeatureEntitlement> hashMap = new HashMap<>();
        hashMap.put(ProtectionModule.ANTIVIRUS, new FeatureEntitlement(true));
        hashMap.put(ProtectionModule.PRIVACY, new FeatureEntitlement(false));
        hashMap.put(ProtectionModule.FINDER, new FeatureEntitlement(false));
        hashMap.put(ProtectionModule.APP_CONTROL, new FeatureEntitlement(true));
        hashMap.put(ProtectionModule.CONTENT_BLOCKING, new FeatureEntitlement(true));
        hashMap.put(ProtectionModule.BANKING_PROTECTION, new FeatureEntitlement(true));
        return hashMap;
    }
    
    @Override
    public final boolean isFeatureEnabled(final ProtectionModule protectionModule) {
        // A module with no entry yields null here and so counts as disabled; otherwise the result
        // is the entry's includedFull flag.
        final FeatureEntitlement featureEntitlement = getFeatures().get(protectionModule);
        return featureEntitlement != null && featureEntitlement.includedFull;
    }
    
    @Override
    public final String getLoginTokenUrl(final int n) {
        String s;
        // Inputs 0 and 1 give an empty string; any other value gives a template whose single
        // subdomain placeholder the caller must fill.
        if (n != 0) {
            if (n != 1) {
                s = "https://%1$s.gateway.example/ccr-login/token";
            }
            else {
                s = "";
            }
        }
        else {
            s = "";
        }
        return s;
    }
    
    @Override
    public final String getFeedbackUrl() {
        return "";
    }
    
    @Override
    public final boolean isAntivirusEnabled() {
        return isFeatureEnabled(ProtectionModule.ANTIVIRUS);
    }
    
    @Override
    public final String getDoormanTokenUrl(final int n) {
        // The production host is the default; 0 selects the auth-ci host, 1 the auth-stg host, and
        // any other value, negatives included, keeps the default.
        String s = "https://api.auth.example/doorman/v1/tokens";
        if (n == 0) {
            s = "https://api.auth-ci.example/doorman/v1/tokens";
        }
        else if (n == 1) {
            s = "https://api.auth-stg.example/doorman/v1/tokens";
        }
        return s;
    }
    
    @Override
    public final String getClientId() {
        return "acme_carrier.safe.android";
    }
    
    @Override
    public final String getProductName() {
        return "safe";
    }
    
    @Override
    public final String getPortalUrl() {
        return "https://portal.example";
    }
    
    @Override
    public final String getPartnerName() {
        return "acme_carrier";
    }
    
    @Override
    public final String getVersionName() {
        // Stays unchanged when the package manager cannot find this app's own package.
        String versionName = "Not available";
        try {
            versionName = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException ex) {
            // keep the placeholder
        }
        return versionName;
    }
    
    @Override
    public final boolean isEnabled() {
        return true;
    }
    
    @Override
    public final String getPartnerNumber() {
        return "77910";
    }
    
    @Override
    public final String getStoreUrl() {
        return "";
    }

    /** This product is a consumer build (welcome, web login, in-app purchase). */
    @Override
    public final boolean isCorporateBuild() {
        return false;
    }
}
