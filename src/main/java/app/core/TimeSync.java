/*
 * Provides the app's notion of current time, which follows network time when enabled and otherwise
 * is the device clock. Until a sync succeeds, currentDate returns a stored offset added to elapsed
 * realtime and schedules one background SNTP request through WorkManager; the result is observed
 * on the main thread. A usable result sets syncedDate and syncElapsed, and later reads advance
 * from that anchor by elapsed realtime. syncedDate, syncElapsed and fetchPending are shared
 * between the caller threads and the main-thread observer, and every access to them synchronizes
 * on the instance.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;


import com.telteno.ucf.services.fclock.SntpClient;

import java.util.Collections;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Acts as its own LifecycleOwner only so the work-status LiveData has an owner to observe with.
 */
public final class TimeSync implements LifecycleOwner {
    /**
     * Holds the persisted offset, read once in the constructor and rewritten after each accepted
     * sync.
     */
    final TimeOffsetStore store;
    private final Context context;
    /**
     * When false, currentDate is simply the device wall clock and isSynced always reports true.
     */
    final private boolean enabled;
    private LifecycleRegistry registry;
    /**
     * Network time as of syncElapsed; null while unsynced or after a result older than the cutoff.
     */
    private Date syncedDate = null;
    private long syncElapsed = 0L;
    /**
     * Added to elapsedRealtime to give the fallback time used while syncedDate is null.
     */
    long offset;
    /**
     * Set by currentDate before scheduling a fetch and cleared when that work finishes, so at most
     * one fetch is requested from here at a time.
     */
    private boolean fetchPending = false;

    public TimeSync(Context context, Boolean enabled) {
        this.context = context;
        // The Boolean argument is unboxed here, so passing null throws NullPointerException.
        this.enabled = enabled;
        this.store = new TimeOffsetStore(context);
        // syncedDate is still null, so an enabled instance takes the stored-offset branch of
        // computeOffset; a disabled one gets wall clock minus elapsed realtime.
        this.offset = this.computeOffset(this.store.getLong(TimeOffsetStore.TimeOffsetKey.CURRENT_SYSTEM_TIME_OFFSET_TO_REAL_TIME));

        this.registry = new LifecycleRegistry(this);
        // Observers only receive updates while the owner is at least STARTED, and nothing here
        // moves it further.
        this.registry.setCurrentState(Lifecycle.State.STARTED);
    }

    final void fetchNtpTime() {
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        Constraints constraints = constraintsBuilder.build();
        Data.Builder dataBuilder = new Data.Builder();
        dataBuilder.putString("key_ntp_server", "time.example");
        dataBuilder.putInt("key_timeout", 10000);
        Data inputData = dataBuilder.build();
        OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(SntpClient.class);
        requestBuilder.setConstraints(constraints);
        OneTimeWorkRequest.Builder backoffBuilder = requestBuilder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, WorkRequest.MIN_BACKOFF_MILLIS, TimeUnit.MILLISECONDS);
        backoffBuilder.setInputData(inputData);
        final OneTimeWorkRequest request = backoffBuilder.build();
        WorkManager workManager = WorkManager.getInstance(context);
        // KEEP leaves an already enqueued or running "get_ntp_time" work in place and drops this
        // request.
        workManager.beginUniqueWork("get_ntp_time", ExistingWorkPolicy.KEEP, Collections.singletonList(request)).enqueue();
        // LiveData is observed on the main thread; the clock is read from background threads too
        final LiveData<WorkInfo> workInfoLiveData = workManager.getWorkInfoByIdLiveData(request.getId());
        // LiveData.observe must run on the main thread, and posting also means the observer is
        // attached after currentDate has released its lock.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> workInfoLiveData.observe(this, new Observer() {
            private static int charOffset = 946969321;
            private static int lengthOffset = 24;
            private static short[] shortTable;
            private static int controlCounter;
            private static int controlState = 1;
            private static int indexOffset = -1255739778;
            private static byte[] byteTable = {107, 37, 0};

