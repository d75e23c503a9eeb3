package app.core;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telteno.ucf.interfaces.privacy.ProtectionLogState;
import com.telteno.ucf.interfaces.privacy.TrackingStatisticsStatus;
import com.telteno.ucf.interfaces.provisioning.VpnServiceInfoData;
import com.telteno.ucf.privacy.SitesHistoryData;
import com.telteno.vpn.sdk.FSVpn;
import com.telteno.vpn.sdk.FSVpnSdk;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;

/**
 * The privacy (VPN) feature over the VPN SDK (FSVpn): switch, connection state, errors, statistics,
 * virtual locations, browsing/tracking protection, protection log and trusted Wi-Fi. Persistent
 * state lives in PrivacySettings. BrowserModule defines it as the PrivacyRepository single.
 */
public final class VpnManager implements PrivacyRepository, FSVpn.StatusListener, FSVpn.EventHandler,
        FSVpn.SiteListener {
    private static final int SITES_HISTORY_SIZE = 5;

    private final Context context;
    private final TelemetryReporter reporter;
    private final PrivacySettings privacySettings;
    private final NotificationController notifications;
    private final ScheduleStatus clock;
    /** The VPN service's notification is the app's shared one (VpnAppCallbacks). */
    public final boolean notificationShared;
    private final FSVpn vpn;

    private final MutableLiveData<Boolean> available = new MutableLiveData<>(Boolean.FALSE);
    private final MutableLiveData<Boolean> enabled = new MutableLiveData<>(Boolean.FALSE);
    private final MutableLiveData<Boolean> visible = new MutableLiveData<>(Boolean.FALSE);
    private final MutableLiveData<Boolean> turnedOn = new MutableLiveData<>();
    private final MutableLiveData<PrivacyStatistics> statistics = new MutableLiveData<>();
    private final MutableLiveData<Boolean> browsingProtection = new MutableLiveData<>();
    private final MutableLiveData<Boolean> browsingHttpsMode = new MutableLiveData<>();
    private final MutableLiveData<Boolean> trackingProtection = new MutableLiveData<>();
    private final MutableLiveData<Boolean> trackingHttpsMode = new MutableLiveData<>();
    private final MutableLiveData<Boolean> started = new MutableLiveData<>();
    private final MutableLiveData<Boolean> permission = new MutableLiveData<>();
    /** Whether the VPN ran once / may run (ConnectionStateHandler). */
    public final javax.inject.Provider<MutableLiveData<Boolean>> startedFlag = () -> started;
    public final javax.inject.Provider<MutableLiveData<Boolean>> permissionFlag = () -> permission;
    private MutableLiveData<PrivacyTrustedWifiStatus> trustedWifiStatus;

    private final BehaviorSubject<Result<ConnectionState>> connectionStates = BehaviorSubject.create();
    private final PublishSubject<Result<app.core.VpnError>> errors = PublishSubject.create();
    private final PublishSubject<Result<ProvisioningResult>> provisioning = PublishSubject.create();
    private final PublishSubject<Result<ProtectionLogState>> protectionLogStates = PublishSubject.create();
    private final BehaviorSubject<Result<Long>> countdown = BehaviorSubject.create();
    private final PublishSubject<Result<Unit>> protectionLogFinish = PublishSubject.create();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = (getProtectionLogEndTime() - vpn.getCurrentServerTime()) / 1000L;
            if (left <= 0L) {
                countdown.onNext(new Result.SuccessResult<>(0L));
                protectionLogFinish.onNext(new Result.SuccessResult<>(Unit.INSTANCE));
                return;
            }
            countdown.onNext(new Result.SuccessResult<>(left));
            handler.postDelayed(this, 1000L);
        }
    };

    public VpnManager(Context context, Application application, TelemetryReporter reporter,
            PrivacySettings privacySettings, NotificationController notifications,
            boolean notificationShared, boolean unused, ScheduleStatus clock) {
        this.context = context;
        this.reporter = reporter;
        this.privacySettings = privacySettings;
        this.notifications = notifications;
        this.notificationShared = notificationShared;
        this.clock = clock;
        this.vpn = FSVpnSdk.initialize(application, new VpnAppCallbacks(this));
        this.turnedOn.setValue(Boolean.TRUE.equals(privacySettings.getBoolean(PrivacySettings.PrivacyKey.VPN_USER_INITIATED)));
        this.started.setValue(privacySettings.getBoolean(PrivacySettings.PrivacyKey.VPN_PERMISSION_GRANTED_PREVIOUSLY));
        this.browsingProtection.setValue(vpn.isBrowsingProtectionEnabled());
        this.trackingProtection.setValue(vpn.isTrackingProtectionEnabled());
        this.browsingHttpsMode.setValue(FSVpn.HTTPS_BLOCKING_ENABLED.equals(vpn.getBrowsingProtectionHttpsMode()));
        this.trackingHttpsMode.setValue(FSVpn.HTTPS_BLOCKING_ENABLED.equals(vpn.getTrackingProtectionHttpsMode()));
        vpn.registerStatusListener(this, true);
        vpn.registerEventHandler(this);
        vpn.registerSiteListener(this);
        observeConnectionState(new VpnConnectionStatusObserver(this));
        errors.subscribe(new VpnResultObserver(this));
        protectionLogStates.subscribe(new ProtectionLogObserver(this));
        ProtectionLogState logState = privacySettings.get(PrivacySettings.PrivacyKey.PROTECTION_LOG_STATE, ProtectionLogState.class);
        if (logState != null) {
            protectionLogStates.onNext(new Result.SuccessResult<>(logState));
        }
    }

    // Accessors for the Kotlin helpers (WifiStateSubscriber, VpnResultObserver).
    public static void refresh(VpnManager manager) {
        manager.refreshTrustedWifi();
    }

    public static Context context(VpnManager manager) {
        return manager.context;
    }

    public static TelemetryReporter reporter(VpnManager manager) {
        return manager.reporter;
    }

    public PrivacySettings preferences() {
        return privacySettings;
    }

    public NotificationController notificationBuilder() {
        return notifications;
    }

    /** The protection log is on: count down to its end. */
    public void updateStatus() {
        startCountdownTimer();
    }

    public void clearStatus() {
        stopCountdownTimer();
        countdown.onNext(new Result.SuccessResult<>(0L));
    }

    // FeatureStatusSource

    @Override
    public LiveData<Boolean> availableState() {
        return available;
    }

    @Override
    public LiveData<Boolean> enabledState() {
        return enabled;
    }

    @Override
    public LiveData<Boolean> visibleState() {
        return visible;
    }

    @Override
    public boolean isAvailable() {
        return Boolean.TRUE.equals(available.getValue());
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible.postValue(visible);
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled.postValue(enabled);
        if (!enabled && isTurnedOn()) {
            setTurnedOn(false);
        }
    }

    @Override
    public void setAvailable(boolean isAvailable) {
        available.postValue(isAvailable);
    }

    @Override
    public void reset() {
        setTurnedOn(false);
        setSharedSecret(null);
    }

    @Override
    public void onStateChanged(VpnSession session) {
    }

    // Provisioning

    @Override
    public boolean isEnabled() {
        return Boolean.TRUE.equals(enabled.getValue());
    }

    @Override
    public boolean isProvisioned() {
        return Boolean.TRUE.equals(privacySettings.getBoolean(PrivacySettings.PrivacyKey.PROVISIONED));
    }

    @Override
    public void updateServiceInfo(VpnServiceInfoData data) {
        activate(new JSONObject(data.params));
    }

    @Override
    public void fetchProvisioning(Observer<Result<ProvisioningResult>> callback) {
        provisioning.subscribe(callback);
    }

    @Override
    public void setSharedSecret(String sharedSecret) {
        if (sharedSecret == null) {
            privacySettings.putString(PrivacySettings.PrivacyKey.CACHED_SUBSCRIPTION_TOKEN, "");
            privacySettings.putBoolean(PrivacySettings.PrivacyKey.PROVISIONED, false);
            vpn.deactivateSubscription(new ActivationResult());
            return;
        }
        privacySettings.putString(PrivacySettings.PrivacyKey.CACHED_SUBSCRIPTION_TOKEN, sharedSecret);
        privacySettings.putBoolean(PrivacySettings.PrivacyKey.PRIVACY_TOKEN_RECEIVED, true);
        vpn.activateSubscription(sharedSecret, new ActivationResult());
    }

    @Override
    public void setPrivacyEnforcementEnabled(boolean enabled) {
        privacySettings.putBoolean(PrivacySettings.PrivacyKey.PRIVACY_ENFORCEMENT_ENABLED, enabled);
    }

    private void activate(JSONObject token) {
        vpn.activateSubscription(token, null, new ActivationResult());
    }

    /** Hands the SDK's activation outcome to fetchProvisioning's observers. */
    private final class ActivationResult implements FSVpn.ActivationCallback {
        @Override
        public void onSuccess(FSVpn.SubscriptionStatus status) {
            privacySettings.putBoolean(PrivacySettings.PrivacyKey.PROVISIONED, status.isEnabled());
            provisioning.onNext(new Result.SuccessResult<>(ProvisioningResult.SUCCESS));
        }

        @Override
        public void onError(FSVpn.ActivationCallback.Error error) {
            ProvisioningResult result;
            switch (error) {
                case InvalidToken:
                    result = ProvisioningResult.INVALIDTOKEN;
                    break;
                case BadParameter:
                    result = ProvisioningResult.BADPARAMETER;
                    break;
                case Again:
                    result = ProvisioningResult.TOKENAGAIN;
                    break;
                case RequestFailed:
                    result = ProvisioningResult.REQUESTFAILED;
                    break;
                case RequestIgnored:
                    result = ProvisioningResult.REQUESTIGNORED;
                    break;
                default:
                    result = ProvisioningResult.UNKNOWNREASON;
                    break;
            }
            provisioning.onNext(new Result.SuccessResult<>(result));
        }
    }

    // On/off, connection, errors, statistics

    @Override
    public LiveData<Boolean> getStateLiveData() {
        return turnedOn;
    }

    private boolean isTurnedOn() {
        return Boolean.TRUE.equals(turnedOn.getValue());
    }

    @Override
    public void setTurnedOn(boolean on) {
        privacySettings.putBoolean(PrivacySettings.PrivacyKey.VPN_USER_INITIATED, on);
        privacySettings.putDate(on ? PrivacySettings.PrivacyKey.LAST_TURN_ON_TIME : PrivacySettings.PrivacyKey.LAST_TURN_OFF_TIME, clock.getDate());
        turnedOn.postValue(on);
        if (!vpn.setVpnEnabled(on) && on) {
            turnedOn.postValue(false);
            // as the SDK's own errors, it comes after the call: a screen that turns on, then observes, hears it
            handler.post(() -> errors.onNext(new Result.SuccessResult<>(app.core.VpnError.FAILED_TO_ENABLE_VPN)));
        }
    }

    @Override
    public void observeConnectionState(Observer<Result<ConnectionState>> callback) {
        connectionStates.subscribe(callback);
    }

    @Override
    public ConnectionState getConnectionState() {
        Result<ConnectionState> last = connectionStates.getValue();
        return last instanceof Result.SuccessResult ? ((Result.SuccessResult<ConnectionState>) last).data : ConnectionState.UNKNOWN;
    }

    @Override
    public void observeError(Observer<Result<app.core.VpnError>> callback) {
        errors.subscribe(callback);
    }

    @Override
    public LiveData<PrivacyStatistics> observeStatistics() {
        return statistics;
    }

    @Override
    public void onVpnConnectionStatusChange(FSVpn.VpnConnectionStatus status) {
        ConnectionState state;
        switch (status) {
            case DISCONNECTED:
                state = ConnectionState.DISCONNECTED;
                break;
            case NO_NETWORK:
                state = ConnectionState.NO_NETWORK;
                break;
            case CONNECTING:
                state = ConnectionState.CONNECTING;
                break;
            case CONNECTED:
                state = ConnectionState.CONNECTED;
                break;
            case SUSPENDED:
                state = ConnectionState.PAUSED;
                break;
            default:
                state = ConnectionState.UNKNOWN;
                break;
        }
        connectionStates.onNext(new Result.SuccessResult<>(state));
    }

    @Override
    public void onVpnEnabledStatusChange(boolean isVpnEnabled) {
        turnedOn.postValue(isVpnEnabled);
    }

    @Override
    public void onVpnByteCountChange(long byteCount) {
        publishStatistics();
    }

    @Override
    public void onProtectionFeatureStatisticsChange(FSVpn.ProtectionFeatureStatistics stats) {
        publishStatistics();
    }

    private void publishStatistics() {
        FSVpn.ProtectionFeatureStatistics stats = vpn.getProtectionFeatureStatistics();
        statistics.postValue(new PrivacyStatistics(vpn.getVpnByteCount(),
                stats != null ? stats.getBrowsingProtectionBlockedCount() : 0L,
                stats != null ? stats.getTrackingProtectionBlockedCount() : 0L));
    }

    @Override
    public void onSubscriptionStatusChange(FSVpn.SubscriptionStatus status) {
        privacySettings.putBoolean(PrivacySettings.PrivacyKey.PROVISIONED, status.isEnabled());
    }

    @Override
    public void onInitializationFailed(String errorName, FSVpn.EventHandler.RetryCallback retry) {
        errors.onNext(new Result.SuccessResult<>(app.core.VpnError.UNKNOWN));
    }

    @Override
    public void onDeviceRestartNeeded() {
    }

    @Override
    public void onInfo(FSVpn.ClientMessage message) {
    }

    @Override
    public void onError(FSVpn.ClientMessage message) {
    }

    @Override
    public void onVpnError(FSVpn.EventHandler.VpnError error) {
        app.core.VpnError vpnError;
        switch (error) {
            case BLOCKED_BY_ALWAYS_ON_VPN_APP:
                vpnError = app.core.VpnError.BLOCKED_BY_ALWAYS_ON_VPN_APP;
                break;
            case CANNOT_CREATE_INTERFACE:
                vpnError = app.core.VpnError.CANNOT_CREATE_INTERFACE;
                break;
            default:
                vpnError = app.core.VpnError.UNKNOWN;
                break;
        }
        errors.onNext(new Result.SuccessResult<>(vpnError));
    }

    // Sites

    private static PrivacySite toSite(FSVpn.Site site) {
        if (site == null) {
            return null;
        }
        return new PrivacySite(site.getId(), site.getGroupId(), site.getDisplayNameShort(), site.getDisplayNameLong(),
                site.getDisplayNameLine1(), site.getDisplayNameLine2(), site.getFlagId(), site.getLatitude(), site.getLongitude());
    }

    @Override
    public PrivacySite getCurrentSite() {
        return toSite(vpn.getCurrentSite());
    }

    @Override
    public PrivacySite getDefaultSite() {
        return toSite(vpn.getDefaultSite());
    }

    @Override
    public PrivacySite getSite(String host) {
        return toSite(vpn.getSite(host));
    }

    @Override
    public boolean setCurrentSite(String siteId) {
        if (!vpn.setCurrentSite(siteId)) {
            return false;
        }
        List<String> history = new ArrayList<>(getLastUsedSites());
        history.remove(siteId);
        history.add(0, siteId);
        while (history.size() > SITES_HISTORY_SIZE) {
            history.remove(history.size() - 1);
        }
        privacySettings.put(PrivacySettings.PrivacyKey.VPN_SITES_HISTORY, new SitesHistoryData(history), SitesHistoryData.class);
        return true;
    }

    @Override
    public List<PrivacySite> getAllSites() {
        List<PrivacySite> sites = new ArrayList<>();
        for (FSVpn.Site site : vpn.getAllSites()) {
            sites.add(toSite(site));
        }
        return sites;
    }

    @Override
    public List<PrivacySiteGroup> getSiteGroups() {
        List<PrivacySiteGroup> groups = new ArrayList<>();
        for (FSVpn.SiteGroup group : vpn.getSiteGroups()) {
            groups.add(new PrivacySiteGroup(group.getId(), group.getDisplayName(), group.getSiteIds()));
        }
        return groups;
    }

    @Override
    public List<String> getLastUsedSites() {
        SitesHistoryData history = privacySettings.get(PrivacySettings.PrivacyKey.VPN_SITES_HISTORY, SitesHistoryData.class);
        return history != null && history.siteIds != null ? history.siteIds : new ArrayList<String>();
    }

    @Override
    public void loadIcon(String flagId, ImageView image) {
        Bitmap flag = vpn.getSiteFlag(context, flagId);
        if (flag != null) {
            image.post(() -> image.setImageBitmap(flag));
        }
    }

    @Override
    public void setFlagCacheSize(int size) {
        vpn.enableSiteFlags(size);
    }

    @Override
    public void onCurrentSiteChange(FSVpn.Site currentSite) {
    }

    @Override
    public void onSiteConfigChange() {
    }

    @Override
    public void onSiteFlagChange(String flagId) {
    }

    // Browsing and tracking protection

    @Override
    public LiveData<Boolean> observeBrowsingProtection() {
        return browsingProtection;
    }

    @Override
    public LiveData<Boolean> observeBrowsingProtectionHttpsMode() {
        return browsingHttpsMode;
    }

    @Override
    public LiveData<Boolean> observeProtection() {
        return trackingProtection;
    }

    @Override
    public LiveData<Boolean> observeTrackingProtectionHttpsMode() {
        return trackingHttpsMode;
    }

    private static String httpsMode(boolean on) {
        return on ? FSVpn.HTTPS_BLOCKING_ENABLED : FSVpn.HTTPS_BLOCKING_DISABLED;
    }

    @Override
    public void setBrowsingProtection(boolean active, boolean userEnabled) {
        vpn.setBrowsingProtectionEnabled(active);
        browsingProtection.postValue(active);
    }

    @Override
    public void setBrowsingProtectionHttpsMode(boolean active, boolean userEnabled) {
        vpn.setBrowsingProtectionHttpsMode(httpsMode(active));
        browsingHttpsMode.postValue(active);
    }

    @Override
    public void setTrackingProtection(boolean active, boolean userEnabled) {
        vpn.setTrackingProtectionEnabled(active);
        trackingProtection.postValue(active);
    }

    @Override
    public void setTrackingProtectionHttpsMode(boolean active, boolean userEnabled) {
        vpn.setTrackingProtectionHttpsMode(httpsMode(active));
        trackingHttpsMode.postValue(active);
    }

    @Override
    public TrackingStatisticsStatus getTrackingStatisticsStatus() {
        return privacySettings.get(PrivacySettings.PrivacyKey.TRACKING_STATISTICS_STATUS, TrackingStatisticsStatus.class);
    }

    // Protection log

    @Override
    public boolean isProtectionLogEnabled() {
        FSVpn.ProtectionLogState state = vpn.getProtectionLogState();
        return state != null && state.isEnabled();
    }

    @Override
    public void startProtectionLog() {
        vpn.startProtectionLog(new ProtectionLogStateHandler(reporter, privacySettings, protectionLogStates));
    }

    @Override
    public void stopProtectionLog() {
        vpn.stopProtectionLog(new ProtectionLogStateHandler(reporter, privacySettings, protectionLogStates));
    }

    @Override
    public void requestProtectionLogData() {
        vpn.requestProtectionLogData(new TrackingResponseHandler(reporter, privacySettings));
    }

    @Override
    public long getProtectionLogEndTime() {
        FSVpn.ProtectionLogState state = vpn.getProtectionLogState();
        return state != null ? state.getEndTime() : -1L;
    }

    @Override
    public void observeTimestamp(Observer<Result<Long>> callback) {
        countdown.subscribe(callback);
    }

    @Override
    public void observeProtectionLogFinish(Observer<Result<Unit>> callback) {
        protectionLogFinish.subscribe(callback);
    }

    @Override
    public void startCountdownTimer() {
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    @Override
    public void stopCountdownTimer() {
        handler.removeCallbacks(tick);
    }

    // Trusted Wi-Fi

    @Override
    public LiveData<PrivacyTrustedWifiStatus> observeTrustedWifiStatus() {
        if (trustedWifiStatus == null) {
            trustedWifiStatus = new WifiStateFactory(this).invoke();
        }
        return trustedWifiStatus;
    }

    @Override
    public void setTrustedWifis(Set<String> ssids) {
        Set<FSVpn.WifiKey> keys = new HashSet<>();
        for (String ssid : ssids) {
            keys.add(new FSVpn.WifiKey(ssid));
        }
        vpn.setTrustedWifis(keys);
        refreshTrustedWifi();
    }

    /** Rebuilds the trusted Wi-Fi status from the current network and the SDK's trusted list. */
    void refreshTrustedWifi() {
        if (trustedWifiStatus == null) {
            return;
        }
        List<PrivacyTrustedWifiStatus.WifiStatus> trusted = new ArrayList<>();
        for (FSVpn.WifiKey key : vpn.getTrustedWifis()) {
            trusted.add(new PrivacyTrustedWifiStatus.WifiStatus(key.getDisplaySSID(), key.isProtected()));
        }
        FSVpn.WifiKey current = FSVpn.WifiKey.getCurrentWifi();
        PrivacyTrustedWifiStatus.WifiStatus currentWifi = current == null ? null
                : new PrivacyTrustedWifiStatus.WifiStatus(current.getDisplaySSID(), current.isProtected());
        trustedWifiStatus.postValue(new PrivacyTrustedWifiStatus(currentWifi, trusted));
    }
}
