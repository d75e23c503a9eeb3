package app.core;

import android.database.Cursor;

/**
 * Reads only the first column of the first row. An empty cursor gives 0, the same as a stored 0.
 */
final class FirstLongOrZeroMapper implements DbOps.CursorMapper<Cursor, Long> {
  static final FirstLongOrZeroMapper INSTANCE = new FirstLongOrZeroMapper();

  private FirstLongOrZeroMapper() {}

  @Override
  public Long apply(Cursor cursor) {
    if (cursor.moveToNext()) {
        return cursor.getLong(0);
    } else {
        return 0L;
    }
  }
}
