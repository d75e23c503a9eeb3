package app.core;

import android.content.Context;
import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.net.Network;
import android.net.VpnService;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.telteno.vpn.core.openvpn.OpenVpnService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The session with one OpenVPN process over its management interface: a unix socket in the
 * app's files directory that the process connects to (management-client). The session answers
 * the process' requests (hold release, socket protection, remote host resolution, opening the
 * tun interface, whose descriptor goes back over the socket) and follows its state and byte
 * counts into VpnStateManager.
 */
final class ManagementSession implements Runnable {
    private static final String TAG = "ManagementSession";

    /** What OpenVpnManager hears from the session. */
    interface ManagementCallback {
        /** The socket listens at socketPath: the process may be started. */
        void onManagementReady(String socketPath);

        /** The process must be restarted for the same site. */
        void onRestart();

        void onManagementEvent(boolean connected, String message);
    }

    /** A remote server: host name and port from the configuration and the address it resolved to. */
    static final class TunnelTarget {
        final String host;
        String port;
        String address;

        TunnelTarget(String host) {
            this.host = host;
        }

        @Override
        public final String toString() {
            return host + "/" + address;
        }
    }

    /** A line-oriented output of the session. */
    interface LineSink {
        void send(String line);
    }

    /** Descriptors to pass with the next line written to the management socket. */
    final class FdSink {
        final void set(FileDescriptor[] descriptors) {
            LocalSocket s = socket;
            if (s != null) {
                s.setFileDescriptorsForSend(descriptors);
            }
        }
    }

    /** One answer to the process, sent as the management line name. */
    class TunnelTask {
        final String name;
        List<String> hosts = Collections.emptyList();

        TunnelTask(String name) {
            this.name = name;
        }

        boolean execute() {
            AppLogger.debug(TAG, "task " + name);
            return true;
        }

        /** Sends the line with the descriptors set in the fd sink. */
        boolean sendFd() {
            return write(name);
        }

        void onFailure() {
            AppLogger.warn(TAG, name + " failed");
        }
    }

    private final OpenVpnService.VpnHost vpnHost;
    private final String caPath;
    private final String certPath;
    private final ServerConfig.SiteEntry site;
    private final ManagementCallback callback;
    private final String socketPath;

    private final FdSink fdSink = new FdSink();
    private final Queue<Object> pending = new ConcurrentLinkedQueue<>();
    private final List<TunnelTarget> resolved = new CopyOnWriteArrayList<>();
    private final LineSink commandQueue = new LineSink() {
        @Override
        public void send(String line) {
            write(line);
        }
    };
    private final LineSink targetQueue = new LineSink() {
        @Override
        public void send(String host) {
            resolve(host);
        }
    };

    private volatile LocalSocket socket;
    private volatile LocalSocket serverSocket;
    private volatile boolean running;
    private volatile boolean stopping;
    private volatile long lastUpdate;
    private Thread thread;
    private boolean tunnelOpened;

    // Tunnel set-up collected from the process before it asks to open the interface.
    private final List<String> tunAddresses = new ArrayList<>();
    private final List<String> tunRoutes = new ArrayList<>();
    private final List<String> tunDns = new ArrayList<>();

    ManagementSession(OpenVpnService.VpnHost vpnHost, String caPath, String certPath, ServerConfig.SiteEntry site,
            ManagementCallback callback) {
        this.vpnHost = vpnHost;
        this.caPath = caPath;
        this.certPath = certPath;
        this.site = site;
        this.callback = callback;
        this.socketPath = new File(vpnHost.service().getCacheDir(), "mgmt").getAbsolutePath();
    }

    final void start() {
        running = true;
        thread = new Thread(this, "OpenVpnManagement");
        thread.start();
    }

    final boolean isStopping() {
        return stopping;
    }

    /** Asks the process to end. */
    final void signal() {
        stopping = true;
        write("signal SIGTERM");
    }

    /** Closes the management socket; the session is over. */
    final void stopManagement() {
        running = false;
        closeQuietly(socket);
        closeQuietly(serverSocket);
        socket = null;
        serverSocket = null;
        if (thread != null) {
            thread.interrupt();
        }
    }

    final void onPreferenceChanged(String key) {
        // Excluded apps are part of the tun interface: a new interface needs a new process.
        if ("AppVpnOffPackages".equals(key)) {
            restart(this);
        }
    }

