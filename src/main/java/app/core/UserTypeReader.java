/*
 * Handles an exception by logging a message that starts with currentUserType through Logger2 and
 * returning UserType.UNKNOWN. invoke delegates to readUserType, which gets the second log argument
 * from decode. decode maps one of three index arrays through the static alphabet and charShift;
 * the decodeFromBytes and decodeFromChars flags choose the array. initTables sets these fields
 * from the static initializer before INSTANCE exists, and invoke, decode and readUserType advance
 * the shared counter and shadowCounter modulo 128.
 */
package app.core;

import android.widget.ExpandableListView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class UserTypeReader extends Lambda implements Function1 {
    private static boolean decodeFromBytes;
    private static char[] alphabet;
    private static int counter = 1;
    private static boolean decodeFromChars;
    private static int charShift;
    public static final UserTypeReader INSTANCE;
    private static int shadowCounter;

    static {
        initTables();
        INSTANCE = new UserTypeReader();
        int i = counter + 5;
        shadowCounter = i % 128;
        if (i % 2 != 0) {
            int i1 = 93 / 0;
        }
    }

    @Override
    public final Object invoke(Object o1) {
        int i1 = shadowCounter + 97;
        counter = i1 % 128;
        UserType userType;
        if (i1 % 2 != 0) {
            userType = readUserType((Exception) o1);
        } else {
            userType = readUserType((Exception) o1);
            int i3 = 33 / 0;
        }
        int i4 = shadowCounter + 93;
        counter = i4 % 128;
        int i5 = i4 % 2;
        return userType;
    }

    // Decodes a string from the alphabet table using byte, char or int indices.
    private static String decode(int shift, char[] chars, byte[] bytes, int[] ints) {
        int i2 = shadowCounter + 5;
        counter = i2 % 128;
        int i5 = 0;
        char[] table;
        int shiftValue;
        l1: {
            if (i2 % 2 == 0) {
                table = alphabet;
                shiftValue = charShift;
                boolean z = decodeFromBytes;
                ((UserTypeReader) null).superHashCode();
                if (!z) {
                    break l1;
                }
            } else {
                table = alphabet;
                shiftValue = charShift;
                // When decodeFromBytes is false, the code falls through to the char or int path
                // below.
                if (!decodeFromBytes) {
                    break l1;
                }
            }
            // On the byte path bytes must be non-null; the chars and ints arguments are ignored.
            int length = bytes.length;
            char[] out = new char[length];
            while (i5 < length) {
                int i6 = counter + 117;
                shadowCounter = i6 % 128;
                if (i6 % 2 != 0) {
                    out[i5] = (char) (table[bytes[length * 1 >>> i5] << shift] % shiftValue);
                    i5 += 109;
                    continue;
                }
                // Reads bytes from the end, looks up byte + shift in the table and subtracts
                // charShift, so bytes {2, 5} with shift 1 give table[6] - 16 and then table[3] -
                // 16.
                out[i5] = (char) (table[bytes[length - 1 - i5] + shift] - shiftValue);
                i5++;
            }
            return new String(out);
        }
        // The char path is taken only when decodeFromBytes is false, and the int path only when
        // both flags are false.
        if (decodeFromChars) {
            int length = chars.length;
            char[] out = new char[length];
            for (; i5 < length; i5++) {
                int i6 = counter + 29;
                shadowCounter = i6 % 128;
                int i7 = i6 % 2;
                // Unlike the byte path, the shift is subtracted from the index, not added.
                out[i5] = (char) (table[chars[length - 1 - i5] - shift] - shiftValue);
            }
            return new String(out);
        }
        int length = ints.length;
        char[] out = new char[length];
        for (; i5 < length; i5++) {
            out[i5] = (char) (table[ints[length - 1 - i5] - shift] - shiftValue);
        }
        return new String(out);
    }

    private static UserType readUserType(Exception exc) {
        Intrinsics.checkNotNull(exc, "");
        StringBuilder sb = new StringBuilder().append("currentUserType ").append(exc);
        Logger2.log("",
                decode(127 - ExpandableListView.getPackedPositionType(0L), null,
                new byte[]{}, null).intern(), sb.toString(), true);
        UserType userType = UserType.UNKNOWN;
        int i = counter + 13;
        shadowCounter = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
            return userType;
        }
        return userType;
    }

    UserTypeReader() {
        super(1);
    }

    /**
     * Both flags are set to true, so decode uses the byte path.
     */
    static void initTables() {
        charShift = 16;
        alphabet = new char[]{};
        decodeFromChars = true;
        decodeFromBytes = true;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
