/*
 * Takes an exception and requires it to be non-null. It runs decode on an empty array, discards
 * the result, and returns Unit. The view model passes it with the corporate-build source. decode
 * applies a two-character grid substitution. Chars are taken in pairs, located by row and column
 * through PairCipher using key, and replaced with alphabet entries. An odd trailing char and pairs
 * of equal chars are handled by plain shifting. Both methods share and update the slot counters.
 */
package app.core;

import android.view.View;
import android.view.ViewConfiguration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ScanTitleProvider extends Lambda implements Function1 {
    public static final ScanTitleProvider INSTANCE;
    private static int currentSlot = 1;
    private static int nextSlot;
    private static char[] alphabet;
    private static char key;

    static {
        // alphabet and key are set before INSTANCE exists, so decode sees them on its first call.
        ScanTitleProvider.initAlphabet();
        INSTANCE = new ScanTitleProvider();
        int slot = currentSlot + 85;
        nextSlot = slot % 128;
        if (slot % 2 != 0) {
            int trap = 41 / 0;
        }
    }

    ScanTitleProvider() {
        super(1);
    }

    @Override
    public final Object invoke(Object exception) {
        int slot = nextSlot + 75;
        currentSlot = slot % 128;
        Intrinsics.checkNotNullParameter((Exception) exception, "exception");
        float f = ViewConfiguration.getScrollFriction();
        ScanTitleProvider.decode((byte) ((f > 0.0f ? 1 : f == 0.0f ? 0 : -1) + 120),
                new char[]{}, View.getDefaultSize(0, 0) + 26).intern();
        Unit unit = Unit.INSTANCE;
        int next = currentSlot + 51;
        nextSlot = next % 128;
        return unit;
    }

    // Decodes the input two chars at a time through the alphabet grid.
    private static String decode(byte shift, char[] data, int length) {
        // The text is blank in this build.
        if ((data == null || data.length == 0)) {
            return "";
        }
        int slot = nextSlot + 97;
        currentSlot = slot % 128;
        char[] table = alphabet;
        char c = key;
        char[] out = new char[length];
        // An odd length peels off the last char first, shifted down by shift, so the pair loop
        // sees an even count. Length 5 sets out[4] and pairs indices 0-1 and 2-3.
        if (length % 2 != 0) {
            int step = nextSlot + 5;
            currentSlot = step % 128;
            --length;
            out[length] = (char) (data[length] - shift);
        }
        if (length > 1) {
            int step = currentSlot + 109;
            nextSlot = step % 128;
            for (int index = 0; index < length; index += 2) {
                char first = data[index];
                int next = index + 1;
                char second = data[next];
                if (first != second) {
                    // Row and column for both chars come from PairCipher with the same key.
                    int firstRow = PairCipher.row(first, c);
                    int firstCol = PairCipher.col(first, c);
                    int secondRow = PairCipher.row(second, c);
                    int secondCol = PairCipher.col(second, c);
                    if (firstCol != secondCol) {
                        // Different row and column: each char takes its own row and the other
                        // char's column, swapping corners of the rectangle they span.
                        if (firstRow != secondRow) {
                            int firstIndex = PairCipher.combine(firstRow, secondCol, c);
                            int secondIndex = PairCipher.combine(secondRow, firstCol, c);
                            out[index] = table[firstIndex];
                            out[next] = table[secondIndex];
                            int counter = nextSlot + 51;
                            currentSlot = counter % 128;
                            continue;
                        }
                        // Same row: each column is shifted through combine while the row is kept.
                        int firstShifted = PairCipher.combine(firstCol, c);
                        int secondShifted = PairCipher.combine(secondCol, c);
                        int firstIndex = PairCipher.combine(firstRow, firstShifted, c);
                        int secondIndex = PairCipher.combine(secondRow, secondShifted, c);
                        out[index] = table[firstIndex];
                        out[next] = table[secondIndex];
                    } else {
                        // Same column: each row is shifted through combine while the column is
                        // kept.
                        int firstShifted = PairCipher.combine(firstRow, c);
                        int secondShifted = PairCipher.combine(secondRow, c);
                        int firstIndex = PairCipher.combine(firstShifted, firstCol, c);
                        int secondIndex = PairCipher.combine(secondShifted, secondCol, c);
                        out[index] = table[firstIndex];
                        out[next] = table[secondIndex];
                    }
                } else {
                    // Equal chars are not looked up in the grid. The counter's parity picks how
                    // they are shifted, so the output can depend on earlier calls.
                    int counter = currentSlot + 123;
                    nextSlot = counter % 128;
                    if (counter % 2 != 0) {
                        out[index] = (char) (first + shift);
                        out[index * 1] = (char) (second % shift);
                    } else {
                        out[index] = (char) (first - shift);
                        out[next] = (char) (second - shift);
                    }
                }
            }
        }
        return new String(out);
    }

    static void initAlphabet() {
        // decode returns before reading alphabet whenever its input is empty.
        alphabet = new char[]{};
        key = (char) 5;
    }
}
