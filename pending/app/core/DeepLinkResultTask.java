package app.core;

final class DeepLinkResultTask implements Runnable {

    private final DeepLinkManager deepLinkManager;
    private final String deepLink;
    private final String listenerName;
    private final String action;
    private final long timestamp;

    DeepLinkResultTask(
        DeepLinkManager deepLinkManager,
        String deepLink,
        String listenerName,
        String action,
        long timestamp) {
        this.deepLinkManager = deepLinkManager;
        this.deepLink = deepLink;
        this.listenerName = listenerName;
        this.action = action;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        // A null deep link stores null under listenerName, replacing any earlier screen data for
        // that listener.
        if (this.deepLink == null) {
            this.deepLinkManager.appContext.getServices().getScreenRegistry().put(this.listenerName, null);
        } else {
            // ScreenData takes the action first, then the deep link, then the timestamp, which is
            // not the order this task receives them in.
            ScreenData screenData = new ScreenData(this.action, this.deepLink, this.timestamp);
            this.deepLinkManager.appContext.getServices().getScreenRegistry().put(this.listenerName,
                screenData);
        }
    }
}
