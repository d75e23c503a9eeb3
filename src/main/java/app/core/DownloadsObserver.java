/*
 * Watches for content changes and rescans files in the public Downloads directory that are new or
 * modified since the last check. Each change notification schedules checkDownloads on a single
 * background thread. A check that is still waiting is cancelled and replaced by one delayed a
 * second, so bursts of changes collapse into fewer checks. checkDownloads compares each file's
 * modification time with the map in lastModifiedTimes, passes changed paths to ScanManager.scan
 * and then swaps in a fresh map. That map must already exist before the first check, for example
 * after SnapshotTask has run.
 */
package app.core;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DownloadsObserver extends ContentObserver {


    /**
     * Created on the first onChange; having one thread means checks never overlap and run in the
     * order they were scheduled.
     */
    public ScheduledExecutorService executor = null;
    private final ScanManager scanManager;
    /**
     * Future of the most recently scheduled check, used by onChange to cancel it if it has not
     * finished.
     */
    private ScheduledFuture<?> pendingScan;
    private static int[] keys = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Keyed by absolute path with lastModified values; checkDownloads replaces the whole map after
     * each pass, so files deleted since the last pass drop out.
     */
    Map<String, Long> lastModifiedTimes;


    public DownloadsObserver(Context context, ScanManager scanManager) {
        super(null);
        this.context = context;
        this.scanManager = scanManager;
    }

    final Context context;
    @Override
    public final void onChange(boolean selfChange) {
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
        long delay = 0;

        // A check that has not run yet is replaced by a delayed one
        if (pendingScan != null) {
            if (!pendingScan.isDone()) {
                pendingScan.cancel(false);
                // Example: a change at t=0 schedules a check at 0 ms; a second change before that
                // check completes cancels it (if it has not started) and schedules a new one 1000
                // ms later.
                delay = 1000;
            }
        }

        pendingScan = executor.schedule(new Runnable() {
            @Override
            public final void run() {
                checkDownloads(DownloadsObserver.this);
            }
        }, delay, TimeUnit.MILLISECONDS);
    }
    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        // The Uri is ignored; every change triggers the same scan of the whole Downloads
        // directory.
        onChange(selfChange);
    }
    // Scans every file in Downloads that is new or whose modification time changed
    static void checkDownloads(DownloadsObserver observer) {
        File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Only the top-level entries are listed, not subfolders; a null result (directory missing
        // or unreadable) ends the pass and leaves the previous map in place.
        File[] files = downloadsDir.listFiles();
        if (files == null) {
            return;
        }
        Map<String, Long> newMap = new HashMap<>();

        for (File file : files) {
            String path = file.getAbsolutePath();
            // A path counts as changed if it was never seen or its stored time differs, e.g.
            // stored 1000 and now 2000 triggers a scan, while an unchanged 1000 does not.
            if (!observer.lastModifiedTimes.containsKey(path) || observer.lastModifiedTimes.get(path) != file.lastModified()) {
                if (observer.scanManager != null) {
                    observer.scanManager.scan(path);
                    decode(16, new int[]{336446921, 1465020639, 2138952807, 290243103, -2003192096, 419350648, 1798088134, 1808424460}).intern();
                } else {
                    decode(16, new int[]{336446921, 1465020639, 2138952807, 290243103, -2003192096, 419350648, 1798088134, 1808424460}).intern();
                }
                decode(16, new int[]{336446921, 1465020639, 2138952807, 290243103, -2003192096, 419350648, 1798088134, 1808424460}).intern();
            }

            // Every listed file is recorded, whether scanned or not, so the next pass compares
            // against this one.
            newMap.put(path, file.lastModified());
        }

        observer.lastModifiedTimes = newMap;
    }
    // Decodes a string stored as two chars per int
    private static String decode(int n,int[] packed) {
        // The text is blank in this build.
        if ((packed == null || packed.length == 0)) {
            return "";
        }
        char[] buf = new char[4];
        // Each int yields two chars, so 8 ints give 16 chars; packed must have an even length or
        // packed[i+1] runs past the end.
        char[] out = new char[packed.length<<1];
        // The key array is cloned so the cipher works on a private copy and the shared keys array
        // stays unchanged between calls.
        int[] key = keys.clone();
        for (int i = 0; i < packed.length; i+=2) {
            buf[0] = (char)(packed[i]>>16);
            buf[1] = (char)(packed[i]);
            buf[2] = (char)(packed[i+1]>>16);
            buf[3] = (char)(packed[i+1]);
            BlockCipher.process(buf,key,false);
            out[i<<1] = buf[0];
            out[(i<<1)+1] = buf[1];
            out[(i<<1)+2] = buf[2];
            out[(i<<1)+3] = buf[3];
        }
        // Only the first n chars are kept; with n=16 and 8 ints, the whole buffer is used.
        String s = new String(out,0,n);
        return s;
    }
}
