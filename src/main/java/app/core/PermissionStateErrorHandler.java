/*
 * Shared error callback for the file-access permission result: invoke checks that the Exception
 * argument is non-null, runs write(char[]) on an empty array and interns the result, then returns
 * Unit. The static initializer sets the four key parts through write() before creating the
 * instance, and both methods advance the shared static counters.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class PermissionStateErrorHandler extends Lambda implements Function1 {
    public static final PermissionStateErrorHandler write;
    // Key parts for the string decoder, set in write().
    private static char key3;
    private static char key2;
    private static char key0;
    private static char key1;
    // Counters that drive the opaque branches below.
    private static int controlIndex;
    private static int controlCounter;

    static {
        controlCounter = 1;
        try {
            // The keys must be set before any decode, so write() runs before the instance is
            // published.
            write();
            write = new PermissionStateErrorHandler();
        } catch (Exception e) {
            throw e;
        }
        int i = controlIndex + 39;
        controlCounter = i % 128;
        if (i % 2 == 0) {
            int i2 = 14 / 0;
        }
    }

    PermissionStateErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        int i = controlCounter + 119;
        controlIndex = i % 128;
        int i2 = i % 2;
        Intrinsics.checkNotNullParameter((Exception) obj, "");
        write(new char[]{}).intern();
        Unit unit = Unit.INSTANCE;
        int i3 = controlCounter + 73;
        controlIndex = i3 % 128;
        int i4 = i3 % 2;
        return unit;
    }

    static void write() {
        key0 = '\u0e44';
        key1 = '\u63e1';
        key2 = '\uc6fd';
        key3 = '\u96e6';
    }

    // Decodes an obfuscated string two chars at a time; the first decoded char holds the length.
    private static String write(char[] cArr) {
        // With the empty array that invoke passes, this returns early without using the keys.
        if (cArr.length == 0) {
            return "";
        }
        char[] cArr2 = new char[cArr.length];
        char[] cArr3 = new char[2];
        // The input length must be even, because each step reads the pair at i and i + 1.
        for (int i = 0; i < cArr.length; i += 2) {
            int i1 = controlIndex + 83;
            controlCounter = i1 % 128;
            int i2 = i1 % 2;
            cArr3[0] = cArr[i];
            int i3 = i + 1;
            cArr3[1] = cArr[i3];
            CharCipher.decryptPair(cArr3, key0, key1, key2, key3);
            cArr2[i] = cArr3[0];
            cArr2[i3] = cArr3[1];
        }
        char c = cArr2[0];
        // Only the chars from index 1 onward form the result. For a 6-char input whose first
        // decoded char is 3, the string is decoded chars 1 to 3.
        String str = new String(cArr2, 1, c);
        int i4 = controlCounter + 67;
        controlIndex = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }
}
