package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.wifi.WifiConfiguration;
import android.os.Build;

import com.telteno.vpn.sdk.FSVpn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** Whether a Wi-Fi network counts as protected, from the key management its SSID key carries. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WifiNetworkUtilsTest {

    @Test
    public void aWpaNetworkIsProtectedAndAnOpenOneIsNotOnSystemVersion28() {
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            WifiConfiguration wpa = new WifiConfiguration();
            wpa.SSID = "\"HomeNet\"";
            wpa.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            assertTrue(new FSVpn.WifiKey(wpa).isProtected());
            WifiConfiguration open = new WifiConfiguration();
            open.SSID = "\"Cafe\"";
            assertFalse(new FSVpn.WifiKey(open).isProtected());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
