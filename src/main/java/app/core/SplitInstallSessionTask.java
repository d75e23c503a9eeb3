/*
 * Checks whether the build configuration is usable: execute returns true only when the config
 * source's partner name and version name are both non-empty. The static counters flowState and
 * flowCounter are updated modulo 128 as execute and decode run, but the returned value depends
 * only on the two strings.
 */
package app.core;



import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SplitInstallSessionTask extends LiveTaskRunner {
    // Key used by decode(), assigned in init()
    private static long whenGit;
    // State of the opaque branch predicates
    private static int flowCounter;
    private static int flowState;
    private final ConfigSource configSource;

    static {
        flowState = 1;
        init();
        // flowCounter is still 0 here, so flowState becomes 89 % 128 = 89.
        int i = flowCounter + 89;
        flowState = i % 128;
        int i1 = i % 2;
    }

    @Override
    public final Object execute(Object parameters) {
        // With flowState at 89 this stores (89 + 109) % 128 = 70 in flowCounter.
        int i = flowState + 109;
        flowCounter = i % 128;
        int i1 = i % 2;
        // The parameter must be a non-null Unit; a null or another type throws before any config
        // is read.
        Intrinsics.checkNotNullParameter((Unit) parameters, "parameters");
        // An empty array makes decode return "" immediately, so this call leaves the counters and
        // the result unchanged.
        decode(new char[]{}).intern();
        // 82 means the partner name is non-empty and 30 means it is empty; only that difference
        // matters below.
        int flavorState = ((CharSequence) this.configSource.getPartnerName()).length() != 0 ? 82 : 30;
        boolean result = true;
        int flavorEmpty;
        // flavorEmpty is 0 for a non-empty partner name; the counter update here does not change
        // it.
        if (flavorState != 30) {
            int i2 = flowState + 75;
            flowCounter = i2 % 128;
            if (i2 % 2 != 0) {
            }
            flavorEmpty = 0;
        } else {
            flavorEmpty = 1;
        }
        // True only when both the flavor and the version name are set
        return flavorEmpty != 0
                || (((CharSequence) this.configSource.getVersionName()).length() != 0 ? 0 : 1) != 0 ? false : result;
    }

    public SplitInstallSessionTask(ConfigSource buildConfiguration) {
        Intrinsics.checkNotNullParameter(buildConfiguration, "buildConfiguration");
        this.configSource = buildConfiguration;
    }

    static void init() {
        whenGit = -9140857615354259148L;
    }

    // Decodes an obfuscated string; the first char is the per-string key
    private static String decode(char[] cArr) {
        // Returning before any counter update means empty input has no side effects.
        if (cArr.length == 0) return "";
        int i = flowState + 87;
        flowCounter = i % 128;
        int i1 = i % 2;
        // The first char acts as the key, so the output is one char shorter than the input.
        char c = cArr[0];
        char[] cArr2 = new char[cArr.length - 1];
        int i2 = flowState + 55;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        int index = 1;
        while (index < cArr.length) {
            int i4 = flowState + 89;
            flowCounter = i4 % 128;
            if (i4 % 2 != 0) {
                cArr2[index / 0] = (char) (cArr[index] | (index + c) | whenGit);
                index += 57;
                continue;
            }
            // Output char index - 1 comes from input char index XORed with index times the key and
            // with whenGit, keeping only the low 16 bits when cast to char.
            cArr2[index - 1] = (char) ((cArr[index] ^ (index * c)) ^ whenGit);
            index++;
        }
        String str = new String(cArr2);
        // flowState is derived from flowCounter plus 11, modulo 128.
        int i5 = flowCounter + 11;
        flowState = i5 % 128;
        int i6 = i5 % 2;
        return str;
    }
}
