package app.core;

import android.net.Uri;

/**
 * Defers handleUri to whichever thread runs this task, passing the four captured values unchanged.
 */
final class UriDispatchTask implements Runnable {
    private final UriHandler handler;
    private final boolean flag;
    private final Uri uri;
    private final String path;
    private final String query;

    UriDispatchTask(UriHandler handler, boolean flag, Uri uri, String path, String query) {
        this.handler = handler;
        this.flag = flag;
        this.uri = uri;
        this.path = path;
        this.query = query;
    }

    @Override
    public final void run() {
        this.handler.handleUri(this.flag, this.uri, this.path, this.query);
    }
}
