package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CachedValueHolder {
    protected abstract String getKey();

    /**
     * Checks access and state before opening, then prepares a new connection with getKey() each
     * time.
     */
    private Connection createConnection() {
        String key = this.getKey();
        this.holder.checkAccess();
        this.holder.checkState();
        return this.holder.opener.open()
            .prepare(key);
    }
    public volatile Connection connection;
    public AtomicBoolean inUse;
    private ClientHolder holder;

    public CachedValueHolder() {}

    /**
     * Only this constructor sets holder and inUse, and get() needs both.
     */
    public CachedValueHolder(ClientHolder holder_arg) {
        super();
        this.inUse = new AtomicBoolean(false);
        this.holder = holder_arg;
    }

    /**
     * The first caller gets the cached connection. A caller arriving while it is held gets its own
     * new one.
     */
    public final Connection get() {
        this.holder.checkAccess();
        Connection conn2;
        // Reuse the cached connection unless another caller already holds it.
        if (this.inUse.compareAndSet(false, true)) {
            if (this.connection == null) {
                this.connection = this.createConnection();
            }
            conn2 = this.connection;
        } else {
            conn2 = this.createConnection();
        }
        return conn2;
    }

    /**
     * Only the cached connection clears inUse. Passing any other connection leaves the cached one
     * marked as held.
     */
    public final void release(Connection connection2) {
        if (connection2 == this.connection) {
            this.inUse.set(false);
            return;
        }
    }
}
