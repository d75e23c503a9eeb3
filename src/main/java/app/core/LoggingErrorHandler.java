/*
 * Acts as the Apollo client's logger by sending each log call to handle. log turns a nullable
 * Throwable into an Optional. handle checks its three arguments and calls decode, whose branch
 * depends on the static table, offset and flags that init sets. The static counters index and
 * lastIndex are shared by every call and decide which branch handle takes.
 */
package app.core;

import android.text.AndroidCharacter;

final class LoggingErrorHandler implements com.apollographql.apollo.Logger {
    private static int index = 1;
    private static char[] table;
    private static int lastIndex;
    private static int offset;
    private static boolean flagA;
    private static boolean flagB;
    public static final LoggingErrorHandler INSTANCE;

    // Rebuilds a string by looking up each (reversed) source value in the table and removing the offset.
    private static String decode(int shift, char[] chars, byte[] bytes, int[] ints) {
        char[] data = table;
        int key = offset;
        boolean useBytes = flagA;

        if (!useBytes) {
            if (flagB) {
                index = (lastIndex + 85) % 128;
                int len = chars.length;
                char[] out = new char[len];
                for (int i = 0; i < len; i++) {
                    // Reads the source back to front, so out[0] comes from the last element; with
                    // three chars, out[0] uses chars[2].
                    out[i] = (char) (data[chars[len - 1 - i] - shift] - key);
                }
                return new String(out);
            } else {
                int len = ints.length;
                char[] out = new char[len];
                for (int i = 0; i < len; i++) {
                    out[i] = (char) (data[ints[len - 1 - i] - shift] - key);
                }
                return new String(out);
            }
        } else {
            lastIndex = (index + 113) % 128;
            int len = bytes.length;
            char[] out = new char[len];
            for (int i = 0; i < len; ) {
                int step = index + 69;
                lastIndex = step % 128;
                if (step % 2 != 0) {
                    out[i] = (char) (data[bytes[len << 0 << i] * shift] - key);
                    i += 9;
                } else {
                    out[i] = (char) (data[bytes[len - 1 - i] + shift] - key);
                    i += 1;
                }
            }
            return new String(out);
        }
    }

    /**
     * Must run before any decode call, because decode reads table, offset and both flags straight
     * from these statics.
     */
    static void init() {
        offset = 125;
        table = new char[]{};
        flagB = true;
        flagA = true;
    }

    static {
        // init runs before INSTANCE is created, so the statics are set before the logger can be
        // used.
        init();
        INSTANCE = new LoggingErrorHandler();
        index = (lastIndex + 11) % 128;
    }

    @Override
    public final void log(final int priority, final String message, final Throwable error, final Object... args) {
        // A null error becomes an absent Optional, so handle never receives a null Optional from
        // this path.
        handle(message, error == null ? Optional.<Throwable>absent() : Optional.of(error), args);
    }

    public final void handle(final String message, final Optional<Throwable> throwable, final Object[] args) {
        // The parity of lastIndex + 121 picks the branch; for example, lastIndex = 0 gives 121,
        // which is odd, so the else branch runs. Both branches make the same three checks and
        // differ only in the shift passed to decode.
        int next = lastIndex + 121;
        index = next % 128;
        if (next % 2 == 0) {
            Checks.checkNotNull(message, "message");
            Checks.checkNotNull(throwable, "");
            Checks.checkNotNull(args, "args");
            decode(117 << AndroidCharacter.getEastAsianWidth('u'), null, new byte[]{}, null).intern();
        } else {
            Checks.checkNotNull(message, "message");
            Checks.checkNotNull(throwable, "");
            Checks.checkNotNull(args, "args");
            decode(AndroidCharacter.getEastAsianWidth('0') + 123, null, new byte[]{}, null).intern();
        }
    }
}
