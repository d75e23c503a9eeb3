/*
 * Implements a one-argument function that casts its argument to Boolean and returns the same
 * value, after building and interning a string through decodeChars whose result is not used.
 * decodeChars reads static tables and bases that initTables fills from the static initializer
 * before INSTANCE is created, so they are set before any call. invoke, decodeChars and the
 * initializer all advance the shared counter and shadowCounter fields modulo 128.
 */
package app.core;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BooleanIdentity extends Lambda implements Function1 {
    private static int indexBase;
    private static int charBase;
    private static short[] shortTable;
    private static int counter;
    private static byte[] byteTable;
    private static int lengthBase;
    public static final BooleanIdentity INSTANCE;
    private static int shadowCounter;

    @Override
    public final Object invoke(Object o1) {
        int i = counter + 93;
        shadowCounter = i % 128;
        int i1 = i % 2;
        // A non-Boolean argument throws ClassCastException here, and a null one throws
        // NullPointerException on unboxing.
        boolean input = (Boolean) o1;
        short s = (short) (-50 - TextUtils.indexOf("", '0', 0));
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The packed position is reduced to its sign (-1, 0 or 1) before it is added to the code
        // argument, so decodeChars receives one of three start codes.
        decodeChars(s, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 1677344830,
                (byte) (-86 - TextUtils.indexOf("", "", 0)), -41 - Color.green(0),
                -1807746517 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern();
        // Autoboxing hands back a Boolean equal to the input, so the function acts as an identity
        // on booleans.
        Boolean result = input;
        int i2 = shadowCounter + 9;
        counter = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    // Decodes a string by accumulating table deltas onto a start character.
    private static String decodeChars(short step, int code, byte mask, int adjust, int pos) {
        StringBuilder sb = new StringBuilder();
        // The length is adjust plus lengthBase; only the sum -1 (for example adjust -41 with
        // lengthBase 40) switches to reading the length from the table at indexBase + pos.
        int length = adjust + lengthBase;
        int fromTable;
        if (length != -1) {
            int i5 = counter + 25;
            shadowCounter = i5 % 128;
            int i6 = i5 % 2;
            fromTable = 0;
        } else {
            int i5 = counter + 23;
            shadowCounter = i5 % 128;
            int i6 = i5 % 2;
            fromTable = 1;
        }
        if (fromTable != 0) {
            if (byteTable != null) {
                // byteTable is preferred whenever it is non-null, and the byte cast wraps the sum
                // into -128..127.
                length = (byte) (byteTable[indexBase + pos] + lengthBase);
            } else {
                length = (short) (shortTable[indexBase + pos] + lengthBase);
            }
        }
        // A length of zero or less skips the loop and returns an empty string.
        if (length > 0) {
            int i5 = shadowCounter + 55;
            counter = i5 % 128;
            int i6 = i5 % 2;
            int i9 = pos + length - 2 + indexBase;
            int extra;
            if (fromTable != 0) {
                int i11 = counter + 31;
                shadowCounter = i11 % 128;
                int i12 = i11 % 2;
                extra = 1;
            } else {
                int i11 = counter + 115;
                shadowCounter = i11 % 128;
                int i12 = i11 % 2;
                extra = 0;
            }
            // The walk starts at the highest index and moves down one per character; when the
            // length came from the table, the extra one keeps the walk off the length entry, so a
            // table length of 3 reads pos+2 then pos+1 (relative to indexBase).
            int index = i9 + extra;
            // The first character is code plus charBase, and the char cast keeps only the low 16
            // bits.
            char c = (char) (code + charBase);
            sb.append(c);
            for (int i14 = 1; i14 < length; i14++) {
                int nextIndex;
                short delta;
                if (byteTable != null) {
                    int i15 = shadowCounter + 69;
                    counter = i15 % 128;
                    int i16 = i15 % 2;
                    byte[] table = byteTable;
                    nextIndex = index - 1;
                    delta = (byte) (table[index] + step);
                } else {
                    short[] table = shortTable;
                    nextIndex = index - 1;
                    delta = (short) (table[index] + step);
                }
                // Each later character is the previous one plus ((entry + step) xor mask), with
                // char arithmetic wrapping modulo 65536.
                c += delta ^ mask;
                index = nextIndex;
                sb.append(c);
            }
        }
        String str = sb.toString();
        int i17 = shadowCounter + 71;
        counter = i17 % 128;
        if (i17 % 2 != 0) {
            int len = ((Object[]) null).length;
            return str;
        }
        return str;
    }

    static {
        // initTables must run before INSTANCE is built so that the tables exist for the first
        // invoke.
        shadowCounter = 1;
        initTables();
        INSTANCE = new BooleanIdentity();
        int i = counter + 35;
        shadowCounter = i % 128;
        int i1 = i % 2;
    }

    /**
     * shortTable is left null, so decodeChars reads byteTable.
     */
    static void initTables() {
        lengthBase = 40;
        charBase = 1677344911;
        indexBase = 1807746517;
        byteTable = new byte[]{};
    }

    BooleanIdentity() {
        super(1);
    }
}
