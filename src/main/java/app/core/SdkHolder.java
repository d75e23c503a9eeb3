package app.core;

import com.telteno.vpn.sdk.VpnSdkClient;

/**
 * Holds the one VPN SDK client FSVpnSdk.initialize() creates.
 */
public final class SdkHolder {
    public static final SdkHolder holder = new SdkHolder();

    public VpnSdkClient client;
}
