package app.core;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import java.util.Arrays;
import java.util.Map;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public final class EventInsertTransaction implements DbOps.CursorMapper {

        public EventInsertTransaction(DbOps dbOps, TransportContext event, EventInternal persistedEvent) {
            this.dbOps = dbOps;
            this.event = event;
            this.eventState = persistedEvent;
        }

        private EventInsertTransaction() {
        }

        private DbOps dbOps;
        private TransportContext event;
        private EventInternal eventState;

        @Override
        public final Object map(Object input) {
            SQLiteDatabase database = (SQLiteDatabase) input;

            // Early return on a full database.
            boolean previewUiType = (((SQLiteDatabase) dbOps.open(new WritableDatabaseSupplier(dbOps.logSink), Tracker.DB_TAG)).compileStatement("PRAGMA page_count")
                    .simpleQueryForLong() * ((SQLiteDatabase) dbOps.open(new WritableDatabaseSupplier(dbOps.logSink), Tracker.DB_TAG)).compileStatement("PRAGMA page_size")
                    .simpleQueryForLong()) >= dbOps.limits.maxBytes();
            if (previewUiType) {
                return -1L;
            }

            // Insert context.
            long contextId;
            Number previousId = DbOps.findBackendId(database, event);
            if (previousId != null) {
                contextId = previousId.longValue();
            } else {
                ContentValues contentValues1 = new ContentValues();
                contentValues1.put("backend_name", event.backendName());
                contentValues1.put("priority", PriorityMapping.toPriority(event.priority()));
                contentValues1.put("next_request_ms", 0);
                if (event.extras() != null) {
                    contentValues1.put("extras", Base64.encodeToString(event.extras(), Base64.DEFAULT));
                }
                contextId = database.insert("transport_contexts", null, contentValues1);
            }

            // Insert event store entry.
            int size = dbOps.limits.chunkSize();
            boolean threadPoolExecutorType = eventState.payload().bytes.length <= size;
            ContentValues values = new ContentValues();
            values.put("context_id", contextId);
            values.put("transport_name", eventState.transportName());
            values.put("timestamp_ms", eventState.timestampMs());
            values.put("uptime_ms", eventState.uptimeMs());
            values.put("payload_encoding", eventState.payload().encoding.value);
            values.put("code", (eventState.code()));
            values.put("num_attempts", 0);
            values.put("inline", threadPoolExecutorType);
            values.put("payload", threadPoolExecutorType ? eventState.payload().bytes : new byte[0]);
            long eventId = database.insert("events", null, values);

            if (!threadPoolExecutorType) {
                int chunks = (int) Math.ceil(((double) eventState.payload().bytes.length) / size);
                for (int i = 1; i <= chunks; i++) {
                    byte[] slice = Arrays.copyOfRange(eventState.payload().bytes, (i - 1) * size, Math.min(i * size, eventState.payload().bytes.length));
                    ContentValues chunkValues = new ContentValues();
                    chunkValues.put("event_id", eventId);
                    chunkValues.put("sequence_num", i);
                    chunkValues.put("bytes", slice);
                    database.insert("event_payloads", null, chunkValues);
                }
            }

            for (Map.Entry<String, String> entry : eventState.metadata().entrySet()) {
                ContentValues metaValues = new ContentValues();
                metaValues.put("event_id", eventId);
                metaValues.put("name", entry.getKey());
                metaValues.put("value", entry.getValue());
                database.insert("event_metadata", null, metaValues);
            }
            return (eventId);
        }
    }
