package app.core;

import android.database.sqlite.SQLiteDatabase;

final class TransportContextsExtrasMigration implements LogSink.Migration {
  static final TransportContextsExtrasMigration INSTANCE = new TransportContextsExtrasMigration();

  private TransportContextsExtrasMigration() {}

  @Override
  public void migrate(SQLiteDatabase db) {
      db.execSQL("ALTER TABLE transport_contexts ADD COLUMN extras BLOB");

      // Existing rows get NULL extras. SQLite treats NULLs as distinct in a unique index, so
      // building the index cannot fail on them.
      db.execSQL("CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)");
      db.execSQL("DROP INDEX contexts_backend_priority");
  }
}
