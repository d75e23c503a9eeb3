package app.core;

import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.io.FilenameFilter;

import kotlin.Unit;
import kotlin.Unit;

public final class AppControlHandler extends LiveTaskRunner {
    // Static fields initialized in static initializer
    private static int seed = 1;
    private static char[] table;
    private static char key;
    private static int slot;

    static {
        initialize();

        // Rotates the slot counter
        int next = seed + 3;
        slot = next % 128;
        int parity = next % 2;
    }

    private final AppInstallStore appControl;

    public AppControlHandler(AppInstallStore control) {
        Preconditions2.checkNotNull(control, "appControl");
        this.appControl = control;
    }

    @Override
    public final Object execute(Object parameters) {
        // Rotates the slot counter
        int next = seed + 23;
        slot = next % 128;
        int parity = next % 2;

        Preconditions2.checkNotNull((Unit) parameters, "parameters");

        decode(
                (byte) (72 + (ExpandableListView.getPackedPositionForGroup(0) < 0 ? -1 :
                            (ExpandableListView.getPackedPositionForGroup(0) == 0 ? 0 : 1))), // Positive/zero/negative based on getPackedPositionForGroup(0)
                new char[]{},
                32 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)
        ).intern();

        // the app control state is LiveData, set on the main thread
        new android.os.Handler(android.os.Looper.getMainLooper()).post(appControl::update);
        Unit result = Unit.INSTANCE;

        int nextAfter = seed + 7;
        slot = nextAfter % 128;
        int parityAfter = nextAfter % 2;

        return result;
    }

    // Decodes the characters pairwise through the key table
    private static String decode(byte userId, char[] outData, int length) {
        if (outData.length == 0) return "";
        char[] data = table;
        int encodedLength = length;
        char[] decodedData = new char[encodedLength];

        if (encodedLength % 2 != 0) {
            int next = seed + 49;
            slot = next % 128;
            int parity = next % 2;
            encodedLength--;
            decodedData[encodedLength] = (char) (outData[encodedLength] - userId);
        }

        if (encodedLength > 1) {
            for (int index = 0; index < encodedLength; index += 2) {
                if (outData[index] == outData[index + 1]) {
                    int next = seed + 29;
                    slot = next % 128;
                    int parity = next % 2;
                    decodedData[index] = (char) (outData[index] - userId);
                    decodedData[index + 1] = (char) (outData[index + 1] - userId);
                } else {
                    int row1 = CharCipher2.rowOf(outData[index], key);
                    int col1 = CharCipher2.columnOf(outData[index], key);
                    int row2 = CharCipher2.rowOf(outData[index + 1], key);
                    int col2 = CharCipher2.columnOf(outData[index + 1], key);

                    boolean sameColumn = col1 == col2;
                    if (sameColumn) {
                        int shiftedRow1 = CharCipher2.shift(row1, key);
                        int shiftedRow2 = CharCipher2.shift(row2, key);
                        int cell1 = CharCipher2.cellIndex(shiftedRow1, col1, key);
                        int cell2 = CharCipher2.cellIndex(shiftedRow2, col2, key);
                        decodedData[index] = data[cell1];
                        decodedData[index + 1] = data[cell2];
                    } else if (row1 == row2) {
                        int shiftedCol1 = CharCipher2.shift(col1, key);
                        int shiftedCol2 = CharCipher2.shift(col2, key);
                        int cell1 = CharCipher2.cellIndex(row1, shiftedCol1, key);
                        int cell2 = CharCipher2.cellIndex(row2, shiftedCol2, key);
                        decodedData[index] = data[cell1];
                        decodedData[index + 1] = data[cell2];
                    } else {
                        int cell1 = CharCipher2.cellIndex(row1, col2, key);
                        int cell2 = CharCipher2.cellIndex(row2, col1, key);
                        decodedData[index] = data[cell1];
                        decodedData[index + 1] = data[cell2];
                    }
                }
            }
        }

        return new String(decodedData);
    }

    static void initialize() {
        table = new char[]{};
        key = '\u0005';
    }

    public static final class ApkFilenameFilter implements FilenameFilter {
        private String currencyIso;

        // Constructor for empty filter
        private ApkFilenameFilter() {
        }

        // Constructor for actual usage
        public ApkFilenameFilter(String str) {
            this.currencyIso = str;
        }

        @Override
        public final boolean accept(File dir, String str) {
            String filter = str;
            return filter.startsWith(String.valueOf(currencyIso).concat("-")) && filter.endsWith(".apk");
        }
    }
}
