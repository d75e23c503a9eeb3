/*
 * Loads native libraries through System.loadLibrary. loadNatives advances the shared counters
 * counterA and counterB, calls decode with an empty byte array, then loads two libraries and
 * advances the counters again. decode builds a string from the selected source array read back to
 * front, mapping each element through table, shift and seedB.
 */
package app.core;

public final class NativeLoader {
    private static int counterB = 1;
    private static int seedB = 22;

    /**
     * System.loadLibrary throws UnsatisfiedLinkError when a library cannot be found, and nothing
     * here catches it, so the error reaches the caller.
     */
    public static void loadNatives() {
        int c = counterB + 103;
        counterA = c % 128;
        int d = c % 2;
        // useByteSource is set, so decode takes the byte branch; with an empty array its loop
        // never runs, and the returned string is discarded.
        decode(126 - android.os.Process.getGidForName(""), null, new byte[]{}, null).intern();
        System.loadLibrary("");
        System.loadLibrary("");
        int c2 = counterA + 107;
        counterB = c2 % 128;
        int d2 = c2 % 2;
    }

    private static int counterA;
    private static char[] table = {};
    private static boolean useByteSource = true;
    private static boolean useCharSource = true;

    /**
     * Each output char i comes from the source element at n - 1 - i, so the output is reversed:
     * for n = 3, out[0] uses src[2] and out[2] uses src[0], each giving table[element + shift] -
     * seedB.
     */
    private static String decode(int shift, char[] srcChars, byte[] src, int[] srcInt) {
        char[] t = table;
        int mask = seedB;
        boolean useByte = useByteSource;
        boolean useChar = useCharSource;
        if (useByte) {
            int c = counterB + 49;
            counterA = c % 128;
            int n = src.length;
            char[] out = new char[n];
            for (int i = 0; i < n; i++) {
                out[i] = (char) (t[src[(n - 1 - i)] + shift] - mask);
            }
            return new String(out);
        } else {
            if (useChar) {
                int n = srcChars.length;
                char[] out = new char[n];
                int c = counterB + 111;
                counterA = c % 128;
                int d = c % 2;
                for (int i = 0; i < n; i++) {
                    out[i] = (char) (t[srcChars[(n - 1 - i)] - shift] - mask);
                }
                int c2 = counterB + 91;
                counterA = c2 % 128;
                int d2 = c2 % 2;
                try {
                    // throws when the counter is odd
                    @SuppressWarnings("unused") int z = (c2 % 2 != 0) ? (87 / 0) : 0;
                    return new String(out);
                } catch (Throwable t2) {
                    throw t2;
                }
            } else {
                // The int branch applies the same reversed rule with a while loop and advances
                // counterB once per element.
                int n = srcInt.length;
                char[] out = new char[n];
                int i = 0;
                boolean done = i >= n;
                while (!done) {
                    out[i] = (char) (t[srcInt[(n - 1 - i)] - shift] - mask);
                    i++;
                    int c = counterA + 47;
                    counterB = c % 128;
                    int d = c % 2;
                    done = i >= n;
                }
                return new String(out);
            }
        }
    }
}
