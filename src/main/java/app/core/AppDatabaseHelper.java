package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A helper for working with SQLite database in use by {@link ApplicationControlStore} class.
 *
 */
final class AppDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Creates instance of helper for performing low-level SQLite database operations.
     * @param context context of the caller
     * @param databaseName name of the database
     * @param store reference to {@link ApplicationControlStore}
     */
    AppDatabaseHelper(Context context, String databaseName, ApplicationControlStore store) {
        super(context, databaseName, null, 17000002);
        controlStore = store;
        codec = DeviceBoundCipher.forContext(context);
    }

    /**
     * Overridden to create all tables; the not editable columns table is created as well
     * if {@link ApplicationControlStore#notEditableTable} isn't null.
     * @param database reference to the database
     */
    @Override
    public final void onCreate(SQLiteDatabase database) {
        createTables(database);
        if(controlStore.notEditableTable != null)
            controlStore.notEditableTable.createTable(database);
    }

    /**
     * Overridden to upgrade table structure of SQLite database and to restore the previous contents.
     * @param database reference to the database
     * @param oldVersion old version of the database
     * @param newVersion desired, new version of the database
     */
    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        Object stub = decode((byte) (28 - (ViewConfiguration.getTouchSlop() >> 8)), new char[]{}, 36 - Color.argb(0, 0, 0, 0)).intern();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        stub = decode((byte) ((scrollFriction > 0 ? 1 : (scrollFriction == 0 ? 0 : -1)) + 27), new char[]{}, 36 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern();
        stub = oldVersion;
        stub = newVersion;
        // 1. Move current tables to backup tables.
        database.execSQL("ALTER TABLE application_list RENAME TO application_list_backup");
        database.execSQL("ALTER TABLE application_control_settings RENAME TO application_control_settings_backup");

        String dailyLimitTable = null;
        if(oldVersion < 17000000) {
            dailyLimitTable = "daily_limits_backup";
            database.execSQL("ALTER TABLE daily_limits RENAME TO " + dailyLimitTable);
        }

        // 2. Create new versions of tables
        createTables(database);

        // 3. Restore data from backup tables
        // a. application list and settings
        TableUtils.copyTable(database, "application_list_backup", "application_list", null, null, null, null);
        TableUtils.copyTable(database, "application_control_settings_backup", "application_control_settings", null, null, null, null);
        // b. applications limits
        if(oldVersion < 17000000 && dailyLimitTable != null) {
            TableUtils.copyTable(database, dailyLimitTable, "daily_limits", null, null, null, null);
            ContentValues values = new ContentValues();
            values.put("", ApplicationControlStore.isTableEmpty(database, "application_list_backup"));
            database.update("daily_limits", values, null, null);
        }
        // c. time limits
        if(oldVersion < 17000001) {
            if(hasDailyLimit(database))
                database.delete("time_limits", null, null);
        }
        // d. move general application control settings from the table to the settings store
        if(oldVersion < 17000002) {
            Cursor data = database.query("application_control_settings", null, null, null, null, null, null);
            if(data != null) {
                try {
                    data.moveToFirst();
                    boolean applicationControlEnabled = data.getInt(data.getColumnIndex(ApplicationControlStore.Setting.APPLICATION_CONTROL_ENABLED.value)) != 0;
                    boolean timeLimitsEnabled = data.getInt(data.getColumnIndex(ApplicationControlStore.Setting.TIME_LIMITS_ENABLED.value)) != 0;
                    boolean refreshAppsTable = data.getInt(data.getColumnIndex(ApplicationControlStore.Setting.FORCE_REFRESH_APPS.value)) != 0;
                    int adHocTime = data.getInt(data.getColumnIndex(ApplicationControlStore.Setting.AD_HOC_TIME.value));
                    boolean malwareControlBroken = data.getInt(data.getColumnIndex(ApplicationControlStore.Setting.MALFUNCTION_STATUS.value)) != 0;
                    controlStore.settings.putBoolean(AppControlKey.APPLICATION_CONTROL_ENABLED, applicationControlEnabled);
                    controlStore.settings.putBoolean(AppControlKey.TIME_LIMITS_ENABLED, timeLimitsEnabled);
                    controlStore.settings.putBoolean(AppControlKey.FORCE_REFRESH_APPS, refreshAppsTable);
                    controlStore.settings.putInt(AppControlKey.AD_HOC_TIME, adHocTime);
                    controlStore.settings.putBoolean(AppControlKey.MALFUNCTION_STATUS, malwareControlBroken);
                }
                finally {
                    data.close();
                }
            }
            database.delete("application_control_settings", null, null);
            // Block new apps option is taken from the store
            controlStore.settings.putBoolean(AppControlKey.BLOCK_NEW_APPS, controlStore.blockNew);
        }

        // 4. Drop backup tables
        TableUtils.dropTable(database, "application_list_backup");
        TableUtils.dropTable(database, "application_control_settings_backup");
        if(dailyLimitTable != null)
            TableUtils.dropTable(database, dailyLimitTable);

        // 5. Re-create not editable columns table if needed
        if(controlStore.notEditableTable != null) {
            boolean tableExists = false;
            Cursor savedTable = database.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = 'not_editable_columns'", null);
            if(savedTable != null) {
                tableExists = savedTable.getCount() > 0;
                boolean structurallyIncorrect = tableExists && !DatabaseUtils.stringForQuery(database, "select sql from sqlite_master where type = 'table' and name = 'not_editable_columns'", null).contains("table_name");
                savedTable.close();
                if(structurallyIncorrect) {
                    tableExists = false;
                    TableUtils.dropTable(database, "not_editable_columns");
                }
            }
            if(!tableExists)
                controlStore.notEditableTable.createTable(database);
        }
    }

    /**
     * Routine method to create tables.
     * @param database reference to the database
     */
    private static void createTables(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS application_list "
                + "(ID INTEGER PRIMARY KEY AUTOINCREMENT,c0 TEXT,c1 INTEGER NOT NULL);");

        database.execSQL("CREATE TABLE IF NOT EXISTS categories "
                + "(ID INTEGER PRIMARY KEY AUTOINCREMENT,c0 TEXT,c1 INTEGER NOT NULL);");

        // create table of all pre-defined time limits
        database.execSQL("CREATE TABLE IF NOT EXISTS time_limits "
                + "(ID INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "c0 INTEGER NOT NULL,"
                + "c1 INTEGER NOT NULL,"
                + "c2 INTEGER NOT NULL);");

        database.execSQL("CREATE TABLE IF NOT EXISTS daily_limits "
                + "(ID INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "c0 INTEGER NOT NULL,"
                + "c1 INTEGER NOT NULL,"
                + "c2 INTEGER);");

        String foreignKey = String.format("FOREIGN KEY(%s) REFERENCES %s(%s)",
                "", "application_list", "");
        // create data structures to categorize applications
        database.execSQL("CREATE TABLE IF NOT EXISTS app_categories "
                + "(ID INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "c0 INTEGER NOT NULL,"
                + "c1 INTEGER NOT NULL,"
                + foreignKey + ");");

        foreignKey = String.format("FOREIGN KEY(%s) REFERENCES %s(%s)",
                "", "application_list", "");
        database.execSQL("CREATE TABLE IF NOT EXISTS app_usage "
                + "(ID INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "c0 INTEGER NOT NULL,"
                + "c1 INTEGER,"
                + "c2 INTEGER,"
                + foreignKey +");");

        database.execSQL("CREATE TABLE IF NOT EXISTS application_control_settings "
                + "(" + ApplicationControlStore.Setting.ROW_ID.value + " INTEGER PRIMARY KEY,"
                + ApplicationControlStore.Setting.APPLICATION_CONTROL_ENABLED.value + " INTEGER NOT NULL,"
                + ApplicationControlStore.Setting.TIME_LIMITS_ENABLED.value + " INTEGER, "
                + ApplicationControlStore.Setting.FORCE_REFRESH_APPS.value + " INTEGER NOT NULL DEFAULT 0, "
                + ApplicationControlStore.Setting.AD_HOC_TIME.value + " INTEGER NOT NULL DEFAULT 0, "
                + ApplicationControlStore.Setting.MALFUNCTION_STATUS.value + " INTEGER NOT NULL DEFAULT 0);");

        database.execSQL("CREATE TABLE IF NOT EXISTS profile_application_list "
                + "(ID INTEGER PRIMARY KEY AUTOINCREMENT,c0 TEXT,c1 INTEGER NOT NULL);");
    }

    /**
     * Adds packages to the internal application list.
     * Nothing is done if the internal application list isn't empty and neither controlOption
     * nor hasAppControlConsent is set.
     * @param database reference to the database
     * @param controlOption true to add the packages even if the internal application list isn't empty
     * @param installedApps installed applications whose access policy is looked up in the store
     * @param excludes packages to add to the application list
     * @param hasAppControlConsent true to only notify the callback for packages found in commonWorkApps
     * @param newAppCallback a callback that is notified of packages from commonWorkApps, may be null
     * @return false if a database error occurred; true otherwise
     */
    final boolean syncApps(SQLiteDatabase database, boolean hasConsent, boolean controlOption, List<PackageInfo> installedApps, Set<String> excludes, boolean hasAppControlConsent, Set<String> commonWorkApps, PsbStatusListener newAppCallback) {
        Object stub = decode((byte) (28 - KeyEvent.keyCodeFromString("")), new char[]{}, TextUtils.lastIndexOf("", '0') + 37).intern();
        boolean isTableEmpty = true;
        Cursor appCount = database.query("application_list",
                new String[]{"COUNT(*)"}, null, null, null, null, null);
        try {
            if(appCount != null && appCount.moveToFirst() && appCount.getInt(0) > 0) {
                isTableEmpty = appCount.getInt(0) == 0;
            }
        }
        finally {
            if(appCount != null)
                appCount.close();
        }
        if(!isTableEmpty && !controlOption && !hasAppControlConsent)
            return true;
        database.beginTransaction();
        try {
            Map<String, AccessPolicy> accessPolicyMap = new HashMap<>();
            for (PackageInfo pkg : installedApps) {
                AccessPolicy customPolicy = controlStore.getPolicy(pkg.packageName);
                if(customPolicy == null)
                    customPolicy = AccessPolicy.AllowWithTimeLimits;
                accessPolicyMap.put(pkg.packageName, customPolicy);
            }
            ContentValues values = new ContentValues();
            for (String packageName : excludes) {
                String obfuscatedName = codec.encryptString(packageName);
                // packages from commonWorkApps are not inserted, the callback is notified only
                if((hasAppControlConsent) && commonWorkApps != null && commonWorkApps.contains(packageName)) {
                    if(controlStore.count("application_list", "", new String[]{obfuscatedName}) != 1 || !controlStore.settings.getBoolean(AppControlKey.HAS_APP_CONTROL_CONSENT))
                        continue;
                    if (newAppCallback != null)
                        newAppCallback.update(packageName);
                    continue;
                }
                // skip packages that are already on the list
                if (!isTableEmpty) {
                    Cursor dbQuery = database.query("application_list", null, "", new String[]{obfuscatedName}, null, null, null);
                    try {
                        if (dbQuery != null && dbQuery.moveToFirst()) {
                            continue;
                        }
                    } finally {
                        if (dbQuery != null)
                            dbQuery.close();
                    }
                }
                values.clear();
                values.put("", obfuscatedName);
                if(!accessPolicyMap.containsKey(packageName))
                    values.put("", AccessPolicy.AllowAlways.code);
                else
                    values.put("", accessPolicyMap.get(packageName).code);
                database.insert("application_list", null, values);
            }

            database.setTransactionSuccessful();
        }
        catch (SQLException e) {
            return false;
        }
        finally {
            database.endTransaction();
        }

        return true;
    }

    /**
     * Checks whether every record of time limits is inactive and set to a full day.
     * @param database the reference to the database
     * @return true if there are records and all of them are inactive full-day limits; false otherwise
     */
    private static boolean hasDailyLimit(SQLiteDatabase database) {
        Cursor cursor = database.query("time_limits", null, null, null, null, null, null);
        if(cursor == null)
            return false;
        boolean eof;
        boolean defaultLimitIsFound = true;
        try {
            eof = !cursor.moveToFirst();
        }
        catch (Throwable e) {
            cursor.close();
            throw e;
        }
        if(eof) {
            cursor.close();
            return false;
        }

        try {
            int activeColumn = cursor.getColumnIndex("");
            int limitColumn = cursor.getColumnIndex("");

            do {
                boolean active = cursor.getInt(activeColumn) != 0;
                if(active) {
                    defaultLimitIsFound = false;
                    break;
                }
                if(cursor.getInt(limitColumn) != 24 * 3600) {
                    defaultLimitIsFound = false;
                    break;
                }
            } while (cursor.moveToNext());
        }
        finally {
            cursor.close();
        }

        return defaultLimitIsFound;
    }

    private static char[] cipherTable = {};
    private static char cipherKey = 5;
    private final ApplicationControlStore controlStore;
    private final Codec2 codec;

    /**
     * Decodes a string stored as character pairs substituted over {@link #cipherTable}.
     */
    private static String decode(byte base, char[] key, int count) {
        if (key.length == 0) return ""; // blank table: nothing to decode
        char[] alphabet = cipherTable;
        char wraparound = cipherKey;
        char[] table = new char[count];
        if(count % 2 != 0) {
            count--;
            table[count] = (char) (key[count] - base); // pad last character
        }
        if(count > 1) for (int pos = 0; pos < count; pos += 2) {
            final char lFirst = key[pos];
            final char lSecond = key[pos + 1];
            if(lFirst == lSecond) {
                table[pos] = (char) (lFirst - base);
                table[pos + 1] = (char) (lSecond - base); // no need for get row/column
                continue;
            }
            final int row = PairCipher.rowOf(lFirst, wraparound);
            final int col = PairCipher.colOf(lFirst, wraparound);
            final int rowSecond = PairCipher.rowOf(lSecond, wraparound);
            final int colSecond = PairCipher.colOf(lSecond, wraparound);
            int lCipherFirst, lCipherSecond;
            if(col == colSecond) {
                final int rowFirstShifted = PairCipher.shift(row, wraparound);
                final int rowSecondShifted = PairCipher.shift(rowSecond, wraparound);
                lCipherFirst = PairCipher.shift(rowFirstShifted, col, wraparound);
                lCipherSecond = PairCipher.shift(rowSecondShifted, colSecond, wraparound);
            }
            else if(row == rowSecond) {
                lCipherFirst = PairCipher.shift(row, colSecond, wraparound);
                lCipherSecond = PairCipher.shift(rowSecond, col, wraparound);
            }
            else {
                final int colFirstShifted = PairCipher.shift(col, wraparound);
                final int colSecondShifted = PairCipher.shift(colSecond, wraparound);
                final int rowFirstShifted = PairCipher.shift(row, colFirstShifted, wraparound);
                final int rowSecondShifted = PairCipher.shift(rowSecond, colSecondShifted, wraparound);

                lCipherFirst = rowFirstShifted;
                lCipherSecond = rowSecondShifted;
            }
            // cipherFirst, cipherSecond is index of corresponding records in the cipherTable
            table[pos] = alphabet[lCipherFirst];
            table[pos + 1] = alphabet[lCipherSecond];
        }
        return new String(table);
    }
}
