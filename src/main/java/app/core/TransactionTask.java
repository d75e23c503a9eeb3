/*
 * Runs as a task that returns the Boolean from DeviceInfo2.isManufacturer. A private routine
 * builds a string by XORing a slice of a static character table with a 64-bit key scaled by
 * position and with a per-call char key. Static counters are advanced on entry and exit, and the
 * parity of the entry counter picks one of two argument sets for that routine.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import kotlin.Unit;
import kotlin.Unit;

public final class TransactionTask extends LiveTaskRunner {
    /**
     * Multiplied by the position inside decode; only clinit sets it.
     */
    private static long xorKey;
    // The step fields only steer the opaque branches below.
    private static int stepSeed = 1;
    private static char[] charTable;
    private static int stepCounter;

    static {
        clinit();
        int step = stepSeed + 61;
        stepCounter = step % 128;
        if (step % 2 != 0) {
            int zero = 46 / 0;
        }
    }

    @Override
    public final Object execute(Object obj) {
        String str;
        int entryStep = stepCounter + 87;
        stepSeed = entryStep % 128;
        // Both branches check the parameter the same way and differ only in the arguments they
        // compute for decode.
        if (entryStep % 2 != 0) {
            Preconditions2.checkNotNullParameter((Unit) obj, "parameters");
            float maxVolume = AudioTrack.getMaxVolume();
            str = decode((maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 20, ViewConfiguration.getTapTimeout() >> 16, (char) (-1 - TextUtils.lastIndexOf("", '0', 0)));
        } else {
            Preconditions2.checkNotNullParameter((Unit) obj, "parameters");
            float maxVolume = AudioTrack.getMaxVolume();
            str = decode(114 << (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1), ViewConfiguration.getTapTimeout() / 26, (char) (-1 >> TextUtils.lastIndexOf("", 'r', 1)));
        }
        str.intern();
        // Both exit branches return this result the same way.
        Boolean result = DeviceInfo2.isManufacturer("");
        int exitStep = stepSeed + 99;
        stepCounter = exitStep % 128;
        if (exitStep % 2 != 0) {
            return result;
        }
        return result;
    }

    // XORs a slice of the static table with the position-scaled key.
    private static String decode(int length, int start, char key) {
        // An empty table returns the empty string before the counters are stepped.
        if (charTable.length == 0) return "";
        int entryStep = stepCounter + 35;
        stepSeed = entryStep % 128;
        int entryParity = entryStep % 2;
        char[] result = new char[length];
        // The loop also stops at the end of the table, so a slice that runs past the end leaves
        // the remaining result chars as zero.
        for (int position = 0; position < length && start + position < charTable.length; position++) {  // the text is blank in this build
            // Each char is table[start+i] XOR (i * xorKey) XOR key, cut to 16 bits; at position 0
            // the key product is zero, so only the char key applies.
            result[position] = (char) (charTable[start + position] ^ position * xorKey ^ key);
        }
        String decoded = new String(result);
        int exitStep = stepSeed + 57;
        stepCounter = exitStep % 128;
        int exitParity = exitStep % 2;
        return decoded;
    }

    static void clinit() {
        charTable = new char[] {};
        xorKey = -3817461435986350126L;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
