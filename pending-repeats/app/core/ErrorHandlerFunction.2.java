/*
 * Shared one-argument function object that takes an Exception, checks that it is not null, builds
 * a string through decode and returns Unit. Each call rewrites the static counter and toggle
 * fields, and the modulo keeps them within 0 to 127. The parity of the new value picks which set
 * of arguments goes to decode.
 */
package app.core;

import android.graphics.Color;
import android.view.ViewConfiguration;

final class ErrorHandlerFunction extends LambdaBase implements Function1 {
    private static char[] cipherChars;
    private static int toggle = 1;
    private static long cipherKey;
    public static final ErrorHandlerFunction INSTANCE;
    private static int counter;

    static {
        // initCipher has to run before INSTANCE can be used, because decode reads cipherChars and
        // cipherKey.
        initCipher();
        INSTANCE = new ErrorHandlerFunction();
        // toggle is still 1 here, so next is 30 and counter becomes 30.
        int next = toggle + 29;
        counter = next % 128;
        int parity = next % 2;
    }

    @Override
    public final Object invoke(Object obj) {
        int next = counter + 1;
        toggle = next % 128;
        Unit result;
        // With counter at 30 after class setup, the first call gives next 31, which is odd, so the
        // else branch runs.
        if ((next % 2 == 0 ? 92 : 83) != 83) {
            Intrinsics.checkParameter((Exception) obj, "exception");
            int length = 14 << Color.argb(0, 0, 0, 1);
            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
            decode(length, -1 / (timeout < 1L ? -1 : timeout == 1L ? 0 : 1),
                    (char) (ViewConfiguration.getKeyRepeatDelay() + 103)).intern();
            result = Unit.INSTANCE;
        } else {
            Intrinsics.checkParameter((Exception) obj, "exception");
            int length = Color.argb(0, 0, 0, 0) + 24;
            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
            decode(length, (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) - 1,
                    (char) (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern();
            result = Unit.INSTANCE;
        }
        return result;
    }

    // Decodes a string from the cipher table.
    private static String decode(int length, int offset, char key) {
        int next = toggle + 109;
        counter = next % 128;
        int parity = next % 2;
        char[] chars = new char[length];
        int index = 0;
        while ((index < length ? 1 : 0) == 1) {
            int step = toggle + 81;
            counter = step % 128;
            if ((step % 2 != 0 ? 46 : 15) != 46) {
                // Each output char is the table char at offset+index XORed with index*cipherKey
                // and with key. The long result is cast to char, which keeps only its low 16 bits.
                chars[index] = (char) (int) (cipherChars[offset + index] ^ index * cipherKey ^ key);
                index++;
                continue;
            }
            chars[index] = (char) (int) ((cipherChars[offset >>> index] & index + cipherKey) + key);
            index += 77;
        }
        return new String(chars);
    }

    ErrorHandlerFunction() {
        super(1);
    }

    static void initCipher() {
        cipherChars = new char[]{};
        cipherKey = 8571681853611984640L;
    }
}
