/*
 * Stops the privacy repository's countdown timer whenever the use case runs with a Unit argument.
 * execute advances a static counter pair that it shares with decode and the static initializer,
 * and the parity of that counter picks which branch runs.
 */
package app.core;



import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class InstanceIdDeleteUseCase extends UseCase {
    private final PrivacyRepository privacySettings;

    public InstanceIdDeleteUseCase(PrivacyRepository privacy) {
        Intrinsics.checkNotNullParameter((Object) privacy, "privacy");
        this.privacySettings = privacy;
    }

    @Override
    public final Object execute(Object parameters) {
        // After the static block, counterB is 0 and counterA is 39. So the first call gets i = 93,
        // which is odd, and takes the else branch that returns Unit.INSTANCE.
        int i = counterB + 93;
        counterA = i % 128;
        boolean even = true;
        if (!(i % 2 == 0)) {
            even = false;
        }
        Intrinsics.checkNotNullParameter((Object) (Unit) parameters, "parameters");
        if (even) {
            decode(new char[0]).intern();
            this.privacySettings.stopCountdownTimer();
            Unit instance = Unit.INSTANCE;
        } else {
            decode(new char[0]).intern();
            this.privacySettings.stopCountdownTimer();
            return Unit.INSTANCE;
        }
        return null;
    }

    private static int counterA = 1;
    private static int counterB = 0;

    /**
     * Empty input, which is what execute passes, returns "" at once. Otherwise input[0] is the
     * seed, and each later char is XORed with index times seed and with key, so the output is one
     * char shorter than the input.
     */
    private static String decode(char[] input) {
        if (input.length == 0) return "";
        int i = counterA + 57;
        counterB = i % 128;
        int parity = i % 2;
        char seed = input[0];
        char[] output = new char[(input.length - 1)];
        int index = 1;
        while (index < input.length) {
            output[index - 1] = (char) ((int) (((long) (input[index] ^ (index * seed))) ^ key));
            index++;
            int step = counterA + 11;
            counterB = step % 128;
            int stepParity = step % 2;
        }
        String str = new String(output);
        int last = counterB + 41;
        counterA = last % 128;
        if (last % 2 != 0) {
            return str;
        }
        try {
            return str;
        } catch (Throwable th) {
            throw th;
        }
    }

    private static long key;

    static void initKey() {
        key = 1093018402283382452L;
    }

    static {
        initKey();
        int i = counterB + 39;
        counterA = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }
}
