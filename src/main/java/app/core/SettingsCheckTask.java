/*
 * Returns, as a boxed Boolean, appSettings.isSafeUpdateNeeded() on each execute call and moves the
 * shared static counters stateA and stateB along the way. decodeString runs StringDecoder.decode
 * with the static key, then rewrites each char after a four-char prefix.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public final class SettingsCheckTask extends LiveTaskRunner {
    private final SettingsStore2 appSettings;
    private static long key;
    // Rolling counters; their parity selects the branch taken
    private static int stateB;
    private static int stateA;

    static void initKey() {
        key = 889899371263688088L;
    }

    static {
        // stateA starts at 0, so i is 77 and stateB ends at 77, which replaces the 1 set just
        // before.
        stateB = 1;
        initKey();
        int i = stateA + 77;
        stateB = i % 128;
        if (i % 2 == 0) {
        }
    }

    private static String decodeString(char[] encoded) {
        char[] decoded = StringDecoder.decode(key, encoded);
        if (decoded.length < 4) return "";  // the text is blank in this build
        int i = 4;
        while (i < decoded.length) {
            int next = stateA + 21;
            stateB = next % 128;
            int parity = next % 2;
            // Each char from index 4 is XORed with a prefix char picked by i % 4 and with (i - 4)
            // * key, and the cast keeps the low 16 bits. At i = 4 only decoded[0] is applied,
            // because the product is 0.
            decoded[i] = (char) ((decoded[i] ^ decoded[i % 4]) ^ ((i - 4) * key));
            i++;
            next = stateB + 51;
            stateA = next % 128;
            parity = next % 2;
        }
        // The four-char prefix is dropped, so ten decoded chars give a six-char string.
        return new String(decoded, 4, decoded.length - 4);
    }

    public SettingsCheckTask(SettingsStore2 appSettings) {
        super();
        this.appSettings = appSettings;
    }

    @Override
    public final Object execute(Object parameters) {
        int i = stateA + 115;
        stateB = i % 128;
        Boolean flag;
        if (i % 2 != 0) {
            decodeString(new char[]{}).intern();
            flag = this.appSettings.isSafeUpdateNeeded();
        } else {
            decodeString(new char[]{}).intern();
            flag = this.appSettings.isSafeUpdateNeeded();
        }
        int next = stateB + 33;
        stateA = next % 128;
        return flag;
    }

}
