package app.core;

import android.database.sqlite.SQLiteDatabase;
import kotlin.Unit;
import kotlin.Unit;

// copy of datatransport SQLiteEventStore's cursor op (was DeleteOldEventsTask.TimestampOp)
public final class TimestampOp implements DbOps.CursorMapper {
    private long timestampMillis;

    private TimestampOp() {
    }

    public TimestampOp(long timestampMillis) {
        this.timestampMillis = timestampMillis;
    }

    @Override
    public final Object map(Object obj) {
        long timestamp = this.timestampMillis;
        return ((SQLiteDatabase) obj).delete("events", "timestamp_ms < ?", new String[] {String.valueOf(timestamp)});
    }
}
