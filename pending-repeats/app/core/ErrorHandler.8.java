package app.core;

import android.graphics.Color;
import android.text.TextUtils;
import app.core.ecc;
import app.core.een;
import app.core.efs;

final class ErrorHandler extends efs implements een {
    private static char[] table;
    private static int stateA;
    private static char key;
    public static final ErrorHandler INSTANCE;
    private static int stateB;

    static {
        stateB = 1;
        initTable();
        INSTANCE = new ErrorHandler();

        int counter = stateA + 57;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            int trap = 74 / 0;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        stateA = (stateB + 55) % 128;

        Preconditions2.checkNotNullParameter((Exception) obj, "exception");

        decodeString(
                (byte)(78 - Color.blue(0)),
                new char[]{},
                24 - TextUtils.getOffsetBefore("", 0)
        ).intern();

        ecc unit = ecc.IconCompatParcelizer;

        int counter = stateB + 27;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            int length = ((Object[]) null).length;
            return unit;
        }

        return unit;
    }

    // Pairwise table cipher: equal pairs are shifted, otherwise mapped by row/column.
    private static String decodeString(byte mode, char[] input, int length) {
        stateA = (stateB + 93) % 128;

        char[] tableRef = table;
        char keyRef = key;

        char[] output = new char[length];

        if (length % 2 != 0) {
            length--;
            output[length] = (char) (input[length] - mode);
        }

        if (length > 1) {
            stateB = (stateA + 37) % 128;

            for (int i = 0; i < length; i += 2) {

                char c0 = input[i];
                char c1 = input[i + 1];

                if (c0 == c1) {
                    output[i] = (char) (c0 - mode);
                    output[i + 1] = (char) (c1 - mode);
                    continue;
                }

                int r0 = CharCipher2.row(c0, keyRef);
                int c0idx = CharCipher2.col(c0, keyRef);
                int r1 = CharCipher2.row(c1, keyRef);
                int c1idx = CharCipher2.col(c1, keyRef);

                if (c0idx == c1idx) {

                    int nr0 = CharCipher2.shift(r0, keyRef);
                    int nr1 = CharCipher2.shift(r1, keyRef);

                    output[i] = tableRef[CharCipher2.cellIndex(nr0, c0idx, keyRef)];
                    output[i + 1] = tableRef[CharCipher2.cellIndex(nr1, c1idx, keyRef)];

                } else if (r0 == r1) {

                    stateB = (stateA + 105) % 128;

                    int nc0 = CharCipher2.shift(c0idx, keyRef);
                    int nc1 = CharCipher2.shift(c1idx, keyRef);

                    output[i] = tableRef[CharCipher2.cellIndex(r0, nc0, keyRef)];
                    output[i + 1] = tableRef[CharCipher2.cellIndex(r1, nc1, keyRef)];

                } else {

                    output[i] = tableRef[CharCipher2.cellIndex(r0, c1idx, keyRef)];
                    output[i + 1] = tableRef[CharCipher2.cellIndex(r1, c0idx, keyRef)];
                }
            }
        }

        return new String(output);
    }

    ErrorHandler() {
        super(1);
    }

    static void initTable() {
        table = new char[]{};
        key = '\u0005';
    }
}
