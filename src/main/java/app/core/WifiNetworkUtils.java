/*
 * Collects addresses and identity of the device's network interfaces, mainly the current Wi-Fi
 * connection, and builds SSID strings that carry key-management information after a tab. The Wi-Fi
 * path takes the integer address from WifiInfo, converts it to an Inet4Address, finds the up
 * interface or ConnectivityManager network that owns it, and reads its addresses or capabilities.
 * Before API 29 the SSID suffix comes from the saved WifiConfiguration; from API 29 on it comes
 * from the network's trusted capability. stripSsid and isOpen later read the suffix that getSsid
 * and getConfigSsid append.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class WifiNetworkUtils {

    /**
     * Concatenates the per-name results in input order, so an address shared by two names appears
     * twice; a null list yields an empty list.
     */
    static List<NetworkAddress> getAddressesForNames(List<String> names) {
        List<NetworkAddress> result = new ArrayList<>();
        if (names != null) {
            for (String name : names) {
                result.addAll(getAddressesForName(name));
            }
        }
        return result;
    }

    static List<NetworkAddress> getAddressesForName(String name) {
        // A null or empty name, an unknown interface or any exception all yield a fresh empty
        // list, never null.
        if (!TextUtils.isEmpty(name)) {
            try {
                NetworkInterface networkInterface = NetworkInterface.getByName(name);
                if (networkInterface != null) {
                    return readAddresses(networkInterface);
                }
            } catch (Exception e) {
                AppLogger.logError("", e);
            }
        }
        return new ArrayList<>();
    }

    /**
     * Keeps the interface's address order but drops repeats, which relies on NetworkAddress
     * equality; an exception mid-loop returns whatever was collected so far.
     */
    private static List<NetworkAddress> readAddresses(NetworkInterface networkInterface) {
        List<NetworkAddress> result = new ArrayList<>();
        try {
            for (InterfaceAddress interfaceAddress : networkInterface.getInterfaceAddresses()) {
                InetAddress address = interfaceAddress.getAddress();
                NetworkAddress networkAddress = new NetworkAddress(address, interfaceAddress.getNetworkPrefixLength());
                if (!result.contains(networkAddress)) {
                    result.add(networkAddress);
                }
            }
        } catch (Exception e) {
            AppLogger.logError("", e);
        }
        return result;
    }

    /**
     * Unlike getAddressesForName, this returns null rather than an empty list when Wi-Fi has no
     * address or no up interface holds it.
     */
    static List<NetworkAddress> getAddressesForWifi(WifiInfo info) {
        List<NetworkAddress> result = null;
        NetworkInterface networkInterface = findInterfaceByAddress(getIpv4Address(info));
        if (networkInterface != null) {
            result = readAddresses(networkInterface);
        }
        return result;
    }

    // Get Inet4Address value of the integer wifi address.
    private static Inet4Address getIpv4Address(WifiInfo info) {
        // The integer holds the first octet in its lowest byte, so bytes are taken low to high;
        // for example 0x0501A8C0 gives C0, A8, 01, 05, which is 192.168.1.5. Zero means no address
        // is assigned.
        int i = info.getIpAddress();
        if (i == 0) {
            return null;
        }
        byte[] array = new byte[]{(byte) i, (byte) (i >> 8),
                (byte) (i >> 16), (byte) (i >>> 24)};
        try {
            return (Inet4Address) Inet4Address.getByAddress(array);
        } catch (UnknownHostException e) {
            // getByAddress only fails for an array of the wrong length, and this array always has
            // four bytes.
            throw new AssertionError();
        }
    }

    private static NetworkInterface findInterfaceByAddress(InetAddress inetAddress) {
        if (inetAddress == null) {
            return null;
        }
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Interfaces that are down are skipped even if they still list the address; any
                // exception while enumerating ends the search with null.
                if (networkInterface.isUp()) {
                    for (InterfaceAddress interfaceAddress : networkInterface.getInterfaceAddresses()) {
                        if (interfaceAddress.getAddress().equals(inetAddress)) {
                            return networkInterface;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Nothing to do
        }
        return null;
    }

    static Network findNetworkByName(ConnectivityManager connectivityManager, String name) {
        if (name == null) {
            return null;
        }
        Network[] networks = connectivityManager.getAllNetworks();
        for (Network network : networks) {
            // Link properties can be null for a network that has gone away, so those entries are
            // skipped; the first network whose interface name matches exactly wins.
            LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
            if (linkProperties != null && name.equals(linkProperties.getInterfaceName())) {
                return network;
            }
        }
        return null;
    }

    static Network findNetworkByAddress(ConnectivityManager connectivityManager, InetAddress inetAddress) {
        if (inetAddress == null) {
            return null;
        }
        Network[] networks = connectivityManager.getAllNetworks();
        for (Network network : networks) {
            LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
            if (linkProperties != null) {
                // Every link address of each network is compared for exact equality with the given
                // address, and the first matching network is returned.
                LinkAddressList list = new LinkAddressList(linkProperties);
                for (LinkAddress linkAddress : list.read()) {
                    if (linkAddress.getAddress().equals(inetAddress)) {
                        return network;
                    }
                }
            }
        }
        return null;
    }

    static void logAddresses() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp()) {
                    StringBuilder sb = new StringBuilder();
                    for (InterfaceAddress interfaceAddress : networkInterface.getInterfaceAddresses()) {
                        InetAddress inetAddress = interfaceAddress.getAddress();
                        // Loopback and link-local addresses are left out, and an interface is
                        // logged only if at least one other address remains.
                        if (inetAddress.isLoopbackAddress() || inetAddress.isLinkLocalAddress()) {
                            continue;
                        }
                        String host = inetAddress instanceof Inet4Address
                                ? inetAddress.getHostAddress() : inetAddress.getHostAddress().split("")[0];
                        sb.append(String.format(Locale.US, "", host,
                                interfaceAddress.getNetworkPrefixLength()));
                    }
                    if (!TextUtils.isEmpty(sb.toString())) {
                        AppLogger.logInfo("", networkInterface.getName() + sb);
                    }
                }
            }
        } catch (Exception e) {
            // Nothing to do
        }
    }

    static String describeNetworkInfo(NetworkInfo info) {
        // A null NetworkInfo gives no description; otherwise the type name always comes first.
        if (info == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(info.getTypeName());
        String subtypeName = info.getSubtypeName();
        String extraInfo = info.getExtraInfo();
        // The bracketed part is added only when subtype or extra info is present; with an empty
        // subtype the extra info stands alone.
        if (!TextUtils.isEmpty(subtypeName) || !TextUtils.isEmpty(extraInfo)) {
            sb.append("");
            if (!TextUtils.isEmpty(subtypeName)) {
                sb.append(subtypeName);
                if (!TextUtils.isEmpty(extraInfo)) {
                    sb.append("");
                    sb.append(extraInfo);
                }
            } else {
                sb.append(extraInfo);
            }
            sb.append("");
        }
        return sb.toString();
    }

    // Strip cruft from the string representation.
    public static String stripSsid(String ssid) {
        if (ssid == null) {
            return "";
        }
        // Everything from the first tab on is the key-management suffix added by getSsid or
        // getConfigSsid; for example a quoted Home followed by a tab and a key type becomes Home
        // after the quote step below.
        ssid = ssid.split("\t")[0];    // Strip cruft appended as SSID key.
        int len = ssid.length();
        // Quotes are removed only when the string is longer than two characters, so a string of
        // just two quote marks is returned unchanged.
        if (len > 2) {
            if (ssid.charAt(0) == '"' && ssid.charAt(len - 1) == '"') {
                ssid = ssid.substring(1, len - 1);
            }
        }
        return ssid;
    }

    public static boolean isOpen(String ssid) {
        // Before API 29 a null SSID counts as open and otherwise the tab plus NONE suffix must be
        // present; from API 29 on any non-null SSID counts as open and null does not.
        if (android.os.Build.VERSION.SDK_INT < 29) {
            // Entry encodes key management, check that it is marked OPEN.
            return ssid == null ||
                    ssid.endsWith("\t" + WifiConfiguration.KeyMgmt.strings[WifiConfiguration.KeyMgmt.NONE]);
        }
        return ssid != null;
    }

    static WifiInfo getCurrentWifiInfo() {
        WifiInfo wifiInfo;
        WifiManager wifiManager =
                (WifiManager) VpnApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        wifiInfo = wifiManager.getConnectionInfo();
        // From API 29 a connection counts only when it has a BSSID, a non-zero address, a
        // completed supplicant state and a known SSID; earlier versions check the BSSID alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (wifiInfo != null && wifiInfo.getBSSID() != null &&
                    wifiInfo.getIpAddress() != 0 &&
                    wifiInfo.getSupplicantState() == SupplicantState.COMPLETED &&
                    !WifiManager.UNKNOWN_SSID.equals(wifiInfo.getSSID())) {
                return wifiInfo;
            } else {
                return null;
            }
        }
        if (wifiInfo != null && wifiInfo.getBSSID() != null) {
            return wifiInfo;
        }
        return null;
    }

    // Obtain the WifiConfiguration that corresponds to WifiInfo
    private static WifiConfiguration findConfiguration(WifiManager wifiManager, WifiInfo wifiInfo) {
        // Configurations are matched by network id only before API 29; on later versions this
        // always returns null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            int id = wifiInfo.getNetworkId();
            List<WifiConfiguration> configurations = wifiManager.getConfiguredNetworks();
            if (configurations != null) {
                for (WifiConfiguration configuration : configurations) {
                    if (configuration.networkId == id) {
                        return configuration;
                    }
                }
            }
        }
        return null;
    }

    // The tethered interfaces the system reports that exist on the device.
    static Collection<String> filterIfaces(List<String> ifaces) {
        // Keeps names, in order and with repeats, for which the system finds an interface now;
        // null names and lookups that throw are dropped.
        List<String> result = new ArrayList<>();
        if (ifaces != null) {
            for (String iface : ifaces) {
                try {
                    if (iface != null && NetworkInterface.getByName(iface) != null) {
                        result.add(iface);
                    }
                } catch (SocketException e) {
                    // not an interface of this device
                }
            }
        }
        return result;
    }

    public static String getCurrentSsid() {
        // Returns null when there is no usable Wi-Fi connection as judged by getCurrentWifiInfo.
        WifiInfo wifiInfo = getCurrentWifiInfo();
        return getSsid(wifiInfo);
    }

    public static String getSsid(WifiInfo wifiInfo) {
        if (wifiInfo == null) {
            return null;
        }
        String ssid;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ssid = wifiInfo.getSSID();
            // Mark the SSID as open when its network is not trusted.
            Inet4Address ipV4Address = getIpv4Address(wifiInfo);
            NetworkCapabilities networkCapabilities = null;
            if (ipV4Address != null) {
                ConnectivityManager connectivityManager =
                        (ConnectivityManager) VpnApplication.getInstance().getApplicationContext()
                                .getSystemService(Context.CONNECTIVITY_SERVICE);
                Network network = findNetworkByAddress(connectivityManager, ipV4Address);
                if (network != null) {
                    networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                }
            }
            if (networkCapabilities != null
                    && !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)) {
                ssid += "\t" + WifiConfiguration.KeyMgmt.strings[WifiConfiguration.KeyMgmt.NONE];
            }
        } else {
            WifiManager wifiManager =
                    (WifiManager) VpnApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Before API 29 the result is null when no saved configuration has the connection's
            // network id.
            WifiConfiguration wifiConfiguration = findConfiguration(wifiManager, wifiInfo);
            ssid = getConfigSsid(wifiConfiguration);
        }
        return ssid;
    }

    // API 29 deprecates the WifiConfiguration class
    public static String getConfigSsid(WifiConfiguration wifiConfiguration) {
        // Callers on API 29 or later must not reach this; getSsid only calls it on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            throw new RuntimeException("WifiConfiguration is deprecated in api 29");
        }
        if (wifiConfiguration == null) {
            return null;
        }
        // Append key management to SSID.
        String ssid;
        // Checked in order: a PSK key wins over EAP, and EAP or 802.1X both get the WPA_EAP
        // suffix, so a configuration allowing several keeps only the first match.
        if (wifiConfiguration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
            ssid = wifiConfiguration.SSID + "\t" + WifiConfiguration.KeyMgmt.strings[WifiConfiguration.KeyMgmt.WPA_PSK];
        } else if (wifiConfiguration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP) ||
                wifiConfiguration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            ssid = wifiConfiguration.SSID + "\t" + WifiConfiguration.KeyMgmt.strings[WifiConfiguration.KeyMgmt.WPA_EAP];
        } else {
            // A WEP key in slot zero gets no NONE suffix, so isOpen does not treat that network as
            // open; with no key the NONE suffix marks it open.
            if (wifiConfiguration.wepKeys[0] != null) {
                // WEP is not treated as closed.
                ssid = wifiConfiguration.SSID + "";
            } else {
                ssid = wifiConfiguration.SSID + "\t" + WifiConfiguration.KeyMgmt.strings[WifiConfiguration.KeyMgmt.NONE];
            }
        }
        return ssid;
    }
}
