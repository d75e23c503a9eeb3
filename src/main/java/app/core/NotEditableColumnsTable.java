/*
 * Creates the not_editable_columns table, which holds text pairs of table name and column name,
 * inside a transaction on the database passed in. Nothing happens when the helper given to the
 * constructor is null, and the helper is not used beyond that check. An SQLiteException from the
 * statement is swallowed. endTransaction then rolls back, because the transaction was never marked
 * successful.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.TypedValue;

public final class NotEditableColumnsTable {
    private SQLiteOpenHelper helper;
    public NotEditableColumnsTable(SQLiteOpenHelper helper) {
        this.helper = helper;
    }
    private static char keyChar;
    private static long keyLong;
    private static int stateA = 1;
    private static int stateB;
    private static int keyInt = -817308666;
    /** AppDatabaseHelper's name for createTable. */
    public final void create(SQLiteDatabase database) {
        createTable(database);
    }

    public final void createTable(SQLiteDatabase database) {
        int next = stateA + 31;
        stateB = next % 128;

        if(helper == null) {
            return;
        }

        database.beginTransaction();
        try {
            // IF NOT EXISTS keeps a second call from failing on a table that already exists.
            database.execSQL("CREATE TABLE IF NOT EXISTS not_editable_columns (table_name TEXT," + "column_name TEXT)");
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            decodeString((char) ((fraction > 0.0F ? 1
                    : fraction == 0.0F ? 0 : -1)
                    + 19057), new char[]{}, TextUtils.getTrimmedLength(""), new char[]{}
                    , new char[]{}).intern();
        } finally {
            database.endTransaction();
        }
        int next2 = stateA + 115;
        stateB = next2 % 128;
        int tmp5 = next2 % 2;
    }

    /**
     * Returns "" at once for an empty encoded array, which is what the catch above passes.
     * Otherwise seed4 needs at least four elements and seed2 at least three. Both are cloned, so
     * the caller's arrays are left unchanged.
     */
    private static String decodeString(char seed1, char[] seed2, int seed3, char[] seed4, char[] encoded) {
        if (encoded.length == 0) return "";
        int next = stateA + 3;
        stateB = next % 128;
        int tmp3 = next % 2;
        char[] seed4Copy = (char[]) seed4.clone();
        char[] seed2Copy = (char[]) seed2.clone();
        int index = 0;
        seed4Copy[0] = (char) (seed1 ^ seed4Copy[0]);
        seed2Copy[2] = (char) (seed2Copy[2] + ((char) seed3));
        char[] data = new char[encoded.length];
        while (index < data.length) {
            CharMixer.read(seed4Copy, seed2Copy, index);
            // Each output char is the input char XORed with slot (index + 3) % 4 of the working
            // seed4 copy and with the static key fields. For index 0 that is slot 3. The cast
            // keeps only the low 16 bits.
            data[index] = (char) (encoded[index] ^ seed4Copy[(index + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
            ++index;
            int next2 = stateB + 17;
            stateA = next2 % 128;
            int tmp4 = next2 % 2;
        }
        return new String(data);
    }
}
