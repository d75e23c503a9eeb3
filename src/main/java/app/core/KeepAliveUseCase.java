package app.core;

import android.text.TextUtils;
import android.widget.ExpandableListView;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class KeepAliveUseCase extends UseCase {
    private final PrivacyRepository privacySettings;

    public KeepAliveUseCase(PrivacyRepository privacy) {
        Intrinsics.checkNotNullParameter((Object) privacy, "privacy");
        this.privacySettings = privacy;
    }

    @Override
    public final Object execute(Object parameters) {
        int i = counterA + 63;
        counterB = i % 128;
        int parity = i % 2;
        Intrinsics.checkNotNullParameter((Object) (Unit) parameters, "parameters");
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        decode((byte) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 29), new char[0], TextUtils.lastIndexOf("", '0', 0, 0) + 26).intern();
        this.privacySettings.keepAlive();
        Unit instance = Unit.INSTANCE;
        int next = counterA + 27;
        counterB = next % 128;
        int nextParity = next % 2;
        return instance;
    }

    private static int counterA = 1;
    private static int counterB = 0;

    // Pairwise grid substitution over the table, keyed by tableKey.
    private static String decode(byte offset, char[] input, int length) {
        if (input.length == 0) {
            return "";
        }
        char[] table = substitutionTable;
        char key = tableKey;
        char[] output = new char[length];
        if (length % 2 != 0) {
            length--;
            output[length] = (char) (input[length] - offset);
            int next = counterA + 11;
            counterB = next % 128;
            int parity = next % 2;
        }
        if (length > 1) {
            for (int index = 0; index < length; index += 2) {
                int step = counterB + 63;
                counterA = step % 128;
                char first;
                char second;
                if (step % 2 == 0) {
                    first = input[index];
                    second = input[index >> 1];
                    if (first == second) {
                        output[index] = (char) (first - offset);
                        output[index + 1] = (char) (second - offset);
                        continue;
                    }
                } else {
                    first = input[index];
                    second = input[index + 1];
                    if (first == second) {
                        output[index] = (char) (first - offset);
                        output[index + 1] = (char) (second - offset);
                        continue;
                    }
                }
                int firstRow = CipherGrid.rowOf(first, key);
                int firstColumn = CipherGrid.columnOf(first, key);
                int secondRow = CipherGrid.rowOf(second, key);
                int secondColumn = CipherGrid.columnOf(second, key);
                if (firstColumn != secondColumn) {
                    if (firstRow == secondRow) {
                        int shiftedFirst = CipherGrid.shift(firstColumn, key);
                        int shiftedSecond = CipherGrid.shift(secondColumn, key);
                        output[index] = table[CipherGrid.indexAt(firstRow, shiftedFirst, key)];
                        output[index + 1] = table[CipherGrid.indexAt(secondRow, shiftedSecond, key)];
                    } else {
                        output[index] = table[CipherGrid.indexAt(firstRow, secondColumn, key)];
                        output[index + 1] = table[CipherGrid.indexAt(secondRow, firstColumn, key)];
                        int next = counterB + 13;
                        counterA = next % 128;
                        int parity = next % 2;
                    }
                } else {
                    int shiftedFirst = CipherGrid.shift(firstRow, key);
                    int shiftedSecond = CipherGrid.shift(secondRow, key);
                    output[index] = table[CipherGrid.indexAt(shiftedFirst, firstColumn, key)];
                    output[index + 1] = table[CipherGrid.indexAt(shiftedSecond, secondColumn, key)];
                }
            }
        }
        return new String(output);
    }

    private static char[] substitutionTable;
    private static char tableKey;

    static void initTable() {
        substitutionTable = new char[]{};
        tableKey = '\u0004';
    }

    static {
        initTable();
        int i = counterA + 47;
        counterB = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

}
