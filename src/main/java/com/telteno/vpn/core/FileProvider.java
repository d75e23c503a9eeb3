/*
 * Serves app logs and a tracker mapping file to other apps as plain-text streams, and writes the
 * rotating log files behind them. onCreate registers two LogFile entries under ids 2 and 3 in a
 * static SparseArray and maps four URI paths. LogSinkImpl instances from createSink find their
 * LogFile by id on first use. openAssetFile returns the read end of a pipe, and writeDataToPipe
 * fills it. Log.txt gets a device header, then log 2 and log 3, each with its rotated part first.
 * TrackerMapper.txt gets the cache file's bytes. Each LogFile's lock serializes its writers and
 * readers.
 */
package com.telteno.vpn.core;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.SparseArray;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import app.core.AppLifecycleTracker;
import app.core.FileDirectory;

public class FileProvider extends ContentProvider implements ContentProvider.PipeDataWriter {
    /**
     * Shared by every sink and by the provider instance. Only ids 2 and 3 are filled, in onCreate.
     * Any other id yields null, so a sink for it writes nothing.
     */
    private static SparseArray<LogFile> logs = new SparseArray<>();
    /**
     * Kept in the cache dir and deleted in every onCreate, so it starts absent each time the
     * provider is created.
     */
    private File trackerFile;
    private UriMatcher uriMatcher;

    /**
     * Copies in 64 KB chunks until read returns 0 or less (-1 at end of stream), then closes the
     * input. An IOException ends the copy quietly with whatever was already written. The output is
     * left open for the caller, who owns it.
     */
    private static void copy(FileInputStream fileInputStream, OutputStream outputStream) {
        byte[] buffer = new byte[65536];
        try {
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read <= 0) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
        } catch (IOException ignored) {
        } catch (Throwable th) {
            try {
                fileInputStream.close();
            } catch (Exception ignored) {
            }
            throw th;
        }
        try {
            fileInputStream.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * Each call makes a new sink. Sinks with the same id resolve to the same LogFile and so share
     * its lock and stream.
     */
    public static LogSink createSink(int id) {
        return new LogSinkImpl(id);
    }

    @Override // android.content.ContentProvider
    public boolean onCreate() {
        String absolutePath = FileDirectory.getFilesDir(getContext()).getAbsolutePath();
        logs.append(2, new LogFile(absolutePath + "/" + "pvpn-log.txt"));
        logs.append(3, new LogFile(absolutePath + "/" + "app-security-log.txt"));
        // URIs must use this package-based authority to match. Codes 1 to 4 stand for the combined
        // log, the two single logs and the tracker file. Unmatched URIs give -1.
        String authority = getContext().getPackageName() + ".FileProvider";
        UriMatcher uriMatcher = new UriMatcher(-1);
        this.uriMatcher = uriMatcher;
        uriMatcher.addURI(authority, "Log.txt", 1);
        this.uriMatcher.addURI(authority, "pvpn-log.txt", 2);
        this.uriMatcher.addURI(authority, "app-security-log.txt", 3);
        this.uriMatcher.addURI(authority, "TrackerMapper.txt", 4);
        File file = new File(getContext().getCacheDir(), "TrackerMapper.txt");
        this.trackerFile = file;
        file.delete();
        return true;
    }

    @Override // android.content.ContentProvider
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Builds one row describing the stream. Only the display-name and size columns are filled,
        // and any other requested column stays null.
        int match = this.uriMatcher.match(uri);
        int displayNameIndex = -1;
        int sizeIndex = -1;
        // A null projection means both known columns, in the order name, size.
        if (projection == null) {
            projection = new String[]{"_display_name", "_size"};
        }
        for (int i = 0; i < projection.length; i++) {
            if ("_display_name".equals(projection[i])) {
                displayNameIndex = i;
            }
            if ("_size".equals(projection[i])) {
                sizeIndex = i;
            }
        }
        MatrixCursor matrixCursor = new MatrixCursor(projection);
        int length = projection.length;
        Object[] row = new Object[length];
        for (int i = 0; i < length; i++) {
            if (i == displayNameIndex) {
                // Any match other than 4 is named Log.txt, including 2, 3 and unmatched URIs.
                if (match == 4) {
                    row[i] = "TrackerMapper.txt";
                } else {
                    row[i] = "Log.txt";
                }
            }
            if (i == sizeIndex) {
                if (match == 4) {
                    row[i] = Long.valueOf(this.trackerFile.length());
                } else {
                    // Counts log 2 and log 3 with their rotated parts. For example, 300000 +
                    // 512000 + 1000 reported as 813000. The header and separator text added in
                    // writeDataToPipe are not counted.
                    row[i] = Long.valueOf(logs.get(2).size() + logs.get(3).size());
                }
            }
        }
        matrixCursor.addRow(row);
        return matrixCursor;
    }

