/*
 * Turns a broadcast into a shift value taken from the calling thread id and passes it, with an
 * empty byte array, to a private decoder that maps each key through a static character table into
 * a string, which is then interned. Static flags choose whether the decoder reads byte, int or
 * char keys. Two static counters are advanced modulo 128 on each call, and their parity picks the
 * branch taken.
 */
package com.telteno.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OnBootReceiver extends BroadcastReceiver {

    /**
     * stepResult and stepBase are counters kept below 128, and each method writes one of them from
     * the other.
     */
    private static int stepResult = 1;
    private static int stepBase;
    /**
     * Subtracted from every character read from the table.
     */
    private static int charOffset = 93;
    private static char[] charTable = {};
    private static boolean useCharKeys = true;
    private static boolean useByteKeys = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        // With stepBase 0 this gives 71, which is odd, so the first branch runs and uses (tid >>
        // 22) + 127 as the shift. An even value takes the second branch instead.
        int step = stepBase + 71;
        stepResult = step % 128;
        String decoded;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            intent.getAction();
            decoded = decode(null,
                    new byte[]{},
                    (android.os.Process.myTid() >> 22) + 127, null);
        } else {
            intent.getAction();
            decoded = decode(null,
                    new byte[]{},
                    android.os.Process.myTid() * 7 * 84, null);
        }
        // The returned reference is discarded, so the call only places the string in the intern
        // pool.
        decoded.intern();
    }

    // Builds a string from the character table, reading the key array in reverse order.
    private static String decode(char[] charKeys, byte[] byteKeys, int shift, int[] intKeys) {
        try {
            char[] table;
            int offset;
            boolean byteMode;
            try {
                table = charTable;
                offset = charOffset;
                byteMode = useByteKeys;
            } catch (Exception e) {
                throw e;
            }
            int index = 0;
            // Byte keys take priority over the other two arrays whenever useByteKeys is set. Each
            // key, offset by shift, indexes the table.
            if (byteMode) {
                int length = byteKeys.length;
                char[] chars = new char[length];
                for (; index < length; index++) {
                    chars[index] = (char) (table[byteKeys[length - 1 - index] + shift] - offset);
                }
                return new String(chars);
            }
            // The int-key path runs only when useCharKeys is false. Within it, the parity of
            // stepResult + 69 picks which formula fills each position.
            if ((useCharKeys ? 75 : 72) != 75) {
                int length = intKeys.length;
                char[] chars = new char[length];
                int position = 0;
                while ((position < length ? 1 : 0) == 1) {
                    int step = stepResult + 69;
                    stepBase = step % 128;
                    if (step % 2 != 0) {
                        chars[position] = (char) (table[intKeys[(length >>> 1) % position] >> shift] % offset);
                        position += 61;
                        continue;
                    }
                    chars[position] = (char) (table[intKeys[length - 1 - position] - shift] - offset);
                    position++;
                }
                return new String(chars);
            }
            int step = stepBase + 7;
            stepResult = step % 128;
            int parity = step % 2;
            // Char keys are offset by subtracting shift, where byte keys add it.
            int length = charKeys.length;
            char[] chars = new char[length];
            for (; index < length; index++) {
                int loopStep = stepBase + 123;
                stepResult = loopStep % 128;
                int loopParity = loopStep % 2;
                chars[index] = (char) (table[charKeys[length - 1 - index] - shift] - offset);
            }
            String result = new String(chars);
            int base;
            Exception failure;
            try {
                base = stepBase;
            } catch (Exception caught) {
                failure = caught;
                throw failure;
            }
            // An odd finalStep returns the built string at once. For example, stepBase 2 gives 47.
            int finalStep = base + 45;
            int finalResult = finalStep % 128;
            try {
                stepResult = finalResult;
                if (finalStep % 2 != 0) {
                    return result;
                }
            } catch (Exception caught) {
                failure = caught;
                throw failure;
            }
            try {
                ((OnBootReceiver) null).superHashCode();
                return result;
            } catch (Throwable caught) {
                throw caught;
            }
        } catch (Throwable undeclared) {
            // Anything thrown above, checked or not, leaves decode unchanged without a throws
            // clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * T is erased at runtime, so the cast does nothing and the original throwable is thrown. The
     * return type only lets callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
