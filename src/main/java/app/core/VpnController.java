/*
 * A single shared controller that keeps this client's session with a remote API. It builds
 * endpoint URLs, owns a request queue set up with the certificate manager's SSL context, and
 * caches the server config. The constructor must run first: it sets the base URLs, restores stored
 * trust managers and keys, and only then creates and starts the queue. connect() starts key
 * renewal and, once a network is up, refreshes the session and sends a status request.
 * persistState() keeps a token and signature in preferences and sends settings to the server only
 * after a two-second delayed re-run. Static accessors that take a controller expose its private
 * fields and methods to code that holds a reference to it.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.telteno.ms.hawaiian_telcom2.R;
import com.telteno.vpn.sdk.FSVpn;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Request;

public final class VpnController {
    /**
     * Mixed into every character by decodeString; while it is 0, decodeString returns an empty
     * string without reading the table.
     */
    private static long decodeKey;
    /**
     * Created by the first getInstance call and returned unchanged by every later call.
     */
    private static VpnController instance;
    /**
     * Table of 1269 chars that decodeString reads slices from, by offset and length.
     */
    private static char[] encodedChars;

    /**
     * Built once in the static initializer: flag bit 1 sets requiresAuth and bit 2 sets wildcard,
     * so 3 sets both and 2 sets only wildcard.
     */
    private static final ApiEndpoint tokenRequest;
    private static final ApiEndpoint resultRequest;
    public static final ApiEndpoint rootRequest;
    private static final ApiEndpoint queueRequest;
    private static final ApiEndpoint stateRequest;
    public static final ApiEndpoint writeRequest;
    public static final ApiEndpoint statusRequest;
    private static final ApiEndpoint actionRequest;
    public static final ApiEndpoint metadataRequest;

    /**
     * Created in the constructor after the certificate manager. The requests shown here are placed
     * on it through QueuedRequest.addToQueue.
     */
    public CachingRequestQueue requestQueue;
    public CertificateManager certificateManager;
    /**
     * Copy-on-write lists: each iteration reads a snapshot, so a listener that adds or removes
     * itself during dispatch does not disturb a loop in progress.
     */
    public List<ClientListener> clientListeners = new CopyOnWriteArrayList<>();
    private List<CertificateManager.ResponseListener> responseListeners = new CopyOnWriteArrayList<>();
    public List<ItemListener> itemListeners = new CopyOnWriteArrayList<>();

    private Handler handler;
    /**
     * Host string from ApiConfig2.buildHost. It is formatted into ApiEndpoint.baseUrl and passed
     * to requestQueue.setCertificate.
     */
    String sessionKey;
    /**
     * Device id plus a fixed suffix; ServerConfig.load reads the cached config under this key.
     */
    String serverConfigKey;
    private ServerConfig serverConfig;
    private Context appContext;
    private ConnectivityManager connectivityManager;
    /**
     * When set and no keys exist, requestLogin goes through renewSession, and renewSession refuses
     * to start a renewal that carries no request.
     */
    private boolean rememberMe;
    private BroadcastReceiver connectivityReceiver;
    /**
     * Stops connect from registering connectivityReceiver twice. The receiver clears it after
     * unregistering itself, so a later connect can register again.
     */
    private boolean receiverRegistered;
    /**
     * The delayed persistState re-run, kept so that a newer call can remove the earlier one from
     * the handler before posting its own.
     */
    private Runnable pendingRefresh;

    /**
     * Constant result that reports success with code 0, handed out by getSuccessResult.
     */
    private static final FSVpn.RequestResult successResult = new FSVpn.RequestResult() {
        @Override
        public boolean isSuccess() {
            return true;
        }

        @Override
        public int getResultCode() {
            return 0;
        }
    };

    /**
     * A path template plus two flags. apply serves as a Volley request filter: it matches when the
     * parsed URL path equals the raw template. A template that holds format specifiers therefore
     * matches only a path that literally contains them.
     */
    public static final class ApiEndpoint implements com.android.volley.RequestQueue.RequestFilter {
        /**
         * Set in the controller's constructor from the session key; it stays empty until the first
         * getInstance call.
         */
        static String baseUrl = "";
        // Base of the in-tunnel API (setting VPN_TUNNEL_API_URL, read when the controller is made).
        static String tunnelUrl = "";
        private String path;
        private boolean requiresAuth;
        private boolean wildcard;

        /**
         * Bit 1 of flags sets requiresAuth and bit 2 sets wildcard. For example, 3 sets both and 2
         * sets only wildcard.
         */
        ApiEndpoint(String path, int flags) {
            this.path = path;
            this.requiresAuth = (flags & 1) == 1;
            this.wildcard = (flags & 2) == 2;
        }

        public String build(int flags, Object... args) {
            String prefix;
            if (!requiresAuth || flags == 2) {
                prefix = tunnelUrl;
            } else {
                prefix = !wildcard || flags == 1 ? baseUrl : "https://*";
            }
            // The path is formatted with Locale.US, so numeric arguments never pick up locale
            // digits or separators.
            return prefix + String.format(Locale.US, path, args);
        }

        @Override
        public boolean apply(Request<?> request) {
            String url = request.getUrl();
            // A request with a null URL never matches. Query strings are ignored because only the
            // parsed path is compared.
            return url != null && path.equals(Uri.parse(url).getPath());
        }

        @Override
        public String toString() {
            return build(0);
        }
    }

    /**
     * Outcome of requestLogin and renewWithId. renewWithId calls onError(InvalidToken)
     * synchronously for a token it rejects.
     */
    public interface AuthCallback {
        void onSuccess();

        void onError(ErrorCode code);

        enum ErrorCode {
            InvalidToken,
            BadParameter,
            Again,
            UnknownReason,
            RequestFailed,
            SubNotExt
        }
    }

    /**
     * Registered through addClientListener and kept in clientListeners, which clientListenersOf
     * hands out.
     */
    public interface ClientListener {
        void onStatusChanged(boolean overridden, ServerConfig newConfig, ServerConfig previous);

        void onError(NetworkErrorResult error);
    }

    public interface DoneCallback {
        void onDone();
    }

    public interface ItemListener {
        void onItemChanged();
    }

    public interface LoginCallback {
        void onResponse(JSONObject response);

        void onFailure();
    }

    /**
     * Passed to sendRequest and postStatusRetry, and from there to the status ResultHandler.
     */
    public interface StatusCallback {
        void onSuccess();

        void onFailure(NetworkErrorResult error);
    }

    public interface UsageListener {
        void onUsage(long bytesEstimate, JSONObject data);

        void onFailure();
    }

    public interface TokenCallback {
        void onFailure(String message);

        void onSuccess();
    }

    public enum SwitchState {
        Off,
        On,
        Clear
    }

    static {
        // Must run before any decodeString call, because every endpoint path below is read from
        // the table it fills.
        decode();

        tokenRequest = new ApiEndpoint(decodeString('\u2c56', 956, 20).intern(), 1);
        new ApiEndpoint(decodeString('\u7970', 976, 27).intern(), 1);
        resultRequest = new ApiEndpoint(decodeString('\u9868', 1003, 22).intern(), 1);
        rootRequest = new ApiEndpoint(decodeString('\0', 1025, 24).intern(), 1);
        queueRequest = new ApiEndpoint(decodeString('\0', 1049, 48).intern(), 1);
        new ApiEndpoint(decodeString('\0', 1097, 39).intern(), 1);
        // Flags 3 make these endpoints both requiresAuth and wildcard, so their prefix depends on
        // the flags passed to build.
        stateRequest = new ApiEndpoint(decodeString('\0', 1136, 27).intern(), 3);
        writeRequest = new ApiEndpoint(decodeString('\ue57a', 1163, 35).intern(), 3);
        statusRequest = new ApiEndpoint(decodeString('\0', 1198, 28).intern(), 3);
        actionRequest = new ApiEndpoint(decodeString('\ude36', 1226, 27).intern(), 3);
        // Flags 2 leave requiresAuth false, so this endpoint always builds on tunnelUrl, whatever
        // flags are passed.
        metadataRequest = new ApiEndpoint(decodeString('\u45cb', 1253, 16).intern(), 2);
    }

    /**
     * The package-level accessors below read or write a controller's private state for code that
     * holds only a controller reference.
     */
    static ConnectivityManager getConnectivityManager(VpnController controller) {
        return controller.connectivityManager;
    }

    static FSVpn.RequestResult getSuccessResult() {
        return successResult;
    }

    static CachingRequestQueue requestQueueOf(VpnController controller) {
        return controller.requestQueue;
    }

    /**
     * Returns the config it stores, so a caller can assign and use it in one expression.
     */
    static ServerConfig setServerConfig(VpnController controller, ServerConfig config) {
        controller.serverConfig = config;
        return config;
    }

    /**
     * After one second on the main-thread handler, sends the default status request again with the
     * same callback and no token override.
     */
    static void postStatusRetry(VpnController controller, StatusCallback callback) {
        controller.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendDefaultRequest(controller, callback, null);
            }
        }, 1000L);
    }

    /**
     * Always returns false after clearing the flag.
     */
    static boolean clearReceiverFlag(VpnController controller) {
        controller.receiverRegistered = false;
        return false;
    }

    static Context contextOf(VpnController controller) {
        return controller.appContext;
    }

    static boolean hasNetwork(VpnController controller) {
        return controller.isConnected();
    }

    static List responseListenersOf(VpnController controller) {
        return controller.responseListeners;
    }

    static String serverConfigKeyOf(VpnController controller) {
        return controller.serverConfigKey;
    }

    static String sessionKeyOf(VpnController controller) {
        return controller.sessionKey;
    }

    static ServerConfig serverConfigOf(VpnController controller) {
        return controller.serverConfig;
    }

    static List itemListenersOf(VpnController controller) {
        return controller.itemListeners;
    }

    static List clientListenersOf(VpnController controller) {
        return controller.clientListeners;
    }

    static Handler handlerOf(VpnController controller) {
        return controller.handler;
    }

    static void requestRefresh(VpnController controller, DoneCallback callback) {
        controller.refreshSession(callback);
    }

    static void requestAutoRenew(VpnController controller) {
        controller.startRenewal(true);
    }

    /**
     * Flags 1 make actionRequest build on baseUrl; the request is queued at normal priority.
     */
    static boolean sendDefaultRequest(VpnController controller, StatusCallback callback, String tokenOverride) {
        return controller.sendRequest(1, callback, tokenOverride, false);
    }

    static Runnable setPendingRefresh(VpnController controller, Runnable runnable) {
        controller.pendingRefresh = runnable;
        return runnable;
    }

    static CertificateManager getCertificateManager(VpnController controller) {
        return controller.certificateManager;
    }

    /**
     * The context is used only on the first call, and the one built then is kept; contexts passed
     * later are ignored.
     */
    public static VpnController getInstance(Context context) {
        if (VpnController.instance == null) {
            VpnController.instance = new VpnController(context);
        }
        return VpnController.instance;
    }

    /**
     * Empty until the first getInstance call has set the base URL.
     */
    public static String getRootUrl()
    {
        return ApiEndpoint.baseUrl;
    }

    public final ServerConfig getServerConfig()
    {
        return this.serverConfig;
    }

    public final CachingRequestQueue getRequestQueue()
    {
        return this.requestQueue;
    }

    private VpnController(Context context) {
        // The application context is kept so that this long-lived singleton does not hold on to an
        // activity.
        appContext = context.getApplicationContext();
        // Set before any endpoint is built, since build reads this static field directly.
        ApiEndpoint.tunnelUrl = appContext.getString(R.string.VPN_TUNNEL_API_URL);

        Looper uiLooper = Looper.getMainLooper();
        // Handler on the main looper, so the retries, the StateListener re-check and the
        // pendingRefresh re-run all execute on the UI thread.
        handler = new Handler(uiLooper);

        connectivityManager = appContext.getSystemService(ConnectivityManager.class);

        String deviceId = ApiConfig2.getApiInstance(appContext);
        sessionKey = ApiConfig2.buildHost(appContext, deviceId);

        // The base URL is the session key formatted into a template from the table. It must exist
        // before the certificate manager is created just below.
        ApiEndpoint.baseUrl = String.format(Locale.US, decodeString('\ud759', 12, 10).intern(), sessionKey);

        rememberMe = ApiConfig2.isInitWithActivate(appContext);

        String baseUrl = ApiEndpoint.baseUrl;
        ApiConfig2.getInstance(context);
        certificateManager = new CertificateManager(appContext, baseUrl, deviceId);
        // The config cache key is derived from the same device id given to the certificate
        // manager.
        serverConfigKey = deviceId + decodeString('\0', 22, 12).intern();

        // Acts only on CONNECTIVITY_ACTION. Once a connected network appears, it calls connect,
        // then unregisters itself and clears receiverRegistered.
        connectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    NetworkInfo activeNetwork = VpnController.getConnectivityManager(VpnController.this).getActiveNetworkInfo();
                    if (activeNetwork != null && activeNetwork.isConnected()) {
                        connect();
                        contextOf(VpnController.this).unregisterReceiver(this);
                        VpnController.clearReceiverFlag(VpnController.this);
                    }
                }
            }
        };
        // On success, or when no "id-or-renew" request is queued, starts an auto-login renewal.
        // Otherwise it releases the requests the queue is holding.
        CertificateManager.ResultCallback resultCallback = new CertificateManager.ResultCallback() {
            @Override
            public void onResult(boolean success) {
                if (success || !VpnController.requestQueueOf(VpnController.this).hasRequest("id-or-renew", null)) {
                    startRenewal(true);
                } else {
                    VpnController.requestQueueOf(VpnController.this).releaseRequests();
                }
            }
        };
        certificateManager.handler = new CertificateManager$4(certificateManager, Looper.getMainLooper(), resultCallback);
        CertificateManager.copyAsset(certificateManager.appContext);

        // Restore the data stored by a previous run, if any
        try {
            // A missing or unreadable stored file raises IOException, which is only logged, so
            // trustManagers keeps its previous value.
            FileDirectory storage = FileDirectory.getInstance();
            String fileName = CertificateManager.decode(131, '\0', 17).intern();
            File file = new File(storage.getDirectory(), fileName);
            try (InputStream stream = new BufferedInputStream(new FileInputStream(file))) {
                certificateManager.trustManagers = TrustManagerLoader.createTrustManagers(stream);
            }
        } catch (IOException e) {
            AppLogger.error(CertificateManager.decode(102, '\u55e1', 11).intern(), e);
        }

        // Keys are loaded after the trust managers and before the SSL context is built for the
        // queue.
        certificateManager.loadKeys();

        VpnApplication.getNotifier().addStatusListener(certificateManager);

        // Lets the queue ask whether a certificate or key pair is available. When work is pending,
        // hasCertificate posts this object to the main handler, and run then starts a renewal if
        // no "id-or-renew" request is already queued.
        class StateListener implements CachingRequestQueue.ConnectionState, Runnable
        {
            private VpnController controller;

            StateListener(VpnController controller)
            {
                this.controller = controller;
            }

            @Override
            public final boolean hasCertificate() {
                if (VpnController.getCertificateManager(this.controller).hasPendingWork()) {
                    VpnController.handlerOf(this.controller).post(this);
                }
                return VpnController.getCertificateManager(this.controller).hasKeys();
            }

            @Override
            public final boolean hasKeyPair() {
                // True also while work is pending, so the queue can treat a key pair as on its way
                // before the keys exist.
                return VpnController.getCertificateManager(this.controller).hasKeys() || VpnController.getCertificateManager(this.controller).hasPendingWork();
            }

            @Override
            public final void run()
            {
                if (VpnController.getCertificateManager(this.controller).hasPendingWork() && !VpnController.requestQueueOf(this.controller).hasRequest("id-or-renew", null))
                {
                    this.controller.startRenewal(true);
                }
            }
        }

        // The queue is created only after the certificate manager has its keys and trust managers,
        // because setCertificate takes the SSL context built from that manager.
        requestQueue = CachingRequestQueue.create(appContext, new StateListener(this));
        requestQueue.setCertificate(certificateManager.createSslContext(), sessionKey, decodeString('\ub751', 34, 13).intern());

        requestQueue.start();
        // The cached server config is read only after the queue has started.
        serverConfig = ServerConfig.load(serverConfigKey);
    }

    private boolean isConnected()
    {
        // A null active network means no connection, and then the method returns false.
        NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * renewSession(false) acts only when no keys are loaded. Online, it refreshes the session if
     * the config is older than 7200 seconds and sends a status request. Offline, it registers the
     * connectivity receiver once; a repeated call while the receiver is registered only logs.
     */
    public final void connect() {
        this.startRenewal(false);
        if (isConnected())
        {
            AppLogger.debug(decodeString('\0', 47, 20).intern(), decodeString('\0', 67, 26).intern());
            this.timedRefresh(7200L, null);
            this.scheduleRefresh(0);
            return;
        }

        if (!this.receiverRegistered)
        {
            AppLogger.debug(decodeString('\0', 47, 20).intern(), decodeString('\0', 93, 49).intern());
            this.appContext.registerReceiver(this.connectivityReceiver, new IntentFilter(decodeString('\uec1b', 142, 36).intern()));
            this.receiverRegistered = true;
            return;
        }

        AppLogger.debug(decodeString('\0', 47, 20).intern(), decodeString('\u260b', 178, 43).intern());
    }

    // The protection settings are part of the state the server keeps for this client.
    public final void onSettingsChanged()
    {
        this.persistState();
    }

    /**
     * Runs connect and then persistState, and clears FlagIconLoader's cache.
     */
    public final void reconnect()
    {
        this.connect();
        this.persistState();
        FlagIconLoader.getInstance().clearCache();
    }

    /**
     * Refreshes when there is no config or its age is negative or above the interval. With an
     * interval of 7200: age 3600 only logs, while age 8000 or age -1 triggers refreshSession.
     */
    public final void timedRefresh(long refreshInterval, DoneCallback callback)
    {
        if (this.serverConfig == null || this.serverConfig.getAgeSeconds() < 0L || this.serverConfig.getAgeSeconds() > refreshInterval) {
            AppLogger.debug(decodeString('\0', 47, 20).intern(), String.format(Locale.US, decodeString('\0', 221, 23).intern(), this.serverConfig != null ? this.serverConfig.getAgeSeconds() : -1L));
            this.refreshSession(callback);
        } else {
            AppLogger.debug(decodeString('\0', 47, 20).intern(), String.format(Locale.US, decodeString('\ufc65', 244, 38).intern(), this.serverConfig != null ? this.serverConfig.getAgeSeconds() : -1L));
        }
    }

    /**
     * Cancels every queued request whose URL path equals the statusRequest template path, through
     * ApiEndpoint.apply.
     */
    public final void unregisterFilter()
    {
        this.requestQueue.cancelAll(statusRequest);
    }

    public final void addClientListener(ClientListener listener)
    {
        this.clientListeners.add(listener);
    }

    /**
     * tokenRequest is not a wildcard endpoint, so build(0) gives baseUrl plus its path. The
     * ConnectHandler is queued with a null second argument and 1 as the third.
     */
    private void refreshSession(DoneCallback doneCallback)
    {
        AppLogger.debug(decodeString('\0', 47, 20).intern(), decodeString('\0', 432, 19).intern());

        QueuedRequest connectHandler = new ConnectHandler(this, tokenRequest.build(0), doneCallback);
        connectHandler.addToQueue(requestQueue, null, 1);
    }

    public final ServerConfig.SiteEntry getSiteEntry()
    {
        // With no config, or no active site, the caller gets null this time and a session refresh
        // is queued.
        ServerConfig.SiteEntry serverSite = this.serverConfig != null ? this.serverConfig.getActiveSite() : null;
        if (serverSite == null)
        {
            this.refreshSession(null);
        }

        return serverSite;
    }

    public final void addResponseListener(CertificateManager.ResponseListener listener)
    {
        this.responseListeners.add(listener);
    }

    public final void removeResponseListener(CertificateManager.ResponseListener listener)
    {
        this.responseListeners.remove(listener);
    }

    private void startRenewal(boolean autoLogin)
    {
        this.renewSession(autoLogin, null);
    }

    /**
     * Returns true only when a request was built and addToQueue accepted it. Nothing happens when
     * keys exist and autoLogin is false, or when keys are missing, rememberMe is set and no
     * request is given. Without keys, the manager builds a request. With stored keys, the public
     * key is sent again if it has never been sent or at least 43200 seconds have passed: last
     * login 1000 and now 50000 gives 49000, which is enough.
     */
    private boolean renewSession(boolean autoLogin, CertificateManager.SignedRequest request)
    {
        boolean isReady = this.certificateManager.hasKeys();

        if (!isReady || autoLogin)
        {
            if (isReady || (request != null) || !this.rememberMe)
            {
                // Same tag as the addToQueue call below, so a second renewal is refused while one
                // is still queued.
                if (this.requestQueue.hasRequest(decodeString('\0', 451, 11).intern(), null))
                {
                    AppLogger.info(decodeString('\0', 47, 20).intern(), decodeString('\u07d8', 462, 32).intern());
                    return false;
                }

                CertificateManager manager = this.certificateManager;
                VpnController$10 refreshCallback = new VpnController$10(this);
                QueuedRequest pendingRequest = null;

                if (!manager.hasKeys())
                {
                    pendingRequest = manager.createRequest(request, refreshCallback);
                }
                else if (manager.keyPairHolder == null)
                {
                    AppLogger.warn(CertificateManager.decode(102, '\u55e1', 11).intern(), CertificateManager.decode(347, '\0', 35).intern());
                }
                else if (manager.keyPairHolder.fromStorage)
                {
                    if (manager.lastLoginTime <= 0 || VpnApplication.getNotifier().getSubscriptionNowAsInt() - manager.lastLoginTime >= 43200L)
                    {
                        AppLogger.info(CertificateManager.decode(102, '\u55e1', 11).intern(), CertificateManager.decode(542, '\0', 14).intern());

                        JSONObject payload = new JSONObject();
                        if (manager.putPublicKey(payload))
                        {
                            pendingRequest = new CertificateManager$1(manager, manager.getSessionUrl(), payload, refreshCallback);
                        }
                        else
                        {
                            AppLogger.info(CertificateManager.decode(102, '\u55e1', 11).intern(), CertificateManager.decode(556, '\0', 21).intern());
                        }
                    }
                    else
                    {
                        AppLogger.info(CertificateManager.decode(102, '\u55e1', 11).intern(), CertificateManager.decode(499, '\ud44d', 43).intern());
                    }
                }
                else
                {
                    AppLogger.warn(CertificateManager.decode(102, '\u55e1', 11).intern(), CertificateManager.decode(347, '\0', 35).intern());
                }

                if (pendingRequest != null)
                {
                    // Queued under the tag checked above, with 5 as the third argument.
                    return pendingRequest.addToQueue(requestQueue, decodeString('\0', 451, 11).intern(), 5);
                }
            }
        }

        return false;
    }

    /**
     * Logs, then returns false, when the certificate manager has no keys loaded.
     */
    public final boolean hasCertificate() {
        if (!this.certificateManager.hasKeys()) {
            AppLogger.info(decodeString('\0', 47, 20).intern(), decodeString('\ubbe7', 494, 31).intern());
            return false;
        }

        return true;
    }

    /**
     * Builds a payload of the settings plus the time zone, and a signature made of that payload
     * and the queue headers. A new token is made and a re-run posted after 2 s when no token or
     * signature is stored, the signature changed, or more than 604800 seconds passed. The re-run
     * finds everything matching and queues a save, unless the token equals the current token
     * preference. A first call therefore never sends at once, and calls within 2 s collapse into
     * one.
     */
    public final void persistState()
    {
        String fallback = decodeString('\0', 310, 3).intern();

        try
        {
            SharedPreferences sharedPreferences = VpnApplication.getPreferences();
            VpnSettings settings = VpnApplication.getVpnStateHolder();

            boolean hasUsername = settings.hasUsername();
            boolean hasPassword = settings.hasPassword();

            JSONObject payload = new JSONObject();
            String configKey = decodeString('\0', 525, 8).intern();

            JSONObject data = new JSONObject();
            String dataKey = decodeString('\u7ce3', 533, 12).intern();

            String dataValue = hasUsername ? decodeString('\0', 308, 2).intern() : fallback;

            String nameValue = hasUsername ? settings.getUsername() : fallback;

            String passValue = hasPassword
                    ? decodeString('\0', 308, 2).intern()
                    : fallback;

            String cloneValue = hasPassword ? settings.getPassword() : fallback;

            data.put(dataKey, dataValue)
                    .put(decodeString('\0', 545, 17).intern(), nameValue)
                    .put(decodeString('\uda10', 562, 18).intern(), passValue)
                    .put(decodeString('\u70e6', 580, 23).intern(), cloneValue)
                    .put(decodeString('\0', 603, 9).intern(), settings.isForwarded() ? decodeString('\0', 308, 2).intern() : fallback);

            String settingsKey = decodeString('\u2bc0', 612, 13).intern();
            VpnApplication.getSettingsListener();
            // The settings entry always holds the fallback value, whatever the settings say.
            data.put(settingsKey, fallback);

            payload.put(configKey, data)
                    .put(decodeString('\uee66', 625, 12).intern(), TimeZone.getDefault().getID());

            String saveKey = decodeString('\u7623', 637, 14).intern();
            // The signature includes the queue headers, so a header change forces a new token just
            // as a settings change does.
            String signaturePayload = payload.toString() + this.requestQueue.describeHeaders();

            String preferenceValue = sharedPreferences.getString(saveKey, "");
            // Limit 2 keeps any separator inside the signature part intact. With no separator
            // there is only one part, which forces a new token.
            String[] parts = preferenceValue.split(decodeString('\ua139', 651, 1).intern(), 2);
            String authToken = parts[0];

            boolean needsUpdate = TextUtils.isEmpty(authToken) || parts.length < 2;

            if (!needsUpdate && !signaturePayload.equals(parts[1]))
            {
                needsUpdate = true;
            }

            if (!needsUpdate && ElapsedTime.secondsSince(VpnApplication.getPreferences().getLong(decodeString('\0', 652, 18).intern(), 0L)) > 604800L)
            {
                needsUpdate = true;
            }

            if (!needsUpdate)
            {
                String currentToken = sharedPreferences.getString(decodeString('\ua989', 670, 18).intern(), null);

                if (!authToken.equals(currentToken))
                {
                    JSONObject root = new JSONObject()
                            .put(decodeString('\0', 723, 14).intern(), authToken)
                            .put(decodeString('\uce01', 737, 6).intern(), payload);

                    // Sent to stateRequest built with flags 0, so the wildcard prefix applies. The
                    // body holds the token and the payload.
                    QueuedRequest saveRequest = new VpnController$16(stateRequest.build(0), root, authToken);

                    AppLogger.info(
                            decodeString('\0', 47, 20).intern(),
                            String.format(decodeString('\0', 743, 25).intern(), hasPassword ? payload.toString().replace(JSONObject.quote(cloneValue), "\"***\"") : payload.toString())
                    );

                    // Queued under its own tag with 10 as the third argument.
                    saveRequest.addToQueue(requestQueue, decodeString('\0', 768, 13).intern(), 10);
                }
                else
                {
                    AppLogger.debug(decodeString('\0', 47, 20).intern(), decodeString('\u1caf', 688, 35).intern());
                }

                return;
            }

            String newToken = UUID.randomUUID().toString();
            String value = newToken + decodeString('\ua139', 651, 1).intern() + signaturePayload;

            VpnApplication.getPreferencesEditor()
                    .putString(decodeString('\u7623', 637, 14).intern(), value)
                    .putLong(decodeString('\0', 652, 18).intern(), ElapsedTime.nowSeconds())
                    .apply();

            // Any earlier delayed re-run is removed, so only the newest one fires.
            if (this.pendingRefresh != null)
            {
                this.handler.removeCallbacks(this.pendingRefresh);
            }

            this.pendingRefresh = new Runnable() {
                @Override
                public void run() {
                    // Cleared before the re-run, so that the call to persistState starts with no
                    // pending entry.
                    pendingRefresh = null;
                    persistState();
                }
            };
            this.handler.postDelayed(this.pendingRefresh, 2000L);
        }
        catch (JSONException | ClassCastException e) // the blank preference keys all read as "": a value stored under another type
        {
            AppLogger.error(decodeString('\0', 47, 20).intern(), e);
        }
    }

    /**
     * Rejects an empty token, one longer than 1024 chars, or one failing the pattern: it calls
     * onError(InvalidToken) and returns true. Otherwise it wraps the token in a one-key payload
     * and hands it to requestLogin with no state or action map. A JSONException returns false.
     */
    public final boolean renewWithId(String token, AuthCallback callback)
    {
        int validationResult = TextUtils.isEmpty(token) ? 7 : 65;

        if (validationResult == 7 || token.length() > 1024 || !token.matches(decodeString('\u0a36', 781, 10).intern())) {
            callback.onError(AuthCallback.ErrorCode.InvalidToken);
            return true;
        }

        try
        {
            AppLogger.debug(decodeString('\0', 47, 20).intern(), String.format(decodeString('\ud384', 791, 19).intern(), token));

            JSONObject payload = new JSONObject().put(decodeString('\uc634', 810, 16).intern(), token);

            return this.requestLogin(null, null, payload, callback);
        }
        catch (JSONException e)
        {
            AppLogger.error(decodeString('\0', 47, 20).intern(), e);
            return false;
        }
    }

    /**
     * Appends each key of stateMap as a query parameter, in keys() iteration order, using the
     * value's toString; for example, {a:1} adds "?a=1". A null map returns baseUrl unchanged, and
     * unreadable values are skipped.
     */
    static String buildUrl(String baseUrl, JSONObject stateMap)
    {
        if (stateMap != null) {
            Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
            Iterator<String> keys = stateMap.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    builder.appendQueryParameter(key, stateMap.get(key).toString());
                } catch (JSONException ex) {
                    // Skip values that cannot be read.
                }
            }

            return builder.build().toString();
        }

        return baseUrl;
    }

    /**
     * When rememberMe is off or keys exist, it posts straight to resultRequest (flags 0, baseUrl),
     * with actionMap as the query string. Otherwise it starts a renewal carrying the payload and
     * both maps. Only when that renewal was queued does it register a RequestStateListener that
     * will report to callback.
     */
    public final boolean requestLogin(JSONObject stateMap, JSONObject actionMap, JSONObject payload, AuthCallback callback)
    {
        boolean handled;
        if (!this.rememberMe || this.certificateManager.hasKeys()) {
            String authUrl = buildUrl(resultRequest.build(0), actionMap);
            QueuedRequest connectRequest = new VpnController$15(this, authUrl, payload, stateMap, callback);
            // Tagged with the same string that renewWithId uses as its payload key.
            handled = connectRequest.addToQueue(requestQueue, decodeString('\uc634', 810, 16).intern(), 1);
            return handled;
        }

        handled = renewSession(false, new VpnController$12(payload, stateMap, actionMap));
        if (handled) {
            addResponseListener(new RequestStateListener(this, callback));
        }

        return handled;
    }

    public final void removeSession(String token)
    {
        // A null or empty token is ignored. The token is formatted into the queueRequest path.
        if (!TextUtils.isEmpty(token)) {
            QueuedRequest request = new AppearanceSaveHandler(this, queueRequest.build(0, token), null, token);
            AppLogger.debug(decodeString('\0', 47, 20).intern(), decodeString('\udfa8', 861, 34).intern() + token);
            request.addToQueue(requestQueue, null, 1);
        }
    }

    public static long pollIntervalSeconds()
    {
        // 20 seconds while the VPN service reports a connection, 120 otherwise.
        return VpnApplication.getVpnService().isConnected() ? 20L : 120L;
    }

    /**
     * Bit 1 set with bit 2 clear skips the call while offline. The freshness window is 20 s online
     * and 300 s offline. Flag bit 2 maps to request flag 1 and bit 1 to request flag 2. So input 0
     * builds with the wildcard prefix, 1 with tunnelUrl, 2 with baseUrl, and 3 with the wildcard
     * prefix again. When isFresh returns false, it only logs.
     */
    public final void scheduleRefresh(int flags)
    {
        boolean isOnline = VpnApplication.getVpnService().isConnected();
        if (!isOnline && (flags & 1) != 0 && (flags & 2) == 0) {
            return;
        }

        long stalenessSeconds = isOnline ? 20L : 300L;
        if (VpnApplication.getNotifier().isFresh(stalenessSeconds)) {
            int refreshFlags = (flags & 2) != 0 ? 1 : 0;

            if ((flags & 1) != 0) {
                refreshFlags |= 2;
            }

            AppLogger.debug(decodeString('\0', 47, 20).intern(), decodeString('\0', 937, 19).intern());

            sendRequest(refreshFlags, null, null, true);
            return;
        }

        AppLogger.info(decodeString('\0', 47, 20).intern(), decodeString('\0', 895, 42).intern());
    }

    public final boolean sendRequest(int requestFlags, StatusCallback callback, String tokenOverride, boolean forcePriority)
    {
        // forcePriority passes 1 instead of 0 as the third addToQueue argument.
        QueuedRequest actionHandler = new ResultHandler(actionRequest.build(requestFlags), callback);
        return actionHandler.addToQueue(this.requestQueue, tokenOverride, forcePriority ? 1 : 0);
    }

    // Decodes a string from the packed character table.
    public static String decodeString(char key, int offset, int length) {
        if (decodeKey == 0L) {
            return "";
        }
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            // Each char is XORed with index times decodeKey, cut to 16 bits, and with key. offset
            // + length must stay within the 1269-entry table.
            chars[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ key);
        }
        return new String(chars);
    }

    /**
     * Reads 1269 big-endian UTF-16 chars from the ISO-8859-1 bytes. decodeKey is set only after
     * that copy has succeeded.
     */
    static void decode() {
        try {
            char[] chars = new char[1269];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1269);
            encodedChars = chars;
            decodeKey = -7828658338955930697L;
        } catch (Throwable thrown) {
            // the encoded table is blank: the strings read from it stay blank too
            encodedChars = new char[1269];
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so any Throwable, checked ones included, is
     * thrown without being declared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
