/*
 * Android broadcast receiver that, on each broadcast, asks a TimeLimitControl whether it is
 * enabled and, if so, passes that control's current network type to a Scheduler through
 * notifyTick. The decode helper rebuilds a string from encodedChars, and onReceive interns its
 * result without keeping it. Static counters stateA and stateC are stepped on most calls, and
 * their parity chooses between branches.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

public final class NetworkChangeReceiver extends BroadcastReceiver {
    // Rolling counters updated on nearly every call.
    private static int stateC;
    private static int stateA = 1;
    /**
     * Subtracted from each looked-up char in the byte-index and char-index paths of decode.
     */
    private static int charShift = 79;
    private static char[] encodedChars = {};
    /**
     * flagB selects the byte-index path of decode first; flagA selects the char-index path when
     * flagB is false; with both false the int-index path runs.
     */
    private static boolean flagA = true;
    private static boolean flagB = true;
    private final Scheduler notifier;
    private final TimeLimitControl status;

    public NetworkChangeReceiver(TimeLimitControl status, Scheduler notifier) {
        this.status = status;
        this.notifier = notifier;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int i = stateA + 99;
        stateC = i % 128;
        // Both branches read isEnabled before notifying, so a disabled control means no notifyTick
        // call and execution falls through to the counter step below.
        if (i % 2 != 0) {
            boolean isEnabled = this.status.isEnabled();
            decode(KeyEvent.normalizeMetaState(1) + 93, null, new byte[0], null).intern();
            if (isEnabled) {
                this.notifier.notifyTick(this.status.networkType());
                return;
            }
        } else {
            boolean isEnabled = this.status.isEnabled();
            decode(KeyEvent.normalizeMetaState(0) + 127, null, new byte[0], null).intern();
            if (isEnabled) {
                this.notifier.notifyTick(this.status.networkType());
                return;
            }
        }
        int i2 = stateA + 15;
        stateC = i2 % 128;
    }

    // Rebuilds a string from encodedChars using whichever index array is in effect.
    private static String decode(int base, char[] charIndices, byte[] byteIndices, int[] intIndices) {
        int i = stateA + 49;
        stateC = i % 128;
        char[] chars = encodedChars;
        int shift = charShift;
        if (flagB) {
            int i2 = stateA + 79;
            stateC = i2 % 128;
            int length = byteIndices.length;
            char[] result = new char[length];
            for (int index = 0; index < length; index++) {
                // Indices are read from the end: for length 3, result[0] comes from byteIndices[2]
                // and result[2] from byteIndices[0], each shifted by base before indexing
                // encodedChars.
                result[index] = (char) (chars[byteIndices[(length - 1) - index] + base] - shift);
            }
            return new String(result);
        }
        if (flagA) {
            int length = charIndices.length;
            char[] result = new char[length];
            int index = 0;
            while (index < length) {
                result[index] = (char) (chars[charIndices[(length - 1) - index] - base] - shift);
                index++;
                int i3 = stateC + 115;
                stateA = i3 % 128;
            }
            return new String(result);
        }
        int length = intIndices.length;
        char[] result = new char[length];
        int index = 0;
        while (index < length) {
            int i7 = stateA + 103;
            stateC = i7 % 128;
            if (i7 % 2 != 0) {
                result[index] = (char) (chars[intIndices[(length + 0) - index] / base] + shift);
                index += 123;
            } else {
                result[index] = (char) (chars[intIndices[(length - 1) - index] - base] - shift);
                index++;
            }
        }
        String str = new String(result);
        int i8 = stateA + 103;
        stateC = i8 % 128;
        return str;
    }
}
