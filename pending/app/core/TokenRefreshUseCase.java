/*
 * Runs a token refresh on the privacy repository each time the use case is executed with a Unit
 * argument. execute checks the argument, runs decode on an empty array and discards the interned
 * result, then calls refreshToken on either branch and yields Unit. execute, decode and the static
 * initializer all advance one shared static counter pair modulo 128.
 */
package app.core;

import com.google.firebase.iid.FirebaseInstanceId;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TokenRefreshUseCase extends UseCase {
    private final PrivacyRepository privacySettings;

    public TokenRefreshUseCase(PrivacyRepository privacy) {
        Intrinsics.checkNotNullParameter((Object) privacy, "privacy");
        this.privacySettings = privacy;
    }

    @Override
    public final Object execute(Object parameters) {
        // On the first call after class load, the static block has left counterB at 26. So i is
        // 133, counterA becomes 5, and the odd value picks the else branch.
        int i = counterB + 107;
        counterA = i % 128;
        boolean even = i % 2 == 0;
        Intrinsics.checkNotNullParameter((Object) (Unit) parameters, "parameters");
        Unit result;
        if (even) {
            decode(new char[0]).intern();
            this.privacySettings.refreshToken();
            result = Unit.INSTANCE;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            decode(new char[0]).intern();
            this.privacySettings.refreshToken();
            result = Unit.INSTANCE;
        }
        int next = counterA + 73;
        counterB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    private static int counterA = 1;
    private static int counterB = 0;

    /**
     * Takes the array from CharMixer.expand. From index 4 on, each char is XORed with one of the
     * first four chars (index % 4) and with (index - 4) times key. Only the chars after those four
     * are returned. For example, index 5 mixes in output[1] and key once.
     */
    private static String decode(char[] input) {
        try {
            char[] output = CharMixer.expand(key, input);
            int index = 4;
            while (index < output.length) {
                int next = counterA + 115;
                counterB = next % 128;
                int parity = next % 2;
                output[index] = (char) ((int) (((long) (output[index] ^ output[index % 4])) ^ (((long) (index - 4)) * key)));
                index++;
                int step = counterB + 45;
                counterA = step % 128;
                int stepParity = step % 2;
            }
            return new String(output, 4, output.length - 4);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private static long key;

    static void initKey() {
        key = 5434790718160536633L;
    }

    static {
        initKey();
        int i = counterA + 25;
        counterB = i % 128;
        int parity = i % 2;
    }

    /**
     * The unchecked generic cast lets any Throwable escape undeclared, and the return type lets
     * callers write throw sneakyThrow(th).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
