/*
 * Downloads a flag image for every site in the current server configuration and tells registered
 * listeners the flag id of each bitmap that arrives. A refresh builds one FlagFetchTask per flag
 * URL and keeps it in tasks, so each URL has at most one task. Each task runs on a main-looper
 * Handler, either at once or after retryDelay depending on serverOk. A task queues a
 * FlagFetchCallback on the tracker, which sets serverOk and retryDelay, reschedules on error and
 * removes the task on success. Refreshes follow service status changes and flag-size changes, and
 * an unforced refresh within 24 hours of the last one is skipped.
 */
package app.core;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import app.core.R;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

public final class FlagIconLoader implements BitmapCallback,
        VpnController.ClientListener {

    /**
     * Pixel width and height of requested flags, defaulting to 128 from preferences. It is part of
     * every URL, so a new size gives new task keys.
     */
    public int flagSize;
    private CopyOnWriteArraySet<FlagUpdateListener> listeners = new CopyOnWriteArraySet<>();
    /**
     * Keyed by full URL. An entry stays until a successful download removes it or clearCache
     * empties the map.
     */
    final Map<String, FlagFetchTask> tasks = new HashMap<>();
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * When set, new tasks wait retryDelay before their first fetch; when clear they are posted at
     * once. It starts false.
     */
    boolean serverOk;
    /**
     * Milliseconds, set by FlagFetchCallback from the last error code to one or 30 minutes. It
     * starts at 0.
     */
    long retryDelay;
    /**
     * ElapsedTime of the last refresh that reached the site list; it stays 0 until then.
     */
    private long lastRefresh;
    private static FlagIconLoader instance;
    public RequestTracker tracker;
    // Counters stepped throughout the class; their parity selects the branches below
    public static int mark = 0;
    public static int phase = 1;

    public interface FlagUpdateListener {
        void onFlagUpdated(String id);
    }


    /**
     * Registering as a client listener is what makes status changes reach onStatusChanged.
     */
    private FlagIconLoader() {
        tracker = VpnApplication.getVpnService().getRequestQueue();
        flagSize = VpnApplication.getPreferences().getInt("FlagDownloadSize", 128);
        VpnApplication.getVpnService().addClientListener(this);
    }

    // Drops the fetched flags, so that they are loaded again (after a reconnect).
    public final void clearCache() {
        // lastRefresh is kept, so an unforced refresh within 24 hours still does nothing. Handler
        // posts of removed tasks are not cancelled.
        tasks.clear();
        tracker.getCache().clear();
    }

    /**
     * Builds the loader on the first call and returns that same instance afterwards.
     */
    public static FlagIconLoader getInstance() {
        phase = (mark + 87) % 128;
        if (instance == null) {
            instance = new FlagIconLoader();
        }
        mark = (phase + 109) % 128;
        return instance;
    }

    @Override
    public final void onStatusChanged(boolean reloaded, ServerConfig newCfg,
                                            ServerConfig oldCfg) {
        phase = (mark + 23) % 128;
        // reloaded is passed as force, so a reloaded config refetches flags even inside the
        // 24-hour window.
        refreshServerConfig(reloaded);
        mark = (phase + 81) % 128;
    }

    @Override
    public final void onBitmapLoaded(String url, Bitmap bitmap) {
        // The flag id is the last path segment without its extension: .../128x128/de.png gives de.
        String[] split = url.split("/");
        String fileName = split[split.length - 1];
        String splitName = fileName.split("\\.")[0];
        // Null bitmaps come from failed downloads and from fresh cache entries, and they notify
        // nobody.
        if (bitmap != null) {
            mark = (phase + 81) % 128;
            mark = (phase + 35) % 128;
            for (Object listener : listeners) {
                ((FlagUpdateListener)listener).onFlagUpdated(splitName);
            }
        }
    }

    /**
     * The listener is added on every call, and the set ignores duplicates. Only a changed size is
     * saved and triggers a refresh, and the parity of phase decides whether that refresh is
     * forced.
     */
    public final void setFlagSize(int dpSize, FlagIconLoader.FlagUpdateListener listener) {
        phase = (mark + 15) % 128;
        listeners.add(listener);
        if (dpSize != flagSize) {
            mark = (phase + 11) % 128;
            flagSize = dpSize;
            SharedPreferences.Editor prefEdit = VpnApplication.getPreferencesEditor();
            prefEdit.putInt("FlagDownloadSize", flagSize).apply();
            phase = (mark + 27) % 128;
            refreshServerConfig((phase % 2 != 0 ? 1 : 0) == 1);
        }
    }

    @Override
    public final void onError(NetworkErrorResult result) {}

    private void refreshServerConfig(boolean force) {
        int counter = phase + 65;
        mark = counter % 128;
        // Both branches keep the same rule: without force, return when the last refresh was under
        // 86,400,000 ms (24 hours) ago.
        if (counter % 2 != 0) {
            try {
            } catch (Throwable e) {
                throw e;
            }
            if (!force) {
                if (ElapsedTime.since(lastRefresh) < 24 * 60 * 60 * 1000L) {
                    return;
                }
            }
        } else if (!force) {
            if (ElapsedTime.since(lastRefresh) < 24 * 60 * 60 * 1000L) {
                return;
            }
        }

        if (VpnApplication.getVpnService().getServerConfig() == null) return; // no server config yet (none saved, none from the assets)
        // Stamped before any request, so even if every fetch fails a later unforced call within 24
        // hours is skipped.
        lastRefresh = ElapsedTime.now();
        Iterator entries = VpnApplication.getVpnService().getServerConfig().getSites().iterator();
        mark = (phase + 43) % 128;
        while (entries.hasNext()) {
            phase = (mark + 43) % 128;
            ServerConfig.SiteEntry entry = (ServerConfig.SiteEntry)entries.next();
            // requestFlag creates nothing for a URL that already has a task, so repeated refreshes
            // do not duplicate fetches.
            this.requestFlag(entry.getFlagId(), this);
        }

    }

    /**
     * Returns true only when a new task was created and posted or scheduled.
     */
    private boolean requestFlag(String flagId, BitmapCallback callback) {
        // The id must be one or more visible non-space ASCII characters with no slash, since it
        // becomes the file name in the URL path. The double negation has no effect.
        if (!!flagId.matches("\\p{Graph}+") && !flagId.contains("/")) {
            VpnApplication.getVpnService();
            // With flagSize 128 and id de, the URL is the root URL followed by
            // /clp-data/0/flags/globe/0/128x128/de.png.
            String url = String.format(Locale.US, "%s/clp-data/0/flags/globe/0/%dx%d/%s.png",
                    VpnController.getRootUrl(), flagSize, flagSize, flagId);
            if (this.findTask(url) == null) {
                FlagFetchTask task = new FlagFetchTask(this, url, callback);
                tasks.put(url, task);
                // A scheduled first run also counts as a failure in schedule. Such a task is
                // therefore skipped while the app is in the background, and a retryDelay of 0 runs
                // it without waiting.
                if (!serverOk) {
                    handler.post(task);
                } else {
                    mark = (phase + 113) % 128;
                    task.schedule(handler, retryDelay);
                    mark = (phase + 107) % 128;
                }
                return true;
            }
            return false;
        } else {
            AppLogger.log(decodeTag("").intern(), "Invalid flag id: " + flagId);
            return false;
        }
    }

    /**
     * Re-posts without delay every task whose last run was skipped in the background; both
     * branches build the same iterator.
     */
    final void rescheduleSkipped() {
        Iterator taskIterator;
        int counter = phase + 109;
        mark = counter % 128;
        if (counter % 2 != 0) {
            taskIterator = tasks.values().iterator();
            try {
            } catch (Throwable e) {
                throw e;
            }
        } else {
            taskIterator = tasks.values().iterator();
        }

        while(!!taskIterator.hasNext()) {
            mark = (phase + 33) % 128;
            FlagFetchTask task = (FlagFetchTask)taskIterator.next();
            if (task.skipped) {
                handler.post(task);
            }
        }

    }

    /**
     * Both branches return the task mapped to url, or null when there is none.
     */
    private FlagFetchTask findTask(String url) {
        int counter = mark + 111;
        phase = counter % 128;
        if (counter % 2 == 0) {
            boolean present = tasks.containsKey(url);
            int marker = present ? 46 : 11;

            try {
            } catch (Throwable e) {
                throw e;
            }
            if (marker != 46) {
                return null;
            }
        } else if (!tasks.containsKey(url)) {
            return null;
        }

        phase = (mark + 37) % 128;
        return tasks.get(url);
    }


    // Decodes an encoded string two chars at a time; the first decoded char holds the length
    private static String decodeTag(String encoded) {
        if (encoded.isEmpty()) return "";
        mark = (phase + 23) % 128;
        char[] tagArray = (char[])encoded.toCharArray();
        char[] decodedArray = new char[tagArray.length];
        char[] decodeKey = new char[2];

        // Input is read in pairs, so it needs an even length, and the first decoded char must be a
        // length that fits in the array.
        for(int i = 0; i < tagArray.length; i += 2) {
            mark = (phase + 111) % 128;
            decodeKey[0] = tagArray[i];
            decodeKey[1] = tagArray[i + 1];
            R.If.read(decodeKey, '\u08fe', '\uc728', '\u2b5e', '\u2443');
            decodedArray[i] = decodeKey[0];
            decodedArray[i + 1] = decodeKey[1];
        }

        int length = decodedArray[0];
        return new String(decodedArray, 1, length);
    }


    /**
     * One fetch of one flag URL, run on the loader's handler. failures counts schedule calls,
     * delay is the last wait in milliseconds, and skipped marks a run that was dropped in the
     * background.
     */
    static final class FlagFetchTask implements Runnable {
        final FlagIconLoader loader;
        final BitmapCallback callback;
        boolean skipped;
        int failures;
        long delay;
        private String url;

        FlagFetchTask(FlagIconLoader flagLoader, String url, BitmapCallback callback) {
            this.loader = flagLoader;
            this.url = url;
            this.callback = callback;
            this.failures = 0;
            this.delay = 0;
        }

        // A negative delay doubles the previous one, capped at two hours
        final void schedule(Handler handler, long requestedDelay) {
            // Every call adds one to failures. A negative request with delay still 0 leaves it at
            // 0; from 30 min the doubling gives 60, then 120, then 120 again.
            if (requestedDelay >= 0L) {
                this.delay = requestedDelay;
            } else if ((this.delay <<= 1) > (long) 120 * 60 * 1000) {
                this.delay = (long) 120 * 60 * 1000;
            }

            ++this.failures;
            handler.postDelayed(this, this.delay);
        }

        @Override
        public final void run() {
            // Only a task scheduled at least once is held back. A skipped task is not posted again
            // until rescheduleSkipped runs.
            if (this.failures > 0 && !AppLifecycleTracker.isForeground()) {
                this.skipped = true;
            } else {
                this.skipped = false;
                String[] split = this.url.split("/");
                String fileName = split[split.length - 1];
                String splitName = fileName.split("\\.")[0];
                QueuedRequest request = new FlagFetchCallback(this, this.url, loader.flagSize, loader.flagSize);
                com.android.volley.Cache cache = this.loader.tracker.getCache();
                // With a fresh cache entry nothing is queued and the callback gets null. The task
                // stays in tasks, so requestFlag makes no new one for this URL.
                if (!((BitmapRequest.BitmapCache)request.request).shouldRefresh(cache)) {
                    if (this.callback != null) {
                        this.callback.onBitmapLoaded(this.url, null);
                        return;
                    }
                    return;
                }

                // The request is tagged with the flag id, and its outcome arrives in
                // FlagFetchCallback.
                request.addToQueue(this.loader.tracker, splitName, 73);
            }
        }

    }

    private int superHashCode() {
        return super.hashCode();
    }

}
