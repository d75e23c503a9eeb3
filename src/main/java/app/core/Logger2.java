/*
 * Writes timestamped, level-filtered lines to a rotating pair of log files named from
 * logFilePattern, optionally encrypting each line and passing it to a remote upload job, and can
 * attach the collected files to an email. The two-argument methods go to UltralightLogger instead,
 * while the three-argument ones go through the four-argument log to appendLog. appendLog always
 * writes to file 1 and every thousand or so writes checks its size; past 5 MiB, rotateLogFiles
 * moves it to file 2 and appendHeader starts the new file with device details. updateLogPath must
 * set logFilePattern first, because log does nothing while it is null. log, appendLog and
 * appendHeader share static state under the class monitor.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.content.FileProvider;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.regex.Matcher;

public class Logger2 {
    /**
     * Holds level letters such as "I", "W" or "E", not tags: appendLog checks the level against
     * it, and a null set drops every line.
     */
    public static HashSet<String> enabledTags;
    public static String logDir;
    public static String buildNumber;
    public static String versionName;
    public static boolean externalEnabled;
    public static String fallbackLogDir;
    public static boolean loggingEnabled;
    public static String supportEmail;
    public static boolean alwaysNotify;

    /**
     * SimpleDateFormat is not thread-safe; every use runs under the Logger2 class monitor, through
     * the synchronized static methods or appendHeader's explicit block.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ", Locale.US);
    public static String logFilePattern = null;
    /**
     * Counts writes since the last size check; it resets to zero after each check, whether or not
     * rotation happened.
     */
    private static int writeCount = 0;
    /**
     * When true, lines written with remote false are dropped, and uploads happen only if
     * alwaysNotify is set.
     */
    public static boolean fileOnly = false;
    /**
     * Set once and never cleared, so the path recovery in appendLog runs at most once per process.
     */
    private static boolean recoveryTried = false;
    /**
     * When set, each formatted line is encrypted before it is written and before it is uploaded.
     */
    public static Codec2 codec = null;

    /**
     * Two-argument calls come from the scanner (tag "Ultralight"); they go to its logger,
     * UltralightLogger, which a client can redirect through setLogger.
     */
    public static void log(String tag, String msg) {
        UltralightLogger.logVerbose(tag, msg);
    }

    public static void debug(String tag, String msg) {
        UltralightLogger.logVerbose(tag, msg);
    }

    public static void info(String tag, String msg) {
        UltralightLogger.logInfo(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        UltralightLogger.logInfo(tag, msg);
    }

    public static void logWarning(String tag, String msg) {
        UltralightLogger.logWarning(tag, msg);
    }

    public static void logError(String tag, String msg) {
        UltralightLogger.logWarning(tag, msg);
    }

    /**
     * Affects only the two-argument methods; the four-argument path uploads through LogServices
     * instead.
     */
    public static void setLogger(RemoteLogger logger) {
        UltralightLogger.setRemoteLogger(logger);
    }

    public static void logInfo(String tag, String msg, boolean remote) {
        // Passes true as remote, so the line gets URL masking and is not blocked by fileOnly.
        log("I", tag, msg, true);
    }

    public static void logWarn(String tag, String msg, boolean remote) {
        log("W", tag, msg, true);
    }

    public static void logError(String tag, String msg, boolean remote) {
        log("E", tag, msg, true);
    }

    public synchronized static void log(String level, String tag, String msg, boolean remote) {
        if (logFilePattern != null) {
            // The pattern's %d is filled with 1, so new lines always go to the newest file; file 2
            // only ever holds rotated output.
            String path = String.format(Locale.US, logFilePattern, Integer.valueOf(1));
            appendLog(level, tag, msg, path, remote);
        }
    }

    private synchronized static void appendLog(String level, String tag, String msg, String path, boolean remote) {
        // These three gates run before any file work, so a filtered line neither counts toward
        // writeCount nor triggers rotation.
        if (!loggingEnabled) return;
        if (!remote && fileOnly) return;
        if (enabledTags == null || !enabledTags.contains(level)) return;
        if (logFilePattern != null) {
            // The size check runs only when the counter exceeds 1000: the counter climbs from 0 to
            // 1001 over 1001 calls, and the next call checks and resets it.
            if (writeCount > 1000) {
                File firstLog = new File(String.format(Locale.US, logFilePattern, Integer.valueOf(1)));
                long size = firstLog.length();
                // 5242880 is 5 × 1024 × 1024 bytes. The header is appended after rotation so that
                // the fresh file 1 starts with device details.
                if (size >= 5242880L) {
                    rotateLogFiles();
                    appendHeader();
                }
                writeCount = 0;
            }
            else {
                writeCount++;
            }
            try (BufferedWriter writer = new BufferedWriter(new FileWriter(path, true), 1024)) {
                Calendar calendar = Calendar.getInstance();
                Date date = calendar.getTime();
                String prefix = dateFormat.format(date);
                prefix = prefix + " " + level + "/" + tag + ": ";
                // Masking applies only to remote lines. The timestamp prefix looks like
                // "2020-01-02 03:04:05.678+0000 I/Tag: ".
                String line = prefix + (remote ? maskUrls(msg) : msg);

                if (codec != null) line = codec.encryptString(line);

                writer.write(line);
                writer.newLine();
                writer.close();

                // The upload is sent only after the write succeeds, so a failed write never
                // reaches the remote job.
                if ((alwaysNotify || !fileOnly) && LogServices.getInstance().remoteLogJob != null) {

                    RemoteLogJob job = LogServices.getInstance().remoteLogJob;
                    long now = System.currentTimeMillis();
                    // The first argument is the time elapsed since the job started, in
                    // milliseconds, not a wall-clock time.
                    job.uploader.send(now - job.startTime, line);
                }
            }
            catch(IOException e) {
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                decode((short) (TextUtils.lastIndexOf("", '0') + 1), Gravity.getAbsoluteGravity(0, 0) + 261962043,
                        (byte) (PhoneNumberUtils.toaFromString("") - 129),
                        -99 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                        1599613249 - KeyEvent.keyCodeFromString("")).intern();

                // The flag is set before the recursive call, so if the retry also fails with an
                // IOException it cannot recurse again.
                if (!recoveryTried) {
                    recoveryTried = true;
                    updateLogPath();
                    // The retry rebuilds the path from the newly set pattern rather than reusing
                    // the failed path.
                    appendLog(level, tag, msg, String.format(Locale.US, logFilePattern, Integer.valueOf(1)), remote);
                }
            }
            catch (Exception e) {
                if (!(e instanceof FileNotFoundException)) {
                    decode((short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            View.resolveSizeAndState(0, 0, 0) + 261962043,
                            (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                            -99 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            1599613249 - KeyEvent.getDeadChar(0, 0)).intern();
                }
            }
        }
    }

    private static String maskUrls(String s) {
        // The matcher stays bound to the original string, so replacing text in s does not disturb
        // the matches still to be found.
        Matcher m = Patterns.WEB_URL.matcher(s);
        while (m.find()) {
            String raw = m.group(0x1);
            String url = m.group(0x1);
            // Keeps the first 13 characters of each URL group. For example, a 30-character URL
            // becomes 13 characters, then "...", then its last 4 characters: 20 in all.
            url = url.substring(0, Math.min(13, url.length())) + "...";
            url = url + raw.substring(raw.length() - 4);

            // This replaces every occurrence of that URL text in the string, not only the matched
            // one.
            s = s.replace(raw, url);
        }
        return s;
    }

    public static boolean sendLogByEmail(Context ctx, String packageName, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // The mailto selector limits the chooser to email apps, while the outer SEND_MULTIPLE
        // intent carries the attachments.
        Intent selector = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + supportEmail));
        intent.setSelector(selector);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{supportEmail});
        intent.putExtra(Intent.EXTRA_SUBJECT, "SAFE Android Log");
        intent.putExtra(Intent.EXTRA_TEXT, "Please describe the problem here:");

        // Requires logFilePattern to be set; only its parent folder is used, and every file in
        // that folder is scanned.
        File file = new File(logFilePattern);
        File folder = file.getParentFile();
        if (folder == null) return false;

        String[] items = folder.list();
        if (items == null) return false;

        ArrayList<Uri> dumpUris = new ArrayList<Uri>();
        String dumpFile = null;
        for (String item : items) {
            // Only one crash file is attached: the name that sorts last as a string, which is the
            // latest one if the names embed sortable timestamps.
            if (item.startsWith("MobileSecurityCrash")) {
                if (dumpFile == null || (dumpFile.compareTo(item) < 0)) {
                    dumpFile = item;
                }
            } else if (item.startsWith("fsdump.%d.dat".split("%")[0])) {
                File helper = new File(folder, item);
                // The authority must match a FileProvider declared in the manifest, and the file
                // must lie under one of its configured paths, or getUriForFile throws.
                Uri uri = FileProvider.getUriForFile(ctx, packageName + ".fileprovider", helper);
                dumpUris.add(uri);
            }
        }

        if (dumpFile != null) {
            File helper = new File(folder, dumpFile);
            Uri uri = FileProvider.getUriForFile(ctx, packageName + ".fileprovider", helper);
            dumpUris.add(uri);
        }

        // Returns false without opening any UI when no log or crash file was found.
        if (dumpUris.size() > 0) {
            intent.putExtra(Intent.EXTRA_STREAM, dumpUris);

            try {
                ctx.startActivity(Intent.createChooser(intent, title));
            }
            catch (ActivityNotFoundException e) {
                return false;
            }
            return true;
        }
        else {
            return false;
        }
    }

    public static void rotateLogFiles() {
        // Only two files are kept: file 2 is deleted first so that file 1 can be renamed onto it.
        String path = String.format(Locale.US, logFilePattern, Integer.valueOf(2));
        File lastLog = new File(path);

        if (lastLog.exists()) lastLog.delete();

        // This loop runs once, with i equal to 1, so it amounts to renaming file 1 to file 2.
        for (int i=1; i>0; i--) {
            path = String.format(Locale.US, logFilePattern, Integer.valueOf(i));
            File log = new File(path);
            if (log.exists()) {
                path = String.format(Locale.US, logFilePattern, Integer.valueOf(i + 1));
                File newFile = new File(path);
                if (log.renameTo(newFile)) {
                    if (log.exists()) {
                        log.delete();
                    }
                }
            }
        }
    }

    public static void appendHeader() {
        synchronized (Logger2.class) {
            String extState = Environment.getExternalStorageState();
            // The header is written only when externalEnabled is set and external storage is
            // mounted, even if logFilePattern points at the fallback directory.
            if (externalEnabled && Environment.MEDIA_MOUNTED.equals(extState)) {
                try {
                    String path = String.format(Locale.US, logFilePattern, Integer.valueOf(1));
                    try (BufferedWriter writer = new BufferedWriter(new FileWriter(path, true), 1024)) {
                    Calendar calendar = Calendar.getInstance();
                    Date date = calendar.getTime();
                    String prefix = dateFormat.format(date);

                    writer.write(prefix);
                    writer.write(": ");
                    // No timestamp-level-tag prefix and no encryption apply here; the header is
                    // plain text ending with the log-start marker.
                    writer.write(buildInfo(versionName, buildNumber));
                    writer.close();
                    }
                }
                catch(Exception e) {
                    long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    long keyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
                    decode((short) View.MeasureSpec.getSize(0),
                            261962044 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1),
                            (byte) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1),
                            (keyTimeout2 < 0L ? -1 : keyTimeout2 == 0L ? 0 : 1) - 100,
                            ExpandableListView.getPackedPositionGroup(0L) + 1599613249).intern();
                }
            }
        }
    }

    public static String buildInfo(String versionName, String versionNum) {
        // Builds a block of lines in the form "Version: name number", followed by manufacturer,
        // model, brand, Android release, fingerprint, hardware, ABIs and VM version.
        String info = "";
        info += "Version: " + versionName + " " + versionNum + "\n";

        info += String.format(Locale.US, "Manufacturer: %s\n", Build.MANUFACTURER);
        info += String.format(Locale.US, "Model: %s\n", Build.MODEL);
        info += String.format(Locale.US, "Brand: %s\n", Build.BRAND);

        info += String.format(Locale.US, "Android version: %s %s %s\n", Build.VERSION.RELEASE, Build.VERSION.INCREMENTAL, Build.VERSION.CODENAME);

        info += String.format(Locale.US, "Fingerprint: %s\n", Build.FINGERPRINT);

        info += String.format(Locale.US, "Hardware: %s\n", Build.HARDWARE);

        String abis = Arrays.toString(Build.SUPPORTED_ABIS);
        info += String.format(Locale.US, "ABIs: %s\n", abis);

        String vmversion = System.getProperty("java.vm.version");
        info += String.format(Locale.US, "VM version: %s\n", vmversion);

        // This marker separates the device details from the log lines that appendLog adds
        // afterward.
        info += "\n==========[Log start]==========\n";
        return info;
    }

    public static void updateLogPath()
    {
        String state = Environment.getExternalStorageState();
        // An empty or null logDir also falls back, so the fallback directory is used whenever the
        // primary one is unset or storage is not mounted.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            if (logDir == null || logDir.equals("")) {
                logFilePattern = fallbackLogDir + File.separator + "fsdump.%d.dat";
            }
            else {
                logFilePattern = logDir + File.separator + "fsdump.%d.dat";
            }
        } else {
            logFilePattern = fallbackLogDir + File.separator + "fsdump.%d.dat";
        }
    }

    private static int charBase;
    private static int tableOffset;
    private static int decodeBase;
    private static byte[] table;
    private static short[] wideTable;

    // Rebuilds a packed string from the table, walking it backwards from the computed position.
    private static String decode(short key, int first, byte mask, int length, int index) {
        StringBuilder sb = new StringBuilder();
        // A combined value of -1 means the count is read from the table; otherwise it comes from
        // the arguments.
        int count = length + decodeBase;
        boolean fromTable = count == -1;
        if (fromTable) {
            if (table != null) {
                count = (byte)(table[index + tableOffset] + decodeBase);
            } else {
                count = (short)(wideTable[index + tableOffset] + decodeBase);
            }
        }

        if (count > 0) {
            int pos = index + count - 2 + tableOffset + (fromTable ? 1 : 0);
            char c = (char)(first + charBase);
            sb.append(c);

            for (int i = 1; i < count; i++) {
                short value;
                if (table != null) {
                    value = (byte)(table[pos] + key);
                } else {
                    value = (short)(wideTable[pos] + key);
                }
                c += value ^ mask;
                pos--;
                sb.append(c);
            }
        }
        return sb.toString();
    }

    static void initConstants() {
        // These values are read by decode and must be set before any call to it.
        decodeBase = 98;
        charBase = -261961973;
        tableOffset = -1599613249;
        table = new byte[] { -93, -8, 35, -39, 45 };
    }

    static {
        // Runs when the class loads, before any static method can call decode.
        initConstants();
    }
}
