/*
 * Upgrades the "infoxml" table from schema version 2. For oldVersion below 2 it returns without
 * touching the table, and from version 3 on it does nothing. For version 2, migrate hashes every
 * name from UpdateKeys with hashKey to map each stored key string back to its integer reference.
 * It then walks all rows, decoding each value through an InfoXmlStore. Rows with a known key are
 * rewritten under the integer reference with a re-encoded value; rows with an unknown key are
 * deleted.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * Migrates the "infoxml" table: rows stored under hashed key names are rewritten
 * under their key references, rows with unknown keys are deleted.
 */
final class InfoXmlMigrator {

    /**
     * keyChar, keyInt and keyLong are XORed into every output char of decode; after the cast to
     * char only the low 16 bits of keyLong affect the result.
     */
    private static char keyChar;
    private static int keyInt;
    private static long keyLong;
    /**
     * Passed to the InfoXmlStore constructor in migrate; it is never assigned after the static
     * initialiser.
     */
    private static String xmlKey;
    private static int counterA;
    private static int counterB;

    static {
        InfoXmlMigrator.keyChar = '\0';
        InfoXmlMigrator.keyInt = 0;
        InfoXmlMigrator.keyLong = 2708310508933941288L;
        InfoXmlMigrator.xmlKey = null;
        InfoXmlMigrator.counterA = 0;
        InfoXmlMigrator.counterB = 1;
    }

