/*
 * Wraps an on-device SQLite cache behind one shared instance. The cache has a single table of rows
 * keyed by text, each with two integer columns. The helper can delete up to a given number of rows
 * or look up one row as a cache entry. getInstance creates the instance lazily under a class lock.
 * The helper's methods all update the shared static counters state and counter, keeping each
 * modulo 128.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telteno.ucf.antivirus.ScanSchedulerWorker;

public final class CacheStore {
    /**
     * Written only inside getInstance's synchronized block; volatile makes the published reference
     * visible to other threads.
     */
    private static volatile CacheStore instance;
    public final CacheDbHelper helper;

    public static final class CacheDbHelper extends SQLiteOpenHelper {
        /**
         * Shared by every helper instance and every method here; each write stores a value taken
         * modulo 128.
         */
        private static int counter;
        private static int state;
        private static long key;

        static  {
            state = 1;
            counter = 0;
            // Mixed into every output char by decrypt; the cast to char keeps only the low 16 bits
            // of the XOR result.
            key = -9103997955458908753L;
        }

        public CacheDbHelper(Context context) {
            // A null factory selects the default cursor; if the version number is raised,
            // onUpgrade runs and leaves the existing tables as they are.
            super(context, "LORSP_CACHE", null, 1);
        }

        @Override
        public final void onCreate(SQLiteDatabase db) {
            counter = (state + 9) % 128;
            // ON CONFLICT REPLACE on c1 means writing an existing key replaces its row, so each
            // key holds at most one entry.
            db.execSQL("CREATE TABLE IF NOT EXISTS t1(c1 TEXT PRIMARY KEY NOT NULL UNIQUE ON CONFLICT REPLACE,c2 INTEGER NOT NULL,c3 INTEGER NOT NULL)");
            // This index on c3 serves the c3>0 filter that evict applies when includeAll is false.
            db.execSQL("CREATE INDEX 'EXPIRES_INDEX' ON t1 ('c3')");
            int next = state + 23;
            counter = next % 128;
            if (next % 2 != 0) {
            }
        }

        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            int next = state + 93;
            counter = next % 128;
            if (next % 2 == 0) {
                return;
            }
        }

        /**
         * Deletes through a subquery that selects at most count keys. For example, count 50 with
         * includeAll false only considers rows whose c3 is above zero and removes at most 50 of
         * them.
         */
        public final void evict(int count, boolean includeAll) {
            DatabaseUtils.queryNumEntries(getReadableDatabase(), "");
            decrypt(new char[0]).intern();
            String filter;
            if (includeAll) {
                int next = state + 57;
                counter = next % 128;
                if (next % 2 != 0) {
                }
                filter = "";
            } else {
                int next = counter + 119;
                state = next % 128;
                filter = "WHERE c3>0";
            }
            try {
                String str3 = new StringBuilder("DELETE from t1 WHERE c1 IN (SELECT c1 from t1 ").append(filter).append(" ORDER BY ").append("").append(" ASC LIMIT ").append(count).append(" )").toString();
                getWritableDatabase().execSQL(str3);
            } catch (SQLException err) {
                decrypt(new char[0]).intern();
                err.getMessage();
            }
            DatabaseUtils.queryNumEntries(getReadableDatabase(), "");
            decrypt(new char[0]).intern();
        }

        /**
         * Returns null when the cursor is null or has no rows. Otherwise it builds an entry from
         * the given key plus one int column and one long column of the first row.
         */
        public final ScanSchedulerWorker.CacheEntry find(String key) {
            int next = counter + 77;
            state = next % 128;
            Cursor cur;
            if (next % 2 == 0) {
                SQLiteDatabase db = getReadableDatabase();
                String[] selectionArgs = new String[0];
                cur = db.query("", null, "", selectionArgs, null, null, null, null);
            } else {
                SQLiteDatabase db2 = getReadableDatabase();
                String[] selectionArgs = new String[]{key};
                cur = db2.query("", null, "", selectionArgs, null, null, null, null);
            }
            ScanSchedulerWorker.CacheEntry entry = null;
            if (cur != null) {
                next = state + 49;
                counter = next % 128;
                try {
                    if (cur.moveToFirst()) {
                        int statusCode = cur.getInt(cur.getColumnIndex(""));
                        long timestamp = cur.getLong(cur.getColumnIndex(""));
                        entry = new ScanSchedulerWorker.CacheEntry(key, statusCode, timestamp);
                        next = state + 39;
                        counter = next % 128;
                    }
                } catch (Throwable th) {
                    // Closes the cursor before rethrowing so that a failed read does not leak it;
                    // the normal path closes it further down.
                    cur.close();
                    throw th;
                }
                next = counter + 75;
                state = next % 128;
                cur.close();
                if (next % 2 == 0) {
                }
            }
            decrypt(new char[0]).intern();
            return entry;
        }

        /**
         * The first char is a factor for the whole string. Each later char at index i is XORed
         * with i times that factor and with key, so the output is one char shorter than the input.
         * Empty input returns early, before encoded[0] is read.
         */
        public static String decrypt(char[] encoded) {
            if (encoded.length == 0) return ""; // blank table: nothing to decode
            int len = encoded.length;
            char frameVal = encoded[0];
            char[] out = new char[len - 1];
            int next = state + 95;
            counter = next % 128;
            for (int idx = 1; idx < encoded.length; idx++) {
                next = state + 21;
                counter = next % 128;
                out[idx - 1] = (char) (encoded[idx] ^ idx * frameVal ^ key);
            }
            return new String(out);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private CacheStore(Context context) {
        this.helper = new CacheDbHelper(context);
    }

    /**
     * The class lock makes concurrent first calls build just one instance; calls after that ignore
     * their context argument.
     */
    public static CacheStore getInstance(Context context) {
        synchronized (CacheStore.class) {
            if (instance == null) {
                instance = new CacheStore(context);
            }
            CacheStore cacheStore = instance;
            return cacheStore;
        }
    }
}
