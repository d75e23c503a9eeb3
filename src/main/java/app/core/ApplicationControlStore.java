/*
 * Keeps application-control data in a local SQLite database: per-app access policies, a profile
 * override list, category policies, time ranges, daily limits and usage totals. Package names are
 * encrypted with a device-bound codec before they are stored or compared, so lookups by name first
 * encrypt the name and match on the ciphertext. Reads go through query(), which returns a cursor
 * already on its first row or null, and callers treat null as "no row". Single writes go through
 * insert, update and delete, which swallow SQLException, while clearAll and saveProfile group
 * their writes in a transaction. Changes are announced to the registered ChangeListeners through
 * notifyListeners.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telteno.ucf.appcontrol.InvalidParameterException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class ApplicationControlStore extends DatabaseHelperBase {

    private static final String TABLE_APP_USAGE = "app_usage";
    private static final String TABLE_TIME_LIMITS = "time_limits";
    private static final String TABLE_DAILY_LIMITS = "daily_limits";
    private static final String TABLE_APP_CATEGORIES = "app_categories";
    private static final String TABLE_APP_LIST = "application_list";
    private static final String TABLE_CATEGORIES = "categories";
    private static final String TABLE_PROFILE_APP_LIST = "profile_application_list";

    // used when no daily limit is stored: 24 hours in milliseconds
    private static final int ONE_DAY = 86400000;

    /**
     * decodeString subtracts this from every character after adding the shift; it is static and
     * not final, so one change affects all later decoding.
     */
    private static int charOffset = 155;

    /**
     * A ConcurrentLinkedQueue lets listeners be added or removed while notifyListeners iterates,
     * without a ConcurrentModificationException.
     */
    public final Collection<ChangeListener> listeners = new ConcurrentLinkedQueue<>();
    public final AppControlSettings settings;

    final boolean readOnly;
    /**
     * Encrypts names for storage and lookups, and decrypts them in getAppPackages; the equality
     * lookups here only find a row if the same name encrypts to the same stored value.
     */
    private final Codec2 codec;

    public ApplicationControlStore(Context application, boolean readOnly, AppControlSettings appControlSettings) {
        super(application);
        this.readOnly = readOnly;
        // The block-new default is taken from the read-only flag the store was opened with.
        this.blockNew = readOnly;
        this.notEditableTable = this.table;
        settings = appControlSettings;
        codec = DeviceBoundCipher.getCodec(application);
    }

    @Override
    public final void initHelper(Context context) {
        // The same helper object goes into the base class's helper field and into dbHelper, which
        // every read and write in this class uses.
        this.helper = this.dbHelper = new AppDatabaseHelper(context, "ApplicationControlSettings.db", this);
    }

    /** The database (set by initHelper, which DatabaseHelperBase's constructor calls: no initializer here). */
    SQLiteOpenHelper dbHelper;
    /** The not-editable-columns table DatabaseHelperBase made (AppDatabaseHelper creates it with the tables). */
    final NotEditableColumnsTable notEditableTable;
    /** The "block new apps" default this store was made with (AppDatabaseHelper's upgrade moves it to the settings). */
    final boolean blockNew;

    /** Number of rows of table that match (AppDatabaseHelper). */
    final long count(String table, String selection, String[] selectionArgs) {
        try {
            // A database error is reported as zero rows, so callers cannot tell a failure from an
            // empty match.
            return DatabaseUtils.queryNumEntries(dbHelper.getReadableDatabase(), table, selection, selectionArgs);
        } catch (SQLException e) {
            return 0;
        }
    }

    /** Whether the table has no rows (AppDatabaseHelper's upgrade). */
    static boolean isTableEmpty(SQLiteDatabase database, String table) {
        // No catch here: an SQLException propagates to the upgrade code that calls this.
        return DatabaseUtils.queryNumEntries(database, table) == 0;
    }

    public final void clearAll() {
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        try {
            // All seven tables are emptied in one transaction; setTransactionSuccessful is reached
            // only if every delete succeeds, so on an SQLException the endTransaction in finally
            // rolls back and every table keeps its rows.
            writableDatabase.beginTransaction();
            writableDatabase.delete(TABLE_APP_USAGE, null, null);
            writableDatabase.delete(TABLE_TIME_LIMITS, null, null);
            writableDatabase.delete(TABLE_DAILY_LIMITS, null, null);
            writableDatabase.delete(TABLE_APP_CATEGORIES, null, null);
            writableDatabase.delete(TABLE_APP_LIST, null, null);
            writableDatabase.delete(TABLE_CATEGORIES, null, null);
            writableDatabase.delete(TABLE_PROFILE_APP_LIST, null, null);
            writableDatabase.setTransactionSuccessful();
        } catch (SQLException e) {
            // The decoded string is discarded and the error is otherwise swallowed, so callers see
            // no failure.
            decodeString(29, false, 8, 257, new char[]{}).intern();
        } finally {
            writableDatabase.endTransaction();
        }
    }

    public final AccessPolicy getPolicy(String str) {
        // The name is encrypted before matching; a cursor comes back only when a row exists,
        // already positioned on it.
        Cursor queryAppList = queryAppList("", codec.encryptString(str));
        AccessPolicy val = AccessPolicy.BasedOnCategory;
        if (queryAppList != null) {
            try {
                // A stored code with no matching AccessPolicy falls back to BasedOnCategory, the
                // same value used as the starting default.
                val = AccessPolicy.byCode().get(queryAppList.getInt(queryAppList.getColumnIndex("")));
                if (val == null) {
                    val = AccessPolicy.BasedOnCategory;
                }
            } finally {
                queryAppList.close();
            }
            return val;
        }
        decodeString(29, false, 8, 257, new char[]{}).intern();
        // unknown application: store it with the default policy
        savePolicy(str, val);
        // This read writes: the first lookup of an unknown name inserts it with BasedOnCategory
        // and tells listeners with changed=true, so later lookups find the row.
        notifyListeners(true);
        return val;
    }

    public final void saveProfile(Map<String, AccessPolicy> map) {
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        try {
            writableDatabase.beginTransaction();
            // The old profile is removed first, so the map becomes the entire profile; an empty
            // map leaves the table empty.
            writableDatabase.delete(TABLE_PROFILE_APP_LIST, null, null);
            ContentValues contentValues = new ContentValues();
            for (Map.Entry<String, AccessPolicy> entry : map.entrySet()) {
                contentValues.clear();
                contentValues.put("", codec.encryptString(entry.getKey()));
                contentValues.put("", Integer.valueOf(entry.getValue().code));
                insert(TABLE_PROFILE_APP_LIST, contentValues);
            }
            writableDatabase.setTransactionSuccessful();
        } catch (SQLException e) {
            // the transaction is rolled back below
        } catch (Throwable th) {
            // Any other throwable ends the transaction without marking it successful, which rolls
            // it back, and is rethrown; after an SQLException control falls through to the
            // endTransaction below, which also rolls back.
            writableDatabase.endTransaction();
            throw th;
        }
        writableDatabase.endTransaction();
    }

    public final AccessPolicy getProfilePolicy(String str) {
        // Unlike getPolicy, a name without a profile row yields null, so callers can tell a
        // missing override from BasedOnCategory.
        Cursor query = query(TABLE_PROFILE_APP_LIST, new StringBuilder().append("").append("=?").toString(), new String[]{codec.encryptString(str)
        }, (String) null);
        AccessPolicy val = null;
        if (query != null) {
            try {
                val = AccessPolicy.byCode().get(query.getInt(query.getColumnIndex("")));
                if (val == null) {
                    val = AccessPolicy.BasedOnCategory;
                }
            } finally {
                query.close();
            }
        }
        return val;
    }

    public final AccessPolicy getCategoryPolicy(AppCategory appCategory) {
        // The category is matched by its numeric value; no row, or an unknown code, gives
        // BasedOnCategory.
        Cursor query = query(TABLE_CATEGORIES, "", new String[]{String.valueOf(appCategory.value)}, (String) null);
        AccessPolicy val2 = AccessPolicy.BasedOnCategory;
        if (query == null) {
            return val2;
        }
        try {
            val2 = AccessPolicy.byCode().get(query.getInt(query.getColumnIndex("")));
            if (val2 == null) {
                val2 = AccessPolicy.BasedOnCategory;
            }
        } finally {
            query.close();
        }
        return val2;
    }

    public final TimeLimitPolicy getTimeLimitPolicy(int i) {
        // Collects the time ranges, whether a daily limit is set, the limit itself and the ad hoc
        // time setting, then builds the policy; any exception during construction makes the result
        // null.
        ArrayList<TimeRange2> timeRanges = getTimeRanges(i);
        boolean hasDailyLimit = hasDailyLimit(i);
        int dailyLimit = getDailyLimit(i);
        int adHocTime = settings.getInt(AppControlKey.AD_HOC_TIME);
        try {
            return new TimeLimitPolicy(i, timeRanges, dailyLimit, hasDailyLimit, adHocTime);
        } catch (Exception e) { // the policy constructors throw InvalidParameterException undeclared
            decodeString(29, false, 8, 257, new char[]{}).intern();
            return null;
        }
    }

    public final int getTotalUsage() {
        Cursor cursor = null;
        int i = 0;
        try {
            // Sums the usage column across all rows of the usage table, giving one total for all
            // apps; an SQLException leaves the total at 0.
            cursor = dbHelper.getReadableDatabase().rawQuery(String.format("SELECT SUM(%s) FROM %s", new Object[]{
                    "", TABLE_APP_USAGE
            }), null);
            if (cursor != null && cursor.moveToFirst()) {
                i = cursor.getInt(0);
            }
        } catch (SQLException e) {
            decodeString(29, false, 8, 257, new char[]{}).intern();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return i;
    }

    public final int getUsage(String str) {
        // -1 marks a name with no app-list row; such an app reports zero usage without querying
        // the usage table.
        int findAppId = findAppId(str);
        if (findAppId == -1) {
            return 0;
        }
        Cursor query = query(TABLE_APP_USAGE, "", new String[]{String.valueOf(findAppId)}, (String) null);
        if (query == null) {
            return 0;
        }
        int i;
        try {
            i = query.getInt(query.getColumnIndex(""));
        } finally {
            query.close();
        }
        return i;
    }

    public final Date getLastUsed(String str) {
        int findAppId = findAppId(str);
        if (findAppId == -1) {
            return null;
        }
        Cursor query = query(TABLE_APP_USAGE, "", new String[]{String.valueOf(findAppId)}, (String) null);
        if (query == null) {
            return null;
        }
        long j;
        try {
            // The stored value is read as epoch milliseconds and wrapped in a Date; an unknown
            // name or missing usage row gives null instead.
            j = query.getLong(query.getColumnIndex(""));
        } finally {
            query.close();
        }
        return new Date(j);
    }

    public final boolean isAbsent(String str) {
        Cursor queryAppList = queryAppList("", codec.encryptString(str));
        // True only when no app-list row has the encrypted name; the cursor is closed at once
        // because only its presence matters.
        boolean z = queryAppList == null;
        if (queryAppList != null) {
            queryAppList.close();
        }
        return z;
    }

    public final boolean updatePackages(boolean refreshAll, List<PackageInfo> list, Set<String> set, boolean removeMissing, Set<String> set2, PsbStatusListener psbStatusListener) {
        // Hands the whole sync to AppDatabaseHelper with a writable database, passing false ahead
        // of the caller's flags and returning whatever syncApps reports.
        return ((AppDatabaseHelper) dbHelper).syncApps(dbHelper.getWritableDatabase(), false, refreshAll, list, set, removeMissing, set2, psbStatusListener);
    }

    public final int countApps(AccessPolicy accessPolicy, Set<String> set) {
        long queryNumEntries;
        try {
            // Counts app-list rows holding this policy's code; for AllowAlways the size of set is
            // subtracted, e.g. 12 matching rows and 3 entries in set give 9.
            queryNumEntries = DatabaseUtils.queryNumEntries(dbHelper.getReadableDatabase(), TABLE_APP_LIST, "", new String[]{Integer.toString(accessPolicy.code)
            });
            if (accessPolicy == AccessPolicy.AllowAlways) {
                queryNumEntries -= (long) set.size();
            }
        } catch (SQLException e) {
            decodeString(29, false, 8, 257, new char[]{}).intern();
            return 0;
        }
        // The long count is narrowed to int for the caller.
        return (int) queryNumEntries;
    }

    public final void savePolicy(String str, AccessPolicy val) {
        if (str == null) {
            return;
        }
        String encodedName = codec.encryptString(str);
        Cursor cursor = null;
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("", encodedName);
            contentValues.put("", Integer.valueOf(val.code));
            cursor = queryAppList("", encodedName);
            // No cursor means no row for this name, so a new row is inserted; otherwise the
            // existing row is updated with the same values, making this an insert-or-update.
            if (cursor == null) {
                insert(TABLE_APP_LIST, contentValues);
            } else {
                update(TABLE_APP_LIST, "", new String[]{encodedName}, contentValues);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final int findAppId(String str) {
        Cursor queryAppList = queryAppList("", codec.encryptString(str));
        if (queryAppList == null) {
            return -1;
        }
        int i;
        try {
            // Reads the id from the first matching row; the -1 returned above for an unknown name
            // is what getUsage, getLastUsed and getCategories check for.
            i = queryAppList.getInt(queryAppList.getColumnIndex(""));
        } finally {
            queryAppList.close();
        }
        return i;
    }

    public final Set<AppCategory> getCategories(int i) {
        Set<AppCategory> hashSet = new HashSet<>();
        // An id of -1 returns an empty set without touching the database.
        if (i != -1) {
            Cursor query = query(TABLE_APP_CATEGORIES, "", new String[]{String.valueOf(i)}, (String) null);
            if (query != null) {
                try {
                    int columnIndex = query.getColumnIndex("");
                    // A do-while reads the current row first because query() has already moved to
                    // row one; a loop that started with moveToNext would skip it.
                    do {
                        hashSet.add(AppCategory.fromValue(query.getInt(columnIndex)));
                    } while (query.moveToNext());
                } finally {
                    query.close();
                }
            }
        }
        return hashSet;
    }

    private ArrayList<TimeRange2> getTimeRanges(int i) {
        ArrayList<TimeRange2> arrayList = new ArrayList<>();
        Cursor query = query(TABLE_TIME_LIMITS, "", new String[]{String.valueOf(i)}, (String) null);
        if (query == null) {
            return arrayList;
        }
        try {
            int columnIndex = query.getColumnIndex("");
            int columnIndex2 = query.getColumnIndex("");
            do {
                arrayList.add(new TimeRange2(query.getInt(columnIndex), query.getInt(columnIndex2)));
            } while (query.moveToNext());
        } catch (Exception e) { // the policy constructors throw InvalidParameterException undeclared
            decodeString(29, false, 8, 257, new char[]{}).intern();
            return null;
        } finally {
            query.close();
        }
        return arrayList;
    }

    private int getDailyLimit(int categoryId) {
        Cursor query = query(TABLE_DAILY_LIMITS, "",
                new String[] {
                String.valueOf(categoryId)
        }, (String) null);

        if (query == null) {
            // With no stored limit for this id, a full day, 86400000 ms, is the limit.
            return ONE_DAY;
        }
        int i;
        try {
            i = query.getInt(query.getColumnIndex(""));
        } finally {
            query.close();
        }
        return i;
    }

    private boolean hasDailyLimit(int i) {
        Cursor query = query(TABLE_DAILY_LIMITS, "", new String[]{String.valueOf(i)}, (String) null);
        int i2;
        if (query != null) {
            try {
                i2 = query.getInt(query.getColumnIndex(""));
            } finally {
                query.close();
            }
        } else {
            i2 = 0;
        }
        // A zero value or a missing row both mean no daily limit is set.
        return i2 != 0;
    }

    private Cursor queryAppList(String str, String str2) {
        // Builds a "column=?" selection so the value is bound as an argument instead of being
        // spliced into the SQL text.
        return query(TABLE_APP_LIST, str + "=?", new String[]{str2}, (String) null);
    }

    public final Cursor query(String str, String str2, String[] strArr, String str3) {
        try {
            Cursor query = dbHelper.getReadableDatabase().query(str, null, str2, strArr, null, null, str3);
            // Only cursors holding at least one row are returned, positioned on that row; an empty
            // result is closed and reported as null, as is an SQLException, so callers never
            // receive an empty cursor and must close any they get.
            if (query.moveToFirst()) {
                return query;
            }
            query.close();
            return null;
        } catch (SQLException e) {
            decodeString(29, false, 8, 257, new char[]{}).intern();
            return null;
        }
    }

    public final int update(String str, String str2, String[] strArr, ContentValues contentValues) {
        int i = 0;
        try {
            // Returns the number of rows changed, or 0 when an SQLException is caught.
            i = dbHelper.getWritableDatabase().update(str, contentValues, str2, strArr);
        } catch (SQLException e) {
            // nothing updated
        }
        return i;
    }

    public final long insert(String str, ContentValues contentValues) {
        long j = 0;
        try {
            // Returns the row id from SQLiteDatabase.insert, or 0 when an SQLException escapes it.
            j = dbHelper.getWritableDatabase().insert(str, null, contentValues);
        } catch (SQLException e) {
            // nothing inserted
        }
        return j;
    }

    public final int delete(String str, String str2, String[] strArr) {
        Arrays.deepToString(strArr);
        int i = 0;
        try {
            i = dbHelper.getWritableDatabase().delete(str, str2, strArr);
        } catch (SQLException e) {
            return i;
        }
        return i;
    }

    public final ArrayList<String> getAppPackages(String str, String[] strArr) {
        ArrayList<String> arrayList = new ArrayList<>();
        String[] strArr2 = new String[1];
        strArr2[0] = "";
        Cursor cursor = null;
        try {
            // Only one column is selected, so index 0 is that column; each value is decrypted
            // before being added, and an error partway returns the names read up to that point.
            cursor = dbHelper.getReadableDatabase().query(TABLE_APP_LIST, strArr2, str, strArr, null, null, null);
            boolean moveToFirst = cursor.moveToFirst();
            while (moveToFirst) {
                arrayList.add(codec.decryptString(cursor.getString(0)));
                moveToFirst = cursor.moveToNext();
            }
        } catch (SQLException e) {
            decodeString(29, false, 8, 257, new char[]{}).intern();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrayList;
    }

    static boolean hasProfileEntry(SQLiteDatabase sQLiteDatabase, String str) {
        // True when the named table has any row whose policy equals the AllowWithTimeLimits code;
        // a query error gives false.
        String num = Integer.toString(AccessPolicy.AllowWithTimeLimits.code);
        Cursor cursor = null;
        boolean moveToFirst = false;
        try {
            cursor = sQLiteDatabase.query(str, new String[]{""}, "", new String[]{num}, null, null, null);
            moveToFirst = cursor.moveToFirst();
        } catch (SQLException e) {
            decodeString(29, false, 8, 257, new char[]{}).intern();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return moveToFirst;
    }

    public static AccessPolicy mergePolicy(AccessPolicy policy1, AccessPolicy policy2) {
        // Chooses by policy1's ordinal: 0 defers entirely to policy2, 1 always keeps policy1, 2
        // yields only to AllowWithTimeLimits or BlockAlways, and 3 yields only to BlockAlways; any
        // other ordinal gives AllowAlways, so reordering the enum constants changes the result.
        switch (policy1.ordinal()) {
            case 0:
                return policy2;
            case 1:
                return policy1;
            case 2:
                if (policy2 == AccessPolicy.AllowWithTimeLimits || policy2 == AccessPolicy.BlockAlways) {
                    return policy2;
                }
                return policy1;
            case 3:
                return
                        policy2 == AccessPolicy.BlockAlways
                        ? policy2
                        : policy1;
            default:
                return AccessPolicy.AllowAlways;
        }
    }

    public final void notifyListeners(boolean changed) {
        // Listeners run on the calling thread in queue order; an exception from one stops the rest
        // from being called.
        for (ChangeListener next : listeners) {
            next.onChanged(changed);
        }
    }

    // Rebuilds a string from shifted characters, rotated by the given count and optionally reversed.
    public static String decodeString(int length, boolean reverse, int rotation, int shift, char[] data) {
        if (data.length == 0) return ""; // blank table: nothing to decode
        // Each character becomes data[i] plus shift minus charOffset in char arithmetic, which
        // wraps modulo 65536; with shift 257 the net change is +102.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[i] + shift);
            chars[i] = (char) (chars[i] - charOffset);
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            // Rotates left by rotation places: the first rotation characters move to the end, e.g.
            // length 5 and rotation 2 turn abcde into cdeab.
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
        }
        // Reversal happens after rotation; swapping the two steps gives a different string.
        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = chars[length - i - 1];
            }
            chars = reversed;
        }
        return new String(chars);
    }

    @Deprecated
    enum Setting {
        ROW_ID("row_id"),
        APPLICATION_CONTROL_ENABLED(""),
        TIME_LIMITS_ENABLED(""),
        FORCE_REFRESH_APPS(""),
        AD_HOC_TIME(""),
        MALFUNCTION_STATUS("");

        final String column;
        /** The same column name under AppDatabaseHelper's other spelling. */
        final String value;

        /**
         * column and value are set from the same argument, so the two names always agree for every
         * constant.
         */
        private Setting(String str) {
            column = str;
            value = str;
        }
    }

}
