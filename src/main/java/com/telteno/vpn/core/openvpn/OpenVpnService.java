/*
 * Runs the Android VPN service and links the app's VPN state machine to the OpenVPN manager. The
 * system binds with VpnService.SERVICE_INTERFACE, which starts the tunnel manager. The app binds
 * with ACTION_BIND, which registers this service for state, timeout and client events and returns
 * a binder for socket protection and status. When the state machine turns the VPN on, startVpn
 * checks consent, the certificate and the site, then sends CONNECT_ACTION to this service, as a
 * foreground start on API 26 and later; missing consent goes through a lifecycle hook and
 * ConsentReceiver. The static notifier is read from onCreate on, so setNotifier must run before
 * the service is created.
 */
package com.telteno.vpn.core.openvpn;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Network;
import android.net.VpnService;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.telteno.vpn.sdk.FSVpn;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.util.Collections;
import java.util.Locale;

import app.core.ActivityCallbacks;
import app.core.AppLogger;
import app.core.DnsResolver;
import app.core.ElapsedTime;
import app.core.NetworkErrorResult;
import app.core.OpenVpnManager;
import app.core.ServerConfig;
import app.core.VpnApplication;
import app.core.VpnController;
import app.core.VpnServiceApi;
import app.core.VpnSession2;
import app.core.VpnStateMachine;
import app.core.VpnStateManager;
import app.core.TunnelManager;