    @Override
    public final void run() {
        Context context = vpnHost.service();
        try {
            new File(socketPath).delete();
            LocalSocket bound = LocalSocketConnector.bindSocket(context, socketPath);
            serverSocket = bound;
            LocalServerSocket server = new LocalServerSocket(bound.getFileDescriptor());
            callback.onManagementReady(socketPath);
            LocalSocket client = server.accept();
            socket = client;
            AppLogger.info(TAG, "management connected");
            write("bytecount 5");
            write("state on");
            write("hold release");
            BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while (running && (line = reader.readLine()) != null) {
                setLastUpdate(this, ElapsedTime.now());
                handleLine(line);
            }
        } catch (IOException e) {
            if (running) {
                AppLogger.warn(TAG, "management connection ended", e);
            }
        } finally {
            running = false;
            closeQuietly(socket);
            closeQuietly(serverSocket);
        }
    }

    private void handleLine(String line) {
        if (line.startsWith(">HOLD:")) {
            write("hold release");
        } else if (line.startsWith(">BYTECOUNT:")) {
            String[] counts = line.substring(11).split(",");
            if (counts.length == 2) {
                try {
                    VpnStateManager.getInstance().updateBytes(Long.parseLong(counts[0]), Long.parseLong(counts[1]), false);
                } catch (NumberFormatException e) {
                    AppLogger.warn(TAG, "bad byte count: " + line);
                }
            }
        } else if (line.startsWith(">STATE:")) {
            handleState(line.substring(7).split(","));
        } else if (line.startsWith(">REMOTE:")) {
            // >REMOTE:host,port,protocol
            String remote = line.substring(8);
            TunnelTask task = new ManagementSession$6(this, "remote");
            task.hosts = Collections.singletonList(remote);
            task.execute();
        } else if (line.startsWith(">NEED-OK:")) {
            handleNeedOk(line);
        } else if (line.startsWith(">LOG:")) {
            AppLogger.info(TAG, line.substring(5));
        } else if (line.startsWith(">FATAL:")) {
            AppLogger.error(TAG, line.substring(7));
            callback.onManagementEvent(false, line.substring(7));
        } else if (line.startsWith("ERROR:")) {
            AppLogger.warn(TAG, line);
        }
    }

    private void handleState(String[] fields) {
        if (fields.length < 2) {
            return;
        }
        String state = fields[1];
        VpnStateManager manager = VpnStateManager.getInstance();
        if ("CONNECTED".equals(state)) {
            TunnelTarget target = resolved.isEmpty() ? new TunnelTarget(site != null ? site.dns : "") : resolved.get(resolved.size() - 1);
            if (target.address == null && fields.length > 4) {
                target.address = fields[4];
            }
            manager.setTarget(target);
            callback.onManagementEvent(true, state);
        } else if ("RECONNECTING".equals(state)) {
            manager.setRestarting();
            callback.onManagementEvent(false, state);
        } else if ("EXITING".equals(state)) {
            manager.setDisconnecting();
            callback.onManagementEvent(false, state);
        }
    }

    // >NEED-OK:Need 'NAME' confirmation MSG:argument
    private void handleNeedOk(String line) {
        int start = line.indexOf('\'');
        int end = start >= 0 ? line.indexOf('\'', start + 1) : -1;
        if (end < 0) {
            return;
        }
        String name = line.substring(start + 1, end);
        int msg = line.indexOf("MSG:");
        String argument = msg >= 0 ? line.substring(msg + 4) : "";
        String answer = String.format(Locale.US, "needok '%s' ok", name);
        if ("PROTECTFD".equals(name)) {
            protectReceivedSockets();
            write(answer);
        } else if ("IFCONFIG".equals(name)) {
            tunAddresses.add(argument);
            write(answer);
        } else if ("ROUTE".equals(name)) {
            tunRoutes.add(argument);
            write(answer);
        } else if ("DNSSERVER".equals(name)) {
            tunDns.add(argument);
            write(answer);
        } else if ("OPENTUN".equals(name)) {
            openTunnel(answer);
        } else {
            write(answer);
        }
    }

    private void protectReceivedSockets() {
        LocalSocket s = socket;
        if (s == null) {
            return;
        }
        try {
            FileDescriptor[] descriptors = s.getAncillaryFileDescriptors();
            if (descriptors == null) {
                return;
            }
            VpnSession2 vpnSession = vpnHost.vpnSession();
            Network network = vpnSession != null ? vpnSession.getNetwork(3000L) : null;
            for (FileDescriptor descriptor : descriptors) {
                ParcelFileDescriptor pfd = ParcelFileDescriptor.dup(descriptor);
                if (!vpnHost.service().protect(pfd.getFd())) {
                    AppLogger.warn(TAG, "protect failed");
                }
                if (network != null && Build.VERSION.SDK_INT >= 23) {
                    network.bindSocket(pfd.getFileDescriptor());
                }
                pfd.close();
            }
        } catch (IOException e) {
            AppLogger.warn(TAG, "protect", e);
        }
    }

