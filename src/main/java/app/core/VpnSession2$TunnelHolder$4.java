/*
 * A network callback that reports another app's tunnel coming up. When a network becomes available
 * while this app's VPN state reports vpnOn as false, it computes the whole units elapsed since the
 * holder started, divided by 1000, and logs them. For values of 120 or less, it also fetches the
 * settings listener and builds a JSON object holding the delay.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.Network;

import org.json.JSONException;
import org.json.JSONObject;

final class VpnSession2$TunnelHolder$4 extends ConnectivityManager.NetworkCallback {
    private static int stepA;
    private static int stepB = 1;
    private static char[] table = {};
    private static long key = -2732299398485977752L;

    private VpnSession2.TunnelHolder holder;

    VpnSession2$TunnelHolder$4(VpnSession2.TunnelHolder tunnelHolder) {
        super();
        this.holder = tunnelHolder;
    }

    @Override
    public final void onAvailable(Network network) {
        long delay;
        char[] chars;
        String tag;
        String msg;

        int mod2 = stepA + 59;
        stepB = mod2 % 128;
        int diff = mod2 % 2;
        int i = 0;

        if ((diff == 0 ? 0 : 1) != 0) {
            VpnStateManager mgr = VpnStateManager.getInstance();
            VpnStateManager.oddCounter = (VpnStateManager.evenCounter + 97) % 128;
            // While vpnOn is set, nothing is logged or built for this network.
            if (mgr.vpnOn) {
                return;
            }
        } else {
            VpnStateManager mgr = VpnStateManager.getInstance();
            VpnStateManager.oddCounter = (VpnStateManager.evenCounter + 97) % 128;
            if (mgr.vpnOn) {
                return;
            }
        }

        // Integer division truncates: an elapsed 120999 gives 120 and still passes the limit
        // below, while 121000 gives 121 and does not.
        delay = ElapsedTime.since(holder.startedAt) / 1000L;
        int m2 = stepA + 87;
        stepB = m2 % 128;

        if (m2 % 2 == 0) {
            chars = new char[18];
            i = 1;
        } else {
            chars = new char[18];
        }
        while ((i < 18 && table.length > 0 ? 10 : 90) == 10) {
            stepA = (stepB + 9) % 128;
            char c = table[i];
            long k = key;
            long prod = i * k;
            long xor1 = 0xa2e7L;
            long xor2 = c ^ prod ^ xor1;
            chars[i] = (char) (int) xor2;
            stepB = (stepA + 125) % 128;
            i++;
        }
        tag = new String(chars).intern();
        msg = "Another app started tunneling: " + delay;
        AppLogger.info(tag, msg);

        // The boundary is inclusive, so a delay of exactly 120 takes this branch.
        if (delay <= 120L) {
            try {
                VpnApplication.getSettingsListener();
                new JSONObject().put("delay", delay);
            } catch (JSONException e) {
                return;
            }
            stepA = (stepB + 57) % 128;
        }
    }
}
