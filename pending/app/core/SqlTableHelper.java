package app.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public final class SqlTableHelper {
    private static char[] decodeTable;
    // Flow counters, stepped alongside each other on most paths
    private static int sequence;
    private static char writeKey;
    private static int counter = 1;

    static {
        initTables();
        Pattern.compile("");
        int i = sequence + 59;
        counter = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    public static void copyTable(SQLiteDatabase database, String sourceTable, String targetTable,
            Map<String, String> columnMap, Map<String, Map<String, String>> valueMap, Codec2 codec,
            Set<String> encodedColumns) {
        int i = sequence + 121;
        counter = i % 128;
        if (i % 2 == 0) {
            int unused = 27 / 0;
        }
        Map<String, ArrayList<String>> targetColumns;
        if (columnMap != null) {
            targetColumns = new HashMap<>();
            for (Map.Entry<String, String> entry : columnMap.entrySet()) {
                ArrayList<String> names;
                if (entry.getValue() == null) {
                    names = null;
                } else {
                    names = new ArrayList<>();
                    names.add(entry.getValue());
                }
                targetColumns.put(entry.getKey(), names);
                int j = counter + 19;
                sequence = j % 128;
            }
        } else {
            int j = counter + 107;
            sequence = j % 128;
            targetColumns = null;
        }
        copyRows(database, sourceTable, targetTable, targetColumns, valueMap, codec, encodedColumns, null);
    }

    private static void copyRows(SQLiteDatabase database, String sourceTable, String targetTable,
            Map<String, ArrayList<String>> columnMap, Map<String, Map<String, String>> valueMap, Codec2 codec,
            Set<String> encodedColumns, String skipValue) {
        Cursor cursor = null;
        // set right before the deliberate division by zero, which leaves the cursor open
        boolean trapped = false;
        try {
            cursor = database.query(sourceTable, null, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int i = counter + 59;
                sequence = i % 128;
                int columnCount = cursor.getColumnCount();
                do {
                    ContentValues contentValues = new ContentValues();
                    for (int column = 0; column < columnCount; column++) {
                        String columnName = cursor.getColumnName(column);
                        ArrayList<String> targetColumns = new ArrayList<>();
                        if (columnMap == null) {
                            targetColumns.add(columnName);
                        } else {
                            targetColumns = columnMap.get(columnName);
                            if (targetColumns == null) {
                                continue;
                            }
                        }
                        String string = cursor.getString(column);
                        Iterator<String> it = targetColumns.iterator();
                        while (it.hasNext()) {
                            String next = it.next();
                            String value = string;
                            if (valueMap != null) {
                                int j = sequence + 51;
                                counter = j % 128;
                                if (valueMap.containsKey(next)) {
                                    Map<String, String> replacements = valueMap.get(next);
                                    if (replacements.containsKey(string)) {
                                        value = replacements.get(string);
                                        int k = counter + 91;
                                        sequence = k % 128;
                                    }
                                }
                            }
                            if (codec != null) {
                                int j = counter + 97;
                                sequence = j % 128;
                                if (j % 2 != 0) {
                                    trapped = true;
                                    int unused = 64 / 0;
                                }
                                if (encodedColumns != null && encodedColumns.contains(next)) {
                                    int k = sequence + 103;
                                    counter = k % 128;
                                    value = codec.encode(value);
                                    if (k % 2 == 0) {
                                        int length = ((Object[]) null).length;
                                    }
                                }
                            }
                            if (skipValue != null) {
                                String current = (String) contentValues.get(next);
                                if (current != null) {
                                    int j = counter + 67;
                                    sequence = j % 128;
                                    if (current.equals(skipValue)) {
                                        byte shift = (byte) (94 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        // decoded value is not used
                                        decode(shift, new char[]{},
                                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 16).intern();
                                        continue;
                                    }
                                }
                            }
                            contentValues.put(next, value);
                            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            // decoded value is not used
                            decode((byte) (95 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1)),
                                    new char[]{}, 17 - Color.argb(0, 0, 0, 0)).intern();
                        }
                    }
                    if (contentValues.size() > 0) {
                        int j = counter + 45;
                        sequence = j % 128;
                        if (database.insert(targetTable, null, contentValues) == -1L) {
                            throw new SQLiteException();
                        }
                    }
                } while (cursor.moveToNext());
            }
        } catch (Throwable th) {
            if (cursor != null && !trapped) {
                int j = sequence + 47;
                counter = j % 128;
                cursor.close();
            }
            throw th;
        }
        if (cursor != null) {
            int i = counter + 29;
            sequence = i % 128;
            cursor.close();
            if (i % 2 != 0) {
                ((Object) null).hashCode();
            }
        }
    }

    public static void dropTable(SQLiteDatabase database, String table) {
        database.execSQL(new StringBuilder().append("DROP TABLE IF EXISTS ").append(table).toString());
        int i = sequence + 69;
        counter = i % 128;
        if (i % 2 == 0) {
            int unused = 43 / 0;
        }
    }

    // Decodes character pairs through a substitution grid over decodeTable
    private static String decode(byte shift, char[] encoded, int length) {
        int i = sequence + 53;
        counter = i % 128;
        char[] table = decodeTable;
        char key = writeKey;
        char[] decoded = new char[length];
        if (length % 2 != 0) {
            length--;
            decoded[length] = (char) (encoded[length] - shift);
        }
        if (length > 1) {
            for (int pos = 0; pos < length; pos += 2) {
                int j = counter + 7;
                sequence = j % 128;
                char first;
                char second;
                if (j % 2 != 0) {
                    first = encoded[pos];
                    second = encoded[pos << 0];
                } else {
                    first = encoded[pos];
                    second = encoded[pos + 1];
                }
                if (first == second) {
                    int k = sequence + 111;
                    counter = k % 128;
                    if (k % 2 == 0) {
                        decoded[pos] = (char) (first * shift);
                        decoded[pos >>> 0] = (char) (second * shift);
                    } else {
                        decoded[pos] = (char) (first - shift);
                        decoded[pos + 1] = (char) (second - shift);
                    }
                    continue;
                }
                int firstRow = CipherGrid.rowOf(first, key);
                int firstColumn = CipherGrid.columnOf(first, key);
                int secondRow = CipherGrid.rowOf(second, key);
                int secondColumn = CipherGrid.columnOf(second, key);
                if (firstColumn == secondColumn) {
                    int firstNext = CipherGrid.next(firstRow, key);
                    int secondNext = CipherGrid.next(secondRow, key);
                    decoded[pos] = table[CipherGrid.cellIndex(firstNext, firstColumn, key)];
                    decoded[pos + 1] = table[CipherGrid.cellIndex(secondNext, secondColumn, key)];
                } else if (firstRow == secondRow) {
                    int k = sequence + 93;
                    counter = k % 128;
                    int firstNext = CipherGrid.next(firstColumn, key);
                    int secondNext = CipherGrid.next(secondColumn, key);
                    decoded[pos] = table[CipherGrid.cellIndex(firstRow, firstNext, key)];
                    decoded[pos + 1] = table[CipherGrid.cellIndex(secondRow, secondNext, key)];
                } else {
                    decoded[pos] = table[CipherGrid.cellIndex(firstRow, secondColumn, key)];
                    decoded[pos + 1] = table[CipherGrid.cellIndex(secondRow, firstColumn, key)];
                }
            }
        }
        return new String(decoded);
    }

    static void initTables() {
        decodeTable = new char[]{};
        writeKey = '\u0003';
    }
}
