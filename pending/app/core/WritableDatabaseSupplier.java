package app.core;

import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import kotlin.Unit;

// copy of datatransport SQLiteEventStore's writable database supplier (was AppSettingsCursorProvider.WritableDatabaseSupplier)
public final class WritableDatabaseSupplier implements DbOps.DbTransaction {
    private LogSink logSink;

    private WritableDatabaseSupplier() {
    }

    public WritableDatabaseSupplier(LogSink logSink) {
        this.logSink = logSink;
    }

    @Override
    public Object getWritableDatabase() {
        return logSink.getWritableDatabase();
    }
}
