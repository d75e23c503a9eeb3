package app.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.ViewConfiguration;

import java.io.ByteArrayOutputStream;

/**
 * Stores a bitmap as PNG in every row returned by a query, off the main thread.
 */
final class ThumbnailSaveTask extends AsyncTask {

    // Attributes
    private static int cnt = 1;
    private static int phase;
    private static int base = 190;
    private static char[] table = {'\u0101', '\u012d', '\u012c', '\u0132', '\u0130', '\u012a', '\u0123'};
    private static boolean flagA = true;
    private static boolean flagB = true;

    // The content resolver and the two query arguments.
    private ContentResolver resolver;
    private String id;
    private String tag;

    // The image that will be stored in the matching rows.
    private Bitmap bitmap;

    /**
     * Constructor. It consumes a resolver, the query arguments and the image.
     * @param cr the content resolver
     * @param id the first query argument
     * @param tag the second query argument
     * @param image the image
     */
    ThumbnailSaveTask(ContentResolver cr, String id, String tag, Bitmap image) {
        resolver = cr;
        this.id = id;
        this.tag = tag;
        bitmap = image;
    }

    /**
     * The asynchronous part, called from the thread.
     * @param unused ignored here
     * @return null here
     */
    @Override
    protected final Object doInBackground(Object[] unused) {
        int idx = cnt + 51;
        phase = idx % 128;
        Void result = queryAndUpdate();
        int next = cnt + 57;
        phase = next % 128;
        if (next % 2 != 0) {
            ((ThumbnailSaveTask) null).superHashCode();
        }
        return result;
    }

    private Void queryAndUpdate() {
        Cursor cursor = null;
        try {
            // A null cursor skips the update entirely.
            cursor = DbQueries.query(resolver, id, tag);
            if (cursor != null) {
                int idx = cnt + 53;
                phase = idx % 128;
                boolean hasRows;
                if (idx % 2 != 0) {
                    hasRows = cursor.moveToFirst();
                    int ignored = ((Object[]) null).length;
                } else {
                    hasRows = cursor.moveToFirst();
                }
                if (hasRows) {
                    // The array is sized from the row count and filled with column 0 of each row,
                    // in cursor order.
                    int count = cursor.getCount();
                    String[] array = new String[count];
                    for (int i = 0; !cursor.isAfterLast(); i++) {
                        array[i] = cursor.getString(0);
                        cursor.moveToNext();
                    }
                    // The cursor is closed before the updates and set to null so that the finally
                    // block does not close it a second time.
                    cursor.close();
                    cursor = null;

                    ContentValues values = new ContentValues();
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();

                    // The bitmap is compressed once, and the same PNG bytes are written for every
                    // row; PNG is lossless, so the quality of 100 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    values.put("ic2", stream.toByteArray());
                    for (int i = 0; i < count; i++) {
                        // The same values object is reused for every row; only "i3" changes, while
                        // "ic2" keeps the image bytes.
                        values.put("i3", array[i]);

                        // With a null selection, each call targets every row that the URI covers.
                        resolver.update(DbContract.Entries.CONTENT_URI, values, null, null);
                    }
                }
            }
        } catch (IllegalStateException e) {
            // ignored
        } catch (SQLiteException e) {
            byte[] data = {-123, -121, -122, -122, -126, -123, -124, -125, -126, -127};
            float scrollFriction = ViewConfiguration.getScrollFriction();
            decode(data, null, 128 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                    null).intern();
        } finally {
            // This closes the cursor only on paths that did not already close it.
            if (cursor != null) {
                cursor.close();
            }
        }
        int idx = phase + 101;
        cnt = idx % 128;
        if (idx % 2 != 0) {
            return null;
        }
        int ignored = 31 / 0;
        return null;
    }

    /**
     * Decodes a string by looking its characters up in the character table, reading the codes
     * in reverse order from the byte, char or int array.
     * @param data the encoded bytes
     * @param charData the encoded chars
     * @param secret the offset into the table
     * @param intData the encoded ints
     * @return the decoded string
     */
    private static String decode(byte[] data, char[] charData, int secret, int[] intData) {
        int step = cnt + 87;
        phase = step % 128;
        int i = 0;
        char[] characters_string = table;
        int base_param = base;
        boolean useBytes;
        if (step % 2 != 0) {
            // As initialized, flagB is true, so the byte path is taken; flagA picks between the
            // char path and the int path.
            useBytes = flagB;
            ((ThumbnailSaveTask) null).superHashCode();
        } else {
            useBytes = flagB;
        }
        if (!useBytes) {
            if (flagA) {
                int next = cnt + 95;
                phase = next % 128;
                int characters_length = charData.length;
                char[] characters = new char[characters_length];
                while (i < characters_length) {
                    // Codes are read from the end of the array; each code minus secret indexes the
                    // table, and base is subtracted from the entry.
                    characters[i] = (char) (characters_string[charData[characters_length - 1 - i] - secret] - base_param);
                    i++;
                    int inner = cnt + 89;
                    phase = inner % 128;
                }
                return new String(characters);
            }
            int characters_length = intData.length;
            char[] characters = new char[characters_length];
            for (; i < characters_length; i++) {
                characters[i] = (char) (characters_string[intData[characters_length - 1 - i] - secret] - base_param);
            }
            return new String(characters);
        }
        int next = phase + 37;
        cnt = next % 128;
        // The output has exactly as many characters as the input has entries, so empty data gives
        // an empty string.
        int data_length = data.length;
        char[] characters = new char[data_length];
        int after = phase + 23;
        cnt = after % 128;
        for (; i < data_length; i++) {
            int inner = cnt + 113;
            phase = inner % 128;
            // On the byte path, secret is added to the code instead of subtracted, e.g. code c
            // yields table[c + secret] - base.
            characters[i] = (char) (characters_string[data[data_length - 1 - i] + secret] - base_param);
        }
        return new String(characters);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
