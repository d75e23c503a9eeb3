/*
 * Holds the current Wi-Fi network and the list of trusted networks, each a WifiStatus pairing a
 * display SSID with a protected flag. The public constructor funnels into the private one. equals
 * and hashCode compare the current network, the list and protectedStatusKnown.
 */
package app.core;

import java.util.List;

public final class PrivacyTrustedWifiStatus {
    public final WifiStatus currentWifi;
    public final List<WifiStatus> trustedWifiList;
    /**
     * The only non-final field; it is part of equals and hashCode, so changing it on an instance
     * already stored in a hash-based collection leaves it under the wrong hash.
     */
    public boolean protectedStatusKnown;

    // The flag argument is ignored; the status always starts out as known.
    private PrivacyTrustedWifiStatus(WifiStatus wifiStatus, List<WifiStatus> list, boolean protectedStatusKnown) {
        // Only the list goes through checkNotNull; currentWifi is stored unchecked, and equals and
        // hashCode handle a null current network.
        Preconditions2.checkNotNull(list, "trustedWifiList");
        this.currentWifi = wifiStatus;
        this.trustedWifiList = list;
        this.protectedStatusKnown = true;
    }

    public PrivacyTrustedWifiStatus(WifiStatus wifiStatus, List<WifiStatus> list) {
        this(wifiStatus, list, true);
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof PrivacyTrustedWifiStatus) {
                if (!Preconditions2.areEqual(this.currentWifi, ((PrivacyTrustedWifiStatus)object).currentWifi) || !Preconditions2.areEqual(this.trustedWifiList, ((PrivacyTrustedWifiStatus)object).trustedWifiList) || this.protectedStatusKnown != ((PrivacyTrustedWifiStatus)object).protectedStatusKnown) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        WifiStatus wifiStatus = this.currentWifi;
        int wifiHash = wifiStatus != null ? wifiStatus.hashCode() : 0;
        List<WifiStatus> list = this.trustedWifiList;
        int listHash = list != null ? list.hashCode() : 0;
        int knownHash = this.protectedStatusKnown ? 1 : 0;
        // E.g. a null current network, an empty list (hash 1) and a known status give
        // (0*31+1)*31+1 = 32.
        return (wifiHash * 31 + listHash) * 31 + knownHash;
    }

    @Override
    public final String toString() {
        return "PrivacyTrustedWifiStatus(currentWifi=" + this.currentWifi + ", trustedWifiList=" + this.trustedWifiList + ", protectedStatusKnown=" + this.protectedStatusKnown + ")";
    }

    public static final class WifiStatus {
        public final String displaySSID;
        public final boolean isProtected;

        public WifiStatus(String displaySSID, boolean isProtected) {
            Preconditions2.checkNotNull(displaySSID, "displaySSID");
            this.displaySSID = displaySSID;
            this.isProtected = isProtected;
        }

        @Override
        public final boolean equals(Object object) {
            if (this != object) {
                if (object instanceof WifiStatus) {
                    // An SSID match alone is not enough; two entries with the same SSID but
                    // different protection are unequal.
                    if (!Preconditions2.areEqual((Object)this.displaySSID, (Object)((WifiStatus)object).displaySSID) || this.isProtected != ((WifiStatus)object).isProtected) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String ssid = this.displaySSID;
            int ssidHash = ssid != null ? ssid.hashCode() : 0;
            int protectedHash = this.isProtected ? 1 : 0;
            // A protected network hashes one higher than an unprotected one with the same SSID.
            return ssidHash * 31 + protectedHash;
        }

        @Override
        public final String toString() {
            return "WifiStatus(displaySSID=" + this.displaySSID + ", isProtected=" + this.isProtected + ")";
        }
    }

}
