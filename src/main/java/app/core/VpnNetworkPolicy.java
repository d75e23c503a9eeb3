/*
 * Holds the VPN's network policy: a bit mask of network types, the Wi-Fi networks to exclude, and
 * whether trusted networks are excluded. getInstance creates the single instance on first call and
 * fills it from JSON stored in preferences. If parsing fails the defaults remain, and isDefault
 * reports those defaults as the default policy.
 */
package app.core;

import com.telteno.vpn.sdk.FSVpn;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * VPN network policy, kept as a single shared instance loaded from preferences.
 */
public final class VpnNetworkPolicy {

    /**
     * Sets bits 0 to 7, giving 255. isDefault tests only these eight bits.
     */
    public int types = 1 | 1 << 1 | 1 << 2 | 1 << 3 | 1 << 4 | 1 << 5 | 1 << 6 | 1 << 7;
    public Set<FSVpn.WifiKey> excludeWifis = new HashSet<>();
    public boolean excludeTrusted = false;

    private static VpnNetworkPolicy instance;

    // Keep constructor private so this class is effectively singleton
    private VpnNetworkPolicy() {
    }

    public static VpnNetworkPolicy getInstance() {
        if (VpnNetworkPolicy.instance == null) {
            VpnNetworkPolicy.instance = new VpnNetworkPolicy();
            VpnNetworkPolicy.instance.load();
        }
        return VpnNetworkPolicy.instance;
    }

    /**
     * Clears and refills the existing set rather than replacing it, so anyone holding excludeWifis
     * sees the new contents.
     */
    private VpnNetworkPolicy copyFrom(VpnNetworkPolicy other) {
        this.types = other.types;
        this.excludeWifis.clear();
        this.excludeWifis.addAll(other.excludeWifis);
        this.excludeTrusted = other.excludeTrusted;
        return this;
    }


    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object instanceof VpnNetworkPolicy) {
            VpnNetworkPolicy otherPolicy = (VpnNetworkPolicy) object;
            return (this.types != otherPolicy.types || !this.excludeWifis.equals(otherPolicy.excludeWifis) || this.excludeTrusted != otherPolicy.excludeTrusted) ? false : true;
        } else {
            return super.equals(object);
        }
    }

    /**
     * Every key is required, and a missing types, excludeTrusted or excludeWifis throws
     * JSONException. Duplicate Wi-Fi strings collapse in the set before FSVpn.WifiKey.read
     * converts them.
     */
    private static VpnNetworkPolicy fromJson(JSONObject jsonObject) throws JSONException {
        VpnNetworkPolicy networkPolicy = new VpnNetworkPolicy();
        networkPolicy.types = jsonObject.getInt("types");
        networkPolicy.excludeTrusted = jsonObject.getBoolean("excludeTrusted");
        JSONArray excludeWifis = jsonObject.getJSONArray("excludeWifis");

        Set<String> excludeWifiSet = new HashSet<>();
        int i = 0;
        while (i < excludeWifis.length()) {
            excludeWifiSet.add(excludeWifis.getString(i));
            i += 1;
        }
        networkPolicy.excludeWifis.addAll(FSVpn.WifiKey.read(excludeWifiSet));
        return networkPolicy;
    }

    private void load() {
        // An unset preference yields "", which new JSONObject rejects with JSONException, so the
        // defaults stay.
        String policyString = VpnApplication.getPreferences().getString("VpnNetworkPolicy", "");

        try {
            copyFrom(VpnNetworkPolicy.fromJson(new JSONObject(policyString)));
        } catch (JSONException ignored) {
        }
    }

    public final boolean isDefault() {
        // Example: a stored types value of 3 gives 3 & 255 = 3, not 255, so the result is false.
        return ((this.types & 255) == 255) && this.excludeWifis.isEmpty() && !this.excludeTrusted;
    }
}
