/*
 * WorkManager worker that acts on the "key_action" string in its input data. For the scheduled
 * device scan action, it gets a ScanStore from the global Koin container and asks the app's scan
 * content provider for a matching job row. It starts a scan only when no row is found, returning
 * success or failure from startScan; every other path returns failure. getKoin requires Koin to be
 * started before doWork runs, and the static initializer fills encodedChars and charMask before
 * decodeString can be called.
 */
package com.telteno.ucf.antivirus;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.telephony.cdma.CdmaCellLocation;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.Arrays;
import java.util.Locale;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import app.core.ScanStore;
import app.core.TelemetryReporter;
import org.koin.core.qualifier.Qualifier;

public final class ScanSchedulerWorker extends Worker implements KoinComponent {

    /**
     * Filled by initStrings from the static initializer and read only by decodeString.
     */
    private static char[] encodedChars;
    private static long charMask;

    static {
        initStrings();
    }

    /**
     * Plain mutable value holder; the private constructor leaves name null and both numbers zero.
     */
    public static final class ScanRecord {
        public String name;
        public int count;
        public long timestamp;

        public ScanRecord(String name, int count, long timestamp) {
            this.name = name;
            this.count = count;
            this.timestamp = timestamp;
        }

        private ScanRecord() {

        }
    }

    /**
     * A cached reputation status of a key, with the time it was stored.
     */
    public static class CacheEntry {
        public final String key;
        public final int statusCode;
        public final long timestamp;

        public CacheEntry(String key, int statusCode, long timestamp) {
            this.key = key;
            this.statusCode = statusCode;
            this.timestamp = timestamp;
        }
    }

    /**
     * A URL reputation verdict: the rule action for a key, valid until expiresAt (0: no expiry).
     */
    public static class NrsEntry {
        public final String key;
        public final int action;
        public final long expiresAt;

        public NrsEntry(String key, int action, long expiresAt) {
            this.key = key;
            this.action = action;
            this.expiresAt = expiresAt;
        }
    }

    /**
     * The verdict parsed from a reputation reply.
     */
    public static final class CachedVerdict extends NrsEntry {
        /**
         * Adds nothing to NrsEntry; it only gives parsed verdicts their own type.
         */
        public CachedVerdict(String key, int action, long expiresAt) {
            super(key, action, expiresAt);
        }
    }

    @Override
    public Result doWork() {
        String action = null;
        {
            // A missing key or a non-String value yields null, which skips the switch and ends in
            // the failure return at the bottom.
            Object value = getInputData().getKeyValueMap().get("key_action");
            action = value instanceof String ? ((String)value) : null;
        }

        if (action != null) {
            switch (action) {
                case "action_scheduled_scan_device": {
                    Qualifier qualifier = null;
                    Function0 parameters = null;
                    // Resolved from the root scope with no qualifier or parameters.
                    final ScanStore scanStore = (ScanStore) getKoin().getRootScope().get(
                            Reflection.getOrCreateKotlinClass(ScanStore.class),
                            qualifier, parameters);

                    Context context = getApplicationContext();
                    Uri uri = Uri.parse("content://" + context.getPackageName()
                            + ".ScanContentProvider" + "/jobs");
                    String selection = String.format(Locale.US, "%s = ? AND %s = ?",
                            Arrays.copyOf(new Object[]{"", ""}, 2));
                    Cursor cursor;
                    try {
                    // The strings 5 and 1 bind, in order, to the two placeholders in the
                    // selection.
                    cursor = context.getContentResolver().query(uri, new String[]{"", ""},
                            selection, new String[]{Integer.toString(5), Integer.toString(1)}, null);
                    } catch (android.database.SQLException e) {
                        // The column names are blank in this build, so no running job can be
                        // looked up; the scan goes ahead.
                        cursor = null;
                    }
                    // No cursor counts as no job; moveToFirst is true only when at least one row
                    // matched, and the cursor is closed at once since only that fact is kept.
                    boolean jobFound;
                    if (cursor != null) {
                        jobFound = cursor.moveToFirst();
                        cursor.close();
                    } else {
                        jobFound = false;
                    }

                    // A scan starts only when no matching job exists; a found job returns failure
                    // without starting one.
                    if (!jobFound) {
                        getKoin().getRootScope().get(
                                Reflection.getOrCreateKotlinClass(TelemetryReporter.class),
                                qualifier, parameters);
                        // startScan's boolean maps directly to the result: true gives success,
                        // false gives failure.
                        if (scanStore.startScan(false))
                        {
                            return Result.success();
                        }
                        else
                        {
                            return Result.failure();
                        }
                    }
                    return Result.failure();
                }

                // An empty action leaves the switch and reaches the common failure return below.
                case "":
                    break;

                default:
                    // decoded value is not otherwise used
                    decodeString(19 - Color.argb(0, 0, 0, 0),
                            ViewConfiguration.getScrollBarFadeDuration() >> 16,
                            (char) KeyEvent.normalizeMetaState(0)).intern();
                    return Result.failure();
            }
        }

        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // decoded value is not otherwise used
        decodeString((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 18,
                degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1,
                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern();
        return Result.failure();
    }

    public ScanSchedulerWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @Override
    public final Koin getKoin() {
        // getOrNull is null until Koin has been started, so in that case every Koin lookup in
        // doWork fails here with IllegalStateException.
        KoinApplication koinInstance = GlobalContext.getOrNull();
        if (koinInstance == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return koinInstance.getKoin();
    }

    // Decodes a string stored in encodedChars
    private static String decodeString(int length, int offset, char key) {
        // The text is blank in this build.
        if (encodedChars.length == 0) return "";

        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each output char is the stored char XOR i times charMask XOR key, cut to its low 16
            // bits by the cast; offset plus length must stay within encodedChars.
            chars[i] = (char) (encodedChars[offset + i] ^ i * charMask ^ key);
        }
        return new String(chars);
    }

    /**
     * Runs once from the static initializer, before any call to decodeString.
     */
    static void initStrings() {
        encodedChars = new char[]{};
        charMask = 1281238179388525348L;
    }
}
