/*
 * Exposes the delegate's subscription status so each getter is evaluated on the main thread. A
 * getter on the main thread asks owner.delegate for its current SubscriptionStatus and reads one
 * value from it. Elsewhere it wraps a call to itself in a HandlerCallable and sends it through the
 * owner's handler. No status object is cached, so two successive getters may read different status
 * objects.
 */
package app.core;

import android.os.Looper;

import com.telteno.vpn.sdk.FSVpn;

import java.util.Date;

/**
 * {@link FSVpn.SubscriptionStatus} wrapper whose methods run on the
 * main thread.
 */
final class SubscriptionStatusWrapper implements FSVpn.SubscriptionStatus {
    /**
     * Set once, while MainThreadVpn is still initializing its fields and before that object's
     * delegate and handler exist; only dereferenced inside the getters.
     */
    private MainThreadVpn owner;

    SubscriptionStatusWrapper(MainThreadVpn owner) {
        this.owner = owner;
    }

    @Override
    public boolean isEnabled() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return owner.delegate.getSubscriptionStatus().isEnabled();
        }
        // The cast result is unboxed to boolean, so callOnHandler has to produce a non-null
        // Boolean here, as with the other Boolean and Long getters.
        return (Boolean) new HandlerCallable() {
            @Override
            public Object call() {
                return isEnabled();
            }
        }.callOnHandler(owner.handler);
    }

    @Override
    public boolean isInitialized() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return owner.delegate.getSubscriptionStatus().isInitialized();
        }
        return (Boolean) new HandlerCallable() {
            @Override
            public Object call() {
                return isInitialized();
            }
        }.callOnHandler(owner.handler);
    }

    @Override
    public long getSecondsLeft() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            // getSecondsLeft and getValidUntil each come from a separate delegate query, so they
            // are not guaranteed to describe the same status snapshot.
            return owner.delegate.getSubscriptionStatus().getSecondsLeft();
        }
        return (Long) new HandlerCallable() {
            @Override
            public Object call() {
                return getSecondsLeft();
            }
        }.callOnHandler(owner.handler);
    }

    @Override
    public long getValidUntil() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return owner.delegate.getSubscriptionStatus().getValidUntil();
        }
        return (Long) new HandlerCallable() {
            @Override
            public Object call() {
                return getValidUntil();
            }
        }.callOnHandler(owner.handler);
    }

    @Override
    public Date getExpiryDate() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return owner.delegate.getSubscriptionStatus().getExpiryDate();
        }
        // Date is a reference type, so a null expiry returned by the delegate passes through this
        // cast unchanged.
        return (Date) new HandlerCallable() {
            @Override
            public Object call() {
                return getExpiryDate();
            }
        }.callOnHandler(owner.handler);
    }

    @Override
    public boolean isSyncedWithServer() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return owner.delegate.getSubscriptionStatus().isSyncedWithServer();
        }
        return (Boolean) new HandlerCallable() {
            @Override
            public Object call() {
                return isSyncedWithServer();
            }
        }.callOnHandler(owner.handler);
    }
}
