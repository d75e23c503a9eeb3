package app.core;

import android.view.View;
import android.widget.ExpandableListView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class AntiVirusEnabledErrorHandler extends Lambda implements Function1 {
    public static final AntiVirusEnabledErrorHandler INSTANCE;
    // Counters that drive the opaque branches below.
    private static int controlIndex;
    private static int controlCounter;
    // Lookup table and grid size for the string decoder, set in write().
    private static char[] alphabet;
    private static char gridSize;

    static {
        controlCounter = 1;
        write();
        INSTANCE = new AntiVirusEnabledErrorHandler();
        int i = controlIndex + 63;
        controlCounter = i % 128;
        int i1 = i % 2;
    }

    AntiVirusEnabledErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        int i = controlCounter + 35;
        controlIndex = i % 128;
        String str;
        if (i % 2 != 0) {
            Intrinsics.checkNotNullParameter((Exception) obj, "");
            str = write((byte) (ExpandableListView.getPackedPositionType(1L) + 87), new char[]{}, 18 / View.MeasureSpec.getSize(1));
        } else {
            Intrinsics.checkNotNullParameter((Exception) obj, "");
            str = write((byte) (105 - ExpandableListView.getPackedPositionType(0L)), new char[]{}, View.MeasureSpec.getSize(0) + 29);
        }
        str.intern();
        Unit unit = Unit.INSTANCE;
        int i1 = controlCounter + 113;
        controlIndex = i1 % 128;
        if (i1 % 2 != 0) {
            return unit;
        }
        return unit;
    }

    static void write() {
        alphabet = new char[]{};
        gridSize = '\u0004';
    }

    // Decodes an obfuscated string pair by pair on a square lookup grid.
    private static String write(byte b, char[] cArr, int i) {
        // The text is blank in this build.
        if (cArr.length == 0) return "";

        char[] table;
        char c;
        char[] cArr3;
        int i1 = controlCounter + 49;
        controlIndex = i1 % 128;
        if (i1 % 2 != 0) {
            table = alphabet;
            c = gridSize;
            cArr3 = new char[i];
            if ((i >> 3) != 0) {
                i--;
                cArr3[i] = (char) (cArr[i] - b);
            }
        } else {
            table = alphabet;
            c = gridSize;
            cArr3 = new char[i];
            if (i % 2 != 0) {
                i--;
                cArr3[i] = (char) (cArr[i] - b);
            }
        }
        if (i > 1) {
            for (int i4 = 0; i4 < i; i4 += 2) {
                char c3 = cArr[i4];
                int i5 = i4 + 1;
                char c4 = cArr[i5];
                if (c3 != c4) {
                    int row1 = CharCipher.rowOf(c3, c);
                    int column1 = CharCipher.columnOf(c3, c);
                    int row2 = CharCipher.rowOf(c4, c);
                    int column2 = CharCipher.columnOf(c4, c);
                    if (column1 != column2) {
                        if (row1 == row2) {
                            int shiftedColumn1 = CharCipher.shift(column1, c);
                            int shiftedColumn2 = CharCipher.shift(column2, c);
                            int index1 = CharCipher.cellIndex(row1, shiftedColumn1, c);
                            int index2 = CharCipher.cellIndex(row2, shiftedColumn2, c);
                            cArr3[i4] = table[index1];
                            cArr3[i5] = table[index2];
                        } else {
                            int index1 = CharCipher.cellIndex(row1, column2, c);
                            int index2 = CharCipher.cellIndex(row2, column1, c);
                            cArr3[i4] = table[index1];
                            cArr3[i5] = table[index2];
                        }
                    } else {
                        int shiftedRow1 = CharCipher.shift(row1, c);
                        int shiftedRow2 = CharCipher.shift(row2, c);
                        int index1 = CharCipher.cellIndex(shiftedRow1, column1, c);
                        int index2 = CharCipher.cellIndex(shiftedRow2, column2, c);
                        cArr3[i4] = table[index1];
                        cArr3[i5] = table[index2];
                    }
                } else {
                    cArr3[i4] = (char) (c3 - b);
                    cArr3[i5] = (char) (c4 - b);
                }
            }
        }
        String str = new String(cArr3);
        int i6 = controlCounter + 75;
        controlIndex = i6 % 128;
        if (i6 % 2 != 0) {
            ((AntiVirusEnabledErrorHandler) null).superHashCode();
            return str;
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
