/*
 * Maps a Result carrying a PrivacySite to that site, or to null when the result is not a success.
 * Error results are logged with their text after a fixed message. The log tag comes from
 * unscramble, which passes each pair of encoded characters through CharCipher.transform with the
 * four static keys set by initKeys. The static stateA and stateB fields are updated with
 * modulo-128 arithmetic in each method, and their parity chooses between branches.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SiteResultMapper extends Lambda implements Function1 {
    private static char keyD;
    private static char keyB;
    private static int stateA;
    private static char keyA;
    private static char keyC;
    public static final SiteResultMapper INSTANCE;
    private static int stateB;

    static {
        stateB = 1;
        // The four cipher keys must be set here, before unscramble can be reached through the
        // singleton.
        initKeys();
        INSTANCE = new SiteResultMapper();
        int next = stateA + 45;
        stateB = next % 128;
        if (next % 2 == 0) {
            int quotient = 74 / 0;
        }
    }

    @Override
    public final Object invoke(Object object) {
        int next = stateA + 57;
        stateB = next % 128;
        PrivacySite site;
        if (next % 2 != 0) {
            site = extractSite((Result) object);
        } else {
            site = extractSite((Result) object);
            ((SiteResultMapper) null).superHashCode();
        }
        next = stateB + 83;
        stateA = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return site;
    }

    private static PrivacySite extractSite(Result<PrivacySite> result) {
        // A null result fails both instanceof tests, so it yields null and nothing is logged.
        boolean success = result instanceof Result.SuccessResult;
        PrivacySite site = null;
        if (!success) {
            if (result instanceof Result.ErrorResult) {
                StringBuilder stringBuilder = new StringBuilder().append("Error getting site: ").append(result);
                Logger2.log("",
                        unscramble(new char[]{}).intern(), stringBuilder.toString(), true);
                int next = stateB + 33;
                stateA = next % 128;
            }
        } else {
            int next = stateB + 23;
            stateA = next % 128;
            if (next % 2 == 0) {
                site = (PrivacySite) ((Result.SuccessResult) result).data;
            } else {
                site = (PrivacySite) ((Result.SuccessResult) result).data;
                int quotient = 48 / 0;
            }
        }
        return site;
    }

    // Decodes the characters pairwise; the first decoded character holds the string length.
    private static String unscramble(char[] encoded) {
        // Empty input gives the empty string. Otherwise encoded needs an even length, because each
        // step reads index and index + 1.
        if (encoded.length == 0) return "";
        char[] decoded = new char[encoded.length];
        char[] pair = new char[2];
        int next = stateB + 39;
        stateA = next % 128;
        for (int index = 0; index < encoded.length; index += 2) {
            next = stateB + 117;
            stateA = next % 128;
            pair[0] = encoded[index];
            int nextIndex = index + 1;
            pair[1] = encoded[nextIndex];
            // transform rewrites the two-slot buffer in place, so the result is copied back out of
            // pair.
            CharCipher.transform(pair, keyA, keyB, keyC, keyD);
            decoded[index] = pair[0];
            decoded[nextIndex] = pair[1];
        }
        // The first decoded char is the length of the text that follows, so the result is
        // decoded[1] onward for that many chars. A length above encoded.length - 1 makes the
        // String constructor throw.
        char length = decoded[0];
        return new String(decoded, 1, length);
    }

    SiteResultMapper() {
        super(1);
    }

    static void initKeys() {
        keyA = '\u17b0';
        keyB = '\u5ebe';
        keyC = '\u42c4';
        keyD = '\u6cb6';
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
