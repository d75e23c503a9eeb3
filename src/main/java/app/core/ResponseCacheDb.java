/*
 * Caches scan results by string key in a SQLite database, alongside a second table of per-key
 * request counters. A single instance is built under a class lock and opened at once. Opening
 * test-decrypts every stored text value and rebuilds the results table if that fails. Reads delete
 * expired rows as they find them. Writes evict rows once a table reaches its cap: 10000 result
 * rows or 500 counter rows. The two encrypted text columns go through an AesStringCipher keyed
 * from the device's secure ANDROID_ID setting and the package name.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

public final class ResponseCacheDb extends SQLiteOpenHelper {
    private static final String CACHE_DB_NAME = "ORSP_CACHE";
    private static final String cacheDbTable = "t1";
    private static final String cacheDbRequestCount = "t2";
    private static final String colId = "c1";
    private static final String colKey = "c2";
    private static final String colExpires = "c3";
    private static final String colFsoResult = "c4";
    private static final String colInfoName = "c5";
    private static final String colSource = "c6";
    private static final String colExtra = "c7";
    /**
     * Row cap for the counter table, checked in incrementCount.
     */
    private static final int MAX_SIZE = 500;
    /**
     * Number of earliest-expiring counter rows removed at once when the counter table is still
     * full after expired rows are purged.
     */
    private static final int MIN_SIZE = 50;

    private static volatile ResponseCacheDb instance;
    /**
     * Result-table cap used by store; it is static and reset to 10000 by every getInstance call.
     */
    private static int maxEntries;
    private SQLiteDatabase database;
    private AesStringCipher cipher;

    private ResponseCacheDb(Context context) {
        // Schema version 6; an older file on disk is routed through onUpgrade.
        super(context, CACHE_DB_NAME, null, 6);
        this.cipher = new AesStringCipher(Settings.Secure.getString(context.getContentResolver(), "android_id"), context.getPackageName());
    }

    /** The name the reputation client (SyncClient) uses for getInstance. */
    public static ResponseCacheDb create(Context context) {
        return getInstance(context);
    }

    public static ResponseCacheDb getInstance(Context context) {

        // Construction and open run inside the class lock, so concurrent first callers get one
        // instance that is already open.
        synchronized (ResponseCacheDb.class) {
            maxEntries = 10000;
            if (instance == null) {
                instance = new ResponseCacheDb(context);
                instance.open();
            }
            return instance;
        }
    }

    /**
     * Drops only the results table, so every cached result is lost while request counters survive.
     */
    private void recreateTables() {
        database.execSQL("DROP TABLE IF EXISTS " + cacheDbTable);
        database.execSQL("CREATE TABLE IF NOT EXISTS " + cacheDbTable + "(" + colId + " INTEGER PRIMARY KEY AUTOINCREMENT, " + colKey + " TEXT not null unique ON CONFLICT REPLACE," + colExpires + " INTEGER not null," + colFsoResult + " INTEGER not null," + colInfoName + " TEXT," + colSource + " INTEGER, " + colExtra + " TEXT)");
    }

    private int countEntries() {
        try {
            // A SQLiteException, such as a missing table, yields 0, which makes store skip
            // eviction.
            return (int) DatabaseUtils.queryNumEntries(this.database, cacheDbTable);
        } catch (SQLiteException ex) {
            return 0;
        }
    }

    // Decrypts every stored value to check that the cached data can still be read.
    private boolean verifyEntries() {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(cacheDbTable);
        Cursor c = null;
        try {
            // Decrypted values are discarded; only a thrown exception matters, and any exception
            // makes the method return false. An empty table returns true.
            c = database.query(true, cacheDbTable, new String[]{colInfoName, colExtra},
                    (String) null, (String[]) null,
                    (String) null, (String) null, (String) null, (String) null);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        String infoName = c.getString(c.getColumnIndex(colInfoName));
                        cipher.decrypt(infoName);
                        String extraName = c.getString(c.getColumnIndex(colExtra));
                        cipher.decrypt(extraName);
                    } while (c.moveToNext());
                }
            }
            return true;
        } catch (Exception ioex) {
            ioex.getMessage();
            return false;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // The counter table reuses the column names: c3 holds its expiry time and c4 holds the
        // count.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + cacheDbTable + "(" + colId + " INTEGER PRIMARY KEY AUTOINCREMENT, " + colKey + " TEXT not null unique ON CONFLICT REPLACE," + colExpires + " INTEGER not null," + colFsoResult + " INTEGER not null," + colInfoName + " TEXT," + colSource + " INTEGER, " + colExtra + " TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + cacheDbRequestCount + " (" + colId + " INTEGER PRIMARY KEY AUTOINCREMENT, " + colKey + " TEXT not null unique ON CONFLICT REPLACE," + colExpires + " INTEGER not null," + colFsoResult + " INTEGER not null )");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Before version 4, results lived in a table named ORSP_RESULT. The new tables are created
        // first, then rows are copied with the column map, the cipher and a set holding c5, and
        // the old table is dropped. c7 already exists here because onCreate added it.
        if (oldVersion <= 3) {
            onCreate(db);
            // Maps the old table's column names to the new ones.
            AbstractMap<String, String> columns = new HashMap<String, String>();
            columns.put("_id", colId);
            columns.put("sha", colKey);
            columns.put("expires", colExpires);
            columns.put("fso_r", colFsoResult);
            columns.put("infname", colInfoName);
            columns.put("source", colSource);
            HashSet<String> encryptedColumns = new HashSet<String>();
            encryptedColumns.add(colInfoName);
            JobDatabase.copyTable(db, "ORSP_RESULT", cacheDbTable, columns, null, this.cipher, encryptedColumns);
            db.execSQL("DROP TABLE IF EXISTS ORSP_RESULT");
        }
        // A version-4 database already has the results table but not c7.
        if (oldVersion == 4) {
            db.execSQL("ALTER TABLE " + cacheDbTable + " ADD COLUMN " + colExtra + " TEXT");
        }
        // Runs for every old version up to 5. After the first branch it does nothing, because of
        // IF NOT EXISTS. For example, from version 4: c7 is added, then the counter table is
        // created.
        if (oldVersion <= 5) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + cacheDbRequestCount + " (" + colId + " INTEGER PRIMARY KEY AUTOINCREMENT, " + colKey + " TEXT not null unique ON CONFLICT REPLACE," + colExpires + " INTEGER not null," + colFsoResult + " INTEGER not null )");
        }
    }

    public final void open() {
        synchronized (this) {
            if (database == null) {
                // getWritableDatabase runs onCreate or onUpgrade on first use, before the decrypt
                // check.
                database = getWritableDatabase();
                if (!verifyEntries()) {
                    recreateTables();
                }
            }
        }
    }

    public final CachedScanResult getCachedResult(String key) {
        Cursor c = null;
        CachedScanResult result = null;
        try {
            // c2 is unique, so at most one row matches.
            c = database.query(cacheDbTable, new String[]{colKey, colExpires, colFsoResult, colInfoName, colSource, colExtra}, colKey + "= ?", new String[]{key}, null, null, null, null);
            if (c != null) {
                c.moveToFirst();
                if (c.getCount() > 0) {
                    long expires = c.getLong(c.getColumnIndex(colExpires));
                    // Expiry is wall-clock milliseconds; a row exactly at its expiry time counts
                    // as expired and is deleted here.
                    if (expires > System.currentTimeMillis()) {
                        int fsoResult = c.getInt(c.getColumnIndex(colFsoResult));
                        String infoName = cipher.decrypt(c.getString(c.getColumnIndex(colInfoName)));
                        int source = c.getInt(c.getColumnIndex(colSource));
                        String extra = cipher.decrypt(c.getString(c.getColumnIndex(colExtra)));
                        result = new CachedScanResult(key, expires, fsoResult, infoName, source, extra);
                    } else {
                        database.delete(cacheDbTable, colKey + " = ?", new String[]{key});
                    }
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return result;
    }

    public final void store(CachedScanResult result) {
        // Eviction runs only for a new key, since an existing key is replaced in place and the
        // count does not grow. A stored but expired key is deleted by getCachedResult and so also
        // counts as new here.
        if (getCachedResult(result.key) == null && countEntries() >= maxEntries) {
            // Drop expired entries first.
            try {
                String s = "DELETE from " + cacheDbTable +
                        " WHERE " + colExpires + " < " +
                        System.currentTimeMillis();
                database.execSQL(s);
            } catch (SQLException ex) {
                ex.getMessage();
            }
            countEntries();
            int n = countEntries();
            if (n >= maxEntries) {
                // Still full: remove a tenth of the limit plus any overflow, oldest first,
                // preferring entries with a result above 101.
                int c0 = maxEntries / 10;
                int diff2remove = 0;
                if (n > maxEntries) {
                    diff2remove = n - maxEntries;
                }
                c0 = c0 + diff2remove;
                try {
                    int n0 = countEntries();
                    // The subquery picks the c0 earliest-expiring rows of any result, and only
                    // those with a result above 101 are deleted. If 400 of the 1003 qualify,
                    // diff2remove becomes 603.
                    String s = "DELETE from " + cacheDbTable +
                            " WHERE " + colFsoResult + " > 101" +
                            " AND " + colId + " IN (SELECT " + colId + " from " + cacheDbTable + " ORDER BY " + colExpires + " ASC LIMIT " + c0 + " )";
                    database.execSQL(s);
                    int n1 = countEntries();
                    diff2remove = c0 - (n0 - n1);
                    if (diff2remove > 0) {
                        // Removes the shortfall from the earliest-expiring rows regardless of
                        // result, so the total removed reaches c0 unless the table runs out.
                        String s1 = "DELETE from " + cacheDbTable +
                                " WHERE " + colId + " IN (SELECT " + colId + " from " + cacheDbTable + " ORDER BY " + colExpires + " ASC LIMIT " + diff2remove + " )";
                        database.execSQL(s1);
                    }
                } catch (SQLException ex1) {
                    ex1.getMessage();
                }
                countEntries();
                countEntries();
            }
        }
        ContentValues values = new ContentValues();
        values.put(colKey, result.key);
        values.put(colExpires, result.expires);
        values.put(colFsoResult, result.fsoResult);
        // Only the two text fields are encrypted; key, expiry, result and source are stored in
        // plain form.
        values.put(colInfoName, cipher.encrypt(result.info));
        values.put(colSource, result.source);
        values.put(colExtra, cipher.encrypt(result.extra));
        // Because c2 uses ON CONFLICT REPLACE, inserting an existing key deletes the old row and
        // adds a new one with a new c1.
        database.insert(cacheDbTable, null, values);
    }

    public final int getRequestCount(String key) {
        int count = 0;
        // Unlike getCachedResult, this query is not wrapped in a try, so database errors reach the
        // caller.
        Cursor c = database.query(cacheDbRequestCount, new String[]{colFsoResult, colExpires}, colKey + "= ?", new String[]{key}, null, null, null, null);
        if (c != null) {
            if (c.moveToFirst()) {
                long expires = c.getLong(c.getColumnIndex(colExpires));
                if (expires > System.currentTimeMillis()) {
                    count = c.getInt(c.getColumnIndex(colFsoResult));
                } else {
                    database.delete(cacheDbRequestCount, colKey + " = ?", new String[]{key});
                }
            }
            c.close();
        }
        return count;
    }

    public final void incrementCount(String key) {
        // Null and empty keys are ignored.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (DatabaseUtils.queryNumEntries(database, cacheDbRequestCount) >= MAX_SIZE) {
            DatabaseUtils.queryNumEntries(database, cacheDbRequestCount);
            // Expired counters are purged first; the 50 earliest-expiring rows are removed only if
            // 500 or more rows remain.
            database.delete(cacheDbRequestCount, colExpires + " < ? ", new String[]{String.valueOf(System.currentTimeMillis())});
            long currentRows = DatabaseUtils.queryNumEntries(database, cacheDbRequestCount);
            if (currentRows >= MAX_SIZE) {
                try {
                    String s1 = "DELETE from " + cacheDbRequestCount +
                            " WHERE " + colId + " IN (SELECT " + colId + " from " + cacheDbRequestCount + " ORDER BY " + colExpires + " ASC LIMIT " + MIN_SIZE + " )";
                    database.execSQL(s1);
                } catch (SQLException e) {
                    e.getMessage();
                }
            }
        }


        int currentFoundCount = getRequestCount(key);
        ContentValues values = new ContentValues();
        values.put(colFsoResult, currentFoundCount + 1);
        // A count of 0 means no live row exists, so one is inserted with count 1. For example,
        // three calls within five hours leave a count of 3, and the first call after the window
        // starts again at 1.
        if (currentFoundCount == 0) {
            // New counters expire after five hours.
            values.put(colKey, key);
            values.put(colExpires, System.currentTimeMillis() + TimeUnit.HOURS.toMillis(5));
            database.insert(cacheDbRequestCount, null, values);
        } else {
            // The update changes only the count, so the five-hour window runs from the first
            // increment and is never extended.
            database.update(cacheDbRequestCount, values, colKey + " = ? ", new String[]{key});
        }
    }
}