    private void openTunnel(String answer) {
        VpnService.Builder builder = vpnHost.newBuilder();
        StringBuilder description = new StringBuilder();
        try {
            for (String address : tunAddresses) {
                // local netmask/prefix
                String[] parts = address.split(" ");
                builder.addAddress(parts[0], parts.length > 1 ? prefixLength(parts[1]) : 32);
                description.append(address).append(';');
            }
            for (String route : tunRoutes) {
                String[] parts = route.split(" ");
                builder.addRoute(parts[0], parts.length > 1 ? prefixLength(parts[1]) : 32);
                description.append(route).append(';');
            }
            for (String dns : tunDns) {
                builder.addDnsServer(dns.trim());
                description.append(dns).append(';');
            }
            Set<String> excluded = VpnApplication.getPreferences().getStringSet("AppVpnOffPackages", Collections.<String>emptySet());
            for (String packageName : excluded) {
                try {
                    builder.addDisallowedApplication(packageName);
                    description.append(packageName).append(';');
                } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                    // not installed
                }
            }
            VpnSession2 vpnSession = vpnHost.vpnSession();
            if (vpnSession != null && Build.VERSION.SDK_INT >= 22) {
                builder.setUnderlyingNetworks(vpnSession.getUnderlyingNetworks());
            }
        } catch (IllegalArgumentException e) {
            AppLogger.warn(TAG, "bad tunnel set-up", e);
        }
        String tag = tunnelOpened ? "tunnel-change" : "tunnel";
        ParcelFileDescriptor descriptor = null;
        try {
            boolean keep = VpnApplication.getPreferences().getBoolean("settings_automatic_killswitch", true);
            descriptor = TunnelManager.getInstance().openDescriptor(new TunnelConfig(builder, description.toString()), keep);
        } catch (IllegalStateException e) {
            vpnHost.notifier().handleError(e);
        }
        TunnelTask task;
        if (descriptor == null) {
            task = new TunnelTask("needok 'OPENTUN' cancel");
            task.sendFd();
            task.onFailure();
            return;
        }
        tunnelOpened = true;
        task = new ManagementSession$8(this, answer, descriptor, tag);
        if (!task.sendFd()) {
            task.onFailure();
        }
    }

    private static int prefixLength(String netmask) {
        if (netmask.indexOf('.') < 0) {
            try {
                return Integer.parseInt(netmask.trim());
            } catch (NumberFormatException e) {
                return 32;
            }
        }
        int bits = 0;
        for (String part : netmask.split("\\.")) {
            bits += Integer.bitCount(Integer.parseInt(part.trim()) & 0xff);
        }
        return bits;
    }

    private void resolve(String remote) {
        String[] fields = remote.split(",");
        String host = fields[0];
        TunnelTarget target = new TunnelTarget(host);
        target.port = fields.length > 1 ? fields[1] : "0";
        Object token = new Object();
        pending.add(token);
        DnsResolver resolver = vpnHost.dnsResolver();
        if (resolver != null) {
            resolver.resolve(host, false, new ManagementSession$3(this, target, false, token));
        }
    }

    private synchronized boolean write(String line) {
        LocalSocket s = socket;
        if (s == null) {
            return false;
        }
        try {
            OutputStream out = s.getOutputStream();
            out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            return true;
        } catch (IOException e) {
            AppLogger.warn(TAG, "write failed: " + line, e);
            return false;
        }
    }

    private static void closeQuietly(LocalSocket s) {
        if (s != null) {
            try {
                s.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }

    static void setLastUpdate(ManagementSession session, long time) {
        session.lastUpdate = time;
    }

    static LineSink getCommandQueue(ManagementSession session) {
        return session.commandQueue;
    }

    static LineSink getTargetQueue(ManagementSession session) {
        return session.targetQueue;
    }

    static void addResolved(ManagementSession session, TunnelTarget target) {
        session.resolved.add(target);
    }

    static Queue<Object> getPending(ManagementSession session) {
        return session.pending;
    }

    static FdSink getFdSink(ManagementSession session) {
        return session.fdSink;
    }

    static boolean isRunning(ManagementSession session) {
        return session.running;
    }

    static void restart(ManagementSession session) {
        session.callback.onRestart();
    }
}
