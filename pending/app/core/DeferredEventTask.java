package app.core;

import android.os.Bundle;

/**
 * Captures every argument of handleEvent so the call can run later on another thread.
 */
final class DeferredEventTask implements Runnable {
    private final DeferredDeepLinkClient client;
    private final String origin;
    private final String name;
    private final long timestamp;
    private final Bundle params;
    private final boolean flag1;
    private final boolean flag2;
    private final boolean flag3;
    private final String extra;

    /**
     * The Bundle is stored as given, not copied, so changes made to it before run() will be seen.
     */
    DeferredEventTask(DeferredDeepLinkClient client, String origin, String name, long
        timestamp, Bundle params, boolean flag1, boolean flag2, boolean flag3, String extra) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.timestamp = timestamp;
        this.params = params;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // The argument order matches the constructor's order exactly, with timestamp before
        // params.
        this.client.handleEvent(this.origin, this.name, this.timestamp, this.params, this.flag1,
            this.flag2, this.flag3, this.extra);
    }
}
