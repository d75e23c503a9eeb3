/*
 * Adapts the application's VPN base class to the public SDK interface. It connects the controller,
 * client status, state holder, shared preferences and state machine to this object, then passes
 * their callbacks on to registered status listeners, site listeners and the most recently
 * registered event handler. Queries for sites, subscriptions and protection settings read the
 * current server config, client status or preferences, and return null, an empty list or zero
 * while no config exists. Protection-log requests go onto the controller's request queue, and
 * their results are kept in preferences. initialize must run first, because eventDispatcher is
 * assigned only there.
 */
package com.telteno.vpn.sdk;

import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.core.R;
import com.telteno.vpn.core.MotdMessage;
import com.telteno.vpn.core.ReasonMessage;
import com.telteno.vpn.core.openvpn.OpenVpnService;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Deque;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.core.VpnApplication;
import app.core.QueuedRequest;
import app.core.BitmapRequest;
import app.core.JsonRequestBase;
import app.core.ApiConfig2;
import app.core.HandlerCallable;
import app.core.ElapsedTime;
import app.core.VpnController;
import app.core.DeactivateHandler;
import app.core.NetworkRequestAdapter;
import app.core.CertificateManager;
import app.core.ClientStatus;
import app.core.AppLifecycleTracker;
import app.core.AppLogger;
import app.core.FlagIconLoader;
import app.core.HalfDailyReceiver;
import app.core.VpnSettings;
import app.core.ServerConfig;
import app.core.VpnStateMachine;
import app.core.VpnServiceApi;
import app.core.VpnController$11;
import app.core.VpnController$13;
import app.core.NetworkErrorResult;
import app.core.Analytics;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;

import app.core.JsonUtils.JsonComparer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A wrapper class for the {@link VpnController}.
 */
public final class VpnSdkClient extends VpnApplication implements SharedPreferences.OnSharedPreferenceChangeListener, JsonRequestBase.UpgradeHandler, ClientStatus.SubscriptionListener, VpnController.ItemListener, VpnSettings.ConnectionCallback, VpnSettings.SettingsObserver, VpnSettings.SettingsCompletion, VpnStateMachine.StateObserver, VpnServiceApi {

    /**
     * Elapsed-time stamp of the last forced status request that succeeded. requestStatusFromServer
     * throttles against it. Failed requests leave it unchanged.
     */
    private long lastStatusRequest;
    /**
     * Built lazily by getProtectionLogState. It is replaced after every protection-log config
     * change that succeeds, so later reads see the server's latest answer without parsing
     * preferences again.
     */
    private FSVpn.ProtectionLogState protectionLogState;
    /**
     * Created in initialize. Its handlers deque decides which event handler is active: only the
     * last element receives errors, info messages and initialization failures.
     */
    VpnEventDispatcher eventDispatcher;
    /**
     * Copy-on-write sets, so a listener can register or unregister itself from inside a callback
     * without disturbing a loop in progress. Each loop walks a snapshot, and registering the same
     * listener twice stores it once.
     */
    Set<FSVpn.StatusListenerType> statusListeners = new CopyOnWriteArraySet<>();
    Set<FSVpn.SiteListener> siteListeners = new CopyOnWriteArraySet<>();
    private Set<VpnServiceApi.ServerListListener> serverListListeners = new CopyOnWriteArraySet<>();
    private Set<Object> pendingObjects = new CopyOnWriteArraySet<>();
    /**
     * Built in the constructor but registered with the controller only in initialize.
     */
    private CertificateManager.ResponseListener certificateListener;
    private VpnController.ClientListener clientListener;
    private VpnServiceApi.ProtectionStatistics protectionStatistics;
    /**
     * Package-visible so ServerConfigObserver can read getValidUntil. The same live object is
     * handed to every listener and callback, and each of its methods reads the client status again
     * on every call.
     */
    VpnServiceApi.SubscriptionInfo subscriptionStatus;

    /**
     * Only builds the listener objects. Nothing is registered with the controller or state machine
     * until initialize runs.
     */
    public VpnSdkClient(final Application application) {
        super(application);
        this.certificateListener = new CertificateManager.ResponseListener() {
            @Override
            public void onStatus(final boolean b) {
                final char[] seed = "".toCharArray();
                final char[] key = "".toCharArray();
                final char[] data = "".toCharArray();
                final char[] keyState = key.clone();
                final char[] seedState = seed.clone();
                if (keyState.length < 4 || seedState.length < 4) { AppLogger.warn(new String(data).intern(), "onCredentialsChange"); return; }
                keyState[0] ^= 0;
                seedState[2] += 21195;
                final int length = data.length;
                final char[] decoded = new char[length];
                for (int i = 0; i < length; i++) {
                    R.CharMixer.mix(keyState, seedState, i);
                    decoded[i] = (char) (data[i] ^ keyState[(i + 3) % 4] ^ 0x7d39L);
                }
                final String tag = new String(decoded);
                AppLogger.warn(tag.intern(), "onCredentialsChange");
            }

            // Reports a failure only when an event handler is registered and no certificate is
            // held yet. A failed refresh while a certificate already exists stays silent. The
            // handler gets a RetryCallbackImpl that reconnects on the main thread.
            @Override
            public void onResult(final boolean success, final String reason) {
                if (VpnSdkClient.this.eventDispatcher.handlers.isEmpty()) {
                    return;
                }
                if (!success && !VpnApplication.getVpnService().hasCertificate()) {
                    VpnSdkClient.this.eventDispatcher.handlers.getLast()
                            .onInitializationFailed(reason, new RetryCallbackImpl());
                }
            }
        };
        // The observer keeps a reference to this client so it can reach the listener sets,
        // subscriptionStatus and dispatchPendingInfo.
        this.clientListener = new ServerConfigObserver(this);
        this.protectionStatistics = new BlockedCountStatistics();
        this.subscriptionStatus = new VpnServiceApi.SubscriptionInfo() {
            @Override
            public boolean isEnabled() {
                // Uses the same test as setVpnEnabled: a server config and a certificate must
                // exist, and the client status must not be expiring.
                return isVpnReady() && !VpnApplication.getNotifier().isExpiring();
            }

            @Override
            public boolean isInitialized() {
                // Initialized means ready and holding a non-zero subscriptionFailTime. A zero fail
                // time counts as not yet known.
                return isVpnReady() && getValidUntil() != 0L;
            }

            @Override
            public long getSecondsLeft() {
                final ClientStatus clientStatus = VpnApplication.getNotifier();
                if (clientStatus.subscriptionNow == 0L && clientStatus.subscriptionFailTime == 0L) {
                    return 0L;
                }
                // Current time as the client status tracks it. getCurrentServerTime returns the
                // same value.
                final long now = clientStatus.updateTotal(true);
                if (now <= clientStatus.subscriptionFailTime) {
                    if (clientStatus.subscriptionFailTime <= clientStatus.subscriptionCreated) {
                        return -1L;
                    }
                    // Reached when the subscription end has passed but the fail time has not, so
                    // the remaining time is reported as zero.
                    if (now >= clientStatus.subscriptionEnds) {
                        if (clientStatus.isDebugLogging()) {
                            AppLogger.debug(ClientStatus.decodeText((byte) 69, 12, "").intern(),
                                    String.format(Locale.US, "In grace period: %s now=%d %d ends=%d",
                                            clientStatus.subscriptionType,
                                            Long.valueOf(clientStatus.subscriptionNow),
                                            Long.valueOf(clientStatus.subscriptionNowAge),
                                            Long.valueOf(clientStatus.subscriptionEnds)));
                        }
                        return 0L;
                    }
                    final Calendar end = new GregorianCalendar();
                    end.setTimeInMillis(clientStatus.subscriptionEnds * 1000L);
                    final Calendar current = new GregorianCalendar();
                    current.setTimeInMillis(now * 1000L);
                    if (clientStatus.isDebugLogging()) {
                        final DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                        AppLogger.debug(ClientStatus.decodeText((byte) 69, 12, "").intern(),
                                String.format(Locale.US, "type:%s, now: %s end: %s", clientStatus.subscriptionType,
                                        format.format(current.getTime()), format.format(end.getTime())));
                    }
                    // Count from the start of the current day
                    current.set(11, 0);
                    current.set(12, 0);
                    current.set(13, 0);
                    return (end.getTimeInMillis() - current.getTimeInMillis()) / 1000L;
                }
                if (clientStatus.isDebugLogging()) {
                    AppLogger.debug(ClientStatus.decodeText((byte) 69, 12, "").intern(),
                            String.format(Locale.US, "Expired: %s now=%d %d failtime=%d", clientStatus.subscriptionType,
                                    Long.valueOf(clientStatus.subscriptionNow),
                                    Long.valueOf(clientStatus.subscriptionNowAge),
                                    Long.valueOf(clientStatus.subscriptionFailTime)));
                }
                // Past the fail time, so the result is negative. Example: failTime 1000 and now
                // 1600 give -600.
                return clientStatus.subscriptionFailTime - now;
            }

            @Override
            public long getValidUntil() {
                // Seconds value. Zero means the client status has no fail time yet.
                return VpnApplication.getNotifier().subscriptionFailTime;
            }

            @Override
            public Date getExpiryDate() {
                // Converts the end time in seconds to a Date. An unset end of 0 gives the epoch
                // instead of null.
                final ClientStatus clientStatus = VpnApplication.getNotifier();
                final Calendar calendar = new GregorianCalendar();
                calendar.setTimeInMillis(clientStatus.subscriptionEnds * 1000L);
                return calendar.getTime();
            }

            @Override
            public boolean isSyncedWithServer() {
                // True once any server response has been recorded, that is, once the elapsed time
                // since the response is non-zero.
                return VpnApplication.getNotifier().getResponseElapsed() != 0L;
            }
        };
    }

