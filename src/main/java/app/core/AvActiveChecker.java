/*
 * Maps the anti-virus active Result to a Boolean for the toggle. A success yields its Boolean
 * data, an error is logged with its text and yields false, and any other result also yields false.
 * The slot counters advance on each call but do not affect the returned value. decode builds a
 * string by shifting chars, then rotating and reversing them, and each call here passes it an
 * empty array.
 */
package app.core;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ExpandableListView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AvActiveChecker extends Lambda implements Function1 {
    public static final AvActiveChecker INSTANCE;
    /**
     * Slot counters shared by invoke and decode. Each update reduces them modulo 128.
     */
    private static int currentSlot = 1;
    private static int nextSlot;
    private static int shift;

    static {
        // shift must be set before any decode call, so this runs ahead of creating INSTANCE.
        AvActiveChecker.initShift();
        INSTANCE = new AvActiveChecker();
        int slot = nextSlot + 117;
        currentSlot = slot % 128;
        if (slot % 2 == 0) {
        }
    }

    AvActiveChecker() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        int slot = nextSlot + 109;
        currentSlot = slot % 128;
        Result result = (Result) object;
        boolean active = false;
        if (!(result instanceof Result.SuccessResult)) {
            if (result instanceof Result.ErrorResult) {
                StringBuilder builder = new StringBuilder().append("antiVirusActive ").append(result);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                // The message is the fixed prefix followed by the result's toString.
                Logger2.log("",
                        AvActiveChecker.decode((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 25,
                                true, 9 - android.os.Process.getGidForName(""), 251 - TextUtils.indexOf("", ""),
                                new char[]{}).intern(),
                        builder.toString(), true);
            }
        } else {
            int step = currentSlot + 47;
            nextSlot = step % 128;
            Result.SuccessResult success = (Result.SuccessResult) result;
            AvActiveChecker.decode(26 - TextUtils.getCapsMode("", 0, 0), true, KeyEvent.getDeadChar(0, 0) + 10,
                    251 - ExpandableListView.getPackedPositionType(0L),
                    new char[]{}).intern();
            // Unboxing throws if the success data is null.
            active = (Boolean) success.data;
        }
        return active;
    }

    // Shifts each char, then optionally rotates and reverses the result.
    private static String decode(int length, boolean reverse, int rotation, int offset, char[] data) {
        // The text is blank in this build.
        if ((data == null || data.length == 0)) {
            return "";
        }
        int slot = nextSlot + 39;
        currentSlot = slot % 128;
        // Each char is offset from its input and then reduced by shift. Char arithmetic wraps
        // within 16 bits.
        char[] out = new char[length];
        int index = 0;
        while (index < length) {
            int step = currentSlot + 89;
            nextSlot = step % 128;
            if (step % 2 != 0) {
                out[index] = (char) (offset - data[index]);
                out[index] -= shift;
                index += 101;
                continue;
            }
            out[index] = (char) (data[index] + offset);
            out[index] -= shift;
            index++;
        }
        // Rotates left by rotation, which must not exceed length. For length 5 and rotation 2,
        // abcde becomes cdeab, and with reverse set the result is baedc.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(out, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, out, split, rotation);
            System.arraycopy(copy, rotation, out, 0, split);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int position = 0; position < length; position++) {
                reversed[position] = out[length - position - 1];
            }
            out = reversed;
        }
        return new String(out);
    }

    static void initShift() {
        // Read by every char step in decode.
        shift = 147;
    }
}
