/*
 * Takes an exception and reads its message without keeping it. It then builds a string through
 * decodeChars, interns it, and returns Boolean.FALSE whatever the exception was. decodeChars
 * rebuilds characters from the static table. It picks its input array by the hasAlt and hasTable
 * flags, which initTables sets during class initialisation.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CharTableReader extends Lambda implements Function1 {
    public static final CharTableReader INSTANCE;

    // parity counters and lookup table used by decodeChars
    private static int v = 1;
    private static int v2;
    private static char[] table;
    private static int offset;
    private static boolean hasAlt;
    private static boolean hasTable;

    static {
        // initTables runs before INSTANCE is created, so table, offset and both flags are already
        // set by the time invoke can reach decodeChars.
        initTables();
        INSTANCE = new CharTableReader();
        int next = v2 + 71;
        v = next % 128;
    }

    CharTableReader() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        int next = v2 + 97;
        v = next % 128;
        Exception exception = (Exception) value;
        Preconditions2.checkParameter(exception, "");
        exception.getMessage();
        decodeChars(126 - android.os.Process.getGidForName(""), null, new byte[]{}, null).intern();
        Boolean result = Boolean.FALSE;
        int after = v2 + 45;
        v = after % 128;
        return result;
    }

    /**
     * Reads the chosen array back to front: output character i comes from entry len-1-i. That
     * entry is shifted by ma (added for ba, subtracted for ca and ia), used as an index into
     * table, and then reduced by offset. With hasAlt true the byte array is used, so the null ca
     * and ia that invoke passes are never read.
     */
    private static String decodeChars(int ma, char[] ca, byte[] ba, int[] ia) {
        char[] c = table;
        int o = offset;
        if (!hasAlt) {
            if (hasTable) {
                int next = v + 9;
                v2 = next % 128;
                int len = ca.length;
                char[] c3 = new char[len];
                int i = 0;
                while (i < len) {
                    int step = v2 + 23;
                    v = step % 128;
                    c3[i] = (char) (c[ca[(len - 1) - i] - ma] - o);
                    i++;
                }
                return new String(c3);
            }
            int len = ia.length;
            char[] c2 = new char[len];
            int i = 0;
            while (i < len) {
                c2[i] = (char) (c[ia[(len - 1) - i] - ma] - o);
                i++;
            }
            return new String(c2);
        }
        int len = ba.length;
        char[] c1 = new char[len];
        int next = v2 + 55;
        v = next % 128;
        int i = 0;
        while (i < len) {
            int step = v + 101;
            v2 = step % 128;
            c1[i] = (char) (c[ba[(len - 1) - i] + ma] - o);
            i++;
        }
        return new String(c1);
    }

    static void initTables() {
        offset = 269;
        table = new char[]{};
        hasTable = true;
        hasAlt = true;
    }
}
