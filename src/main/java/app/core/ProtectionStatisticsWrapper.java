/*
 * Serves MainThreadVpn's blocked-count statistics on the main thread. On the main thread each
 * getter reads the owner's delegate statistics directly, and elsewhere it re-invokes itself
 * through callOnHandler with the owner's handler.
 */
package app.core;

import android.os.Looper;

import com.telteno.vpn.sdk.FSVpn;

/**
 * {@link FSVpn.ProtectionFeatureStatistics} wrapper whose methods run on the
 * main thread.
 */
final class ProtectionStatisticsWrapper implements FSVpn.ProtectionFeatureStatistics {

    /**
     * The owning MainThreadVpn; its delegate and handler are read only when a getter runs, never
     * here.
     */
    private MainThreadVpn owner;

    ProtectionStatisticsWrapper(MainThreadVpn owner) {
        this.owner = owner;
    }

    @Override
    public long getTrackingProtectionBlockedCount() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            // Fetches the delegate's statistics object anew on every call instead of keeping one.
            return owner.delegate.getProtectionFeatureStatistics().getTrackingProtectionBlockedCount();
        }
        return (Long) new HandlerCallable() {
            @Override
            public Object call() {
                return getTrackingProtectionBlockedCount();
            }
        }.callOnHandler(owner.handler);
    }

    @Override
    public long getBrowsingProtectionBlockedCount() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return owner.delegate.getProtectionFeatureStatistics().getBrowsingProtectionBlockedCount();
        }
        return (Long) new HandlerCallable() {
            @Override
            public Object call() {
                return getBrowsingProtectionBlockedCount();
            }
        }.callOnHandler(owner.handler);
    }
}
