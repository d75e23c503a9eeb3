package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Enumeration;
import java.util.Hashtable;

final class InfoDatabaseHelper extends SQLiteOpenHelper {

    private final Context context;

    InfoDatabaseHelper(Context context) {
        this(context, "FsmsUpdateInformation.db");
    }

    private InfoDatabaseHelper(Context context, String name) {
        super(context, name, null, 3);
        this.context = context;
    }

    @Override
    public final void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS infoxml (info_xml_keys TEXT,info_xml_values TEXT);");
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS promotionmessaging (promotion_messaging_keys TEXT,promotion_messaging_values TEXT);");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // The schema upgrade is handled by the migrator
        InfoXmlMigrator.migrate(context, sqLiteDatabase, oldVersion, newVersion);
    }



    /**
     * Writes all available pairs to the SQLite database, replacing the table's rows.
     *
     * @param database The target database.
     * @param data The source map containing all available pairs.
     * @param name The name of the imported table.
     * @param name1 The name of the key column.
     * @param name2 The name of the value column.
     *
     * @return {@code true} if given data was successfully replaced.
     */
    public static boolean replaceTable(
            SQLiteDatabase database, Hashtable<String, String> data, String name, String name1, String name2) {
        if (null == data || data.isEmpty()) {
            decode((ViewConfiguration.getScrollDefaultDelay() >> 16) + 127, null, new byte[]{}, null).intern();
            return false;
        }
        database.beginTransaction();
        try {
            // delete the old table
            database.execSQL("DROP TABLE IF EXISTS " + name);
            // recreate the table
            database.execSQL("CREATE TABLE IF NOT EXISTS " + name + " (" + name1 + " TEXT," + name2 + " TEXT);");
            // write the all key-value pairs to the new table.
            ContentValues contentValues = new ContentValues();
            Enumeration<String> keyEnumeration = data.keys();
            boolean failed = false;
            while (keyEnumeration.hasMoreElements()) {
                String key = keyEnumeration.nextElement();
                String value = data.get(key);
                contentValues.put(name1, key);
                contentValues.put(name2, value);
                if (-1L == database.insert(name, null, contentValues)) {
                    failed = true;
                    break;
                }
            }
            // mark transaction successful when all values were written.
            if (! failed) database.setTransactionSuccessful();
            return ! failed;
        } catch (SQLException SQLEx) {
            // Error, won't write anything.
            decode(View.combineMeasuredStates(0, 0) + 127, null, new byte[]{}, null).intern();
        } finally {
            database.endTransaction();
        }
        return false;
    }

    /**
     * Clears the target table.
     *
     * @param database The target database object.
     * @param name The name of the target table
     *
     * @return {@code true} if this table was successfully cleared.
     */
    public static boolean clearTable(SQLiteDatabase database, String name) {
        database.beginTransaction();
        try {
            // clear previous table
            database.delete(name, null, null);
            // mark transaction successful when the table was cleared.
            database.setTransactionSuccessful();
            return true;
        } catch (SQLException SQLEx) {
            // Error, the transaction is not marked successful.
            decode(127 - (ViewConfiguration.getJumpTapTimeout() >> 16), null, new byte[]{}, null).intern();
        } finally {
            database.endTransaction();
        }
        // return false on failure.
        return false;
    }


    private static boolean useBytes = true, useChars = true;
    private static int salt = 87;
    private static char[] decodeTable = {};

    // Decodes an obfuscated string by reverse lookup into the decode table
    private static String decode(int offset, char[] chars, byte[] bytes, int[] ints) {
        // The text is blank in this build.
        if ((chars == null || chars.length == 0) && (bytes == null || bytes.length == 0) && (ints == null || ints.length == 0)) {
            return "";
        }
        final String result;
        int index;
        char[] buffer;
        int len;
        if (useBytes) {
            index = 0;
            len = bytes.length;
            buffer = new char[len];
            while (index < len) {
                buffer[index] = (char) (decodeTable[bytes[len - 1 - index] + offset] - salt);
                index++;
            }
            result = new String(buffer);
        } else if (useChars) {
            index = 0;
            len = chars.length;
            buffer = new char[len];
            while (index < len) {
                buffer[index] = (char) (decodeTable[chars[len - 1 - index] - offset] - salt);
                index++;
            }
            result = new String(buffer);
        } else {
            index = 0;
            len = ints.length;
            buffer = new char[len];
            while (index < len) {
                buffer[index] = (char) (decodeTable[ints[len - 1 - index] - offset] - salt);
                index++;
            }
            result = new String(buffer);
        }
        return result;
    }
}
