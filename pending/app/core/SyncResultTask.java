package app.core;

import java.util.concurrent.atomic.AtomicReference;

final class SyncResultTask implements Runnable {

    private AtomicReference result;

    private DeferredDeepLinkClient client;

    @Override
    public final void run() {
        // notify() sits in finally, so a waiter on result wakes even when lookup throws.
        synchronized (this.result) {
            try {
                this.result.set(client.getConfig().lookup(client.getAppMetadata().getAppId()));
            } finally {
                this.result.notify();
            }
        }
    }
}
