/*
 * Read-only build and runtime configuration: identifiers, version and build metadata, server URL,
 * string lookup by resource id, MSP configuration and per-module feature entitlements.
 */
package app.core;

import java.util.Map;

public interface BuildConfiguration {

    boolean isDebug();

    String getTag();

    String getPackageName();

    String getBrand();

    String getAppId();

    String getFlavor();

    String getString();

    String getString(int expectedAppId);

    boolean isEnabled();

    String getBuildTime();

    String getBuildType();

    String getServerUrl();

    String getVersion();

    String getCommitHash();

    String getLabel();

    String getSdkVersion();

    Map<ProtectionModule, FeatureEntitlement> entitlements();

    /**
     * The no-argument entitlements returns the whole module map, while this overload answers for
     * one module.
     */
    boolean entitlements(ProtectionModule module);

    String getText(int resource);

    boolean isAvailable();

    MspConfig getMspConfig();
}
