package app.core;

/**
 * A remote log session: lines are sent with the milliseconds elapsed since startTime.
 */
public final class RemoteLogJob {
    public final long startTime;
    public final Uploader uploader;

    public RemoteLogJob(long startTime, Uploader uploader) {
        this.startTime = startTime;
        this.uploader = uploader;
    }

    /** Receives each log line. */
    public interface Uploader {
        void send(long elapsedMillis, String line);
    }
}
