package app.core;

import java.util.Map;

/**
 * The product configuration (AppConfig2 reads it from the resources): backend URLs, partner and
 * product names, feature entitlements.
 */
public interface ConfigSource {

    MspConfig getMspConfig();

    String getSsoUrl();

    String getClientUrlTemplate();

    String getInAppPurchaseUrl();

    boolean isFinderEnabled();

    String getSupportUrl();

    String getPortalLink();

    Map<ProtectionModule, FeatureEntitlement> getFeatures();

    boolean isFeatureEnabled(ProtectionModule protectionModule);

    String getLoginTokenUrl(int n);

    String getFeedbackUrl();

    boolean isAntivirusEnabled();

    String getDoormanTokenUrl(int n);

    String getClientId();

    String getProductName();

    String getPortalUrl();

    String getPartnerName();

    String getVersionName();

    boolean isEnabled();

    String getPartnerNumber();

    String getStoreUrl();

    /** Whether this is a corporate (managed) build: corporate activation instead of the consumer EULA, welcome and login. */
    boolean isCorporateBuild();

    /** The tenant id and name a login without a tenant of its own gets: the build's partner (LoginResponseProcessor). */
    default String getDefaultPrimaryValue() {
        return getPartnerNumber();
    }

    default String getDefaultSecondaryValue() {
        return getPartnerName();
    }
}
