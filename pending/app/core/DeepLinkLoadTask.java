package app.core;

final class DeepLinkLoadTask implements Runnable {
    private final DeferredDeepLinkClient client;

    DeepLinkLoadTask(DeferredDeepLinkClient client) {
        this.client = client;
    }

    @Override
    public final void run() {
        // This task does no thread check; it runs on whatever thread executes it.
        client.deepLinkLoader.load();
    }
}
