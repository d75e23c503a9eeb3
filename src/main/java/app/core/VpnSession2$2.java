/*
 * Routes system broadcasts to a VPN session. Connectivity changes go to the session's holder, and
 * Wi-Fi P2P connection changes pass the group to the P2P handler. Tethering changes update the
 * tethered-interface set, device idle-mode changes are only logged, and screen off/on updates the
 * session's screen flag and notifies each monitor listener. Any action not matched here is
 * ignored.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.p2p.WifiP2pGroup;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

final class VpnSession2$2 extends BroadcastReceiver {
    private static int stepA;
    private static int stepB = 1;
    private static char[] table = {};
    private static long key = -7933925348557227308L;
    private VpnSession2 session;

    VpnSession2$2(VpnSession2 outer) {
        super();
        this.session = outer;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action;
        String tag;
        String fmt;

        stepB = (stepA + 91) % 128;
        action = intent.getAction();

        // Each action is tested as a literal equals the action, so a null action matches no branch
        // and is ignored.
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
            int t = stepA + 53;
            stepB = t % 128;
            if (t % 2 == 0) {
                VpnSession2.getHolder(session).onConnectivityChange(intent);
            } else {
                VpnSession2.getHolder(session).onConnectivityChange(intent);
            }
        } else if ("android.net.wifi.p2p.CONNECTION_STATE_CHANGE".equals(action)) {
            // getParcelableExtra returns null when the extra is absent, and the handler receives
            // that null as is.
            WifiP2pGroup group = (WifiP2pGroup) intent.getParcelableExtra("p2pGroupInfo");
            VpnSession2.stepB = (VpnSession2.stepA + 1) % 128;
            VpnSession2.WifiP2pHandler handler = session.p2pHandler;
            VpnSession2.stepA = (VpnSession2.stepB + 61) % 128;
            handler.onGroupChanged(group);
        } else if ("android.net.conn.TETHER_STATE_CHANGED".equals(action)) {
            int mod2 = stepA + 31;
            stepB = mod2 % 128;
            boolean b = (mod2 % 2 == 0);
            // Tethering extras are read only on API levels below 26; on newer releases this
            // broadcast is accepted but does nothing here.
            if (b != true ? Build.VERSION.SDK_INT < 26 : Build.VERSION.SDK_INT < 26) {
                ArrayList<String> available = intent.getStringArrayListExtra("availableArray");
                ArrayList<String> active = intent.getStringArrayListExtra("activeArray");
                ArrayList<String> errored = intent.getStringArrayListExtra("erroredArray");
                String tag2 = decode(0, 18).intern();
                String fmt2 = String.format(Locale.US, "tethering: available%s active%s errored%s", available, active, errored);
                AppLogger.info(tag2, fmt2);
                // Only the active list is used, narrowed by filterIfaces, to decide whether
                // tethering changed; the available and errored lists are only logged.
                Collection<String> filtered = WifiNetworkUtils.filterIfaces(active);
                int cmp = filtered.size() == VpnSession2.getTetheredIfaces(session).size() ? 25 : 22;
                // The interface sets count as unchanged when sizes match and the new set contains
                // every old entry. Example: old [wlan0] and new [wlan0] skips the update, while
                // new [wlan0, rndis0] differs in size and triggers it.
                if (cmp != 25 || !filtered.containsAll(VpnSession2.getTetheredIfaces(session))) {
                    VpnSession2.stepA = (VpnSession2.stepB + 31) % 128;
                    // The new collection is stored before listeners run, so a listener that reads
                    // the session sees the updated interfaces.
                    session.tetheredIfaces = filtered;
                    VpnSession2.stepA = (VpnSession2.stepB + 107) % 128;
                    VpnSession2 outer = session;
                    VpnSession2.stepA = (VpnSession2.stepB + 5) % 128;
                    Iterator<VpnSession2.MonitorListener> it = outer.listeners.iterator();
                    while ((it.hasNext() ? 10 : 90) == 10) {
                        VpnSession2.MonitorListener listener = it.next();
                        listener.onTetheringChanged(session);
                    }
                }
            }
        } else if ("android.os.action.DEVICE_IDLE_MODE_CHANGED".equals(action)) {
            int sdk = Build.VERSION.SDK_INT;
            // Idle mode is queried and logged only on API 23 and later; older releases ignore this
            // action.
            if (sdk >= 23) {
                boolean idle = VpnSession2.getPowerHelper(session).isDeviceIdleMode();
                tag = decode(0, 18).intern();
                fmt = "device idle mode changed: " + idle;
                AppLogger.info(tag, fmt);
            }
        } else if ((("android.intent.action.SCREEN_OFF".equals(action) ? 36 : 64) != 64)) {
            int m = stepB + 67;
            stepA = m % 128;
            boolean toggle = (m % 2 != 0);
            String tag3 = toggle ? decode(1, 81) : decode(0, 18);
            String fmt3 = "screen off";
            AppLogger.info(tag3.intern(), fmt3);
            // The flag is set before the listeners are called, so they see the new state; screen
            // off is passed to onScreenChanged as false.
            VpnSession2.setScreenOff(session, true);
            VpnSession2 outer = session;
            VpnSession2.stepA = (VpnSession2.stepB + 5) % 128;
            Iterator<VpnSession2.MonitorListener> it = outer.listeners.iterator();
            while ((it.hasNext() ? 5 : 95) == 5) {
                stepB = (stepA + 25) % 128;
                VpnSession2.MonitorListener listener = it.next();
                listener.onScreenChanged(false);
            }
        } else if (("android.intent.action.SCREEN_ON".equals(action) ? 13 : 27) != 27) {
            tag = decode(0, 18).intern();
            fmt = "screen on";
            AppLogger.info(tag, fmt);
            // This mirrors the screen-off branch: the flag is cleared first, then each listener
            // gets onScreenChanged(true).
            VpnSession2.setScreenOff(session, false);
            VpnSession2 outer = session;
            VpnSession2.stepA = (VpnSession2.stepB + 5) % 128;
            Iterator<VpnSession2.MonitorListener> it = outer.listeners.iterator();
            while ((it.hasNext() ? 98 : 28) == 98) {
                VpnSession2.MonitorListener listener = it.next();
                listener.onScreenChanged(true);
            }
        }
    }

    private static String decode(int offset, int length) {
        int idx;
        char[] arr;

        if (table.length == 0) {
            return "";
        }
        int init = stepA + 101;
        stepB = init % 128;
        if (init % 2 == 0) {
            arr = new char[length];
            idx = 1;
        } else {
            arr = new char[length];
            idx = 0;
        }
        while ((idx < length ? 0 : 1) != 1) {
            int m = stepA + 11;
            stepB = m % 128;
            boolean mod2 = (m % 2 == 0);
            if (mod2) {
                arr[idx] = (char) (int) (table[offset >> idx] % (idx | key));
                idx += 54;
            } else {
                arr[idx] = (char) (int) (table[offset + idx] ^ idx * key);
                idx += 1;
            }
        }
        return new String(arr);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
