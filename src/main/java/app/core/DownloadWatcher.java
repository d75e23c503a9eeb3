/*
 * Watches the directories listed by the scan record store for files that finish being written, and
 * passes them to a callback that queues scans. startWatching builds one file observer per watched
 * directory, registers a content observer on the provider's directory-watch URI, then starts every
 * observer. stopWatching stops and discards the observers and unregisters. When the provider
 * reports a change while watching, the content observer restarts the whole set so the directory
 * list is read again. The watching flag and the lastEventTimes map are shared with the callback.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.telteno.ufo.contentprovider.ScanContentProvider;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public final class DownloadWatcher {
    final ScannerController appInfo;
    private WeakReference<Context> contextRef;
    /**
     * Holds each file path already passed to the scan queue, with the time it was first seen. The
     * callback skips any path found here, and nothing in this class removes entries.
     */
    HashMap<String, Long> lastEventTimes = new HashMap<>();
    private final FileEventListener callback;
    private HashSet<FileEventObserver> watchers = new HashSet<>();
    /**
     * True between startWatching and stopWatching; change notifications that arrive while it is
     * false are ignored.
     */
    boolean watching = false;
    private final ContentObserver contentObserver;

    public DownloadWatcher(ScannerController appInfo, Context context) {
        class WatcherContentObserver extends ContentObserver {
            final DownloadWatcher watcher;

            WatcherContentObserver(DownloadWatcher watcher, Handler handler) {
                super(handler);
                this.watcher = watcher;
            }

            @Override
            public void onChange(boolean self) {
                super.onChange(self);
                Boolean.valueOf(self);
                if (watcher.watching) {
                    DownloadWatcher w = watcher;
                    // Stopping first clears the set. Observers compare equal by path, so without
                    // the clear a directory dropped from the list would stay watched, and a
                    // re-listed one would keep its old observer.
                    w.stopWatching();
                    w.startWatching();
                }
            }
        }

        // Content-change callbacks are delivered on the main looper.
        Handler handler = new Handler(Looper.getMainLooper());

        callback = new WatcherCallback(this);
        contentObserver = new WatcherContentObserver(this, handler);
        this.appInfo = appInfo;
        // Only the application context is held, and weakly. Once it is collected, startWatching
        // builds and registers nothing, and stopWatching skips unregistering.
        contextRef = new WeakReference<>(context.getApplicationContext());
    }

    public final void stopWatching() {
        Iterator<FileEventObserver> it = watchers.iterator();
        while (it.hasNext()) {
            FileEventObserver obs = it.next();
            obs.stopWatching();
        }
        watchers.clear();

        Context ctx = contextRef.get();
        if (ctx != null) {
            ContentResolver resolver = ctx.getContentResolver();
            resolver.unregisterContentObserver(contentObserver);
        }

        watching = false;
    }

    /**
     * The service starts and stops the watcher under these names.
     */
    public final void start() {
        startWatching();
    }

    public final void stop() {
        stopWatching();
    }

    public final void startWatching() {
        Iterator it;

        Context ctx = contextRef.get();
        if (ctx != null) {
            ScanRecordStore store = ScanRecordStore.getInstance(ctx);

            for (String path : store.getWatchedDirs()) {
                watchers.add(new FileEventObserver(path, callback));
            }

            Uri contentUri = ScanContentProvider.getDirectoryWatchUri(ctx);
            ContentResolver resolver = ctx.getContentResolver();
            resolver.registerContentObserver(contentUri, true, contentObserver);
        }

        // Starts every observer in the set. If the context was gone, the set holds only what
        // earlier calls left, which is nothing after a stop.
        it = watchers.iterator();
        while (it.hasNext()) {
            FileEventObserver obs = (FileEventObserver) it.next();
            obs.startWatching();
        }

        watching = true;
    }
}
