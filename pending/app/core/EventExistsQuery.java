package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import com.google.android.datatransport.runtime.TransportContext;

// copy of datatransport SQLiteEventStore's has-pending-events query (was ContextStateTask.EventExistsQuery)
public final class EventExistsQuery implements DbOps.CursorMapper {
    private DbOps dbOps;
    private TransportContext event;

    public EventExistsQuery(DbOps dbOps, TransportContext event) {
        this.dbOps = dbOps;
        this.event = event;
    }

    @Override
    public final Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        DbOps dbOps = this.dbOps;
        TransportContext event = this.event;
        Long contextId = DbOps.getContextId(database, event);
        if (contextId != null) {
            LogSink logSink = dbOps.logSink;
            return DbOps.readCursor(((SQLiteDatabase) dbOps.obtain(new EventTypesCacheClearTask.DeleteAllInvocation(logSink), Tracker.DEFAULT)).rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), CursorReaders.Exists.INSTANCE);
        }
        return Boolean.FALSE;
    }

    private EventExistsQuery() {
    }
}
