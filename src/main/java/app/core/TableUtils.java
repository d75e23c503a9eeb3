package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/** Table helpers for AppDatabaseHelper's upgrade: copy the rows of a backup table, drop a table. */
final class TableUtils {
    private TableUtils() {
    }

    /**
     * Copies the rows of table from into table to, over the columns both have. A selection
     * (with its arguments) limits the rows copied; columns, when given, limits the columns.
     */
    static void copyTable(SQLiteDatabase database, String from, String to, String[] columns, String selection,
                          String[] selectionArgs, String orderBy) {
        List<String> common = new ArrayList<>();
        List<String> target = columnsOf(database, to);
        for (String column : columnsOf(database, from)) {
            if (target.contains(column) && (columns == null || java.util.Arrays.asList(columns).contains(column))) {
                common.add(column);
            }
        }
        if (common.isEmpty()) {
            return;
        }
        String names = android.text.TextUtils.join(",", common);
        StringBuilder sql = new StringBuilder("INSERT INTO ").append(to).append(" (").append(names)
                .append(") SELECT ").append(names).append(" FROM ").append(from);
        if (selection != null) {
            sql.append(" WHERE ").append(selection);
        }
        if (orderBy != null) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        database.execSQL(sql.toString(), selectionArgs == null ? new Object[0] : selectionArgs);
    }

    static void dropTable(SQLiteDatabase database, String table) {
        database.execSQL("DROP TABLE IF EXISTS " + table);
    }

    private static List<String> columnsOf(SQLiteDatabase database, String table) {
        List<String> names = new ArrayList<>();
        Cursor cursor = database.rawQuery("PRAGMA table_info(" + table + ")", null);
        if (cursor == null) {
            return names;
        }
        try {
            int nameColumn = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                names.add(cursor.getString(nameColumn));
            }
        } finally {
            cursor.close();
        }
        return names;
    }
}