      public static void migrate(final Context context, final SQLiteDatabase db, final int oldVersion, final int newVersion) {
          if (oldVersion < 2) {
              int step = counterA + 17;
              counterB = step % 128;
              (step % 2 == 0
                      ? decode((char) (Color.argb(1, 1, 1, 1) + 41870), new char[]{},
                              477899550 - AndroidCharacter.getEastAsianWidth('O'), new char[]{}, new char[]{})
                      : decode((char) (41870 - Color.argb(0, 0, 0, 0)), new char[]{},
                              477899550 - AndroidCharacter.getEastAsianWidth('0'), new char[]{}, new char[]{})).intern();
              return;
          }

          // Reached only when oldVersion is exactly 2, because anything lower has already returned
          // above.
          if (oldVersion < 3) {
              Integer.valueOf(oldVersion);
              Integer.valueOf(newVersion);
              decode((char) (41870 - View.MeasureSpec.getSize(0)), new char[]{},
                      477899546 - (android.os.Process.getThreadPriority(0) + 20 >> 6), new char[]{}, new char[]{}).intern();
              decode((char) (41869 - TextUtils.indexOf("", '0')), new char[]{},
                      AndroidCharacter.getMirror('0') + 477899498, new char[]{}, new char[]{}).intern();

              // Raw map from Base64 hash string to boxed key reference, sized to the key count so
              // filling it does not trigger a rehash.
              final Map keysMap = new HashMap(UpdateKeys.KeyCount.count);
              new UpdateKeys();

              // maps the hashed key name to its key reference
              for (int i = 0; i < UpdateKeys.KeyCount.count; i++) {
                  int step = counterA + 47;
                  counterB = step % 128;
                  final int keyRef = UpdateKeys.keyAt(i);
                  final String keyFull = UpdateKeys.getKey(keyRef);
                  final String keyHashed = hashKey(keyFull);
                  // Later names that hash to an existing entry replace its reference.
                  keysMap.put(keyHashed, keyRef);
                  final char seed = (char) (Gravity.getAbsoluteGravity(0, 0) + 41870);
                  final float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                  decode(seed, new char[]{}, 477899546 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                          new char[]{}, new char[]{}).intern();
                  Integer.valueOf(keyRef);
              }

              InfoXmlStore keysStore;
              keysStore = new InfoXmlStore(context, true, xmlKey);

              Cursor cursor = null;
              try {
                  final String table = "infoxml";
                  final String selection = null;
                  final String[] selectionArgs = null;
                  final String groupBy = null;
                  final String having = null;
                  final String orderBy = null;
                  cursor = db.query(table, null, selection, selectionArgs, groupBy, having, orderBy);
                  if (cursor != null && cursor.moveToFirst()) {
                      // One-element array reused as the bind argument for every update or delete;
                      // it is refilled from the current row before each use.
                      final String[] whereArgs = new String[1];
                      final int keyIndex = cursor.getColumnIndex("info_xml_keys");
                      final int valueIndex = cursor.getColumnIndex("info_xml_values");
                      final ContentValues values = new ContentValues();
                      do {
                          int keyRefInt;
                          String keyRef = cursor.getString(keyIndex);
                          // The containsKey check keeps an absent key from reaching the Integer
                          // unboxing, which would throw on null.
                          if (keysMap.containsKey(keyRef)) {
                              keyRefInt = ((Integer) keysMap.get(keyRef)).intValue();
                          } else {
                              keyRefInt = -1;
                          }
                          whereArgs[0] = cursor.getString(keyIndex);
                          // The value is decoded whether or not the key is known, so a value the
                          // store cannot decode affects deleted rows too.
                          String longValue = keysStore.decode(cursor.getString(valueIndex));

                          if (keyRefInt != -1) {
                              // known key: store the value again under its key reference
                              String updatedValue = keysStore.encode(longValue);
                              // The same ContentValues is reused for every row, so it is cleared
                              // first to drop the previous row's entries.
                              values.clear();
                              values.put("info_xml_keys", Integer.valueOf(keyRefInt));
                              values.put("info_xml_values", updatedValue);
                              // Matches on the old hashed string in whereArgs, which replaces the
                              // key column with the integer reference.
                              db.update("infoxml", values, "info_xml_keys=?", whereArgs);
                              cursor.getString(keyIndex);
                              Integer.valueOf(keyRefInt);
                              cursor.getString(keyIndex);
                              Integer.valueOf(keyRefInt);
                              decode((char) (41870 - TextUtils.indexOf("", "", 0)), new char[]{},
                                      477899546 - View.MeasureSpec.getSize(0), new char[]{}, new char[]{}).intern();
                          } else {
                              // unknown key: drop the row
                              db.delete("infoxml", "info_xml_keys=?", whereArgs);
                              final long elapsedRealtime = SystemClock.elapsedRealtime();
                              final char seed = (char) (41871 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                              final long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                              decode(seed, new char[]{},
                                      (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 477899545,
                                      new char[]{}, new char[]{}).intern();
                              int step = counterB + 75;
                              counterA = step % 128;
                          }
                      } while (cursor.moveToNext());
                  }
              } catch (final Throwable e) {
                  // Closes the cursor on any failure and rethrows, so the caller still sees the
                  // original exception.
                  if (cursor != null) {
                      int step = counterA + 7;
                      counterB = step % 128;
                      cursor.close();
                  }
                  throw e;
              }
              // Normal completion path, which closes the cursor after the last row.
              if (cursor != null) {
                  int step = counterB + 59;
                  counterA = step % 128;
                  cursor.close();
                  if (step % 2 != 0) {
                  }
              }
          }
    }

    /**
     * Builds the stored form of a key name by taking the SHA1 digest of "InfoXml|" plus the name
     * and Base64-encoding it without line breaks. A 20-byte digest always becomes a 28-character
     * string. If the digest algorithm is unavailable, it returns the plain name instead, so rows
     * stored under plain names still match.
     */
    private static String hashKey(final String keyName) {
        String name;

		try {

			MessageDigest messageDigester = MessageDigest.getInstance("SHA1");
			name = "InfoXml|" + keyName;
			// getBytes() uses the platform default charset, so the hash depends on it for
			// non-ASCII names.
			messageDigester.update(name.getBytes());
			name = Base64.encodeToString(messageDigester.digest(), Base64.NO_WRAP);
			int step = counterA + 123;
			counterB = step % 128;
			return name;
		} catch (final NoSuchAlgorithmException e) {
			e.getMessage();
			return keyName;
		}
	}

    /**
     * Returns an empty string if any of keys, state or input is empty. Otherwise it works on
     * copies, so the caller's arrays are left unchanged. It XORs seed into state[0], adds shift to
     * keys[2] (so keys needs at least 3 entries) and lets CharMixer.mix update the state before
     * each char. Each output char is the input char XORed with state[(index + 3) % 4]; index 0
     * reads state[3], so state needs at least 4 entries.
     */
    private static String decode(char seed, char[] keys, int shift, char[] state, char[] input) {
        // The text is blank in this build.
        if (keys.length == 0 || state.length == 0 || input.length == 0) {
            return "";
        }
        counterA = (counterB + 99) % 128;
        char[] stateCopy = state.clone();
        char[] keysCopy = keys.clone();
        stateCopy[0] = (char)(stateCopy[0] ^ seed);
        keysCopy[2] = (char)(((char)keysCopy[2]) + shift);
        int index, length = input.length;
        char[] output = new char[length];
        for(index = 0; index < length;++index) {
            counterB = (counterA + 83) % 128;
            CharMixer.mix(stateCopy, keysCopy, index);
            output[index] = (char)(input[index] ^ stateCopy[(index + 3) % 4] ^ InfoXmlMigrator.keyLong ^ InfoXmlMigrator.keyInt ^ InfoXmlMigrator.keyChar);
            counterB = (counterA + 47) % 128;
        }
        String result = new String(output);
        int step = counterB + 119;
        counterA = step % 128;
        if (step % 2 != 0) {
        }
        return result;
    }
}