            // Decodes a string from the tables above.
            private static String decode(short adder, int firstChar, byte xorKey, int lengthSeed, int indexSeed) {
                StringBuilder builder = new StringBuilder();
                int length = lengthSeed + lengthOffset;
                int indexShift = 0;
                int position = 1;
                int lengthFromTable;
                // A length of exactly -1 means the real length is read from the table at
                // indexOffset + indexSeed.
                if (length == -1) {
                    lengthFromTable = 1;
                } else {
                    lengthFromTable = 0;
                }

                // True only when lengthFromTable is set.
                if ((lengthFromTable != 0 ? 0 : 1) != 1) {
                    int counter = controlCounter + 53;
                    controlState = counter % 128;
                    int parity = counter % 2;
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        length = (byte) (bytes[indexOffset + indexSeed] + lengthOffset);
                    } else {
                        length = (short) (shortTable[indexOffset + indexSeed] + lengthOffset);
                    }
                }

                // True only for a positive length; zero or negative gives an empty string.
                if ((length > 0 ? 0 : 1) != 1) {
                    int counter = controlState + 111;
                    controlCounter = counter % 128;
                    int index;
                    if (counter % 2 != 0) {
                        index = (indexSeed >> length) % 3 * indexOffset;
                        if ((lengthFromTable != 0 ? 0 : 1) != 1) {
                            indexShift = 1;
                        }
                    } else {
                        index = indexSeed + length - 2 + indexOffset;
                        if (lengthFromTable != 0) {
                            indexShift = 1;
                        }
                    }

                    int current = index + indexShift;
                    char c = (char) (firstChar + charOffset);
                    builder.append(c);

                    // Each further character is the previous one plus a table entry combined with
                    // adder and xorKey, walking the table from current downward.
                    while (position < length) {
                        int next;
                        if ((byteTable != null ? 85 : 46) != 85) {
                            short[] shorts = shortTable;
                            next = current - 1;
                            c += (short) (shorts[current] + adder) ^ xorKey;
                        } else {
                            byte[] bytes = byteTable;
                            next = current - 1;
                            c += (byte) (bytes[current] + adder) ^ xorKey;
                            int loopCounter = controlState + 75;
                            controlCounter = loopCounter % 128;
                            int loopParity = loopCounter % 2;
                        }
                        current = next;
                        builder.append(c);
                        position++;
                    }
                }

