package app.core;

final class DeepLinkFetchTask implements Runnable {
    private final DeferredDeepLinkClient client;

    DeepLinkFetchTask(DeferredDeepLinkClient client) {
        this.client = client;
    }

    @Override
    public final void run() {
        this.client.checkWorkerThread();
        // Once the link has been retrieved or retries are exhausted, later runs only log and
        // return.
        if (this.client.getPreferences().deepLinkRetrieved.get()) {
            this.client.getAppIdFormatter().info().log("Deferred Deep Link already retrieved. Not fetching again.");
            return;
        }
        long attempts = this.client.getPreferences().deepLinkRetries.get();
        // The counter is saved before the limit check, so a crashed fetch still counts. Runs that
        // see 0 to 4 fetch; the sixth run sees 5 and stops for good.
        this.client.getPreferences().deepLinkRetries.set(1 + attempts);
        if (attempts >= 5) {
            this.client.getAppIdFormatter().error().log("Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.");
            this.client.getPreferences().deepLinkRetrieved.set(true);
            return;
        }
        this.client.appContext.fetchDeferredDeepLink();
    }
}
