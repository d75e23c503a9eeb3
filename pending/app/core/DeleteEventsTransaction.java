package app.core;

import android.database.sqlite.SQLiteDatabase;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import kotlin.Unit;

// copy of datatransport SQLiteEventStore's cleanup op (was EventPruner.DeleteEventsTransaction)
public final class DeleteEventsTransaction implements DbOps.CursorMapper {

    public DeleteEventsTransaction(String sql) {
        this.sql = sql;
    }

    private DeleteEventsTransaction() {

    }

    private String sql;

    @Override
    public final Object map(Object input) {
        SQLiteDatabase database = (SQLiteDatabase) input;
        database.compileStatement(sql).execute();
        database.compileStatement("DELETE FROM events WHERE num_attempts >= 16")
                .execute();
        return null;
    }
}