    /**
     * An empty appId keeps whatever user-agent id the config already holds. A non-empty one must
     * match any id that was configured in advance, or a RuntimeException is thrown before any
     * service is touched. The event dispatcher is created before initServices because it is passed
     * in. All listeners are then attached, the controller connects, and the twice-daily receiver
     * is scheduled.
     */
    public final void initialize(final int connectTimeout, final FSVpn.AppCallbacks appCallbacks, final VpnServiceApi.ActionCallback actionCallback, final AppLogger.LogSink iLog, final Analytics.AnalyticsListener bjq, final String appId) {
        final ApiConfig2 apiConfig2 = ApiConfig2.getInstance(this);
        if (!TextUtils.isEmpty(appId)) {
            if (!TextUtils.isEmpty(apiConfig2.userAgentAppId) && !TextUtils.equals(appId, apiConfig2.userAgentAppId)) {
                throw new RuntimeException("Conflicting user-agent app id configured in property file");
            }
            apiConfig2.userAgentAppId = appId;
        }
        // Creating the dispatcher also creates the notification controller, which registers itself
        // with the state machine and client status and registers a broadcast receiver.
        this.eventDispatcher = new VpnEventDispatcher(this, appCallbacks);
        super.initServices(new ConnectionCallbackAdapter(actionCallback), 0, this.eventDispatcher, iLog, bjq);
        // From now on, JSON error bodies are offered to handle(), which shows them through the
        // active event handler.
        JsonRequestBase.setUpgradeHandler(this);
        getVpnService().addResponseListener(this.certificateListener);
        getVpnService().addClientListener(this.clientListener);
        getVpnService().itemListeners.add(this);
        // Connects only after this client is in the controller's listener lists, so the first
        // results reach this client.
        getVpnService().connect();
        getNotifier().addSubscriptionListener(this);
        getVpnStateHolder().addConnectionCallback(this);
        getVpnStateHolder().addSettingsObserver(this);
        getVpnStateHolder().addSettingsCompletion(this);
        getPreferences().registerOnSharedPreferenceChangeListener(this);
        getStateMachine().addObserver(this);
        HalfDailyReceiver.schedule(this);
        getSettingsListener();
    }

    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String s) {
        if ("SiteSelectionActive".equals(s)) {
            final ServerConfig.SiteEntry currentSite = getVpnService().getSiteEntry();
            if (currentSite != null) {
                final Iterator<FSVpn.SiteListener> iterator = this.siteListeners.iterator();
                while (iterator.hasNext()) {
                    iterator.next().onCurrentSiteChange(currentSite);
                }
            }
        } else if ("AppVpnOffPackages".equals(s)) {
            final Iterator<FSVpn.StatusListenerType> iterator2 = this.statusListeners.iterator();
            while (iterator2.hasNext()) {
                if (iterator2.next() instanceof VpnServiceApi.ThreatListener) {
                    continue;
                }
            }
        } else if ("settings_trusted_wifis".equals(s)) {
            final Iterator<FSVpn.StatusListenerType> iterator3 = this.statusListeners.iterator();
            while (iterator3.hasNext()) {
                if (iterator3.next() instanceof VpnServiceApi.UpdateListener) {
                    continue;
                }
            }
        } else if ("settings_automatic_killswitch".equals(s)) {
            this.isKillswitchEnabled();
            final Iterator<FSVpn.StatusListenerType> iterator4 = this.statusListeners.iterator();
            while (iterator4.hasNext()) {
                if (iterator4.next() instanceof VpnServiceApi.ErrorListener) {}
            }
        }
    }

    /**
     * Both a server config and a certificate are needed before the VPN may be switched on or the
     * subscription counts as enabled.
     */
    protected static boolean isVpnReady() {
        return VpnSdkClient.getVpnService().getServerConfig() != null && VpnSdkClient.getVpnService().hasCertificate();
    }

    @Override
    public FSVpn.SubscriptionStatus getSubscriptionStatus() {
        return this.subscriptionStatus;
    }

    @Override
    public boolean requestStatusFromServer(final FSVpn.NetworkRequestCallback networkRequestCallback) {
        final long elapsedSince = ElapsedTime.elapsedSince(this.lastStatusRequest);
        if ((elapsedSince < 0L || elapsedSince > VpnController.pollIntervalSeconds() * 1000L) && getVpnService().sendRequest(3, new NetworkRequestAdapter(new FSVpn.NetworkRequestCallback() {
            @Override
            public void onRequestFinished(final FSVpn.RequestResult requestResult) {
                if (requestResult.isSuccess()) {
                    // Only a success restarts the throttle window, so a failed request can be
                    // retried at once.
                    VpnSdkClient.this.lastStatusRequest = ElapsedTime.now();
                }
                if (networkRequestCallback != null) {
                    networkRequestCallback.onRequestFinished(requestResult);
                }
            }
        }), "forceClientStatus", true)) {
            return true;
        }
        return false;
    }

    /**
     * Bridges controller authentication results to the public activation callback. Success passes
     * the live subscriptionStatus object, which already reflects the new state when it is read.
     */
    final class ActivationCallbackAdapter implements VpnController.AuthCallback {
        final private FSVpn.ActivationCallback activationCallback;

        ActivationCallbackAdapter(final FSVpn.ActivationCallback activationCallback) {
            this.activationCallback = activationCallback;
        }

        @Override
        public void onSuccess() {
            this.activationCallback.onSuccess(VpnSdkClient.this.getSubscriptionStatus());
        }

        @Override
        public void onError(final ErrorCode errorCode) {
            final FSVpn.ActivationCallback activationCallback = this.activationCallback;
            FSVpn.ActivationCallback.Error error;
            switch (errorCode) {
                // Error codes without a public counterpart, or ones added later to ErrorCode,
                // become UnknownReason.
                default:
                    error = FSVpn.ActivationCallback.Error.UnknownReason;
                    break;
                case RequestFailed:
                    error = FSVpn.ActivationCallback.Error.RequestFailed;
                    break;
                case InvalidToken:
                    error = FSVpn.ActivationCallback.Error.InvalidToken;
                    break;
                case Again:
                    error = FSVpn.ActivationCallback.Error.Again;
                    break;
                case BadParameter:
                    error = FSVpn.ActivationCallback.Error.BadParameter;
                    break;
                case SubNotExt:
                    error = FSVpn.ActivationCallback.Error.SubNotExt;
                    break;
            }
            activationCallback.onError(error);
        }
    }

    /**
     * Translates the state machine's integer states into public statuses. States 3, 4 and 5 all
     * map to CONNECTED, and any value outside 0 to 6 maps to UNKNOWN.
     */
    private static FSVpn.VpnConnectionStatus toConnectionStatus(final int n) {
        switch (n) {
            default:
                return FSVpn.VpnConnectionStatus.UNKNOWN;
            case 0:
                return FSVpn.VpnConnectionStatus.DISCONNECTED;
            case 1:
                return FSVpn.VpnConnectionStatus.NO_NETWORK;
            case 2:
                return FSVpn.VpnConnectionStatus.CONNECTING;
            case 3:
            case 4:
            case 5:
                return FSVpn.VpnConnectionStatus.CONNECTED;
            case 6:
                return FSVpn.VpnConnectionStatus.SUSPENDED;
        }
    }

    @Override
    public FSVpn.VpnConnectionStatus getVpnConnectionStatus() {
        return toConnectionStatus(getStateMachine().getStatus());
    }

    @Override
    public void registerStatusListener(final FSVpn.StatusListener statusListener, final boolean b) {
        if (b && statusListener != null) {
            statusListener.onVpnEnabledStatusChange(this.isVpnEnabled());
            statusListener.onVpnConnectionStatusChange(this.getVpnConnectionStatus());
            statusListener.onVpnByteCountChange(this.getVpnByteCount());
            statusListener.onProtectionFeatureStatisticsChange(this.protectionStatistics);
            statusListener.onSubscriptionStatusChange(this.subscriptionStatus);
        }
        this.registerStatusListener((FSVpn.StatusListenerType)statusListener);
    }

    @Override
    public void registerStatusListener(final FSVpn.StatusListenerType statusListenerType) {
        this.statusListeners.add(statusListenerType);
        if (AppLifecycleTracker.isInitialized() && (statusListenerType instanceof FSVpn.SubscriptionStatusListener || statusListenerType instanceof FSVpn.ProtectionFeatureStatisticsListener)) {
            getVpnService().connect();
        }
    }

    @Override
    public void unregisterStatusListener(final FSVpn.StatusListenerType statusListenerType) {
        this.statusListeners.remove(statusListenerType);
    }

    @Override
    public void registerEventHandler(final FSVpn.EventHandler eventHandler) {
        this.eventDispatcher.handlers.removeLastOccurrence(eventHandler);
        this.eventDispatcher.handlers.addLast(eventHandler);
        this.dispatchPendingInfo();
    }

    @Override
    public void unregisterEventHandler(final FSVpn.EventHandler eventHandler) {
        // Removes only the last occurrence. The handler before it, if any, becomes active again.
        this.eventDispatcher.handlers.removeLastOccurrence(eventHandler);
    }

    @Override
    public FSVpn.ClientMessage pollInfoMessage() {
        final ServerConfig serverConfig = getVpnService().getServerConfig();
        if (serverConfig != null) {
            final MotdMessage motd = serverConfig.motd;
            if (motd != null && !TextUtils.isEmpty(motd.motdId()) && !TextUtils.isEmpty(motd.getTitle()) && !TextUtils.isEmpty(motd.getText()) && !motd.isAcknowledged()) {
                return motd;
            }
        }
        return null;
    }

    @Override
    public boolean setVpnEnabled(final boolean b) {
        final VpnServiceApi.DisconnectReason appUi = VpnServiceApi.DisconnectReason.appUi;
        if (b == this.isVpnEnabled()) {
            return true;
        }
        if (b && !(isVpnReady() && !getNotifier().isExpiring())) {
            return false;
        }
        getStateMachine().requestVpnState(b, appUi);
        return true;
    }

    @Override
    public boolean isVpnEnabled() {
        return getStateMachine().isVpnOn();
    }

    @Override
    public boolean hasVpnConsent(final Context context) {
        return OpenVpnService.checkPermission(context);
    }

    @Override
    public long getVpnByteCount() {
        // Total bytes as counted by the state machine. The same value is pushed to byte-count
        // listeners through onByteCountChanged.
        return getStateMachine().getBytesTotal();
    }

    /**
     * The protection switches and HTTPS modes below pass straight through to the state holder.
     * Their change callbacks come back through the SettingsObserver methods further down.
     */
    @Override
    public void setTrackingProtectionEnabled(final boolean b) {
        getVpnStateHolder().setTrackingProtectionEnabled(b);
    }

    @Override
    public void setBrowsingProtectionEnabled(final boolean b) {
        getVpnStateHolder().setBrowsingProtectionEnabled(b);
    }

    @Override
    public boolean isTrackingProtectionEnabled() {
        return getVpnStateHolder().isTrackingProtectionEnabled();
    }

    @Override
    public boolean isBrowsingProtectionEnabled() {
        return getVpnStateHolder().isBrowsingProtectionEnabled();
    }

    @Override
    public void setTrackingProtectionHttpsMode(final String s) {
        getVpnStateHolder().setTrackingProtectionHttps(s);
    }

    @Override
    public void setBrowsingProtectionHttpsMode(final String s) {
        getVpnStateHolder().setBrowsingProtectionHttps(s);
    }

    @Override
    public String getTrackingProtectionHttpsMode() {
        return getVpnStateHolder().getTrackingProtectionHttps();
    }

    @Override
    public String getBrowsingProtectionHttpsMode() {
        return getVpnStateHolder().getBrowsingProtectionHttps();
    }

    @Override
    public FSVpn.Site getDefaultSite() {
        final ServerConfig serverConfig = getVpnService().getServerConfig();
        if (serverConfig != null) {
            return serverConfig.getDefaultSite();
        }
        return null;
    }

    @Override
    public boolean setCurrentSite(final String s) {
        final ServerConfig serverConfig = getVpnService().getServerConfig();
        return serverConfig != null && serverConfig.selectSite(s) != null;
    }

    @Override
    public FSVpn.Site getCurrentSite() {
        // Read from the controller rather than from the config, and may be null.
        return getVpnService().getSiteEntry();
    }

    @Override
    public FSVpn.Site getSite(final String s) {
        final ServerConfig serverConfig = getVpnService().getServerConfig();
        if (serverConfig != null) {
            return serverConfig.findSite(s);
        }
        return null;
    }

    @Override
    public FSVpn.SiteGroup getSiteGroup(final String s) {
        final ServerConfig serverConfig = getVpnService().getServerConfig();
        if (serverConfig != null) {
            return serverConfig.groupsById.get(s);
        }
        return null;
    }

    @Override
    public List<? extends FSVpn.Site> getAllSites() {
        final ServerConfig serverConfig = getVpnService().getServerConfig();
        if (serverConfig != null) {
            return serverConfig.getSites();
        }
        return Collections.emptyList();
    }

    @Override
    public List<? extends FSVpn.SiteGroup> getSiteGroups() {
        final ServerConfig serverConfig = getVpnService().getServerConfig();
        if (serverConfig != null) {
            return serverConfig.getSiteGroups();
        }
        return Collections.emptyList();
    }

    @Override
    public void enableSiteFlags(final int n) {
        if (n > 0) {
            FlagIconLoader.getInstance().setFlagSize(n, new FlagIconLoader.FlagUpdateListener() {
                @Override
                public void onFlagUpdated(final String s) {
                    final Iterator<FSVpn.SiteListener> iterator = VpnSdkClient.this.siteListeners.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().onSiteFlagChange(s);
                    }
                }
            });
        }
    }

    @Override
    public Bitmap getSiteFlag(final Context context, final String s) {
        final FlagIconLoader instance = FlagIconLoader.getInstance();
        final String url = String.format(Locale.US, "%s/clp-data/0/flags/globe/0/%dx%d/%s.png", VpnController.getRootUrl(), instance.flagSize, instance.flagSize, s);
        final int size = instance.flagSize;
        final BitmapRequest.BitmapCache imageRequest = new BitmapRequest.BitmapCache(url, null, size, size, null, null);
        final Cache cache = instance.tracker.getCache();
        // Only a cached flag is returned here
        final Cache.Entry entry = cache.get(imageRequest.getCacheKey());
        BitmapRequest.BitmapHolder bitmapHolder;
        if (entry != null) {
            final com.android.volley.Response<Bitmap> response = imageRequest.parseNetworkResponse(new NetworkResponse(entry.data, entry.responseHeaders));
            if (response.error == null) {
                bitmapHolder = new BitmapRequest.BitmapHolder(response.result);
            } else {
                bitmapHolder = null;
            }
        } else {
            bitmapHolder = null;
        }
        if (bitmapHolder != null) {
            return bitmapHolder.bitmap;
        }
        return null;
    }

    @Override
    public void registerSiteListener(final FSVpn.SiteListener siteListener) {
        this.siteListeners.add(siteListener);
    }

    @Override
    public void unregisterSiteListener(final FSVpn.SiteListener siteListener) {
        this.siteListeners.remove(siteListener);
    }

    @Override
    public FSVpn.ProtectionFeatureStatistics getProtectionFeatureStatistics() {
        return this.protectionStatistics;
    }

    @Override
    public void applySubscriptionToken(final String s, final FSVpn.SubscriptionTokenCallback subscriptionTokenCallback) {
        if (!getVpnService().renewWithId(s, new VpnController.AuthCallback() {
            @Override
            public void onSuccess() {
                subscriptionTokenCallback.onSuccess(VpnSdkClient.this.getSubscriptionStatus());
            }
            
            @Override
            public void onError(final ErrorCode errorCode) {
                final FSVpn.SubscriptionTokenCallback callback = subscriptionTokenCallback;
                FSVpn.SubscriptionTokenCallback.TokenError tokenError;
                switch (errorCode) {
                    // Here Again maps to TokenAgain, and SubNotExt falls into the default and
                    // becomes UnknownReason, unlike in ActivationCallbackAdapter.
                    default:
                        tokenError = FSVpn.SubscriptionTokenCallback.TokenError.UnknownReason;
                        break;
                    case RequestFailed:
                        tokenError = FSVpn.SubscriptionTokenCallback.TokenError.RequestFailed;
                        break;
                    case InvalidToken:
                        tokenError = FSVpn.SubscriptionTokenCallback.TokenError.InvalidToken;
                        break;
                    case Again:
                        tokenError = FSVpn.SubscriptionTokenCallback.TokenError.TokenAgain;
                        break;
                    case BadParameter:
                        tokenError = FSVpn.SubscriptionTokenCallback.TokenError.BadParameter;
                        break;
                }
                callback.onError(tokenError);
            }
        })) {
            subscriptionTokenCallback.onError(FSVpn.SubscriptionTokenCallback.TokenError.RequestIgnored);
        }
    }

    @Override
    public void activateSubscription(final String s, final FSVpn.ActivationCallback activationCallback) {
        if (!getVpnService().renewWithId(s, new ActivationCallbackAdapter(activationCallback))) {
            activationCallback.onError(FSVpn.ActivationCallback.Error.RequestIgnored);
        }
    }

    @Override
    public void activateSubscription(final JSONObject jsonObject, final JSONObject jsonObject2, final FSVpn.ActivationCallback activationCallback) {
        if (!getVpnService().requestLogin(jsonObject, jsonObject2, new JSONObject(), new ActivationCallbackAdapter(activationCallback))) {
            activationCallback.onError(FSVpn.ActivationCallback.Error.RequestIgnored);
        }
    }

    @Override
    public void deactivateSubscription(final FSVpn.ActivationCallback activationCallback) {
        final VpnController vpnService = getVpnService();
        final ActivationCallbackAdapter adapter = new ActivationCallbackAdapter(activationCallback);
        final boolean queued = new DeactivateHandler(vpnService, VpnController.rootRequest.build(0),
                new JSONObject(), adapter)
                .addToQueue(vpnService.requestQueue, VpnController.decodeString('\ua2e1', 826, 10).intern(), 1);
        if (!queued) {
            activationCallback.onError(FSVpn.ActivationCallback.Error.RequestIgnored);
        }
    }

    @Override
    public boolean isProtectionLogFeatureAvailable() {
        final ServerConfig serverConfig = getVpnService().getServerConfig();
        boolean available = false;
        if (serverConfig != null) {
            final JSONObject protectionConfig = serverConfig.getConfig();
            if (protectionConfig != null && protectionConfig.optInt("prot-log") > 0) {
                available = true;
            }
        }
        return available;
    }

    @Override
    public long getProtectionLogDuration() {
        final ServerConfig serverConfig = getVpnService().getServerConfig();
        if (serverConfig != null) {
            final JSONObject protectionConfig = serverConfig.getConfig();
            if (protectionConfig != null) {
                return protectionConfig.optLong("prot-log-duration");
            }
        }
        return 0L;
    }

    @Override
    public long getCurrentServerTime() {
        final ClientStatus clientStatus = getNotifier();
        if (clientStatus.getResponseElapsed() > 0L) {
            return clientStatus.updateTotal(true);
        }
        return -1L;
    }

    @Override
    public FSVpn.ProtectionLogState getProtectionLogState() {
        if (this.protectionLogState == null) {
            try {
                this.protectionLogState = new ProtectionLogStateImpl(new JSONObject(getPreferences().getString("SdkProtlogConfig", "")));
            }
            catch (JSONException ex) {
                this.protectionLogState = new ProtectionLogStateImpl(new JSONObject());
            }
        }
        return this.protectionLogState;
    }

    /**
     * On and Off send one key whose value depends on the switch, and Clear sends a different key.
     * The tag stays null for Clear. The request goes out on the controller's request queue, and
     * the shared login callback reports the outcome.
     */
    private void setProtectionLogConfig(final VpnController.SwitchState action, final FSVpn.ProtectionLogConfigCallback protectionLogConfigCallback) {
        final VpnController vpnService = getVpnService();
        final VpnController.LoginCallback loginCallback = new VpnController.LoginCallback() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                // A result field that differs from the expected literal, or is missing, counts as
                // failure and sends the response's reason, or unknown, to onError.
                if ("".equals(jsonObject.optString("result", "error"))) {
                    // The caller is told first. The response is then stored in preferences and
                    // becomes the cached state, so the next getProtectionLogState and
                    // requestProtectionLogData see it.
                    protectionLogConfigCallback.onSuccess(new ProtectionLogStateImpl(jsonObject));
                    VpnSdkClient.this.getPreferencesEditor().putString("SdkProtlogConfig", jsonObject.toString()).apply();
                    VpnSdkClient.this.protectionLogState = new ProtectionLogStateImpl(jsonObject);
                    return;
                }
                protectionLogConfigCallback.onError(jsonObject.optString("reason", "unknown"));
            }

            @Override
            public void onFailure() {
                protectionLogConfigCallback.onError("request-failed");
            }
        };
        final JSONObject request = new JSONObject();
        String tag = null;
        try {
            switch (action) {
                case On:
                case Off: {
                    AppLogger.info(VpnController.decodeString('\0', 47, 20).intern(),
                            VpnController.decodeString('\uf36f', 282, 19).intern() + action.toString());
                    final String key = VpnController.decodeString('\ub532', 301, 7).intern();
                    final String value;
                    if (action == VpnController.SwitchState.On) {
                        value = VpnController.decodeString('\0', 308, 2).intern();
                    } else {
                        value = VpnController.decodeString('\0', 310, 3).intern();
                    }
                    request.put(key, value);
                    tag = VpnController.decodeString('\0', 313, 27).intern();
                    break;
                }
                case Clear:
                    AppLogger.info(VpnController.decodeString('\0', 47, 20).intern(),
                            VpnController.decodeString('\0', 340, 23).intern());
                    request.put(VpnController.decodeString('\ude9a', 363, 6).intern(),
                            VpnController.decodeString('\ue22a', 369, 4).intern());
                    break;
                default:
                    break;
            }
        } catch (JSONException ex) {
            AppLogger.error(VpnController.decodeString('\0', 47, 20).intern(), ex.toString());
            return;
        }
        new VpnController$13(VpnController.writeRequest.build(0), request, loginCallback)
                .addToQueue(vpnService.requestQueue, tag, 2);
    }

    @Override
    public void startProtectionLog(final FSVpn.ProtectionLogConfigCallback protectionLogConfigCallback) {
        getVpnService().connect();
        this.setProtectionLogConfig(VpnController.SwitchState.On, protectionLogConfigCallback);
    }

    @Override
    public void stopProtectionLog(final FSVpn.ProtectionLogConfigCallback protectionLogConfigCallback) {
        this.setProtectionLogConfig(VpnController.SwitchState.Off, protectionLogConfigCallback);
    }

    @Override
    public void eraseProtectionLogData(final FSVpn.ProtectionLogConfigCallback protectionLogConfigCallback) {
        getVpnService().connect();
        this.setProtectionLogConfig(VpnController.SwitchState.Clear, protectionLogConfigCallback);
    }

    @Override
    public boolean requestProtectionLogData(final FSVpn.ProtectionLogDataCallback protectionLogDataCallback) {
        final FSVpn.ProtectionLogState protectionLogState = this.getProtectionLogState();
        if (protectionLogState.getExpiryTime() < this.getCurrentServerTime()) {
            return false;
        }
        final long long1 = this.getPreferences().getLong("SdkProtlogNext", protectionLogState.getStartTime());
        final VpnController vpnService = getVpnService();
        final VpnController.UsageListener usageListener = new VpnController.UsageListener() {
            @Override
            public void onUsage(final long n, final JSONObject jsonObject) {
                // Counts every JSONArray found three levels down: response object, nested object,
                // nested object, array. Values at other levels are not counted.
                if ("".equals(jsonObject.optString("result", ""))) {
                    final long optLong = jsonObject.optLong("next", 0L);
                    int i = 0;
                    final Iterator<String> keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        final Object opt = jsonObject.opt(keys.next());
                        if (opt instanceof JSONObject) {
                            final Iterator<String> keys2 = ((JSONObject)opt).keys();
                            while (keys2.hasNext()) {
                                final Object opt2 = ((JSONObject)opt).opt(keys2.next());
                                if (opt2 instanceof JSONObject) {
                                    final Iterator keys3 = ((JSONObject)opt2).keys();
                                    while (keys3.hasNext()) {
                                        if (((JSONObject)opt2).opt((String)keys3.next()) instanceof JSONArray) {
                                            ++i;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // A full page of 200 arrays, together with a next cursor beyond n, means more
                    // data may follow. Example: n 4000, next 5000 and 200 arrays lead to a second
                    // request that starts at 5000.
                    final boolean b = n < optLong && i >= 200;
                    // The cursor is saved only when the caller accepts the batch, and
                    // allowNextBatch lets the caller stop paging. A missing next stores 0, so the
                    // following call sends no cursor parameter.
                    if (protectionLogDataCallback.processResponse(jsonObject)) {
                        VpnSdkClient.this.getPreferencesEditor().putLong("SdkProtlogNext", optLong).apply();
                        if (b && protectionLogDataCallback.allowNextBatch()) {
                            // The new call reads the cursor just saved to preferences and checks
                            // the expiry again.
                            VpnSdkClient.this.requestProtectionLogData(protectionLogDataCallback);
                        }
                    }
                }
                else {
                    protectionLogDataCallback.onError(jsonObject.optString("reason", "unknown"));
                }
            }

            @Override
            public void onFailure() {
                protectionLogDataCallback.onError("request-failed");
            }
        };
        AppLogger.debug(VpnController.decodeString('\0', 47, 20).intern(),
                VpnController.decodeString('\0', 373, 26).intern());
        final String url = VpnController.metadataRequest.build(0);
        String tag = VpnController.decodeString('\0', 399, 19).intern();
        final Uri.Builder builder = Uri.parse(url).buildUpon();
        // Asks for at most 200 entries, which matches the full-page test in onUsage.
        builder.appendQueryParameter(VpnController.decodeString('\u00ae', 418, 8).intern(), "200");
        // The cursor goes in only when it is positive. The tag carries the cursor too, so each
        // page gets its own request tag.
        if (long1 > 0L) {
            builder.appendQueryParameter(VpnController.decodeString('\udb8a', 426, 5).intern(), String.valueOf(long1));
            tag = tag + VpnController.decodeString('\0', 431, 1).intern() + long1;
        }
        return new VpnController$11(builder.toString(), usageListener, long1)
                .addToQueue(vpnService.requestQueue, tag, 1);
    }

    @Override
    public Set<FSVpn.WifiKey> getTrustedWifis() {
        // Reads the trusted Wi-Fi entries with no default value. What read returns for an absent
        // set is left to FSVpn.WifiKey.
        return FSVpn.WifiKey.read(this.getPreferences().getStringSet("settings_trusted_wifis", (Set)null));
    }

    @Override
    public void setTrustedWifis(final Set<FSVpn.WifiKey> set) {
        // Compares against the stored set first, so an unchanged selection is not written again.
        final Set<String> keys = FSVpn.WifiKey.toSsidSet(set);
        if (!keys.equals(this.getPreferences().getStringSet("settings_trusted_wifis", (Set)null))) {
            this.getPreferencesEditor().putStringSet("settings_trusted_wifis", (Set)keys).apply();
        }
    }

    @Override
    public int getTrustedNetworkTypes() {
        // Defaults to 0 when nothing is stored.
        return this.getPreferences().getInt("settings_trusted_types", 0);
    }

    @Override
    public void setTrustedNetworkTypes(final int n) {
        this.getPreferencesEditor().putInt("settings_trusted_types", n).apply();
    }

    @Override
    public Set<String> getExcludedApps() {
        // Copied into a new HashSet, so callers can change the result without touching the set
        // held by SharedPreferences. onCustomizationChanged depends on this when it adds packages.
        return new HashSet<String>(VpnApplication.getPreferences().getStringSet("AppVpnOffPackages", (Set)Collections.emptySet()));
    }

    @Override
    public void setExcludedApps(final Set<String> set) {
        // Writes only when the new set differs from the stored one.
        if (!set.equals(VpnApplication.getPreferences().getStringSet("AppVpnOffPackages", (Set)Collections.emptySet()))) {
            VpnApplication.getPreferencesEditor().putStringSet("AppVpnOffPackages", (Set)set).apply();
        }
    }

    @Override
    public void setKillswitchEnabled(final boolean b) {
        if (b != this.isKillswitchEnabled()) {
            this.getPreferencesEditor().putBoolean("settings_automatic_killswitch", b).apply();
        }
    }

    @Override
    public boolean isKillswitchEnabled() {
        // Defaults to true, so the kill switch counts as on until it is explicitly turned off.
        return this.getPreferences().getBoolean("settings_automatic_killswitch", true);
    }

    /**
     * Passes the same live subscriptionStatus object to every subscription listener.
     */
    final void notifySubscriptionListeners() {
        for (final FSVpn.StatusListenerType statusListenerType : this.statusListeners) {
            if (statusListenerType instanceof FSVpn.SubscriptionStatusListener) {
                ((FSVpn.SubscriptionStatusListener)statusListenerType).onSubscriptionStatusChange(this.subscriptionStatus);
            }
        }
    }

    /**
     * Parcelable retry handle with no state: nothing is written to the parcel, and the creator
     * always makes a fresh instance. Any copy, including one that has crossed a parcel, retries in
     * the same way.
     */
    static class RetryCallbackImpl implements FSVpn.EventHandler.RetryCallback {
        public static final Parcelable.Creator<RetryCallbackImpl> CREATOR;

        private RetryCallbackImpl() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void onRetry() {
            // The controller is reached only from the main thread. A call from another thread
            // posts itself to the main looper and runs again there, taking the first branch.
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                VpnSdkClient.getVpnService().connect();
            }
            else {
                new HandlerCallable() {
                    @Override
                    public Object call() {
                        RetryCallbackImpl.this.onRetry();
                        return null;
                    }
                }.runOn(new Handler(Looper.getMainLooper()));
            }
        }

        @Override
        public void writeToParcel(final Parcel parcel, final int n) {
        }

        static {
            CREATOR = new Parcelable.Creator<RetryCallbackImpl>() {
                @Override
                public RetryCallbackImpl createFromParcel(final Parcel parcel) {
                    return new RetryCallbackImpl();
                }
                
                @Override
                public RetryCallbackImpl[] newArray(final int n) {
                    return new RetryCallbackImpl[n];
                }
            };
        }
    }

    /**
     * Passes the byte total on only to listeners that implement the byte-count interface.
     */
    @Override
    public void onByteCountChanged(final long n) {
        for (final FSVpn.StatusListenerType statusListenerType : this.statusListeners) {
            if (statusListenerType instanceof FSVpn.VpnByteCountListener) {
                ((FSVpn.VpnByteCountListener)statusListenerType).onVpnByteCountChange(n);
            }
        }
    }

    @Override
    public void onVpnStateChanged(final int n) {
        if (n != 4 && n != 5) {
            final FSVpn.VpnConnectionStatus connectionStatus = toConnectionStatus(n);
            for (final FSVpn.StatusListenerType statusListenerType : this.statusListeners) {
                if (statusListenerType instanceof FSVpn.VpnConnectionStatusListener) {
                    ((FSVpn.VpnConnectionStatusListener)statusListenerType).onVpnConnectionStatusChange(connectionStatus);
                }
            }
        }
    }

    @Override
    public void onVpnEnabledChanged(final boolean b, final VpnServiceApi.DisconnectReason disconnectReason) {
        for (final FSVpn.StatusListenerType statusListenerType : this.statusListeners) {
            if (statusListenerType instanceof FSVpn.VpnEnabledStatusListener) {
                ((FSVpn.VpnEnabledStatusListener)statusListenerType).onVpnEnabledStatusChange(b);
            }
            else {
                if (!(statusListenerType instanceof VpnServiceApi.ReconnectListener)) {
                    continue;
                }
                continue;
            }
        }
    }

    @Override
    public void onCounterChanged() {
        for (final FSVpn.StatusListenerType statusListenerType : this.statusListeners) {
            if (statusListenerType instanceof FSVpn.ProtectionFeatureStatisticsListener) {
                ((FSVpn.ProtectionFeatureStatisticsListener)statusListenerType).onProtectionFeatureStatisticsChange(this.protectionStatistics);
            }
        }
    }

    @Override
    public void onAffiliateChanged() {
        final Iterator<FSVpn.StatusListenerType> iterator = this.statusListeners.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() instanceof VpnServiceApi.RestoreListener) {
                continue;
            }
        }
    }

    @Override
    public void onOperatorChanged() {
        final Iterator<FSVpn.StatusListenerType> iterator = this.statusListeners.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() instanceof VpnServiceApi.ReconnectRequiredListener) {
                continue;
            }
        }
    }

    @Override
    public void onStatusChanged(final boolean b) {
        this.notifySubscriptionListeners();
    }

    @Override
    public void onCustomizationChanged(final String s, final String s2) {
        final VpnController vpnService = VpnSdkClient.getVpnService();
        if (!TextUtils.isEmpty((CharSequence)s2)) {
            final Iterator<String> iterator = VpnApplication.getPreferences().getStringSet(VpnController.decodeString('\ua7ca', 836, 14).intern() + s2, Collections.<String>emptySet()).iterator();
            while (iterator.hasNext()) {
                final String s3 = iterator.next();
                if (!TextUtils.isEmpty((CharSequence)s3)) {
                    { final Set<String> excluded = this.getExcludedApps(); excluded.add(s3); this.setExcludedApps(excluded); }
                }
            }
            VpnApplication.getPreferencesEditor().remove(VpnController.decodeString('\u805a', 850, 11).intern() + s2).remove(VpnController.decodeString('\ua7ca', 836, 14).intern() + s2).apply();
        }
        if (!TextUtils.isEmpty((CharSequence)s)) {
            getVpnService().persistState();
        }
        final Iterator<FSVpn.StatusListenerType> iterator2 = this.statusListeners.iterator();
        while (iterator2.hasNext()) {
            if (iterator2.next() instanceof VpnServiceApi.ExclusionListener) {
                continue;
            }
        }
    }

    @Override
    public void onTrackingProtectionChanged() {
        for (final FSVpn.StatusListenerType statusListenerType : this.statusListeners) {
            if (statusListenerType instanceof VpnServiceApi.ConnectionListener) {
            }
        }
    }

    @Override
    public void onBrowsingProtectionChanged() {
        final Iterator<FSVpn.StatusListenerType> iterator = this.statusListeners.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() instanceof VpnServiceApi.StateListener) {
                continue;
            }
        }
    }

    @Override
    public void onItemChanged() {
        for (final Object pendingObject : this.pendingObjects) {
        }
    }

    /**
     * Delivers the message of the day to the active handler. pollInfoMessage does not acknowledge
     * the message, so the same message is delivered again on every handler registration and every
     * config change until the message reports itself as acknowledged.
     */
    private void dispatchPendingInfo() {
        if (!this.eventDispatcher.handlers.isEmpty()) {
            final FSVpn.ClientMessage pollInfoMessage = this.pollInfoMessage();
            if (pollInfoMessage != null) {
                this.eventDispatcher.handlers.getLast().onInfo(pollInfoMessage);
            }
        }
    }

    @Override
    public boolean handle(final JSONObject jsonObject) {
        final ReasonMessage reasonMessage = new ReasonMessage(jsonObject);
        if (!TextUtils.isEmpty((CharSequence)reasonMessage.getTitle()) && !TextUtils.isEmpty((CharSequence)reasonMessage.getText())) {
            if (!this.eventDispatcher.handlers.isEmpty()) {
                this.eventDispatcher.handlers.getLast().onError(reasonMessage);
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshot of a protection-log configuration response. It is filled only in the constructor,
     * and a missing time key reads as 0.
     */
    static final class ProtectionLogStateImpl implements FSVpn.ProtectionLogState
    {
        private boolean enabled;
        private long endTime;
        private long expiryTime;
        private long startTime;

        ProtectionLogStateImpl(final JSONObject jsonObject) {
            this.enabled = "".equals(jsonObject.optString("enabled", ""));
            this.startTime = jsonObject.optLong("logStart", 0L);
            this.endTime = jsonObject.optLong("logEnd", 0L);
            this.expiryTime = jsonObject.optLong("logExp", 0L);
        }

        @Override
        public boolean isEnabled() {
            return this.enabled;
        }

        @Override
        public long getStartTime() {
            return this.startTime;
        }

        @Override
        public long getEndTime() {
            return this.endTime;
        }

        @Override
        public long getExpiryTime() {
            return this.expiryTime;
        }
    }

    /**
     * Keeps the VPN service's foreground notification in step with the VPN state. It refreshes on
     * state machine changes, client status changes, locale changes and, on API 28 and later,
     * notification block changes. It does nothing until the service reports that it has started.
     */
    static final class VpnNotificationController implements OpenVpnService.VpnNotifier.ConnectionListener, VpnStateMachine.StateObserver, ClientStatus.StatusListener {
        private FSVpn.AppCallbacks callbacks;
        /**
         * Channel of the last notification posted on API 28 and later. It lets the receiver ignore
         * block changes on other channels.
         */
        String channelId;
        private boolean foreground;
        private Service service;

        VpnNotificationController(final Context context, final FSVpn.AppCallbacks callbacks) {
            this.callbacks = callbacks;
            VpnApplication.getStateMachine().addObserver(this);
            VpnApplication.getNotifier().addStatusListener(this);
            final IntentFilter intentFilter = new IntentFilter("android.intent.action.LOCALE_CHANGED");
            if (Build.VERSION.SDK_INT >= 28) {
                intentFilter.addAction("android.app.action.NOTIFICATION_CHANNEL_BLOCK_STATE_CHANGED");
                intentFilter.addAction("android.app.action.APP_BLOCK_STATE_CHANGED");
            }
            // On API 28 and later, a block change for another channel is ignored, and so is an app
            // being blocked. A locale change, an unblock, or any action on an older API rebuilds
            // the notification.
            context.getApplicationContext().registerReceiver((BroadcastReceiver)new BroadcastReceiver() {
                @Override
                public void onReceive(final Context context, final Intent intent) {
                    if (Build.VERSION.SDK_INT >= 28) {
                        if ("android.app.action.NOTIFICATION_CHANNEL_BLOCK_STATE_CHANGED".equals(intent.getAction())) {
                            if (!TextUtils.equals((CharSequence)VpnNotificationController.this.channelId, (CharSequence)intent.getStringExtra("android.app.extra.NOTIFICATION_CHANNEL_ID"))) {
                                return;
                            }
                        }
                        else if ("android.app.action.APP_BLOCK_STATE_CHANGED".equals(intent.getAction()) && intent.getBooleanExtra("android.app.extra.BLOCKED_STATE", false)) {
                            return;
                        }
                    }
                    VpnNotificationController.this.updateNotification(false);
                }
            }, intentFilter);
        }

        @Override
        public void onServiceStarted(final Service service) {
            this.service = service;
        }

        @Override
        public void onServiceStopped(final Service service) {
            if (this.service == service) {
                this.service.stopForeground(this.callbacks.isVpnServiceNotificationShared() ^ true);
                this.foreground = false;
                this.service = null;
            }
        }

        @Override
        public void updateNotification(boolean b) {
            if (this.service != null) {
                final int vpnServiceNotificationId = this.callbacks.getVpnServiceNotificationId();
                if (vpnServiceNotificationId != 0) {
                    Notification vpnServiceNotification = null;
                    if (b || VpnApplication.getStateMachine().isVpnOn()) {
                        vpnServiceNotification = this.callbacks.getVpnServiceNotification();
                    }
                    // A null notification skips startForeground, and the off-state check below
                    // still runs.
                    if (vpnServiceNotification != null) {
                        this.service.startForeground(vpnServiceNotificationId, vpnServiceNotification);
                        this.foreground = true;
                        if (Build.VERSION.SDK_INT >= 28) {
                            this.channelId = vpnServiceNotification.getChannelId();
                        }
                    }
                    if (!VpnApplication.getStateMachine().isVpnOn()) {
                        service.stopForeground(callbacks.isVpnServiceNotificationShared() ^ true);
                        foreground = false;
                    }
                }
            }
        }

        @Override
        public boolean isForeground() {
            return this.foreground;
        }

        @Override
        public void onVpnStateChanged(final int n) {
            this.updateNotification(false);
        }

        @Override
        public void onVpnEnabledChanged(final boolean b, final VpnServiceApi.DisconnectReason disconnectReason) {
            this.updateNotification(false);
        }

        @Override
        public void onByteCountChanged(final long n) {
        }

        @Override
        public void onStatusChanged(final boolean b) {
            if (b) {
                this.updateNotification(false);
            }
        }
    }

    /**
     * Holds the event handlers and sends VPN errors and restart requests to the last one only. An
     * empty deque drops them. The notification controller acts as the service's connection
     * listener.
     */
    static final class VpnEventDispatcher extends OpenVpnService.VpnNotifier {

        Deque<FSVpn.EventHandler> handlers;
        private VpnNotificationController notificationController;

        VpnEventDispatcher(final Context context, final FSVpn.AppCallbacks appCallbacks) {
            this.handlers = new ArrayDeque<FSVpn.EventHandler>();
            this.notificationController = new VpnNotificationController(context, appCallbacks);
        }

        @Override
        public OpenVpnService.VpnNotifier.ConnectionListener getConnectionListener() {
            return this.notificationController;
        }

        @Override
        public void onError(final FSVpn.EventHandler.VpnError vpnError) {
            if (!this.handlers.isEmpty()) {
                this.handlers.getLast().onVpnError(vpnError);
            }
        }

        @Override
        public void onRestartNeeded() {
            if (!this.handlers.isEmpty()) {
                this.handlers.getLast().onDeviceRestartNeeded();
            }
        }
    }

    /**
     * Relays app foreground and background changes to the controller, then to the optional action
     * callback. Going to the foreground schedules a refresh, and going to the background requests
     * a timed refresh with zero delay and no callback.
     */
    static final class ConnectionCallbackAdapter implements AppLifecycleTracker.ForegroundCallback {

        private VpnServiceApi.ActionCallback callback;

        ConnectionCallbackAdapter(final VpnServiceApi.ActionCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onForeground() {
            VpnApplication.getVpnService().scheduleRefresh(2);
            if (this.callback != null) {
                this.callback.onConnected();
            }
        }

        // The locale changed: the server's site names come in the new language.
        @Override
        public void onEvent() {
            VpnApplication.getVpnService().reconnect();
        }

        @Override
        public void onBackground() {
            VpnSdkClient.getVpnService().timedRefresh(0L, null);
            if (this.callback != null) {
                this.callback.onDisconnected();
            }
        }
    }

    /**
     * Reads the client status counters on every call, so the values are always current and nothing
     * is cached.
     */
    static final class BlockedCountStatistics implements VpnServiceApi.ProtectionStatistics {

        @Override
        public long getTrackingProtectionBlockedCount() {
            final ClientStatus clientStatus = VpnApplication.getNotifier();
            return clientStatus.antiTrackingCounter;
        }

        @Override
        public long getBrowsingProtectionBlockedCount() {
            final ClientStatus clientStatus = VpnApplication.getNotifier();
            return clientStatus.browsingProtectionCounter;
        }
    }

    /**
     * Turns controller config changes into SDK callbacks and forwards controller errors to the
     * active event handler as initialization failures.
     */
    static final class ServerConfigObserver implements VpnController.ClientListener {

        private VpnSdkClient owner;

        ServerConfigObserver(final VpnSdkClient owner) {
            this.owner = owner;
        }

        @Override
        public void onStatusChanged(final boolean changed, final ServerConfig newConfig, final ServerConfig oldConfig) {
            if (changed) {
                AppLogger.warn(decodeTag("", "", "").intern(), "");
                owner.dispatchPendingInfo();
                if (oldConfig == null || oldConfig.getSites().isEmpty()) {
                    if (owner.subscriptionStatus.getValidUntil() != 0L) {
                        owner.notifySubscriptionListeners();
                    }
                }
                if (oldConfig == null
                        || !(oldConfig.getSites().equals(newConfig.getSites())
                        && oldConfig.getSiteGroups().equals(newConfig.getSiteGroups()))) {
                    for (final FSVpn.SiteListener siteListener : owner.siteListeners) {
                        siteListener.onSiteConfigChange();
                    }
                }
                if (oldConfig == null || !oldConfig.operators.equals(newConfig.operators)) {
                    for (final VpnServiceApi.ServerListListener serverListListener : owner.serverListListeners) {
                    }
                }
                try {
                    if (oldConfig != null
                            && JsonComparer.areEqual(newConfig.getConfig(), oldConfig.getConfig())) {
                        return;
                    }
                    for (final FSVpn.StatusListenerType statusListenerType : owner.statusListeners) {
                        if (statusListenerType instanceof VpnServiceApi.ProtectionConfigListener) {
                            continue;
                        }
                    }
                } catch (JSONException ex) {
                    // A config that cannot be compared is ignored
                }
            }
        }

        @Override
        public void onError(final NetworkErrorResult error) {
            if (!owner.eventDispatcher.handlers.isEmpty()) {
                owner.eventDispatcher.handlers.getLast()
                        .onInitializationFailed(error.describe(), new RetryCallbackImpl());
            }
        }

        /**
         * Returns the input unchanged when the key or seed has fewer than four characters.
         * Otherwise the output has exactly as many characters as the input.
         */
        private static String decodeTag(final String data, final String key, final String seed) {
            final char[] seedChars = seed.toCharArray();
            final char[] keyChars = key.toCharArray();
            final char[] dataChars = data.toCharArray();
            final char[] keyState = keyChars.clone();
            final char[] seedState = seedChars.clone();
            if (keyState.length < 4 || seedState.length < 4) return data;
            keyState[0] ^= 0;
            seedState[2] += 12924;
            final int length = dataChars.length;
            final char[] decoded = new char[length];
            int i = 0;
            while (i < length) {
                R.CharMixer.mix(keyState, seedState, i);
                decoded[i] = (char) (dataChars[i] ^ keyState[(i + 3) % 4] ^ 0x7679b9ac5c479765L);
                i++;
            }
            return new String(decoded);
        }
    }

}
