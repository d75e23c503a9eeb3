package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.p2p.WifiP2pGroup;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import com.telteno.vpn.core.openvpn.OpenVpnService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The VPN service's view of the device's networks while the VPN is wanted: the underlying
 * networks (NetworkMonitor2), the captive portal check of each new set of networks, tethering,
 * Wi-Fi P2P groups, doze and screen state. Listeners (the tunnel) hear of the changes.
 */
public final class VpnSession2 implements NetworkMonitor2.NetworkListener {
    // Branch counters stepped by the split inner classes.
    static int stepA = 1;
    static int stepB;

    private static volatile boolean vpnActive;

    interface MonitorListener {
        void onCaptivePortal();

        void onCaptiveClear();

        void onTetheringChanged(VpnSession2 session);

        void onScreenChanged(boolean screenOn);
    }

    final Collection<MonitorListener> listeners = new CopyOnWriteArrayList<>();
    Runnable checkTask;
    final WifiP2pHandler p2pHandler = new WifiP2pHandler();
    Collection<String> tetheredIfaces = Collections.emptyList();

    private final OpenVpnService service;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TunnelHolder holder = new TunnelHolder();
    private final PowerManager powerManager;
    private final VpnSession2$2 receiver = new VpnSession2$2(this);
    private CaptivePortalChecker checker;
    private boolean screenOff;
    private boolean open;

    public VpnSession2(OpenVpnService service) {
        this.service = service;
        this.powerManager = (PowerManager) service.getSystemService(Context.POWER_SERVICE);
    }

    /** True while a session is open, i.e. while the VPN is wanted. */
    public static boolean isVpnActive() {
        return vpnActive;
    }

    /** From API 23 on a network request can ask for networks that are not VPNs (NOT_VPN). */
    public static boolean supportsVpnCapability() {
        return Build.VERSION.SDK_INT >= 23;
    }

    public final void open() {
        if (open) {
            return;
        }
        open = true;
        vpnActive = true;
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("android.net.wifi.p2p.CONNECTION_STATE_CHANGE");
        filter.addAction("android.net.conn.TETHER_STATE_CHANGED");
        filter.addAction("android.os.action.DEVICE_IDLE_MODE_CHANGED");
        filter.addAction("android.intent.action.SCREEN_OFF");
        filter.addAction("android.intent.action.SCREEN_ON");
        service.registerReceiver(receiver, filter);
        holder.start();
    }

    public final void close() {
        if (!open) {
            return;
        }
        open = false;
        vpnActive = false;
        service.unregisterReceiver(receiver);
        holder.stop();
        if (checkTask != null) {
            handler.removeCallbacks(checkTask);
            checkTask = null;
        }
        checker = null;
    }

    /** True once the monitor knows at least one usable underlying network. */
    public final boolean isReady() {
        return holder.monitor != null && holder.monitor.primaryTransport() != -1;
    }

    /** An underlying network for the tunnel, waiting up to timeout ms for one to appear. */
    public final Network getNetwork(long timeout) {
        NetworkMonitor2 monitor = holder.monitor;
        return monitor != null ? monitor.chooseNetwork(timeout) : null;
    }

    public final Network[] getUnderlyingNetworks() {
        NetworkMonitor2 monitor = holder.monitor;
        return monitor != null ? monitor.getUnderlyingNetworks() : null;
    }

    public final boolean isScreenOff() {
        return screenOff;
    }

    public final void addListener(MonitorListener listener) {
        listeners.add(listener);
    }

    public final void removeListener(MonitorListener listener) {
        listeners.remove(listener);
    }

    @Override
    public final void onConnectionsChanged(List<NetworkMonitor2.NetworkConnection> list) {
        // A new set of networks gets a new captive portal check.
        CaptivePortalChecker next = CaptivePortalChecker.create(list);
        if (!next.isSameAs(checker)) {
            if (checkTask != null) {
                handler.removeCallbacks(checkTask);
                checkTask = null;
            }
            checker = next;
            if (next.getState() == CaptivePortalChecker.CaptiveState.UNKNOWN) {
                scheduleCheck(this, 0L);
            }
        }
    }

    @Override
    public final void onLinkChanged(Network network, LinkAddressList linkAddressList) {
    }

    static CaptivePortalChecker getChecker(VpnSession2 session) {
        return session.checker;
    }

    static void setCheckTask(VpnSession2 session, Runnable task) {
        session.checkTask = task;
    }

    static Handler getHandler(VpnSession2 session) {
        return session.handler;
    }

    static TunnelHolder getHolder(VpnSession2 session) {
        return session.holder;
    }

    static Collection<String> getTetheredIfaces(VpnSession2 session) {
        return session.tetheredIfaces;
    }

    static PowerManager getPowerHelper(VpnSession2 session) {
        return session.powerManager;
    }

    static void setScreenOff(VpnSession2 session, boolean screenOff) {
        session.screenOff = screenOff;
    }

    /** Runs the captive portal check of the current networks off the main thread after delay ms. */
    static void scheduleCheck(final VpnSession2 session, final long delay) {
        final CaptivePortalChecker current = session.checker;
        if (current == null) {
            return;
        }
        final CaptivePortalChecker.CaptiveState previous = current.getState();
        current.setState(CaptivePortalChecker.CaptiveState.CHECKING);
        final CaptivePortalChecker.CheckCallback callback = new VpnSession2$1(session, previous, Math.max(delay, 10000L));
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean captive = false;
                for (Network network : new ArrayList<>(current.networks)) {
                    if (CaptivePortalChecker.checkCaptive(network)) {
                        captive = true;
                        break;
                    }
                }
                session.handler.post(current.new CaptiveStateRunnable(captive, current, callback));
            }
        }, "CaptiveCheck").start();
    }

    /** Holds the network monitor and watches for another app's VPN coming up. */
    final class TunnelHolder {
        long startedAt;
        NetworkMonitor2 monitor;
        private ConnectivityManager.NetworkCallback vpnCallback;

        final void start() {
            startedAt = ElapsedTime.now();
            monitor = new NetworkMonitor2(service, service, VpnSession2.this);
            ConnectivityManager connectivityManager = (ConnectivityManager) service.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkRequest request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
                    .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
                    .build();
            vpnCallback = new VpnSession2$TunnelHolder$4(this);
            connectivityManager.registerNetworkCallback(request, vpnCallback);
        }

        final void stop() {
            if (monitor != null) {
                monitor.stop();
                monitor = null;
            }
            if (vpnCallback != null) {
                ConnectivityManager connectivityManager = (ConnectivityManager) service.getSystemService(Context.CONNECTIVITY_SERVICE);
                connectivityManager.unregisterNetworkCallback(vpnCallback);
                vpnCallback = null;
            }
        }

        final void onConnectivityChange(Intent intent) {
            if (monitor != null) {
                monitor.onConnectivityEvent(intent);
            }
        }
    }

    /** Wi-Fi P2P groups: their interface must stay outside the tunnel like tethering. */
    final class WifiP2pHandler {
        String groupIface;

        final void onGroupChanged(WifiP2pGroup group) {
            String iface = group != null ? group.getInterface() : null;
            if (iface == null ? groupIface != null : !iface.equals(groupIface)) {
                groupIface = iface;
                for (MonitorListener listener : listeners) {
                    listener.onTetheringChanged(VpnSession2.this);
                }
            }
        }
    }
}
