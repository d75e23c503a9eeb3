/*
 * Wraps an FSVpn delegate so that most calls execute on the Android main thread. Each hopping
 * method compares the main looper's thread with the current thread. On a match it calls the
 * delegate directly. Otherwise it wraps a call back into the same method in a HandlerCallable and
 * passes it to callOnHandler with a handler bound to the main looper, so the re-entered method
 * takes the direct branch there. The statistics and subscription-status objects are wrappers that
 * reuse this object's delegate and handler the same way, while consent, flag setup, site
 * listeners, trusted networks, excluded apps and the killswitch are forwarded on the caller's
 * thread.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.telteno.vpn.sdk.FSVpn;

import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * Wrapper for {@link FSVpn} that runs operations on the main thread.
 *
 * Calls made from other threads are passed to a handler associated with
 * the main thread, and the result is returned to the caller.
 */
public final class MainThreadVpn implements FSVpn {

    /**
     * Package-private so ProtectionStatisticsWrapper and SubscriptionStatusWrapper can read it at
     * call time; every forwarded call, from this class or the wrappers, ends up on this one
     * object.
     */
    FSVpn delegate;
    /**
     * Bound to the main looper; shared with both wrapper classes, which post their own calls
     * through this same handler.
     */
    Handler handler;

    /**
     * Looper.getMainLooper() is process-wide, so this wrapper can be constructed on any thread and
     * its handler still targets the main thread.
     */
    public MainThreadVpn(FSVpn delegate) {
        this.delegate = delegate;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public ClientMessage pollInfoMessage() {
        // Pattern used by every hopping method: on the main thread call the delegate directly,
        // otherwise the anonymous call() re-invokes this same method, which, when it runs on the
        // main thread, takes this direct branch.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return delegate.pollInfoMessage();
        }
        // callOnHandler returns Object, so the result is cast back to the interface's return type;
        // a null ClientMessage passes through a reference cast unchanged.
        return (ClientMessage) new HandlerCallable() {
            @Override
            public Object call() {
                return pollInfoMessage();
            }
        }.callOnHandler(handler);
    }

