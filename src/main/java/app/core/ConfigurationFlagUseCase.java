/*
 * Reports whether the antivirus is enabled by asking the ConfigSource passed to the constructor
 * and returning its Boolean as the use case result. The two branches in execute do the same work,
 * so the result does not depend on which branch the counter parity picks. decode builds text from
 * a character array by combining an index-scaled seed character with the static key that the class
 * initializer sets.
 */
package app.core;

import java.util.Set;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.runtime.TransportContext;
import kotlin.Unit;
import okhttp3.Headers;

public final class ConfigurationFlagUseCase extends UseCase {
    private static long key;
    private static int flowCounter;
    private static int flowSeed = 1;
    private final ConfigSource buildConfiguration;

    static {
        initKey();
        int i = flowCounter + 121;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            ((ConfigurationFlagUseCase) null).hashCode();
        }
    }

    @Override
    public final Object execute(Object obj) {
        int i = flowSeed + 79;
        flowCounter = i % 128;
        Boolean flag;
        // A non-Unit argument fails at the cast before Preconditions2 checks it for null.
        if (i % 2 != 0) {
            Preconditions2.checkNotNullParameter((Unit) obj, "parameters");
            decode(new char[]{}).intern();
            // The Boolean from isAntivirusEnabled is boxed and returned unchanged.
            flag = this.buildConfiguration.isAntivirusEnabled();
        } else {
            Preconditions2.checkNotNullParameter((Unit) obj, "parameters");
            decode(new char[]{}).intern();
            flag = this.buildConfiguration.isAntivirusEnabled();
        }
        return flag;
    }

    /**
     * A null ConfigSource is rejected here, so execute can call it without a check.
     */
    public ConfigurationFlagUseCase(ConfigSource buildConfiguration) {
        Preconditions2.checkNotNullParameter(buildConfiguration, "buildConfiguration");
        this.buildConfiguration = buildConfiguration;
    }


    static void initKey() {
        key = 8278833243977915660L;
    }

    // Decodes an obfuscated character array into a string.
    private static String decode(char[] chars) {
        // Empty input returns at once, before chars[0] is read, which would throw on an empty
        // array.
        if (chars.length == 0) {
            return "";
        }
        int i = flowSeed + 53;
        flowCounter = i % 128;
        int index = 0;
        char seed;
        char[] decoded;
        if (i % 2 == 0) {
            seed = chars[0];
            // The output is one character shorter than the input because the seed character at
            // position 0 is not copied.
            decoded = new char[chars.length - 1];
            index = 1;
        } else {
            seed = chars[1];
            decoded = new char[chars.length - 1];
        }
        while (index < chars.length) {
            // Example: with seed 'A' (65) at index 2, the character is XORed with 130 and then
            // with key. Only the low 16 bits survive the cast to char.
            long value = chars[index] ^ index * seed;
            decoded[index - 1] = (char) (int) (value ^ key);
            index++;
        }
        String result = new String(decoded);
        int i2 = flowSeed + 65;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((ConfigurationFlagUseCase) null).hashCode();
        }
        return result;
    }
}
