/*
 * Process-wide singleton that turns release requests into ConnectionKey values and hands them to
 * the concrete ConnectionManagerImpl. getInstance creates that implementation on its first call
 * under a static lock, so concurrent first callers share one instance.
 */
package app.core;

import android.content.Context;
import android.content.ServiceConnection;

public abstract class ConnectionManager {

    private static final Object lock;

    private static int flags;

    private static ConnectionManager instance;

    public static ConnectionManager getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                // The application context is stored rather than the caller's, so the singleton
                // does not keep a shorter-lived context alive.
                instance = new ConnectionManagerImpl(context.getApplicationContext());
            }
            return instance;
        }
    }

    protected abstract boolean bindConnection(ConnectionKey connectionKey, ServiceConnection serviceConnection, String s);

    protected abstract void releaseConnection(ConnectionKey connectionKey, ServiceConnection serviceConnection, String s);

    public final void release(String action, String packageName, int bindFlags, ServiceConnection serviceConnection, String callerName, boolean option) {
        releaseConnection(new ConnectionKey(action, packageName, bindFlags, option), serviceConnection, callerName);
    }

    public static int getDefaultFlags() {
        return flags;
    }

    static {
        lock = new Object();
        instance = null;
        flags = 4225;
    }
}