    @Override
    public boolean setVpnEnabled(final boolean enabled) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return delegate.setVpnEnabled(enabled);
        }
        // The Boolean cast is unboxed to the primitive return type, so callOnHandler must yield a
        // non-null Boolean here; the same holds for every Boolean and Long cast in this class.
        return (Boolean) new HandlerCallable() {
            @Override
            public Object call() {
                return setVpnEnabled(enabled);
            }
        }.callOnHandler(handler);
    }

    @Override
    public boolean isVpnEnabled() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return delegate.isVpnEnabled();
        }
        return (Boolean) new HandlerCallable() {
            @Override
            public Object call() {
                return isVpnEnabled();
            }
        }.callOnHandler(handler);
    }

    /**
     * Forwarded on the calling thread with no main-thread hop, unlike the methods around it.
     */
    @Override
    public boolean hasVpnConsent(Context context) {
        return delegate.hasVpnConsent(context);
    }

    @Override
    public long getVpnByteCount() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return delegate.getVpnByteCount();
        }
        // The long is autoboxed inside call() and unboxed after the cast, e.g. a count of 1024
        // travels as Long 1024 and comes back as the primitive 1024.
        return (Long) new HandlerCallable() {
            @Override
            public Object call() {
                return getVpnByteCount();
            }
        }.callOnHandler(handler);
    }

    @Override
    public void setTrackingProtectionEnabled(final boolean enabled) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            delegate.setTrackingProtectionEnabled(enabled);
            return;
        }
        // Void methods still go through callOnHandler; call() returns null and the returned value
        // is discarded, so the caller only gets the setter's effect.
        new HandlerCallable() {
            @Override
            public Object call() {
                setTrackingProtectionEnabled(enabled);
                return null;
            }
        }.callOnHandler(handler);
    }

    @Override
    public void setBrowsingProtectionEnabled(final boolean enabled) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            delegate.setBrowsingProtectionEnabled(enabled);
            return;
        }
        new HandlerCallable() {
            @Override
            public Object call() {
                setBrowsingProtectionEnabled(enabled);
                return null;
            }
        }.callOnHandler(handler);
    }

    @Override
    public boolean isTrackingProtectionEnabled() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return delegate.isTrackingProtectionEnabled();
        }
        return (Boolean) new HandlerCallable() {
            @Override
            public Object call() {
                return isTrackingProtectionEnabled();
            }
        }.callOnHandler(handler);
    }

    @Override
    public boolean isBrowsingProtectionEnabled() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return delegate.isBrowsingProtectionEnabled();
        }
        return (Boolean) new HandlerCallable() {
            @Override
            public Object call() {
                return isBrowsingProtectionEnabled();
            }
        }.callOnHandler(handler);
    }

    @Override
    public void setTrackingProtectionHttpsMode(final String httpsMode) {
        // The mode string is passed to the delegate unchanged; this wrapper does not validate it.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            delegate.setTrackingProtectionHttpsMode(httpsMode);
            return;
        }
        new HandlerCallable() {
            @Override
            public Object call() {
                setTrackingProtectionHttpsMode(httpsMode);
                return null;
            }
        }.callOnHandler(handler);
    }

    @Override
    public void setBrowsingProtectionHttpsMode(final String httpsMode) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            delegate.setBrowsingProtectionHttpsMode(httpsMode);
            return;
        }
        new HandlerCallable() {
            @Override
            public Object call() {
                setBrowsingProtectionHttpsMode(httpsMode);
                return null;
            }
        }.callOnHandler(handler);
    }

    @Override
    public String getTrackingProtectionHttpsMode() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return delegate.getTrackingProtectionHttpsMode();
        }
        return (String) new HandlerCallable() {
            @Override
            public Object call() {
                return getTrackingProtectionHttpsMode();
            }
        }.callOnHandler(handler);
    }

    @Override
    public String getBrowsingProtectionHttpsMode() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return delegate.getBrowsingProtectionHttpsMode();
        }
        return (String) new HandlerCallable() {
            @Override
            public Object call() {
                return getBrowsingProtectionHttpsMode();
            }
        }.callOnHandler(handler);
    }

    @Override
    public boolean setCurrentSite(final String siteId) {
        // siteId is a final parameter so the anonymous class can capture it and use it when call()
        // runs.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return delegate.setCurrentSite(siteId);
        }
        return (Boolean) new HandlerCallable() {
            @Override
            public Object call() {
                return setCurrentSite(siteId);
            }
        }.callOnHandler(handler);
    }

    @Override
    public Site getCurrentSite() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return delegate.getCurrentSite();
        }
        return (Site) new HandlerCallable() {
            @Override
            public Object call() {
                return getCurrentSite();
            }
        }.callOnHandler(handler);
    }

    @Override
    public Site getDefaultSite() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return delegate.getDefaultSite();
        }
        return (Site) new HandlerCallable() {
            @Override
            public Object call() {
                return getDefaultSite();
            }
        }.callOnHandler(handler);
    }

    @Override
    public Site getSite(final String siteId) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return delegate.getSite(siteId);
        }
        return (Site) new HandlerCallable() {
            @Override
            public Object call() {
                return getSite(siteId);
            }
        }.callOnHandler(handler);
    }

    @Override
    public SiteGroup getSiteGroup(final String siteGroupId) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return delegate.getSiteGroup(siteGroupId);
        }
        return (SiteGroup) new HandlerCallable() {
            @Override
            public Object call() {
                return getSiteGroup(siteGroupId);
            }
        }.callOnHandler(handler);
    }

    @Override
    public List<? extends Site> getAllSites() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return delegate.getAllSites();
        }
        // Raw List cast: element types are not checked at runtime and the cast does not copy the
        // list, so the caller receives the same list reference the delegate returned.
        return (List) new HandlerCallable() {
            @Override
            public Object call() {
                return getAllSites();
            }
        }.callOnHandler(handler);
    }

    @Override
    public List<? extends SiteGroup> getSiteGroups() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return delegate.getSiteGroups();
        }
        return (List) new HandlerCallable() {
            @Override
            public Object call() {
                return getSiteGroups();
            }
        }.callOnHandler(handler);
    }

    /**
     * Runs on the caller's thread; pixelSize goes straight to the delegate.
     */
    @Override
    public void enableSiteFlags(int pixelSize) {
        delegate.enableSiteFlags(pixelSize);
    }

    /**
     * The Context and site name are captured by the anonymous class and handed to the delegate on
     * the main thread.
     */
    @Override
    public Bitmap getSiteFlag(final Context context, final String siteName) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return delegate.getSiteFlag(context, siteName);
        }
        return (Bitmap) new HandlerCallable() {
            @Override
            public Object call() {
                return getSiteFlag(context, siteName);
            }
        }.callOnHandler(handler);
    }

    /**
     * Site listener registration and removal are forwarded on the caller's thread, not moved to
     * the main thread like the status listener methods below.
     */
    @Override
    public void registerSiteListener(SiteListener listener) {
        delegate.registerSiteListener(listener);
    }

    @Override
    public void unregisterSiteListener(SiteListener listener) {
        delegate.unregisterSiteListener(listener);
    }

    /**
     * Created during field initialization, which runs before the constructor body assigns delegate
     * and handler; this works because the wrapper only stores this reference and reads
     * owner.delegate and owner.handler when its getters are called.
     */
    private ProtectionFeatureStatistics protectionStatistics = new ProtectionStatisticsWrapper(this);

    /**
     * Returns the same wrapper instance every time; the wrapper asks the delegate for its
     * statistics object on each getter call rather than caching it.
     */
    @Override
    public ProtectionFeatureStatistics getProtectionFeatureStatistics() {
        return protectionStatistics;
    }

    /**
     * receiveCachedStatuses is forwarded unchanged along with the listener.
     */
    @Override
    public void registerStatusListener(final StatusListener listener, final boolean receiveCachedStatuses) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            delegate.registerStatusListener(listener, receiveCachedStatuses);
            return;
        }
        new HandlerCallable() {
            @Override
            public Object call() {
                registerStatusListener(listener, receiveCachedStatuses);
                return null;
            }
        }.callOnHandler(handler);
    }

    /**
     * Overload keyed by listener type; call() resolves to this one-argument overload by its
     * parameter type.
     */
    @Override
    public void registerStatusListener(final StatusListenerType listenerType) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            delegate.registerStatusListener(listenerType);
            return;
        }
        new HandlerCallable() {
            @Override
            public Object call() {
                registerStatusListener(listenerType);
                return null;
            }
        }.callOnHandler(handler);
    }

    @Override
    public void unregisterStatusListener(final StatusListenerType listenerType) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            delegate.unregisterStatusListener(listenerType);
            return;
        }
        new HandlerCallable() {
            @Override
            public Object call() {
                unregisterStatusListener(listenerType);
                return null;
            }
        }.callOnHandler(handler);
    }

    @Override
    public void registerEventHandler(final EventHandler eventHandler) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            delegate.registerEventHandler(eventHandler);
            return;
        }
        new HandlerCallable() {
            @Override
            public Object call() {
                registerEventHandler(eventHandler);
                return null;
            }
        }.callOnHandler(handler);
    }

    @Override
    public void unregisterEventHandler(final EventHandler eventHandler) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            delegate.unregisterEventHandler(eventHandler);
            return;
        }
        new HandlerCallable() {
            @Override
            public Object call() {
                unregisterEventHandler(eventHandler);
                return null;
            }
        }.callOnHandler(handler);
    }

    @Override
    public VpnConnectionStatus getVpnConnectionStatus() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return delegate.getVpnConnectionStatus();
        }
        return (VpnConnectionStatus) new HandlerCallable() {
            @Override
            public Object call() {
                return getVpnConnectionStatus();
            }
        }.callOnHandler(handler);
    }

    /**
     * Same construction order as protectionStatistics: built before delegate and handler are
     * assigned, which is fine because the wrapper dereferences its owner only when queried.
     */
    private SubscriptionStatus subscriptionStatus = new SubscriptionStatusWrapper(this);

    /**
     * Always returns the same SubscriptionStatusWrapper; each of its getters reads a fresh status
     * object from the delegate.
     */
    @Override
    public SubscriptionStatus getSubscriptionStatus() {
        return subscriptionStatus;
    }

    @Override
    public boolean requestStatusFromServer(final NetworkRequestCallback callback) {
        // The Boolean is whatever the delegate returns immediately; the callback is passed through
        // as given, and on which thread it fires depends on the delegate.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return delegate.requestStatusFromServer(callback);
        }
        return (Boolean) new HandlerCallable() {
            @Override
            public Object call() {
                return requestStatusFromServer(callback);
            }
        }.callOnHandler(handler);
    }

    @Override
    public void applySubscriptionToken(final String token, final SubscriptionTokenCallback callback) {
        // Token and callback are forwarded as given; the wrapper neither stores nor checks them.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            delegate.applySubscriptionToken(token, callback);
            return;
        }
        new HandlerCallable() {
            @Override
            public Object call() {
                applySubscriptionToken(token, callback);
                return null;
            }
        }.callOnHandler(handler);
    }

    @Override
    public void activateSubscription(final String activationCode, final ActivationCallback callback) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            delegate.activateSubscription(activationCode, callback);
            return;
        }
        new HandlerCallable() {
            @Override
            public Object call() {
                activateSubscription(activationCode, callback);
                return null;
            }
        }.callOnHandler(handler);
    }

    @Override
    public void activateSubscription(final JSONObject activationParameters, final JSONObject subscriptionScopes, final ActivationCallback callback) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            delegate.activateSubscription(activationParameters, subscriptionScopes, callback);
            return;
        }
        new HandlerCallable() {
            @Override
            public Object call() {
                activateSubscription(activationParameters, subscriptionScopes, callback);
                return null;
            }
        }.callOnHandler(handler);
    }

    @Override
    public void deactivateSubscription(final ActivationCallback callback) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            delegate.deactivateSubscription(callback);
            return;
        }
        new HandlerCallable() {
            @Override
            public Object call() {
                deactivateSubscription(callback);
                return null;
            }
        }.callOnHandler(handler);
    }

    @Override
    public boolean isProtectionLogFeatureAvailable() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return delegate.isProtectionLogFeatureAvailable();
        }
        return (Boolean) new HandlerCallable() {
            @Override
            public Object call() {
                return isProtectionLogFeatureAvailable();
            }
        }.callOnHandler(handler);
    }

    @Override
    public long getProtectionLogDuration() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return delegate.getProtectionLogDuration();
        }
        return (Long) new HandlerCallable() {
            @Override
            public Object call() {
                return getProtectionLogDuration();
            }
        }.callOnHandler(handler);
    }

    @Override
    public long getCurrentServerTime() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return delegate.getCurrentServerTime();
        }
        return (Long) new HandlerCallable() {
            @Override
            public Object call() {
                return getCurrentServerTime();
            }
        }.callOnHandler(handler);
    }

    @Override
    public ProtectionLogState getProtectionLogState() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return delegate.getProtectionLogState();
        }
        return (ProtectionLogState) new HandlerCallable() {
            @Override
            public Object call() {
                return getProtectionLogState();
            }
        }.callOnHandler(handler);
    }

    @Override
    public void startProtectionLog(final ProtectionLogConfigCallback callback) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            delegate.startProtectionLog(callback);
            return;
        }
        new HandlerCallable() {
            @Override
            public Object call() {
                startProtectionLog(callback);
                return null;
            }
        }.callOnHandler(handler);
    }

    @Override
    public void stopProtectionLog(final ProtectionLogConfigCallback callback) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            delegate.stopProtectionLog(callback);
            return;
        }
        new HandlerCallable() {
            @Override
            public Object call() {
                stopProtectionLog(callback);
                return null;
            }
        }.callOnHandler(handler);
    }

    @Override
    public void eraseProtectionLogData(final ProtectionLogConfigCallback callback) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            delegate.eraseProtectionLogData(callback);
            return;
        }
        new HandlerCallable() {
            @Override
            public Object call() {
                eraseProtectionLogData(callback);
                return null;
            }
        }.callOnHandler(handler);
    }

    /**
     * The callback is forwarded unchanged; the Boolean is only the delegate's immediate answer to
     * the request.
     */
    @Override
    public boolean requestProtectionLogData(final ProtectionLogDataCallback callback) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return delegate.requestProtectionLogData(callback);
        }
        return (Boolean) new HandlerCallable() {
            @Override
            public Object call() {
                return requestProtectionLogData(callback);
            }
        }.callOnHandler(handler);
    }

    /**
     * Trusted-network and excluded-app settings are read and written on the caller's thread, and
     * the Set objects are passed straight through in both directions.
     */
    @Override
    public Set<WifiKey> getTrustedWifis() {
        return delegate.getTrustedWifis();
    }

    @Override
    public void setTrustedWifis(Set<WifiKey> trustedWifis) {
        delegate.setTrustedWifis(trustedWifis);
    }

    /**
     * The int is forwarded as an opaque value; this wrapper does not interpret its bits.
     */
    @Override
    public int getTrustedNetworkTypes() {
        return delegate.getTrustedNetworkTypes();
    }

    @Override
    public void setTrustedNetworkTypes(int trustedNetworkTypes) {
        delegate.setTrustedNetworkTypes(trustedNetworkTypes);
    }

    @Override
    public Set<String> getExcludedApps() {
        return delegate.getExcludedApps();
    }

    @Override
    public void setExcludedApps(Set<String> excludedApps) {
        delegate.setExcludedApps(excludedApps);
    }

    /**
     * Killswitch state is forwarded directly, with no main-thread hop.
     */
    @Override
    public void setKillswitchEnabled(boolean enabled) {
        delegate.setKillswitchEnabled(enabled);
    }

    @Override
    public boolean isKillswitchEnabled() {
        return delegate.isKillswitchEnabled();
    }
}