public class OpenVpnService extends VpnService implements
        Handler.Callback, VpnController.ClientListener,
        VpnStateMachine.StateCallback, VpnStateMachine.TimeoutListener {

    // Encoded string table read by decode(int, int)
    private static char[] stringData;
    private static long stringKey;

    static {
        initStrings();
    }

    /**
     * Built from the class name and sent only by startVpn; onStartCommand does not test for it and
     * decides stickiness from the state machine alone.
     */
    private static final String CONNECT_ACTION =
            OpenVpnService.class.getName() + ".ACTION_CONNECT";

    /**
     * Static and shared with ConsentReceiver and HostAdapter; it is dereferenced in onCreate,
     * onDestroy, onTaskRemoved and startVpn without a null check.
     */
    static VpnNotifier notifier;

    private VpnSession2 vpnSession;
    private OpenVpnManager openVpnManager;
    /**
     * With this as callback, the Handler is bound to the looper of the thread that constructs the
     * service.
     */
    private Handler handler = new Handler(this);
    /**
     * Package-private so ConsentReceiver can unregister and null it; a non-null value means a
     * consent prompt is pending and blocks further prompts.
     */
    Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    private Runnable pollTask = new RefreshTask();
    private DnsResolver dnsResolver;

    @Override
    public void onCreate() {
        AppLogger.debug(decode(0, 14).intern(), "onCreate");

        super.onCreate();

        // Runs before the manager and session exist, so a leftover process of this app is killed
        // and the pid record updated first.
        PidGuard.guard(this);

        // HostAdapter reads vpnSession and dnsResolver when its methods are called, so handing it
        // over before those fields are assigned still yields the later values.
        openVpnManager = OpenVpnManager.getInstance(new HostAdapter());
        // The resolver gets a network only from a ready session and asks with 3000L, while the
        // binder's network() asks with 0L; otherwise it gets null.
        dnsResolver = new DnsResolver(new DnsResolver.NetworkProvider() {
            @Override
            public final boolean isUsable() {
                return OpenVpnService.this.vpnSession != null
                        && OpenVpnService.this.vpnSession.isReady();
            }

            @Override
            public final Network getNetwork() {
                final OpenVpnService openVpnService = OpenVpnService.this;
                return openVpnService.vpnSession != null &&
                        openVpnService.vpnSession.isReady() ?
                        openVpnService.vpnSession.getNetwork(3000L) : null;
            }
        });

        vpnSession = new VpnSession2(this);

        notifier.getConnectionListener().onServiceStarted(this);
    }

    @Override
    public void onDestroy() {
        AppLogger.debug(decode(0, 14).intern(), "onDestroy");

        super.onDestroy();

        notifier.getConnectionListener().onServiceStopped(this);

        // Clears the stored pid only if it is still this process's, so guard in a newer process is
        // not confused.
        PidGuard.release();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        AppLogger.debug(decode(0, 14).intern(), "onTaskRemoved");

        super.onTaskRemoved(rootIntent);

        // From API 23 on this callback does nothing beyond the super call.
        if (Build.VERSION.SDK_INT >= 23)
            return;

        if (stateMachine().isVpnOn() || notifier.getConnectionListener().isForeground()) {
            // Below API 23, when the VPN is requested or the listener reports foreground, a
            // DummyActivity is opened; FLAG_ACTIVITY_NEW_TASK is required to start an activity
            // from a service context.
            final Intent intent = new Intent(this, DummyActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null) {
            if (VpnService.SERVICE_INTERFACE.equals(intent.getAction())) {
                AppLogger.debug(decode(0, 14).intern(), "onBind(VpnService)");

                // The system binding starts the tunnel manager and gets VpnService's own binder,
                // not the app binder.
                tunnelManager().start();

                return super.onBind(intent);
            } else if ("com.telteno.vpn.ACTION_BIND".equals(
                    intent.getAction())) {
                AppLogger.debug(decode(0, 14).intern(), "onBind(App)");

                VpnApplication.getVpnService().addClientListener(this);

                stateMachine().addStateCallback(this);
                stateMachine().addTimeoutListener(this);

                // If the VPN was already requested before the app bound, the session is opened and
                // the connection started at once rather than waiting for onVpnEnabledChanged.
                if (stateMachine().isVpnOn()) {
                    AppLogger.debug(decode(0, 14).intern(), "");
                    vpnSession.open();
                    startVpn();
                } else {
                    AppLogger.debug(decode(0, 14).intern(), "");
                }

                return binder;
            }
        }

        // Null intents and any other action get no binder.
        return null;
    }

    @Override
    public void onRebind(Intent intent) {
        if (intent != null) {
            final boolean equals = VpnService.SERVICE_INTERFACE.equals(intent.getAction());
            if (equals) {
                AppLogger.debug(decode(0, 14).intern(), "onRebind(VpnService)");

                tunnelManager().start();

                return;
            }

            if ("com.telteno.vpn.ACTION_BIND".equals(
                    intent.getAction())) {
                // An app rebind repeats the full onBind registration; the binder it returns is
                // discarded here.
                onBind(intent);
            }
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (intent != null) {
            final boolean equals = VpnService.SERVICE_INTERFACE.equals(intent.getAction());
            if (equals) {
                AppLogger.debug(decode(0, 14).intern(), "onUnbind(VpnService)");

                final TunnelManager tunnelManager = tunnelManager();
                // Both fields change under the tunnel manager's own lock, so code synchronizing on
                // the same instance sees running and startTime change together.
                synchronized (tunnelManager) {
                    AppLogger.info(TunnelManager.unscramble("").intern(), "onUnbind");
                    tunnelManager.running = false;
                    tunnelManager.startTime = ElapsedTime.now();
                }

                // Returning true makes Android call onRebind, not onBind, when clients bind again
                // later.
                return true;
            }

            if ("com.telteno.vpn.ACTION_BIND".equals(
                    intent.getAction())) {
                AppLogger.debug(decode(0, 14).intern(), "onUnbind(App)");

                stateMachine().removeStateCallback(this);
                stateMachine().removeTimeoutListener(this);

                // Removed straight from the list, the reverse of addClientListener in onBind.
                VpnApplication.getVpnService().clientListeners.remove(this);

                // Detaches the manager's host and closes the session, undoing what an app bind
                // with the VPN on opened.
                openVpnManager.setVpnHost(null);

                vpnSession.close();
            }
        }

        return true;
    }

    @Override
    public void onRevoke() {
        AppLogger.debug(decode(0, 14).intern(), "onRevoke");
        // The stop is posted to the handler, so it runs later on the handler's thread instead of
        // inside this callback.
        handler.post(new Runnable() {
            @Override
            public final void run() {
                stopVpn(VpnServiceApi.DisconnectReason.systemDisconnect);
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            AppLogger.debug(decode(0, 14).intern(),
                    "onStartCommand: " + intent.getAction());

            if (VpnService.SERVICE_INTERFACE.equals(intent.getAction())) {
                // A start through the system VPN interface requests the VPN on with reason
                // alwaysOn before the check below reads the state.
                VpnStateManager.getInstance().requestVpnState(true,
                        VpnServiceApi.DisconnectReason.alwaysOn);
            }
        } else {
            AppLogger.debug(decode(0, 14).intern(),
                    "onStartCommand: null intent");
        }

        // The result follows the state after that request: VPN off stops the service and asks not
        // to be recreated, VPN on asks Android to restart it with a null intent if killed.
        if (!stateMachine().isVpnOn()) {
            stopSelf();

            return Service.START_NOT_STICKY;
        } else {
            return Service.START_STICKY;
        }
    }

    /**
     * Checks run in order: consent, certificate, site. A failed certificate or missing site
     * requests VPN off with reason cannotStart; missing consent starts the prompt instead and
     * leaves the state on. While lifecycleCallbacks is non-null, repeated calls without consent do
     * nothing until ConsentReceiver clears it.
     */
    final void startVpn() {
        if (checkPermission(this)) {
            if (VpnApplication.getVpnService().hasCertificate()) {
                final ServerConfig.SiteEntry site = VpnApplication.
                        getVpnService().getSiteEntry();
                if (site != null) {
                    openVpnManager.setSite(site);

                    Intent connectIntent = new Intent(this, OpenVpnService.class);
                    connectIntent.setAction(CONNECT_ACTION);
                    if (Build.VERSION.SDK_INT >= 26) {
                        // From API 26 the start goes through startForegroundService, and the
                        // notifier refreshes the notification right after with force set.
                        startForegroundService(connectIntent);
                        notifier.updateNotification();
                    } else {
                        startService(connectIntent);
                    }
                } else {
                    AppLogger.warn(decode(0, 14).intern(),
                            "handleVpnOn: no site");
                    stateMachine().requestVpnState(false, VpnServiceApi.DisconnectReason.cannotStart);
                }
            } else {
                AppLogger.warn(decode(0, 14).intern(),
                        "handleVpnOn: verifyCert returned false");
                stateMachine().requestVpnState(false, VpnServiceApi.DisconnectReason.cannotStart);
            }
        } else {
            // No VPN consent yet: ask now and again whenever another activity is created.
            if (lifecycleCallbacks == null) {
                // Until ConsentReceiver removes it, the hook re-shows consent on each new activity
                // other than the consent screen itself while the VPN is still requested.
                lifecycleCallbacks = new ActivityCallbacks.Listener() {
                    @Override
                    public final void onActivityCreated(Activity activity,
                                                        Bundle savedInstanceState) {
                        if ((!(activity instanceof VpnConsentActivity)) &&
                                OpenVpnService.stateMachine().isVpnOn()) {
                            showConsent();
                        }
                    }
                };

                getApplication().registerActivityLifecycleCallbacks(
                        lifecycleCallbacks);

                showConsent();
            }
        }
    }

    /**
     * The cause passed in is not used; turning off always stops with reason appUi, then stops the
     * service and closes the session opened when the VPN went on.
     */
    @Override
    public final void onVpnEnabledChanged(boolean on, VpnServiceApi.DisconnectReason cause) {
        if (on) {
            vpnSession.open();
            startVpn();
        } else {
            stopVpn(VpnServiceApi.DisconnectReason.appUi);

            stopSelf();

            vpnSession.close();
        }
    }

    @Override
    public final void onStatusChanged(boolean primary, ServerConfig newSite,
                                    ServerConfig oldSite) {
        // A null old site means sites just became available, so a requested VPN is started now;
        // with an old site only a primary change reloads the manager's site.
        if (oldSite == null) {
            if (stateMachine().isVpnOn()) {
                AppLogger.debug(decode(0, 14).intern(),
                        "vpn on, sites now available, connect");

                startVpn();
            }
        } else {
            if (primary) {
                openVpnManager.reloadSite();
            }
        }
    }

    @Override
    public final void onError(NetworkErrorResult result) {
    }

    @Override
    public final void onByteCountChanged(long state) {
        // Each byte-count update drives the refresh task, which limits itself to one check per
        // minute.
        pollTask.run();
    }

    @Override
    public boolean handleMessage(Message msg) {
        Runnable callback = msg.getCallback();
        if (callback == null) {
            return false;
        }
        callback.run();
        return true;
    }

    /**
     * Uses an explicit intent in this package with ACTION_BIND, so it reaches the app branch of
     * onBind; BIND_AUTO_CREATE creates the service if it is not running.
     */
    public static boolean bind(Context context, ServiceConnection connection) {
        Intent intent = new Intent(context, OpenVpnService.class);
        intent.setAction("com.telteno.vpn.ACTION_BIND");
        intent.setPackage(context.getPackageName());
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public static void setNotifier(VpnNotifier notifier) {
        OpenVpnService.notifier = notifier;
    }

    /**
     * VpnService.prepare returns null once consent is granted; a NullPointerException from it is
     * reported to the notifier and treated as no consent, which sends startVpn into the prompt
     * path.
     */
    public static boolean checkPermission(Context context) {
        try {
            if (VpnService.prepare(context) != null) {
                return false;
            }
        } catch (NullPointerException e) {
            notifier.handleError(new NullPointerException("VpnService.prepare"));
            return false;
        }
        return true;
    }

    private static TunnelManager tunnelManager() {
        return TunnelManager.getInstance();
    }

    public static VpnStateMachine stateMachine() {
        VpnStateMachine vpnStateMachine = VpnStateManager.getInstance();
        return vpnStateMachine;
    }

    private void showConsent() {
        // Each prompt gets a new receiver tied to this service's handler, so the result is
        // delivered on that handler's thread.
        VpnConsentActivity.start(this, new ConsentReceiver(this, handler));
    }

    /**
     * Stops in the state machine first, then ends the manager's session.
     */
    private void stopVpn(VpnServiceApi.DisconnectReason cause) {
        VpnStateManager.getInstance().stopVpn(cause);
        openVpnManager.stopSession();
    }

    private static String decode(int offset, int length) {
        if (stringData.length == 0) {
            return "";
        }
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (int) (stringData[offset + index] ^ index * stringKey ^ 0x5e30L);
        }
        return new String(chars);
    }

    static void initStrings() {
        stringData = new char[]{};
        stringKey = 7649350438823682482L;
    }

    /**
     * Returned to app clients from onBind; protect delegates to VpnService.protect so the socket
     * bypasses the tunnel.
     */
    private final VpnBinder binder = new VpnBinder() {
        @Override
        public final boolean protect(Socket socket) {
            return OpenVpnService.this.protect(socket);
        }

        @Override
        public final Network network() {
            final OpenVpnService owner = OpenVpnService.this;
            // Gives null unless the session exists and is ready.
            return owner.vpnSession != null &&
                    owner.vpnSession.isReady() ?
                    owner.vpnSession.getNetwork(0L) : null;
        }

        @Override
        public final boolean isReady() {
            // Any tunnel-manager status other than 0 counts as ready.
            return tunnelManager().getStatus() != 0;
        }

        @Override
        public final boolean isConnected() {
            return tunnelManager().isActive();
        }
    };

    /**
     * Calls the app can make on the binder it gets from an ACTION_BIND bind.
     */
    public interface VpnBinderApi {
        boolean protect(Socket socket);

        Network network();

        boolean isReady();

        boolean isConnected();
    }

    /**
     * What the OpenVPN manager obtains from the service through HostAdapter.
     */
    public interface VpnHost {
        VpnService service();

        Builder newBuilder();

        VpnSession2 vpnSession();

        DnsResolver dnsResolver();

        VpnNotifier notifier();
    }

    // Kills a leftover process of this app recorded under "PID" and records the current one.
    static final class PidGuard {
        private static char[] tagTable = {};

        /**
         * Reads /proc/<pid>/cmdline for the recorded pid and kills it only if the first line,
         * trimmed, equals this package name; trim also drops cmdline's trailing NUL. A process
         * that reused the pid is not touched. Example: stored 1234, current 5678, cmdline matching
         * the package: 1234 is killed. The record is then set to the current pid in every case.
         */
        static void guard(Context context) {
            int pid = VpnApplication.getPreferences().getInt("PID", 0);
            if (pid != 0 && pid != android.os.Process.myPid()) {
                File file = new File(String.format(Locale.US, "/proc/%d/cmdline", Integer.valueOf(pid)));
                try {
                    BufferedReader reader = new BufferedReader(new FileReader(file));
                    String line = reader.readLine();
                    if (line != null && context.getPackageName().equals(line.trim())) {
                        AppLogger.debug(decodeTag("").intern(),
                                String.format(Locale.US, "kill other instance: pid=%d", Integer.valueOf(pid)));
                        VpnApplication.getSettingsListener();
                        android.os.Process.killProcess(pid);
                    }
                    reader.close();
                } catch (FileNotFoundException e) {
                    // The recorded process no longer exists.
                } catch (IOException e) {
                    AppLogger.error(decodeTag("").intern(), e);
                }
            }
            VpnApplication.getPreferencesEditor().putInt("PID", android.os.Process.myPid()).apply();
        }

        /**
         * Removes the record only when it still holds this process's pid, so a newer process's
         * entry survives an older one's onDestroy.
         */
        static void release() {
            if (VpnApplication.getPreferences().getInt("PID", 0) == android.os.Process.myPid()) {
                VpnApplication.getPreferencesEditor().remove("PID").apply();
            }
        }

        private static String decodeTag(String encoded) {
            byte[] bytes;
            try {
                bytes = encoded.getBytes("ISO-8859-1");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            int length = bytes.length;
            char[] chars = new char[length];
            for (int index = 0; index < length; index++) {
                chars[index] = (char) (tagTable[bytes[length - 1 - index] + 127] - 170);
            }
            return new String(chars);
        }
    }

    /**
     * Subclasses supply restart handling, the connection listener and error delivery; the service
     * holds one instance statically through setNotifier.
     */
    public static abstract class VpnNotifier {
        private static char[] tagData = {};
        private static long tagKey = -1318555140324937433L;

        /**
         * Private but called from startVpn after startForegroundService; it logs the current
         * status and asks the listener to update with force true.
         */
        private void updateNotification() {
            char[] chars = new char[14];
            for (int index = 0; index < 14 && tagData.length > 0; index++) {
                chars[index] = (char) (int) (tagData[index] ^ index * tagKey);
            }
            String tag = new String(chars).intern();
            VpnStateMachine stateMachine = VpnStateManager.getInstance();
            AppLogger.info(tag, String.format(Locale.US,
                    "updateNotification: connection status = %d",
                    stateMachine.getStatus()));
            getConnectionListener().updateNotification(true);
        }

        /**
         * Only a forced update triggers onRestartNeeded; otherwise nothing happens.
         */
        public final void update(boolean force) {
            VpnApplication.getSettingsListener();
            if (force) {
                onRestartNeeded();
            }
        }

        public final void handleError(Exception ex) {
            VpnApplication.getSettingsListener();
            // For IllegalStateException, a null message is ignored, a bind failure on API 26
            // restarts, "Cannot create interface" reports an error, and any other message is
            // swallowed.
            if (ex instanceof IllegalStateException) {
                final String message = ex.getMessage();
                if (message == null)
                    return;

                // On API 26 a bind failure is answered by refreshing the notification.
                if (Build.VERSION.SDK_INT == 26 && message.contains("Cannot bind")) {
                    onRestartNeeded();
                    return;
                }

                if (message.contains("Cannot create interface")) {
                    onError(FSVpn.EventHandler.VpnError.CANNOT_CREATE_INTERFACE);
                }

                return;
            }

            // A SecurityException is reported only when it names INTERACT_ACROSS_USERS and some
            // packages are set to bypass the VPN; other exception types, such as the
            // NullPointerException from checkPermission, report nothing.
            if (ex instanceof SecurityException) {
                final String message = ex.getMessage();
                if (message != null &&
                        message.contains("android.permission.INTERACT_ACROSS_USERS") &&
                        !VpnApplication.getPreferences().getStringSet(
                                "AppVpnOffPackages", Collections.emptySet()).isEmpty()) {
                    onError(FSVpn.EventHandler.VpnError.CANNOT_EXCLUDE_APPS_WITH_RESTRICTED_USER);
                }
            }
        }

        protected abstract void onRestartNeeded();

        protected abstract ConnectionListener getConnectionListener();

        protected abstract void onError(FSVpn.EventHandler.VpnError vpnError);

        /**
         * onServiceStarted and onServiceStopped come from onCreate and onDestroy, and isForeground
         * is read in onTaskRemoved.
         */
        public interface ConnectionListener {
            void onServiceStarted(Service service);

            void updateNotification(boolean force);

            boolean isForeground();

            void onServiceStopped(Service service);
        }
    }

    /**
     * Joins Binder with the API so the same object is returned from onBind and used by local
     * callers.
     */
    abstract static class VpnBinder extends Binder implements VpnBinderApi {
    }

    final class HostAdapter implements VpnHost {
        /**
         * Inner class bound to the service instance; each getter reads the current field, so
         * values assigned after construction are seen.
         */
        private OpenVpnService service = OpenVpnService.this;

        HostAdapter() {
        }

        @Override
        public final VpnService service() {
            return service;
        }

        @Override
        public final Builder newBuilder() {
            // VpnService.Builder is an inner class and needs the service instance to be created.
            return service.new Builder();
        }

        @Override
        public final VpnSession2 vpnSession() {
            return service.vpnSession;
        }

        @Override
        public final DnsResolver dnsResolver() {
            return service.dnsResolver;
        }

        @Override
        public final VpnNotifier notifier() {
            return OpenVpnService.notifier;
        }
    }

}
