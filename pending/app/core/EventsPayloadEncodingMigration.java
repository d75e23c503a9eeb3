package app.core;

import android.database.sqlite.SQLiteDatabase;

final class EventsPayloadEncodingMigration implements LogSink.Migration {
  static final EventsPayloadEncodingMigration INSTANCE = new EventsPayloadEncodingMigration();

  private EventsPayloadEncodingMigration() {}

  @Override
  public void migrate(SQLiteDatabase db) {
    // Existing rows get NULL here. Running this twice fails, because the column already exists.
    db.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
  }
}
