/*
 * Takes an int out of its Number argument and passes it, with a null tag, to
 * NotificationController.cancel, then returns Unit. Before that it calls decode with an empty
 * array, which returns at once. decode unpacks each int into two chars, puts each group of four
 * chars through BlockCipher.transform with a copy of the static table, and trims the result. The
 * static counters change on every call but do not affect the returned value.
 */
package app.core;

import android.os.Bundle;
import android.view.View;

import java.util.HashSet;
import java.util.Set;
import kotlin.Unit;

public final class NotificationBadgeUpdater extends LiveTaskRunner {

    // Control-flow counters and the key table used by decode(int, int[]).
    private static int flowState = 1;
    /**
     * Set by initTable in the static block; decode reads only a clone of it.
     */
    private static int[] table;
    private static int flowCounter;

    private final NotificationController notifications;

    static {
        initTable();
        // flowState starts at 1, so i is 102. That is even, so the condition is false and the
        // empty try block is skipped.
        int i = flowState + 101;
        flowCounter = i % 128;
        if ((i % 2 != 0 ? 0 : 1) == 0) {
            try {
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public NotificationBadgeUpdater(NotificationController notifications) {
        Preconditions2.checkNotNullParameter(notifications, "notifications");
        this.notifications = notifications;
    }

    // Decodes an embedded string.
    private static String decode(int length, int[] encoded) {
        // The text is blank in this build.
        if (encoded.length == 0) {
            return "";
        }
        int step = flowCounter + 7;
        flowState = step % 128;
        int parity = step % 2;
        char[] block = new char[4];
        // Each int yields two chars, so the buffer is twice the int count: 4 ints give 8 chars.
        char[] output = new char[encoded.length << 1];
        int[] keyTable = (int[]) table.clone();
        int index = 0;
        // Reads two ints per pass through index and index + 1, so encoded is expected to have an
        // even length.
        while ((index < encoded.length ? 74 : 45) == 74) {
            try {
                int loopStep = flowCounter + 115;
                flowState = loopStep % 128;
                int loopParity = loopStep % 2;
            } catch (Exception e) {
                throw e;
            }
            // The high 16 bits give the first char and the low 16 bits the second. For example,
            // 0x00410042 gives 0x41 then 0x42.
            block[0] = (char) (encoded[index] >> 16);
            block[1] = (char) encoded[index];
            int next = index + 1;
            block[2] = (char) (encoded[next] >> 16);
            block[3] = (char) encoded[next];
            try {
                BlockCipher.transform(block, keyTable, false);
                // Chars go out at twice the int index: the block starting at int 2 fills output 4
                // to 7.
                int offset = index << 1;
                output[offset] = block[0];
                output[offset + 1] = block[1];
                output[offset + 2] = block[2];
                output[offset + 3] = block[3];
                index += 2;
            } catch (Exception e) {
                throw e;
            }
        }
        // Only the first length chars are kept. length must not exceed output.length, or the
        // String constructor throws.
        return new String(output, 0, length);
    }

    static void initTable() {
        table = new int[]{};
    }

    @Override
    public final Object execute(Object obj) {
        // These counter updates change only the two static fields. The value returned does not
        // depend on them.
        int step = flowState + 71;
        flowCounter = step % 128;
        int parity = step % 2;
        int count = ((Number) obj).intValue();
        // resolveSizeAndState(0, 0, 0) gives 0, so length is 25. The empty array makes decode
        // return before length is read, and the interned string is not kept.
        decode(25 - View.resolveSizeAndState(0, 0, 0), new int[]{}).intern();
        NotificationController notifications = this.notifications;
        int step2 = flowState + 35;
        flowCounter = step2 % 128;
        int parity2 = step2 % 2;
        // The int from obj is the first argument to cancel. A non-Number obj has already failed
        // the cast above.
        notifications.cancel(count, (String) null);
        int step3 = flowCounter + 33;
        flowState = step3 % 128;
        int parity3 = step3 % 2;
        return Unit.INSTANCE;
    }
}
