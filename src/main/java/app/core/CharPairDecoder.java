/*
 * A one-argument Kotlin function object that requires a non-null Exception, runs a pair-wise
 * character decode over its own fixed arguments and always returns null. decodePairs walks the
 * input two characters at a time. It uses CharCipher2 to find each character's row and column
 * under the key held in table, and reads replacements from chars. Both statics are set by
 * initTables when the class loads.
 */
package app.core;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CharPairDecoder extends Lambda implements Function1 {
    /**
     * Shared stateless instance; invoke keeps no per-call state, so one object serves every
     * caller.
     */
    public static final CharPairDecoder INSTANCE = new CharPairDecoder();

    CharPairDecoder() {
        // Arity 1 marks this Lambda as a one-parameter function.
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        Exception error = (Exception)value;
        // Throws before any decoding runs if the passed exception is null.
        Intrinsics.checkNotNullParameter((Object)error, "");
        String decoded = decodePairs((byte)(142 - PhoneNumberUtils.toaFromString("")), new char[0], 23 - TextUtils.indexOf("", '0', 0));
        decoded.intern();
        return null;
    }

    private static String decodePairs(final byte shift, char[] chars, int length) {
        // Empty input returns "" before length is used, so no result array is allocated.
        if (chars.length == 0) return "";
        final char[] alphabet = CharPairDecoder.chars;
        final char cipherKey = table;
        // The result is sized by length, not by chars.length, so chars must hold at least length
        // characters or the reads below go out of bounds.
        final char[] result = new char[length];

        // An odd trailing character is only shifted
        if (length % 2 != 0) {
            // Example: length 5 becomes 4 and result[4] = chars[4] - shift; the loop then handles
            // indexes 0 to 3 as two pairs.
            length--;
            result[length] = (char)(chars[length] - shift);
        }

        if (length > 1) {
            for (int i = 0; i < length; i += 2) {
                char first = chars[i];
                char second = chars[i + 1];
                // Doubled characters have no distinct pair of cells, so both are only shifted;
                // with shift 2, "cc" becomes "aa".
                if (first == second) {
                    result[i] = (char)(first - shift);
                    result[i + 1] = (char)(second - shift);
                    continue;
                }

                // Both characters are located with the same key, so the three branches below
                // compare coordinates from one grid.
                int firstRow = CharCipher2.rowOf(first, cipherKey);
                int firstColumn = CharCipher2.columnOf(first, cipherKey);
                int secondRow = CharCipher2.rowOf(second, cipherKey);
                int secondColumn = CharCipher2.columnOf(second, cipherKey);

                if (firstColumn != secondColumn) {
                    if (firstRow != secondRow) {
                        // Different row and column: swap the columns
                        result[i] = alphabet[CharCipher2.cellIndex(firstRow, secondColumn, cipherKey)];
                        result[i + 1] = alphabet[CharCipher2.cellIndex(secondRow, firstColumn, cipherKey)];
                    } else {
                        // Same row: move to the next column
                        int nextFirstColumn = CharCipher2.next(firstColumn, cipherKey);
                        int nextSecondColumn = CharCipher2.next(secondColumn, cipherKey);
                        result[i] = alphabet[CharCipher2.cellIndex(firstRow, nextFirstColumn, cipherKey)];
                        result[i + 1] = alphabet[CharCipher2.cellIndex(secondRow, nextSecondColumn, cipherKey)];
                    }
                } else {
                    // Same column: move to the next row
                    int nextFirstRow = CharCipher2.next(firstRow, cipherKey);
                    int nextSecondRow = CharCipher2.next(secondRow, cipherKey);
                    result[i] = alphabet[CharCipher2.cellIndex(nextFirstRow, firstColumn, cipherKey)];
                    result[i + 1] = alphabet[CharCipher2.cellIndex(nextSecondRow, secondColumn, cipherKey)];
                }
            }
        }

        String decodedString = new String(result);

        return decodedString;
    }

    private static char[] chars;
    private static char table;

    static {
        initTables();
    }

    /**
     * Sets the replacement alphabet and grid key read by decodePairs; it runs from the static
     * initializer, so both are set before any call.
     */
    static void initTables() {
        chars = new char[0];
        table = 4;
    }
}
