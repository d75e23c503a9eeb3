/*
 * Shared one-argument function object that requires a non-null Exception, picks a length, offset
 * and key in a branch chosen by parity, runs decode and returns Unit. decode returns an empty
 * string at once while the character table is empty, which is how initCipher leaves it. Each call
 * rewrites the counter and toggle fields, and the modulo holds them within 0 to 127.
 */
package app.core;

import android.graphics.ImageFormat;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class ExceptionLogFunction extends Lambda implements Function1 {
    private static int counter;
    private static char[] cipherChars;
    private static long cipherKey;
    public static final ExceptionLogFunction INSTANCE;
    private static int toggle;

    static {
        toggle = 1;
        initCipher();
        INSTANCE = new ExceptionLogFunction();
        // counter is 0 here, so next is 125 and toggle becomes 125.
        int next = counter + 125;
        toggle = next % 128;
        int parity = next % 2;
    }

    @Override
    public final Object invoke(Object obj) {
        // With toggle at 125 after class setup, the first call gives 218, so counter is 90 and
        // even is 1, and the first branch is taken.
        int next = toggle + 93;
        counter = next % 128;
        int even = next % 2 != 0 ? 0 : 1;
        Intrinsics.checkNotNullParameter((Exception) obj, "exception");
        int length;
        int offset;
        int key;
        if (even != 0) {
            length = ImageFormat.getBitsPerPixel(0) + 25;
            long timeout = ViewConfiguration.getZoomControlsTimeout();
            // The nested conditional turns a value into its sign, -1, 0 or 1, before the
            // arithmetic.
            offset = (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) - 1;
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            key = 4504 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        } else {
            length = 99 / ImageFormat.getBitsPerPixel(0);
            long timeout = ViewConfiguration.getZoomControlsTimeout();
            offset = (timeout < 1L ? -1 : timeout == 1L ? 0 : 1) * -1;
            float fraction = TypedValue.complexToFraction(0, 0.0F, 2.0F);
            key = 16018 >> (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        }
        decode(length, offset, (char) key).intern();
        return Unit.INSTANCE;
    }

    // Decodes a string from the cipher table.
    private static String decode(int length, int offset, char key) {
        if (cipherChars.length == 0) {
            return "";
        }
        int next = counter + 53;
        toggle = next % 128;
        char[] chars = new char[length];
        int index = 0;
        while ((index < length ? 1 : 0) == 1) {
            int step = toggle + 85;
            counter = step % 128;
            // An even step takes the table char at offset+index XORed with index*cipherKey and
            // with key, then advances by one. An odd step uses the other formula and jumps 21
            // places.
            if ((step % 2 != 0 ? 0 : 1) != 0) {
                chars[index] = (char) (int) (cipherChars[offset + index] ^ index * cipherKey ^ key);
                index++;
            } else {
                chars[index] = (char) (int) (cipherChars[offset >>> index] * (index - cipherKey) ^ key);
                index += 21;
            }
            int after = toggle + 93;
            counter = after % 128;
            int parity = after % 2;
        }
        return new String(chars);
    }

    ExceptionLogFunction() {
        super(1);
    }

    static void initCipher() {
        cipherChars = new char[]{};
        cipherKey = 5606764220328345856L;
    }
}