    @Override // android.content.ContentProvider
    public String getType(Uri uri) {
        return "text/plain";
    }

    @Override // android.content.ContentProvider
    public String[] getStreamTypes(Uri uri, String mimeTypeFilter) {
        String[] supportedParts = "text/plain".split("/");
        String[] filterParts = mimeTypeFilter.split("/");
        if (filterParts.length != 2) {
            throw new IllegalArgumentException("Ill-formatted MIME type filter. Must be type/subtype.");
        }
        if (filterParts[0].isEmpty() || filterParts[1].isEmpty()) {
            throw new IllegalArgumentException("Ill-formatted MIME type filter. Type or subtype empty.");
        }
        return supportedParts.length == 2 && ("*".equals(filterParts[0]) || filterParts[0].equals(supportedParts[0])) && ("*".equals(filterParts[1]) || filterParts[1].equals(supportedParts[1])) ? new String[]{"text/plain"} : super.getStreamTypes(uri, mimeTypeFilter);
    }

    @Override // android.content.ContentProvider
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        int match = this.uriMatcher.match(uri);
        // Only the combined log (1) and the tracker file (4) can be opened. Codes 2 and 3 match in
        // query but throw here. The length -1 marks it unknown, as the data comes through a pipe
        // that openPipeHelper fills by calling writeDataToPipe on another thread.
        if (match == 1 || match == 4) {
            return new AssetFileDescriptor(openPipeHelper(uri, "text/plain", null, null, this), 0L, -1L);
        }
        throw new FileNotFoundException("Unsupported uri: " + uri.toString());
    }

    private void writeHeader(OutputStream outputStream) {
        // The writer is flushed but never closed, so the pipe stream stays open for the log bytes
        // written after the header.
        BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream));
        try {
            try {
                PackageInfo packageInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
                bufferedWriter.write(String.format(Locale.US, "%s v%s (%d)\n", getContext().getPackageManager().getApplicationLabel(packageInfo.applicationInfo), packageInfo.versionName, Integer.valueOf(packageInfo.versionCode)));
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            long installTime = AppLifecycleTracker.firstUseTime();
            // A first-use time of 0 or less is treated as unknown and the Installed line is left
            // out.
            if (installTime > 0) {
                Calendar gregorianCalendar = new GregorianCalendar();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                gregorianCalendar.setTimeInMillis(installTime);
                bufferedWriter.write(String.format(Locale.US, "Installed: %s\n", simpleDateFormat.format(gregorianCalendar.getTime())));
            }
            // The text source is only present once a sink for id 2 has set one. Otherwise nothing
            // is written between the install line and the separator.
            LogFile.TextSource textSource = logs.get(2).textSource;
            bufferedWriter.write(textSource != null ? textSource.getText() : "");
            bufferedWriter.write("-----------------------\n");
            bufferedWriter.write(String.format(Locale.US, "Manufacturer: %s\n", Build.MANUFACTURER));
            bufferedWriter.write(String.format(Locale.US, "Model: %s\n", Build.MODEL));
            bufferedWriter.write(String.format(Locale.US, "Brand: %s\n", Build.BRAND));
            bufferedWriter.write(String.format(Locale.US, "Android version: %s %s %s\n", Build.VERSION.RELEASE, Build.VERSION.INCREMENTAL, Build.VERSION.CODENAME));
            bufferedWriter.write(String.format(Locale.US, "Fingerprint: %s\n", Build.FINGERPRINT));
            bufferedWriter.write(String.format(Locale.US, "Hardware: %s\n", Build.HARDWARE));
            bufferedWriter.write(String.format(Locale.US, "ABIs: %s %s\n", Build.CPU_ABI, Build.CPU_ABI2));
            bufferedWriter.write(String.format(Locale.US, "VM version: %s\n", System.getProperty("java.vm.version")));
            bufferedWriter.write("-----------------------\n\n");
            bufferedWriter.flush();
        } catch (IOException ignored) {
        }
    }

    @Override // android.content.ContentProvider.PipeDataWriter
    public void writeDataToPipe(ParcelFileDescriptor parcelFileDescriptor, Uri uri, String mimeType, Bundle opts, Object args) {
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());
            try {
                int match = this.uriMatcher.match(uri);
                if (match == 1) {
                    writeHeader(fileOutputStream);
                    logs.get(2).copyTo(fileOutputStream);
                    // getBytes uses the platform default charset, as do the log writes.
                    fileOutputStream.write("\n\n----------- App Security log ----------- \n\n".getBytes());
                    logs.get(3).copyTo(fileOutputStream);
                } else if (match == 4) {
                    // If the tracker file is absent, the FileInputStream constructor throws
                    // FileNotFoundException. The inner catch closes the pipe and rethrows, and the
                    // outer catch swallows it, so the reader sees an empty stream.
                    copy(new FileInputStream(this.trackerFile), fileOutputStream);
                }
                fileOutputStream.close();
            } catch (Throwable th) {
                try {
                    fileOutputStream.close();
                } catch (Throwable suppressed) {
                    th.addSuppressed(suppressed);
                }
                throw th;
            }
        } catch (IOException ignored) {
        }
    }

    @Override // android.content.ContentProvider
    public Uri insert(Uri uri, ContentValues contentValues) {
        // The provider is read-only: inserts return null and deletes and updates report 0 rows.
        return null;
    }

    @Override // android.content.ContentProvider
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override // android.content.ContentProvider
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * Each sink locks itself while resolving its LogFile, then that LogFile's lock while touching
     * the stream. Separate sinks for one id therefore still write one at a time.
     */
    static final class LogSinkImpl implements LogSink {
        private int id;
        private LogFile logFile;

        LogSinkImpl(int id) {
            this.id = id;
        }

        @Override // com.telteno.vpn.core.FileProvider.LogSink
        public final void log(int level, String message) {
            synchronized (this) {
                // logs.get returns null before onCreate has run or for an unregistered id. The
                // message is then dropped and the lookup is retried on the next call.
                if (this.logFile == null) {
                    this.logFile = (LogFile) FileProvider.logs.get(this.id);
                }
                if (this.logFile != null) {
                    LogFile logFile = this.logFile;
                    synchronized (logFile.lock) {
                        if (logFile.file != null) {
                            try {
                                // The stream opens lazily in append mode, so earlier content of
                                // the file is kept.
                                if (logFile.output == null) {
                                    logFile.output = new CountingOutputStream(logFile.file);
                                }
                                // Rotate once the log reaches 500 KB, keeping at most the last 500 KB in the rotated file
                                if (logFile.output.bytesWritten >= 512000) {
                                    logFile.output.flush();
                                    logFile.output.close();
                                    File rotatedFile = LogFile.rotatedFile(logFile.file);
                                    rotatedFile.delete();
                                    String absolutePath = logFile.file.getAbsolutePath();
                                    // When the overshoot past 512000 is under 256000 the whole
                                    // file is renamed. For example, 600000 bytes gives an
                                    // overshoot of 88000, so it is renamed. Otherwise only the
                                    // tail is copied: for a 900000-byte file the copy starts at
                                    // offset 388000.
                                    if (logFile.output.bytesWritten - 512000 < 256000) {
                                        logFile.file.renameTo(rotatedFile);
                                    } else {
                                        FileInputStream fileInputStream = new FileInputStream(logFile.file);
                                        FileOutputStream fileOutputStream = new FileOutputStream(rotatedFile);
                                        if (logFile.file.length() > 512000) {
                                            fileInputStream.getChannel().position(logFile.file.length() - 512000);
                                        }
                                        FileProvider.copy(fileInputStream, fileOutputStream);
                                        fileOutputStream.close();
                                        logFile.file.delete();
                                    }
                                    // A fresh stream on the same path starts its count from the
                                    // new file's length, which is 0 after the rename or delete.
                                    logFile.file = new File(absolutePath);
                                    logFile.output = new CountingOutputStream(logFile.file);
                                }
                                // The message goes in as given, with no newline added.
                                logFile.output.write(message.getBytes());
                                // Level 5 and above, or an empty message, pushes buffered bytes to
                                // disk. Lower-level messages may wait in the 8192-byte buffer.
                                if (level >= 5 || message.length() == 0) {
                                    logFile.output.flush();
                                }
                            } catch (IOException ignored) {
                            }
                        }
                    }
                }
            }
        }

        @Override // com.telteno.vpn.core.FileProvider.LogSink
        public final void flush() {
            // An empty message at level 2 writes nothing but forces a flush. It also passes the
            // rotation check, so a flush can rotate the file.
            log(2, "");
        }

        @Override // com.telteno.vpn.core.FileProvider.LogSink
        public final void setTextSource(LogFile.TextSource textSource) {
            if (this.logFile == null) {
                this.logFile = FileProvider.logs.get(this.id);
            }
            if (this.logFile != null) {
                this.logFile.textSource = textSource;
            }
        }
    }

    /**
     * Appends to the file and seeds the count with its existing length, so the rotation threshold
     * covers bytes from earlier runs. The count includes bytes still sitting in the buffer.
     */
    static final class CountingOutputStream extends BufferedOutputStream {
        long bytesWritten;

        CountingOutputStream(File file) throws FileNotFoundException {
            super(new FileOutputStream(file, true), 8192);
            this.bytesWritten = file.length();
        }

        @Override // java.io.BufferedOutputStream, java.io.FilterOutputStream, java.io.OutputStream
        public final void write(byte[] buffer, int offset, int length) throws IOException {
            super.write(buffer, offset, length);
            this.bytesWritten += length;
        }

        @Override // java.io.BufferedOutputStream, java.io.FilterOutputStream, java.io.OutputStream
        public final void write(int b) throws IOException {
            super.write(b);
            this.bytesWritten++;
        }

        @Override // java.io.FilterOutputStream, java.io.OutputStream
        public final void write(byte[] buffer) throws IOException {
            // Routes through the three-argument write so each byte is counted exactly once.
            write(buffer, 0, buffer.length);
        }
    }

    /**
     * Message sink bound to one log id. A sink with no registered LogFile discards everything.
     */
    public interface LogSink {
        void flush();

        void log(int level, String message);

        void setTextSource(LogFile.TextSource textSource);
    }

    /**
     * file and output are changed only under lock, and textSource is set by sinks and read by
     * writeHeader.
     */
    public static final class LogFile {
        File file;
        TextSource textSource;
        final Object lock = new Object();
        CountingOutputStream output = null;

        public interface TextSource {
            String getText();
        }

        LogFile(String path) {
            this.file = new File(path);
        }

        /**
         * Adds the current and rotated files. File.length gives 0 for a file that does not exist,
         * so a missing rotated part adds nothing.
         */
        final long size() {
            synchronized (this.lock) {
                if (this.file == null) {
                    return 0L;
                }
                return this.file.length() + rotatedFile(this.file).length();
            }
        }

        /**
         * Flushes pending bytes first so the snapshot includes recent messages. It then reads the
         * rotated part before the current file, oldest text first, into memory while holding the
         * lock. The pipe write happens after the lock is released, so a slow reader does not hold
         * up loggers.
         */
        final void copyTo(FileOutputStream fileOutputStream) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            synchronized (this.lock) {
                try {
                    if (this.output != null) {
                        this.output.flush();
                    }
                } catch (IOException ignored) {
                }
                File rotatedFile = rotatedFile(this.file);
                try {
                    FileProvider.copy(new FileInputStream(rotatedFile), byteArrayOutputStream);
                } catch (FileNotFoundException ignored) {
                }
                try {
                    FileProvider.copy(new FileInputStream(this.file), byteArrayOutputStream);
                } catch (FileNotFoundException ignored) {
                }
            }
            try {
                byteArrayOutputStream.writeTo(fileOutputStream);
            } catch (IOException ignored) {
            }
        }

        // "name.ext" -> "name-1.ext", or "name" -> "name.1"
        static File rotatedFile(File file) {
            String absolutePath = file.getAbsolutePath();
            // 46 is the character '.'. The search covers the whole path, so with no dot in the
            // file name a dotted directory is split instead. For example, "/data/app.x/log"
            // becomes "/data/app-1.x/log".
            int lastIndexOf = absolutePath.lastIndexOf(46);
            if (lastIndexOf > 0) {
                absolutePath = absolutePath.substring(0, lastIndexOf) + "-1" + absolutePath.substring(lastIndexOf);
            } else {
                absolutePath = absolutePath + ".1";
            }
            return new File(absolutePath);
        }
    }
}
