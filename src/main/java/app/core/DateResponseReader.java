/*
 * Supplies the current date from a ScheduleStatus as the result of a LiveTaskRunner task. execute
 * requires a non-null Unit parameter, calls the static decode helper, then returns
 * clock.getDate(). Two static counters, sequence and cursor, are shared by all instances and
 * stepped modulo 128 on each call, and their parity selects between branches.
 */
package app.core;

import android.text.TextUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;
import kotlin.Unit;
import okio.Buffer;
import okio.Segment;
import okio.Timeout;
import kotlin.jvm.internal.Intrinsics;

public final class DateResponseReader extends LiveTaskRunner {
    /**
     * Step counter kept in 0..127 by the % 128 updates; each update reads cursor, adds a constant
     * and stores the remainder here.
     */
    private static int sequence = 0;

    private static char keyChar = '\uee57';
    private static long keyLong = 0L;
    private static int divisor = 0;

    private static int cursor = 1;
    /**
     * Source of the date that execute returns; set once in the constructor and required to be
     * non-null.
     */
    private final ScheduleStatus clock;

    static {
        initKeys();
        // Example: initKeys leaves sequence at 0, so cursor becomes 9 once the class is loaded.
        int step = sequence + 9;
        cursor = step % 128;
    }

    /**
     * Rebuilds a string from enc using clones of cmapInit and nmapInit, so the caller's arrays are
     * not changed by the seed, skew or CharMixer.mix.
     */
    private static String decode(char seed, char[] nmapInit, int skew, char[] cmapInit, char[] enc) {
        // An empty input returns before any counter is touched, which is the case for the call in
        // execute.
        if (enc.length == 0) return "";
        char[] cmap = cmapInit.clone();
        char[] nmap = nmapInit.clone();

        cmap[0] ^= seed;
        nmap[2] += skew;
        int length = enc.length;
        char[] buf = (char[]) (new char[length]);
        // sequence is set here and is not changed inside the loop, so step has the same parity on
        // every pass and every character takes the same branch.
        int start = cursor + 3;
        sequence = start % 128;
        boolean trap = false;
        for (int i = 0; i < length;) {
            int step = sequence + 101;
            cursor = step % 128;
            boolean even = step % 2 == 0;
            if (even) {
                CharMixer.mix(cmap, nmap, i);
                char encChar = enc[i];
                long masked = encChar | cmap[(i / 2) % 5];
                char decodedChar = (char) (int) ((masked - keyLong) / divisor - keyChar);
                buf[i] = decodedChar;
                // This branch fills only positions 0, 115, 230 and so on.
                i += 115;
            } else {
                CharMixer.mix(
                        cmap,
                        nmap,
                        i);
                char encChar = enc[i];
                char keyPart = cmap[(i + 3) % 4];
                char decodedChar = (char) (int) (encChar ^ keyPart ^ (keyLong ^ divisor ^ (long) keyChar));
                buf[i] = decodedChar;
                // This branch fills every position in order, one per pass.
                i++;
            }
        }

        String result = new String(buf);
        int end = sequence + 99;

        // cursor is left at this value so that the next call starts from it.
        cursor = end % 128;
        trap = end % 2 == 0 ? true : false;

        if (trap) {
            String decoded = result;
            try {
                // faults on purpose for this counter parity
                int fault = 7 / 0;
                return decoded;
            } catch (Throwable e) {
                throw e;
            }
        }
        else {
            return result;
        }
    }

    /**
     * Gives the three key fields the same values as their declarations; it runs first in the
     * static block, before any decode call.
     */
    private static void initKeys() {
        keyChar = (char) '\uee57';
        keyLong = 0L;
        divisor = 0;
    }

    public DateResponseReader(ScheduleStatus clock)
    {
        Intrinsics.checkParameterIsNotNull(clock, "fClock");
        this.clock = clock;
    }

    @Override
    public final Object execute(Object params) {
        int step = cursor + 111;
        sequence = step % 128;
        Intrinsics.checkParameterIsNotNull((Unit) params, "parameters");
        decode((char) (6314 - TextUtils.indexOf("", '0')), new char[]{},
                1953120573 - TextUtils.lastIndexOf("", '0'), new char[]{},
                new char[]{}).intern();
        Date date = this.clock.getDate();

        int next = sequence + 67;
        cursor = next % 128;

        if (next % 2 == 0) {
            try {
                return date;
            } catch (Throwable e) {
                throw e;
            }
        }
        else {
            return date;
        }
    }
}
