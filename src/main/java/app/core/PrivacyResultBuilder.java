/*
 * This task loads the icon named by the parameters' flag id into their image view through the
 * privacy repository, and returns Unit. Its decode helper seeds each character beyond the fourth
 * with one of the first four characters and the key.
 */
package app.core;

import kotlin.Unit;

public final class PrivacyResultBuilder extends LiveTaskRunner<LoadFlagParams, Unit> {
    private static long key;

    private final PrivacyRepository privacy;

    static {
        initKey();
    }

    public PrivacyResultBuilder(PrivacyRepository privacy) {
        super();
        Preconditions2.checkNotNullParameter(privacy, "privacy");
        this.privacy = privacy;
    }

    @Override
    public final Unit execute(LoadFlagParams parameters) {
        Preconditions2.checkNotNullParameter(parameters, "parameters");
        decode(new char[]{}).intern();
        privacy.loadIcon(parameters.flagId, parameters.imageView);
        return Unit.INSTANCE;
    }

    // Decodes an embedded string; the first four chars only serve as the seed.
    private static String decode(char[] encoded) {
        char[] chars = CharCodec.prepare(key, encoded);
        // With fewer than four characters there is no complete seed, so the result is empty.
        if (chars.length < 4) return "";
        int i = 4;
        while (i < chars.length) {
            // Character i is XORed with seed char i % 4 and the low 16 bits of (i - 4) * key; for
            // example, i = 5 uses chars[1] and 1 * key.
            chars[i] = (char) (chars[i] ^ chars[i % 4] ^ (i - 4) * key);
            i++;
        }
        return new String(chars, 4, chars.length - 4);
    }

    static void initKey() {
        key = -1816053318936429446L;
    }

    public static final class ParamsHolder {
        public int value;
        public int offset;

        private ParamsHolder() {
        }

        public ParamsHolder(int value) {
            this.value = value;
            // The public constructor always sets offset to 4, matching the seed length that decode
            // skips.
            this.offset = 4;
        }
    }
}
