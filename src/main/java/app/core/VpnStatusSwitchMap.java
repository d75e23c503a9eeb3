/*
 * Maps the ordinal of each VPN connection status constant to a case number from 1 to 5 for switch
 * statements. Sizing the array from values() keeps the indexes valid if the constants are
 * reordered.
 */
package app.core;

import com.telteno.vpn.sdk.FSVpn;

public final class VpnStatusSwitchMap {
    public static final int[] $SwitchMap$com$telteno$vpn$sdk$FSVpn$VpnConnectionStatus = new int[FSVpn.VpnConnectionStatus.values().length];

    static {
        // Any status constant not assigned below keeps the default 0.
        $SwitchMap$com$telteno$vpn$sdk$FSVpn$VpnConnectionStatus[FSVpn.VpnConnectionStatus.CONNECTED.ordinal()] = 1;
        $SwitchMap$com$telteno$vpn$sdk$FSVpn$VpnConnectionStatus[FSVpn.VpnConnectionStatus.DISCONNECTED.ordinal()] = 2;
        $SwitchMap$com$telteno$vpn$sdk$FSVpn$VpnConnectionStatus[FSVpn.VpnConnectionStatus.CONNECTING.ordinal()] = 3;
        $SwitchMap$com$telteno$vpn$sdk$FSVpn$VpnConnectionStatus[FSVpn.VpnConnectionStatus.UNKNOWN.ordinal()] = 4;
        $SwitchMap$com$telteno$vpn$sdk$FSVpn$VpnConnectionStatus[FSVpn.VpnConnectionStatus.NO_NETWORK.ordinal()] = 5;
    }
}
