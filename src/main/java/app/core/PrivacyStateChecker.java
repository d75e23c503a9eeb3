/*
 * This task reports whether the privacy repository's protection log is enabled, returning the
 * Boolean from isProtectionLogEnabled. Its decode helper uses the same four-character seed scheme
 * as the other string helpers.
 */
package app.core;

import kotlin.Unit;

public final class PrivacyStateChecker extends LiveTaskRunner<Unit, Boolean> {
    private static long key;

    private final PrivacyRepository privacy;

    static {
        initKey();
    }

    public PrivacyStateChecker(PrivacyRepository privacy) {
        super();
        Preconditions2.checkNotNullParameter(privacy, "privacy");
        this.privacy = privacy;
    }

    @Override
    public final Boolean execute(Unit parameters) {
        Preconditions2.checkNotNullParameter(parameters, "parameters");
        decode(new char[]{}).intern();
        return privacy.isProtectionLogEnabled();
    }

    // Decodes an embedded string; the first four chars only serve as the seed.
    private static String decode(char[] encoded) {
        char[] chars = CharCodec.prepare(key, encoded);
        // Input shorter than the four seed characters yields an empty string.
        if (chars.length < 4) return "";
        int i = 4;
        while (i < chars.length) {
            // The XOR mixes the seed char at i % 4 with the low 16 bits of (i - 4) * key. Position
            // 4 therefore uses only chars[0], because its key term is zero.
            chars[i] = (char) (chars[i] ^ chars[i % 4] ^ (i - 4) * key);
            i++;
        }
        return new String(chars, 4, chars.length - 4);
    }

    static void initKey() {
        key = -8230383973109992660L;
    }

    public static final class BoolHolder {
        public boolean value;

        private BoolHolder() {
        }

        /**
         * This holder wraps a single mutable flag; the private constructor leaves it false.
         */
        public BoolHolder(boolean value) {
            this.value = value;
        }
    }
}
