package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.List;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.TransportContext;

/** Copied transport runtime: reads the stored events of one context (moved out of AppInitViewModel, where nothing used it). */
public final class EventRowMapper implements DbOps.CursorMapper {
        private DbOps dbOps;
        private List events;
        private TransportContext event;

        private EventRowMapper() {
        }

        public EventRowMapper(DbOps dbOps, List list, TransportContext event) {
            this.dbOps = dbOps;
            this.events = list;
            this.event = event;
        }

        @Override
        public final Object map(Object obj) {
            DbOps dbOps = this.dbOps;
            List list = this.events;
            TransportContext event = this.event;
            Cursor cursor = (Cursor) obj;
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                boolean inline = true;
                if (cursor.getInt(7) == 0) {
                    inline = false;
                }
                EventRecordImpl.Builder recordBuilder = new EventRecordImpl.Builder();
                recordBuilder.metadata = new HashMap();
                EventRecord.Builder builder = recordBuilder.setName(cursor.getString(1)).setTimestamp(cursor.getLong(2)).setElapsedTime(cursor.getLong(3));
                if (inline) {
                    String string = cursor.getString(4);
                    Encoding encoding = string == null ? DbOps.DEFAULT_ENCODING : new Encoding(string);
                    byte[] encodedPayload = cursor.getBlob(5);
                    builder.setPayload(new EncodedPayload(encoding, encodedPayload));
                } else {
                    String string2 = cursor.getString(4);
                    Encoding encoding = string2 == null ? DbOps.DEFAULT_ENCODING : new Encoding(string2);
                    SQLiteDatabase database = (SQLiteDatabase) dbOps.withDatabase(new WritableDatabaseSupplier(dbOps.helper), Tracker.INSTANCE);
                    String[] selectionArgs = {String.valueOf(id)};
                    byte[] encodedPayload = (byte[]) DbOps.readCursor(database.query("event_payloads", new String[]{"bytes"}, "event_id = ?", selectionArgs, null, null, "sequence_num"), CursorReaders.Bytes.INSTANCE);
                    builder.setPayload(new EncodedPayload(encoding, encodedPayload));
                }
                if (!cursor.isNull(6)) {
                    builder.setCode(Integer.valueOf(cursor.getInt(6)));
                }
                list.add(new StoredEvent(id, event, builder.build()));
            }
            return null;
        }
    }
