package app.core;

import android.view.ViewConfiguration;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class RemoveErrorHandler
        extends Lambda implements Function1 {
    private static char key;
    private static char[] table;
    public static final RemoveErrorHandler INSTANCE;

    static {
        initTable();
        INSTANCE = new RemoveErrorHandler();
    }

    @Override
    public final Object invoke(Object obj) {
        Preconditions2.checkNotNullParameter((Exception) obj, "");
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        byte shift = (byte) (87 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
        char[] data = {};
        long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
        String text = decode(shift, data, (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1) + 25);
        text.intern();
        return Unit.INSTANCE;
    }

    // Decodes an obfuscated string pairwise through the character grid
    private static String decode(byte shift, char[] data, int length) {
        // The text is blank in this build.
        if ((data == null || data.length == 0)) {
            return "";
        }
        char[] table = RemoveErrorHandler.table;
        char key = RemoveErrorHandler.key;
        char[] out = new char[length];
        if (length % 2 != 0) {
            length--;
            out[length] = (char) (data[length] - shift);
        }
        if (length > 1) {
            for (int i = 0; i < length; i += 2) {
                char first = data[i];
                char second = data[i + 1];
                if (first == second) {
                    out[i] = (char) (first - shift);
                    out[i + 1] = (char) (second - shift);
                    continue;
                }
                int firstRow = CipherGrid.row(first, key);
                int firstColumn = CipherGrid.column(first, key);
                int secondRow = CipherGrid.row(second, key);
                int secondColumn = CipherGrid.column(second, key);
                if (firstColumn == secondColumn) {
                    int shiftedFirstRow = CipherGrid.shift(firstRow, key);
                    int shiftedSecondRow = CipherGrid.shift(secondRow, key);
                    int firstIndex = CipherGrid.cellIndex(shiftedFirstRow, firstColumn, key);
                    int secondIndex = CipherGrid.cellIndex(shiftedSecondRow, secondColumn, key);
                    out[i] = table[firstIndex];
                    out[i + 1] = table[secondIndex];
                } else if (firstRow != secondRow) {
                    int firstIndex = CipherGrid.cellIndex(firstRow, secondColumn, key);
                    int secondIndex = CipherGrid.cellIndex(secondRow, firstColumn, key);
                    out[i] = table[firstIndex];
                    out[i + 1] = table[secondIndex];
                } else {
                    int shiftedFirstColumn = CipherGrid.shift(firstColumn, key);
                    int shiftedSecondColumn = CipherGrid.shift(secondColumn, key);
                    int firstIndex = CipherGrid.cellIndex(firstRow, shiftedFirstColumn, key);
                    int secondIndex = CipherGrid.cellIndex(secondRow, shiftedSecondColumn, key);
                    out[i] = table[firstIndex];
                    out[i + 1] = table[secondIndex];
                }
            }
        }
        return new String(out);
    }

    RemoveErrorHandler() {
        super(1);
    }

    static void initTable() {
        table = new char[]{};
        key = '\u0005';
    }
}
