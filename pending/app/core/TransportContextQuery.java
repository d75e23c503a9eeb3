package app.core;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

// copy of datatransport's SQLiteEventStore transport-context query (was XiaomiInstructionsViewModel.TransportContextQuery)
public class TransportContextQuery implements DbOps.CursorMapper {
        public static final TransportContextQuery INSTANCE = new TransportContextQuery();

        private TransportContextQuery() {
        }

        @Override
        public Object map(Object db) {
            return (List) DbOps.tryWithCursor(((SQLiteDatabase) db)
                    .rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    new String[0]), CursorReaders.TransportContextReader.INSTANCE);
        }
    }
