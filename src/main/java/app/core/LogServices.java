package app.core;

/**
 * Holder of the app log's optional remote copy: when a RemoteLogJob is set, Logger2 also sends each
 * line it writes to it.
 */
public final class LogServices {
    private static final LogServices INSTANCE = new LogServices();

    public volatile RemoteLogJob remoteLogJob;

    private LogServices() {
    }

    public static LogServices getInstance() {
        return INSTANCE;
    }
}
