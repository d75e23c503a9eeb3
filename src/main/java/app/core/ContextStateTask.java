/*
 * Returns, as a boxed Boolean, DeviceInfo2.hasMiuiAutoStart for the Context given at construction.
 * The static counters stateA and stateB are shared by all instances and move on each decodeString
 * and execute call, and their parity picks a branch. The static initializer sets the four keys
 * through initKeys before decodeString can use them.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import com.google.android.datatransport.runtime.TransportContext;

public final class ContextStateTask extends LiveTaskRunner {
    // Rolling counters; their parity selects the branch taken
    private static int stateA = 1;
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;
    private static int stateB = 0;
    private final Context context;

    static void initKeys() {
        keyA = '\u9f38';
        keyB = '\ub50a';
        keyC = '\u6b0d';
        keyD = '\u5395';
    }

    static {
        initKeys();
        // With stateA at its start value 1, i is 118, so stateB becomes 118 and the empty even
        // branch is taken.
        int i = stateA + 117;
        stateB = i % 128;
        if (i % 2 == 0) {
        }
    }

    private static String decodeString(char[] encoded) {
        // The text is blank in this build.
        if (encoded.length == 0) {
            return "";
        }
        // Just after class init stateB is 118, so i is 233 and stateA becomes 105, and the odd
        // branch starts at index 0 with a two-slot pair.
        int i = stateB + 115;
        stateA = i % 128;
        char[] decoded;
        char[] pair;
        int index;
        if (i % 2 == 0) {
            decoded = new char[encoded.length];
            pair = new char[3];
            index = 1;
        } else {
            decoded = new char[encoded.length];
            pair = new char[2];
            index = 0;
        }
        // Chars are deciphered two at a time, so an odd-length input makes encoded[index + 1]
        // throw ArrayIndexOutOfBoundsException.
        while (index < encoded.length) {
            pair[0] = encoded[index];
            pair[1] = encoded[index + 1];
            CharCipher.decipher(pair, keyA, keyB, keyC, keyD);
            decoded[index] = pair[0];
            decoded[index + 1] = pair[1];
            index += 2;
        }
        // The first decoded char holds the length of the string
        char length = decoded[0];
        // 1 + length must fit within decoded or the String constructor throws; with six decoded
        // chars, length may be at most 5.
        String str = new String(decoded, 1, length);
        int next = stateA + 85;
        stateB = next % 128;
        if (next % 2 != 0) {
        }
        return str;
    }

    public ContextStateTask(Context context) {
        super();
        this.context = context;
    }

    @Override
    public final Object execute(Object parameters) {
        int i = stateA + 45;
        stateB = i % 128;
        Boolean flag;
        if (i % 2 != 0) {
            decodeString(new char[]{}).intern();
            flag = DeviceInfo2.hasMiuiAutoStart(this.context);
        } else {
            decodeString(new char[]{}).intern();
            flag = DeviceInfo2.hasMiuiAutoStart(this.context);
        }
        int next = stateA + 79;
        stateB = next % 128;
        int parity = next % 2;
        return flag;
    }
}
