package app.core;

import android.database.sqlite.SQLiteDatabase;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import kotlin.Unit;
import kotlin.Unit;

// copy of datatransport SQLiteEventStore's transaction op (was TransactionTask.TransactionOp)
public final class TransactionOp implements DbOps.DbTransaction {
    private SQLiteDatabase database;

    private TransactionOp() {
    }

    public TransactionOp(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public final Object execute() {
        this.database.beginTransaction();
        return null;
    }
}