                return builder.toString();
            }

            @Override
            public final void onChanged(Object value) {
                WorkInfo workInfo = (WorkInfo) value;
                // Any finished state, including FAILED and CANCELLED, detaches the observer and
                // clears fetchPending, so a later unsynced currentDate can request again.
                if (workInfo != null && workInfo.getState().isFinished()) {
                    workInfoLiveData.removeObserver(this);
                    synchronized (TimeSync.this) {
                        TimeSync.this.fetchPending = false;
                    }
                }
                if (workInfo != null) {
                    if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                        // Output values arrive as Object; only Long values are accepted, anything
                        // else becomes the -1 sentinel.
                        Object requestTicksValue = workInfo.getOutputData().getKeyValueMap().get("key_request_ticks");
                        long requestTicks;
                        int requestTicksMarker;
                        byte ntpTimeMarker;
                        if (requestTicksValue instanceof Long) {
                            requestTicksMarker = 24;
                        } else {
                            requestTicksMarker = 28;
                        }

                        if ((byte) requestTicksMarker != 24) {
                            requestTicks = -1L;
                        } else {
                            int counter = controlCounter + 93;
                            controlState = counter % 128;
                            int parity = counter % 2;
                            requestTicks = (long) requestTicksValue;
                        }

                        Object ntpTimeValue = workInfo.getOutputData().getKeyValueMap().get("key_ntp_time");
                        long ntpTime;
                        if (ntpTimeValue instanceof Long) {
                            ntpTimeMarker = 46;
                        } else {
                            ntpTimeMarker = 85;
                        }

                        if (ntpTimeMarker != 46) {
                            ntpTime = -1L;
                        } else {
                            int counter = controlState + 47;
                            controlCounter = counter % 128;
                            if (counter % 2 != 0) {
                                ntpTime = (long) ntpTimeValue;
                            } else {
                                ntpTime = (long) ntpTimeValue;
                            }
                        }

                        // Both values must be present for the result to be used.
                        if (requestTicks != -1L) {
                            if (ntpTime != -1L) {
                                synchronized (TimeSync.this) {
                                    // The server time is moved forward by the elapsed time since
                                    // the request; e.g. ntpTime 9,000,000, requestTicks 5,000 and
                                    // syncElapsed 5,800 give 9,000,800.
                                    TimeSync.this.syncElapsed = SystemClock.elapsedRealtime();
                                    Date ntpDate = new Date(ntpTime + (TimeSync.this.syncElapsed - requestTicks));
                                    // Times before this cutoff are treated as invalid.
                                    if (ntpDate.before(new Date(1483221600000L))) {
                                        TimeSync.this.syncedDate = null;
                                    } else {
                                        TimeSync.this.syncedDate = ntpDate;
                                        // With syncedDate now set, computeOffset(0) takes its
                                        // synced branch, so offset becomes network time minus
                                        // elapsed realtime; the nested synchronized calls don't
                                        // block because Java monitors are reentrant.
                                        long realTime = DateTimeUtils.millisFromEpoch((TimeSync.this.offset = TimeSync.this.computeOffset(0L)) + SystemClock.elapsedRealtime());
                                        TimeSync.this.store.putLong(TimeOffsetStore.TimeOffsetKey.CURRENT_SYSTEM_TIME_OFFSET_TO_REAL_TIME, realTime);
                                    }
                                    // Returning here skips the call below, which is reached only
                                    // when a value was missing or not a Long.
                                    return;
                                }
                            }
                        }

                        decode((short) (ExpandableListView.getPackedPositionGroup(0L) + 69), Color.blue(0) - 946969243, (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 76), -21 - TextUtils.getOffsetBefore("", 0), 1255739777 - ExpandableListView.getPackedPositionChild(0L)).intern();
                    } else if (workInfo.getState() == WorkInfo.State.FAILED) {
                        int counter = controlState + 53;
                        controlCounter = counter % 128;
                        int parity = counter % 2;
                        short adder = (short) (69 - View.getDefaultSize(0, 0));
                        int firstChar = -946969243 - (KeyEvent.getMaxKeyCode() >> 16);
                        byte xorKey = (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 76);
                        int lengthSeed = -21 - KeyEvent.keyCodeFromString("");
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        decode(adder, firstChar, xorKey, lengthSeed, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1255739777).intern();
                    }
                }

            }
        }));
    }

    /**
     * Returns a new Date on each call.
     */
    public final Date currentDate() {
        Date date;
        if (this.enabled) {
            long tickCount;
            synchronized (this) {
                if (this.syncedDate == null) {
                    // Calls made before a successful sync reach fetchNtpTime only while no fetch
                    // is pending.
                    if (!this.isSynced() && !this.fetchPending) {
                        this.fetchPending = true;
                        this.fetchNtpTime();
                    }

                    date = new Date();
                    // Fallback time is offset plus elapsed realtime; e.g. offset 1,000 and elapsed
                    // 20,000 give 21,000.
                    date.setTime(this.offset + SystemClock.elapsedRealtime());
                } else {
                    // Elapsed realtime keeps counting in deep sleep and ignores wall-clock
                    // changes, so the synced time isn't moved by user clock edits.
                    tickCount = SystemClock.elapsedRealtime() - this.syncElapsed;
                    date = new Date(this.syncedDate.getTime() + tickCount);
                }
            }
        } else {
            date = new Date();
        }

        return date;
    }

    /**
     * True when disabled or once syncedDate is set; a result before the cutoff leaves it false.
     */
    public final boolean isSynced() {
        synchronized (this) {
            boolean synced = true;
            if (this.enabled) {
                if (this.syncedDate == null) {
                    synced = false;
                }
            }

            return synced;
        }
    }

    /**
     * byStore is used only while unsynced. Example: wall clock 10,000, byStore 500 and elapsed
     * 3,000 give 7,500, so the fallback in currentDate then yields wall clock plus byStore at this
     * moment. When synced, the result is network time minus elapsed realtime.
     */
    private long computeOffset(long byStore) {
        Date data = new Date();
        if (this.isSynced()) {
            data.setTime(this.currentDate().getTime() - SystemClock.elapsedRealtime());
        } else {
            data.setTime(data.getTime() + byStore - SystemClock.elapsedRealtime());
        }

        return data.getTime();
    }

    @Override
    public final Lifecycle getLifecycle() {
        return this.registry;
    }

}
