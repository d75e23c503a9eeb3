package app.core;

import android.database.Cursor;

/**
 * An empty cursor gives null, so callers must check for null before unboxing.
 */
final class FirstLongOrNullMapper implements DbOps.CursorMapper<Cursor, Long> {
  static final FirstLongOrNullMapper INSTANCE = new FirstLongOrNullMapper();

  private FirstLongOrNullMapper() {}

  @Override
  public Long apply(Cursor cursor) {
    if (cursor.moveToNext()) {
        return cursor.getLong(0);
    } else {
        return null;
    }
  }
}
