/*
 * Buffers log calls as LogEntry objects and writes them to FileProvider sinks from a background
 * thread named Log. A tag can be bound to the sink for a level, and unbound tags use the default
 * sink that start creates for VERBOSE. log enqueues, the thread takes and emits entries in queue
 * order, and flush drains whatever is left on the calling thread before flushing sinks. start must
 * run before output is written, since it creates the default sink, sets the minimum level and
 * starts the writer thread.
 */
package app.core;

import android.os.Process;
import android.util.Log;
import android.util.SparseArray;

import com.telteno.vpn.core.FileProvider;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public final class LogDispatcher implements AppLogger.LogSink {

    /**
     * One sink per level, created on demand by bindTag and shared by every tag bound to that
     * level.
     */
    private SparseArray<FileProvider.LogSink> sinksByLevel = new SparseArray<>();
    private Map<String, FileProvider.LogSink> sinksByTag = new HashMap<>();
    /**
     * Unbounded, so add never blocks a logging thread.
     */
    private LinkedBlockingQueue<LogEntry> pending = new LinkedBlockingQueue<>();
    private FileProvider.LogSink defaultSink;
    private TagProvider tagProvider;
    private static int pid = Process.myPid();
    /**
     * Zero until start raises it to DEBUG; after that, VERBOSE calls are dropped.
     */
    private int minLevel;

    /**
     * Creates the shared TagSource when it does not exist yet, and uses it to stamp every entry
     * with an app tag.
     */
    public LogDispatcher() {
        if (AppContextHolder.TagSource.instance == null) {
            AppContextHolder.TagSource.instance = new AppContextHolder.TagSource();
        }
        tagProvider = AppContextHolder.TagSource.instance;
    }

    @Override
    public final void start() {
        minLevel = Log.DEBUG;
        defaultSink = FileProvider.createSink(Log.VERBOSE);
        defaultSink.setTextSource(new FileProvider.LogFile.TextSource() {
            @Override
            public final String getText() {
                return emptyText();
            }
        });
        // Registering the default sink under VERBOSE makes bindTag(tag, VERBOSE) reuse it instead
        // of creating a second sink.
        sinksByLevel.append(Log.VERBOSE, defaultSink);
        new Thread(new Runnable() {
            @Override
            public final void run() {
                LogDispatcher loggerInstance = LogDispatcher.this;
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                // Writes queued entries for the lifetime of the process
                while (true) {
                    // An interrupt is swallowed and the loop takes the next entry, so the thread
                    // never ends.
                    try {
                        loggerInstance.pending.take().emit();
                    } catch (InterruptedException ie) {
                        // ignore
                    }
                }
            }
        }, "Log").start();
    }

    @Override
    public void bindTag(String tag, int level) {
        // Binding a tag again replaces its earlier sink.
        FileProvider.LogSink sink = sinksByLevel.get(level);
        if (sink == null) {
            sink = FileProvider.createSink(level);
            sinksByLevel.append(level, sink);
        }
        sinksByTag.put(tag, sink);
    }

    @Override
    public void log(int level, String tag, String message) {
        // Calls below minLevel are dropped before any entry is allocated.
        if (level >= minLevel) {
            FileProvider.LogSink sink = sinksByTag.get(tag);
            // The app tag and the caller's thread id are captured now, as is the time in the
            // LogEntry constructor. Queue delay therefore does not change them.
            LogEntry e = new LogEntry(sink == null ? defaultSink : sink, level, tagProvider.getTag(), tag, message, pid, Process.myTid());
            pending.add(e);
            // ERROR and above also go to logcat at once, since the file write happens later on
            // another thread.
            if (level >= Log.ERROR) {
                Log.println(level, tag, message);
            }
        }
    }

    @Override
    public void flush(String tag) {
        // Before start there is no default sink, so nothing is drained or flushed.
        if (defaultSink == null) {
            return;
        }
        LogEntry entry;
        // Emits the remaining entries on the caller's thread. It does not wait for an entry the
        // writer thread has already taken.
        while ((entry = pending.poll()) != null) {
            entry.emit();
        }
        // A null tag flushes every level sink; otherwise only the tag's sink is flushed, or the
        // default sink when the tag is unbound.
        if (tag == null) {
            for (int i = 0; i < sinksByLevel.size(); ++i) {
                sinksByLevel.valueAt(i).flush();
            }
            return;
        }
        FileProvider.LogSink sink = sinksByTag.get(tag);
        if (sink == null) {
            sink = defaultSink;
        }
        sink.flush();
    }

    /**
     * One queued log call, with its sink chosen when the entry is created.
     */
    static final class LogEntry {
        private FileProvider.LogSink sink;
        private long timeMillis;
        private int level;
        private String appTag;
        private String tag;
        private String message;
        private int pid;
        private int tid;
        private static GregorianCalendar calendarUs = new GregorianCalendar(Locale.US);

        LogEntry(FileProvider.LogSink sink, int level, String appTag, String tag,
                 String message, int pid, int tid) {
            this.sink = sink;
            timeMillis = System.currentTimeMillis();
            this.level = level;
            this.appTag = appTag;
            this.tag = tag;
            this.message = message;
            this.pid = pid;
            this.tid = tid;
        }

        final void emit() {
            char levelChar = levelChar(level);
            calendarUs.setTimeInMillis(timeMillis);
            String time = String.format(Locale.US, "", calendarUs.get(Calendar.MONTH) + 1, calendarUs.get(Calendar.DAY_OF_MONTH),
                    calendarUs.get(Calendar.HOUR_OF_DAY), calendarUs.get(Calendar.MINUTE),
                    calendarUs.get(Calendar.SECOND), calendarUs.get(Calendar.MILLISECOND),
                    calendarUs, pid, tid, levelChar, appTag, tag, message);
            sink.log(level, time);
        }

        private static char levelChar(int level) {
            try {
                return "".charAt(level - Log.VERBOSE);
            } catch (IndexOutOfBoundsException e) {
            }
            return '?';
        }

    }

    /**
     * Supplies the app tag that log reads for each entry.
     */
    public interface TagProvider {
        String getTag();
    }
    public static String emptyText() {
        return "";
    }


}
