package app.core;

import android.content.Context;

import kotlin.Unit;
import kotlin.Unit;

public final class FinderRequestUseCase extends LiveTaskRunner {

    private static int lastSequence = 1;
    private static int currentSequence;
    private static char[] keyTable;

    private final FinderController2 finder;

    static {
        FinderRequestUseCase.initKeyTable();
        int sequence = currentSequence + 13;
        lastSequence = sequence % 128;
        if (sequence % 2 == 0) {
            int crash = 7 / 0;
        }
    }

    public FinderRequestUseCase(FinderController2 finder) {
        Preconditions2.read(finder, "finder");
        this.finder = finder;
    }

    @Override
    public final Object execute(Object obj) {
        int sequence = FinderRequestUseCase.lastSequence + 21;
        FinderRequestUseCase.currentSequence = sequence % 128;
        String string;
        if (sequence % 2 != 0) {
            Preconditions2.read((Unit) obj, "parameters");

            string = decode(true, new int[]{},
                    new byte[]{});

        } else {
            Preconditions2.read((Unit) obj, "parameters");

            string = decode(true, new int[]{},
                    new byte[]{});
        }

        string.intern();

        this.finder.requestLocation();
        Unit unit = Unit.INSTANCE;
        int endSequence = currentSequence + 37;
        lastSequence = endSequence % 128;
        if (endSequence % 2 == 0) {
            int crash = 48 / 0;
            return unit;
        }
        return unit;
    }

    private static String decode(boolean flag1, int[] offsetSubOffset, byte[] flags) {
        if (offsetSubOffset.length == 0) return "";
        int start = offsetSubOffset[0];
        int length = offsetSubOffset[1];
        int offset = offsetSubOffset[2];
        int rotation = offsetSubOffset[3];
        char[] arrayChar2 = FinderRequestUseCase.keyTable;
        char[] keyTable = new char[length];

        // copies `length` table chars starting at `start`
        System.arraycopy(arrayChar2, start, keyTable, 0, length);

        if (flags != null) {
            int sequence = FinderRequestUseCase.lastSequence + 47;
            FinderRequestUseCase.currentSequence = sequence % 128;
            char[] arrayChar3 = new char[length];
            int n = 0;
            char previous = sequence % 2 != 0 ? '\u0001' : '\0';
            while (n < length) {
                if (flags[n] == 1) {
                    arrayChar3[n] = (char) ((keyTable[n] << 1) + 1 - previous);
                } else {
                    arrayChar3[n] = (char) ((keyTable[n] << 1) - previous);
                }
                previous = arrayChar3[n];
                ++n;
                FinderRequestUseCase.lastSequence = (FinderRequestUseCase.currentSequence + 109) % 128;
            }
            keyTable = arrayChar3;
        }
        if (rotation > 0) {
            char[] arrayChar4 = new char[length];
            System.arraycopy(keyTable, 0, arrayChar4, 0, length);
            System.arraycopy(arrayChar4, 0, keyTable, length - rotation, rotation);
            System.arraycopy(arrayChar4, rotation, keyTable, 0, length - rotation);
        }
        if (flag1) {
            char[] offsetChar = new char[length];
            FinderRequestUseCase.lastSequence = (FinderRequestUseCase.currentSequence + 47) % 128;
            for (int n = 0; n < length; n++) {
                offsetChar[n] = keyTable[length - n - 1];
            }
            FinderRequestUseCase.currentSequence = (FinderRequestUseCase.lastSequence + 17) % 128;
            keyTable = offsetChar;
        }
        if (offset > 0) {
            for (int i2 = 0; i2 < length; i2++) {
                keyTable[i2] -= offsetSubOffset[2];
            }
        }
        return new String(keyTable);
    }

    private static void initKeyTable() {
        FinderRequestUseCase.keyTable = new char[]{};
    }
}
