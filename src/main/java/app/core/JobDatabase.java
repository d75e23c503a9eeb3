/*
 * Keeps four SQLite tables, t1 to t4, and encrypts a fixed set of text columns in each. insert and
 * update encrypt those values, encryptArgs encrypts the selection arguments compared with them,
 * and query decrypts them into an in-memory MatrixCursor. A single lazily opened SQLiteDatabase
 * handle is shared, and the read and write operations lock on the helper while using it. On
 * construction the stored encrypted values of t1, t2 and t3 are test-decrypted; if that throws,
 * all four tables are dropped and recreated empty. Failures come back as -1 or null rather than as
 * exceptions.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;
import android.provider.Settings;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class JobDatabase extends SQLiteOpenHelper
{
    final AesStringCipher cipher;
    private final HashMap<String, HashSet<String>> tableColumns;
    private SQLiteDatabase database = null;

    JobDatabase(Context context)
    {
        // The file "jobs" is opened at schema version 14: a new file runs onCreate, and an older
        // one runs onUpgrade with its stored version.
        super(context, "jobs", null, 14);
        // The cipher is built from the Settings.Secure android_id and the package name; stored
        // values it cannot decrypt without throwing make the constructor reset the tables.
        cipher = new AesStringCipher(
                Settings.Secure.getString(context.getContentResolver(), "android_id"),
                context.getPackageName());
        // Maps each table name to its encrypted columns, all in lower case; "combined" is the
        // union of the t2 and t3 sets and serves query for any table name not in the map.
        tableColumns = new HashMap<>(3);
        tableColumns.put("t1", new HashSet<>(2));
        tableColumns.get("t1").add("c3");
        tableColumns.get("t1").add("c9");
        tableColumns.put("t2", new HashSet<>(3));
        tableColumns.get("t2").add("c2");
        tableColumns.get("t2").add("c3");
        tableColumns.get("t2").add("c4");
        tableColumns.put("t3", new HashSet<>(3));
        tableColumns.get("t3").add("cad1");
        tableColumns.get("t3").add("cad2");
        tableColumns.get("t3").add("cad3");
        tableColumns.put("combined", new HashSet<>(6));
        tableColumns.get("combined").add("c2");
        tableColumns.get("combined").add("c3");
        tableColumns.get("combined").add("c4");
        tableColumns.get("combined").add("cad1");
        tableColumns.get("combined").add("cad2");
        tableColumns.get("combined").add("cad3");
        tableColumns.put("t4", new HashSet<>(1));
        tableColumns.get("t4").add("wd1");
        // Recreate all tables when the stored values can't be read back
        if (!tablesReady())
        {
            // Reaching this point means getWritableDatabase has already run inside migrateTable,
            // so the file was opened and brought to version 14 before the check.
            synchronized (this)
            {
                if (database == null) {
                    database = getWritableDatabase();
                }
                // The drops must come before onCreate because createT1 and createT2 have no "if
                // not exists" and would throw on an existing table.
                database.execSQL("DROP TABLE IF EXISTS " + "t1");
                database.execSQL("DROP TABLE IF EXISTS " + "t2");
                database.execSQL("DROP TABLE IF EXISTS " + "t3");
                database.execSQL("DROP TABLE IF EXISTS " + "t4");
                onCreate(database);
            }
        }
    }

    /**
     * The selection arguments as stored: an argument is encrypted when the column it is compared
     * with ("column = ?" / "column =?" / "column=?") is one of the encrypted ones. Arguments are
     * matched to the '?' marks in order.
     */
    static String[] encryptArgs(AesStringCipher cipher, Set<String> encrypted, String selection, String[] args) {
        // With any of these null nothing is encrypted, and the original array itself is returned.
        if (args == null || selection == null || encrypted == null) {
            return args;
        }
        // The work is done on a clone, so the caller's array keeps its plain values.
        String[] result = args.clone();
        int index = 0;
        int mark = selection.indexOf('?');
        // Arguments beyond the number of '?' marks stay plain, and marks beyond the number of
        // arguments are ignored.
        while (mark >= 0 && index < result.length) {
            // For example, "t2.c2 = ? AND c5 > ?" gives "t2.c2 =", then "t2.c2" and finally "c2"
            // for the first mark, and "c5" for the second. Only operators built from = < > ! are
            // stripped, so with "c2 LIKE ?" the word LIKE is taken as the name and the argument
            // stays plain.
            String before = selection.substring(0, mark).trim();
            // Drop the operator and take the column name in front of it.
            while (before.length() > 0 && "=<>!".indexOf(before.charAt(before.length() - 1)) >= 0) {
                before = before.substring(0, before.length() - 1).trim();
            }
            // Steps back over letters, digits, '_' and '.' to find where the identifier starts.
            int start = before.length();
            while (start > 0 && (Character.isLetterOrDigit(before.charAt(start - 1)) || before.charAt(start - 1) == '_' || before.charAt(start - 1) == '.')) {
                start--;
            }
            String column = before.substring(start);
            int dot = column.lastIndexOf('.');
            if (dot >= 0) {
                column = column.substring(dot + 1);
            }
            // The set holds lower-case names, so "C2" still matches "c2".
            if (encrypted.contains(column.toLowerCase(Locale.US))) {
                result[index] = cipher.encrypt(result[index]);
            }
            index++;
            mark = selection.indexOf('?', mark + 1);
        }
        return result;
    }

    /**
     * Copies the rows of an old table into its new one, renaming the columns by columnMap and
     * encrypting the values of the encrypted columns on the way.
     */
    static void copyTable(SQLiteDatabase db, String from, String to, Map<String, String> columnMap, String where, AesStringCipher cipher, Set<String> encrypted) {
        Cursor cursor;
        try {
            // Only the mapped old columns are requested, and the where clause is run without
            // arguments.
            cursor = db.query(from, columnMap.keySet().toArray(new String[0]), where, null, null, null, null);
        } catch (SQLiteException ex) {
            // No old table: nothing to copy.
            return;
        }
        try {
            while (cursor.moveToNext()) {
                ContentValues values = new ContentValues();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    String column = columnMap.get(cursor.getColumnName(i));
                    // Null values are left out so that the new table's column default applies.
                    if (column == null || cursor.isNull(i)) {
                        continue;
                    }
                    // The new column name is what gets checked, so the set must hold names from
                    // the target table.
                    if (encrypted != null && encrypted.contains(column)) {
                        values.put(column, cipher.encrypt(cursor.getString(i)));
                    } else if (cursor.getType(i) == Cursor.FIELD_TYPE_INTEGER) {
                        values.put(column, cursor.getLong(i));
                    } else {
                        values.put(column, cursor.getString(i));
                    }
                }
                // The insert result is not checked. Because _id is in the map, the copied rows
                // keep their old ids.
                db.insert(to, null, values);
            }
        } finally {
            cursor.close();
        }
    }

    private static void createT4(SQLiteDatabase database) {
        // ON CONFLICT REPLACE makes a second insert with the same stored wd1 delete the earlier
        // row, and the new row gets a new _id. Since wd1 is encrypted, the comparison is between
        // stored ciphertexts.
        database.execSQL("create table if not exists " + "t4" + " ( " + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + "wd1" + " TEXT NOT NULL UNIQUE ON CONFLICT REPLACE );");
    }

    // Decrypts every distinct value of the table's encrypted columns; returns false on any error
    private boolean migrateTable(String tableName) {
        // A table with no encrypted columns counts as ready.
        if (!tableColumns.containsKey(tableName)) {
            return true;
        }
        if (database == null) {
            // The first open here runs onCreate or onUpgrade before any table is read.
            database = getWritableDatabase();
        }
        Cursor cursor = null;
        try {
            for (final String columnName : tableColumns.get(tableName)) {
                cursor = database.rawQuery("SELECT  COUNT(DISTINCT( " + columnName + " )) as dist_count from " + tableName + " where " + columnName + " is not null", null);
                // A missing cursor or an empty result counts as zero values, and the column is
                // skipped.
                final int distinctCount = (cursor != null) ? (cursor.moveToFirst() ? cursor.getInt(cursor.getColumnIndex("dist_count")) : 0) : 0;
                if (cursor != null) {
                    cursor.close();
                }
                if (distinctCount == 0) {
                    continue;
                }
                if (distinctCount <= 500) {
                    cursor = database.rawQuery("SELECT distinct (" + columnName + " ) from " + tableName + " where " + columnName + " is not null", null);
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            // The decrypted text is discarded. The call only has to complete; if
                            // it throws, control goes to the catch and the method returns false.
                            cipher.decrypt(cursor.getString(0));
                        }
                        cursor.close();
                    }
                }
                else {
                    // Too many values: read them in pages of 500 by row id
                    final String rangeQuery = String.format("SELECT MIN(%s) as min_id, MAX(%s) as max_id FROM ( SELECT %s from %s where %s IS NOT NULL )", "_id", "_id", "_id", tableName, columnName);
                    cursor = database.rawQuery(rangeQuery, null);
                    int minId = 0;
                    int maxId = 0;
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            minId = cursor.getInt(cursor.getColumnIndex("min_id"));
                            maxId = cursor.getInt(cursor.getColumnIndex("max_id"));
                        }
                        cursor.close();
                    }
                    final String pageQuery = String.format("SELECT DISTINCT %s from %s where %s >= ? AND %s IS NOT NULL ORDER BY %s LIMIT %s", columnName, tableName, "_id", columnName, "_id", 500);
                    int nextId;
                    // For example, minId 1 and maxId 1200 give pages starting at ids 1, 501 and
                    // 1001, and the loop ends at 1501.
                    for (int i = minId; i <= maxId; i = nextId) {
                        cursor = database.rawQuery(pageQuery, new String[] {
                                Integer.toString(i)
                        });
                        if (cursor != null) {
                            cursor.getCount();
                            while (cursor.moveToNext()) {
                                cipher.decrypt(cursor.getString(0));
                            }
                            cursor.close();
                        }
                        nextId = i + 500;
                    }
                }
            }
            return true;
        }
        catch (Exception ex) {
            ex.getMessage();
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    private static void createT3(SQLiteDatabase database) {
        // "if not exists" lets onUpgrade call this more than once for the same file without an
        // error.
        database.execSQL("create table if not exists " + "t3" + " ( " + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + "cad1" + " TEXT ," + "cad2" + " TEXT ," + "cad3" + " TEXT ," + "cad4" + " INTEGER DEFAULT 0 ," + "cad5" + " INTEGER DEFAULT 0 ," + "cad6" + " INTEGER DEFAULT 0 ," + "cad7" + " INTEGER DEFAULT 0 ," + "cad8" + " INTEGER NOT NULL ," + "cad9" + " INTEGER DEFAULT 0 ," + "cad10" + " INTEGER ," + "cad11" + " INTEGER ," + "cad12" + " INTEGER DEFAULT 0);");
    }

    private static void createT1(SQLiteDatabase database) {
        database.execSQL("create table " + "t1" + "(" + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + "c1" + " INTEGER NOT NULL, " + "c2" + " INTEGER NOT NULL, " + "c3" + " TEXT, " + "c5" + " INTEGER, " + "c6" + " INTEGER, " + "c7" + " INTEGER, " + "c8" + " INTEGER, " + "c9" + " TEXT, " + "c4" + " INTEGER, " + "c10" + " INTEGER DEFAULT 0, " + "c11" + " INTEGER," + "c12" + " INTEGER );");
    }

    private static void createT2(SQLiteDatabase database) {
        // ON CONFLICT REPLACE on c2 makes a row with an existing c2 replace the old row instead of
        // failing.
        database.execSQL("create table " + "t2" + "(" + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + "c1" + " INTEGER NOT NULL, " + "c2" + " TEXT NOT NULL UNIQUE ON CONFLICT REPLACE, " + "c4" + " TEXT NOT NULL, " + "c5" + " INTEGER NOT NULL, " + "c3" + " TEXT, " + "c6" + " INTEGER DEFAULT 0," + "c7" + " INTEGER DEFAULT 0," + "c8" + " INTEGER DEFAULT 0);");
    }

    private boolean tablesReady() {
        synchronized (this) {
            // && stops at the first table that fails. t4 is never checked here but is still
            // dropped on failure.
            return migrateTable("t1") && migrateTable("t2") && migrateTable("t3");
        }
    }

    public final int update(final String table, final ContentValues values, final String selection, final String[] selectionArgs) {
        synchronized (this) {
            if (this.database == null) {
                this.database = this.getWritableDatabase();
            }
            try {
                String[] encryptedArgs;
                // Without a selection or arguments there is nothing to encrypt. A table with no
                // set also passes its arguments through unchanged, because encryptArgs returns
                // them as given.
                if (selection == null || selectionArgs == null) {
                    encryptedArgs = null;
                }
                else {
                    encryptedArgs = encryptArgs(this.cipher, this.tableColumns.get(table), selection, selectionArgs);
                }
                int ciphedValues = 0;
                final HashSet<String> set = this.tableColumns.get(table);
                // The copy leaves the caller's values in plain text.
                final ContentValues ciphedValues2 = new ContentValues(values);
                if (set != null) {
                    for (String columnName : set) {
                        if (values.containsKey(columnName)) {
                            // getAsString turns a non-text value into text before it is encrypted.
                            ciphedValues2.put(columnName, cipher.encrypt(values.getAsString(columnName)));
                        }
                    }
                }
                // Returns the number of rows changed; -1 below tells an error apart from zero
                // matches.
                ciphedValues = database.update(table, ciphedValues2, selection, encryptedArgs);
                return ciphedValues;
            }
            catch (SQLiteException ex) {
                ex.getMessage();
                return -1;
            }
        }
    }

    final long count(String table) {
        synchronized (this) {
            Cursor cursor = null;
            try {
                if (database == null) {
                    database = getWritableDatabase();
                }
                // The table name is concatenated directly into the SQL.
                cursor = database.rawQuery("select count(*) from " + table, null);
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getLong(0);
                }
            }
            catch (SQLException ex) {
                ex.getMessage();
            }
            finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // -1 means either an SQL error or a result with no row.
            return -1L;
        }
    }

    public final long insert(final String table, final ContentValues contentValues) {
        synchronized (this) {
            if (this.database == null) {
                this.database = this.getWritableDatabase();
            }
            try {
                final HashSet<String> set = this.tableColumns.get(table);
                // Only the copy receives ciphertext, and any column not in the table's set is
                // stored as given.
                final ContentValues ciphedValues = new ContentValues(contentValues);
                if (set != null) {
                    for (String columnName : set) {
                        if (contentValues.containsKey(columnName)) {
                            ciphedValues.put(columnName, cipher.encrypt(contentValues.getAsString(columnName)));
                        }
                    }
                }
                // Returns the new row id; SQLiteDatabase.insert itself also returns -1 when the
                // insert fails.
                return database.insert(table, null, ciphedValues);
            }
            catch (SQLiteException ex) {
                ex.getMessage();
                return -1L;
            }
        }
    }

    public final Cursor query(final String table, final String[] columns, final String selection, final String[] selectionArgs, String orderBy) {
        synchronized (this) {
            if (database == null) {
                database = getWritableDatabase();
            }
            if (orderBy == null || orderBy.isEmpty()) {
                // Rows come back in _id order unless the caller names an order.
                orderBy = BaseColumns._ID;
            }
            String columnsKey = table;
            if (!this.tableColumns.containsKey(table)) {
                // Any other name, such as a join, is decrypted using the union of the t2 and t3
                // columns.
                columnsKey = "combined";
            }
            final HashSet<String> set = this.tableColumns.get(columnsKey);
            String[] encryptedArgs;
            if (selection == null || selectionArgs == null) {
                encryptedArgs = null;
            }
            else {
                encryptedArgs = encryptArgs(this.cipher, set, selection, selectionArgs);
            }
            final Cursor cursor;
            try {
                cursor = database.query(table, columns, selection, encryptedArgs, null, null, orderBy);
            }
            catch (SQLException ex) {
                ex.getMessage();
                // Callers must expect null when the query fails.
                return null;
            }
            final MatrixCursor result;
            try {
                // Copying every row into a MatrixCursor lets the database cursor be closed before
                // this method returns, with values already decrypted.
                result = new MatrixCursor(cursor.getColumnNames());
                final int columnCount = cursor.getColumnCount();
                final Object[] row = new Object[columnCount];
                while (cursor.moveToNext()) {
                    for (int i = 0; i < columnCount; ++i) {
                        // Names are lowercased to match the set. In each table's schema the TEXT
                        // columns are exactly the ones listed for it.
                        if (set.contains(cursor.getColumnName(i).toLowerCase(Locale.getDefault()))) {
                            row[i] = cipher.decrypt(cursor.getString(i));
                        }
                        else {
                            // Every column outside the set is read as a long or null.
                            row[i] = cursor.isNull(i) ? null : cursor.getLong(i);
                        }
                    }
                    result.addRow(row);
                }
            }
            finally {
                cursor.close();
            }
            return result;
        }
    }

    @Override
    public final SQLiteDatabase getWritableDatabase() {
        // Opening is retried while retryTimer.waitNext() returns true; after that the last
        // SQLiteException is rethrown to the caller.
        final RetryTimer retryTimer = new RetryTimer(new int[] {
                250, 350
        });
        while (true) {
            try {
                return super.getWritableDatabase();
            }
            catch (SQLiteException ex) {
                if (!retryTimer.waitNext()) {
                    throw ex;
                }
            }
        }
    }

    @Override
    public final void onCreate(final SQLiteDatabase sqLiteDatabase) {
        createT1(sqLiteDatabase);
        createT2(sqLiteDatabase);
        createT3(sqLiteDatabase);
        createT4(sqLiteDatabase);
    }

    @Override
    public final void onOpen(final SQLiteDatabase sqLiteDatabase) {
        // Runs on every open, so write-ahead logging is switched off before the superclass
        // handling each time the file is opened.
        sqLiteDatabase.disableWriteAheadLogging();
        super.onOpen(sqLiteDatabase);
    }

    public final int delete(final String table, final String selection, final String[] selectionArgs) {
        synchronized (this) {
            if (this.database == null) {
                this.database = this.getWritableDatabase();
            }
            try {
                // encryptArgs handles a null selection, null arguments or an unknown table by
                // returning the arguments unchanged.
                final String[] encryptedArgs = encryptArgs(this.cipher, this.tableColumns.get(table), selection, selectionArgs);
                return this.database.delete(table, selection, encryptedArgs);
            }
            catch (SQLiteException ex) {
                ex.getMessage();
                return -1;
            }
        }
    }

    final void execute(final String sql) {
        synchronized (this) {
            if (this.database == null) {
                this.database = this.getWritableDatabase();
            }
            try {
                this.database.execSQL(sql);
            }
            catch (SQLiteException ex) {
                // errors are ignored
            }
        }
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase sqLiteDatabase, final int oldVersion, final int newVersion) {
        // From version 10 or lower, t1 and t2 are created in their current form, including c10 to
        // c12, and filled from the old tables.
        if (oldVersion <= 10 && newVersion >= 11) {
            createT1(sqLiteDatabase);
            createT2(sqLiteDatabase);
            final HashMap<String, String> columnMap = new HashMap<String, String>();
            // Keeping _id lets c1 in t2, copied from the old jobid column, still match the ids of
            // t1.
            columnMap.put("_id", "_id");
            columnMap.put("jobtype", "c1");
            columnMap.put("status", "c2");
            columnMap.put("path", "c3");
            columnMap.put("stop_on_error", "c4");
            columnMap.put("latesterror", "c5");
            columnMap.put("currentscancount", "c6");
            columnMap.put("infectioncount", "c7");
            columnMap.put("totalnumberoffiles", "c8");
            columnMap.put("packagename", "c9");
            copyTable(sqLiteDatabase, "jobs", "t1", columnMap, null, this.cipher, this.tableColumns.get("t1"));
            final HashMap<String, String> columnMap2 = new HashMap<String, String>();
            columnMap2.put("_id", "_id");
            columnMap2.put("jobid", "c1");
            columnMap2.put("filePath", "c2");
            columnMap2.put("infectionname", "c4");
            columnMap2.put("infectionType", "c5");
            columnMap2.put("packagename", "c3");
            columnMap2.put("is_deleted", "c6");
            columnMap2.put("is_filtered", "c7");
            columnMap2.put("is_installed_pkg", "c8");
            copyTable(sqLiteDatabase, "infections", "t2", columnMap2, null, this.cipher, this.tableColumns.get("t2"));
            // The old tables are dropped only after both copies have run.
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS jobs");
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS infections");
        }
        else if (oldVersion == 11 && newVersion >= 12) {
            sqLiteDatabase.execSQL("ALTER TABLE " + "t1" + " ADD COLUMN " + "c10" + " INTEGER DEFAULT 0;");
            sqLiteDatabase.execSQL("ALTER TABLE " + "t1" + " ADD COLUMN " + "c11" + " INTEGER");
            sqLiteDatabase.execSQL("ALTER TABLE " + "t1" + " ADD COLUMN " + "c12" + " INTEGER");
            createT3(sqLiteDatabase);
        }
        // For example, an upgrade from 11 to 14 adds the columns, creates t3 here without an error
        // thanks to "if not exists", and then creates t4.
        if (oldVersion < 13) {
            createT3(sqLiteDatabase);
        }
        if (oldVersion < 14) {
            createT4(sqLiteDatabase);
        }
    }
}
