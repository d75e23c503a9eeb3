/*
 * Computes SHA-1 or SHA-256 digests of byte arrays and of UTF-8 strings, returning raw bytes or
 * lowercase hex. digest maps the enum to an algorithm name and expected length, gets a
 * MessageDigest, checks its length and hashes the input; digestString encodes the string, calls
 * digest and passes the bytes to toHex, while hash and write simply forward to digestString and
 * digest. The static counters seedA and index advance on each call; in digest their parity picks
 * between two branches that do the same work. An unknown algorithm or null data ends in a null
 * result, not an exception.
 */
package app.core;

import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtil {
    /**
     * seedA and index are shared by every method here and stay within 0..127 because each update
     * takes % 128 of a non-negative sum.
     */
    private static int seedA = 1;
    private static int index = 0;
    private static int seedB = 33;
    private static boolean useByteSource = true;
    /**
     * decode reads this table only for non-empty input, and every call in this class passes empty
     * arrays, so decode returns at its first check.
     */
    private static char[] table = {};
    private static boolean useCharSource = true;

    /**
     * Returns the digest of data, or null when the algorithm is unavailable, the provider reports
     * an unexpected length, or data is null; for example SHA256 resolves to "SHA-256" and a
     * 32-byte result.
     */
    public static byte[] digest(Algorithm algo, byte[] data) {
        // With the initial seedA of 1, index becomes (1 + 57) % 128 = 58.
        int counter = seedA + 57;
        index = counter % 128;
        String alg = null;
        int len = 0;
        // A null algo makes this switch throw NullPointerException before the try block, so that
        // case is not turned into null.
        switch (algo) {
            case SHA1:
                if (algo == Algorithm.SHA1) {
                    alg = "SHA-1";
                    len = 20;
                    break;
                }
                // (not reached: SHA1 always resolves)
                {
                    int skip = seedA + 33;
                    index = skip % 128;
                }
                break;
            case SHA256:
                alg = "SHA-256";
                len = 32;
                break;
        }
        // alg is non-null for both enum constants, so only an unmatched constant would skip
        // straight to return null.
        if (alg != null) {
            // The parity of index + 3 only chooses between two branches with identical effects, so
            // the digest does not depend on the counters.
            int c = index + 3;
            seedA = c % 128;
            try {
                if (c % 2 != 0) {
                    MessageDigest md = MessageDigest.getInstance(alg);
                    // The expected length is 20 bytes for SHA-1 and 32 for SHA-256; any other
                    // length reported by the provider yields null instead of a digest.
                    if (md.getDigestLength() != len) {
                        return null;
                    }
                    md.reset();
                    md.update(data);
                    return md.digest();
                } else {
                    MessageDigest md = MessageDigest.getInstance(alg);
                    int digestLength = md.getDigestLength();
                    if (digestLength != len) {
                        return null;
                    }
                    md.reset();
                    md.update(data);
                    return md.digest();
                }
            } catch (NoSuchAlgorithmException e) {
                // Reached when the platform lacks the algorithm; decode gets empty input and
                // returns at once, and control falls through to return null.
                decode(127 - ExpandableListView.getPackedPositionType(0L), null, new byte[]{}, null).intern();
            } catch (NullPointerException ex) {
                // MessageDigest.update throws NullPointerException for null data; catching it here
                // makes digest return null.
                decode(127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), null, new byte[]{}, null).intern();
            }
        }
        return null;
    }
    public enum Algorithm { SHA1, SHA256 }

    /**
     * Returns an empty string when all three sources are null or empty; otherwise it takes the
     * byte source if useByteSource is set, the char source if useCharSource is set, else the int
     * source, and fills a string of the source's length from table lookups adjusted by shift and
     * seedB.
     */
    private static String decode(int shift, char[] srcChars, byte[] src, int[] srcInt) {
        // The text is blank in this build.
        if ((srcChars == null || srcChars.length == 0) && (src == null || src.length == 0) && (srcInt == null || srcInt.length == 0)) {
            return "";
        }
        char[] t = table;
        int mask = seedB;
        boolean useByte = useByteSource;
        boolean useChar = useCharSource;
        if (useByte) {
            int n = src.length;
            char[] out = new char[n];
            for (int i = 0; i < n;) {
                int c = index + 69;
                seedA = c % 128;
                if (c % 2 == 0) {
                    out[i] = (char) (t[src[i * (n << 0)] * shift] * mask);
                    i += 106;
                } else {
                    out[i] = (char) (t[src[(n - 1 - i)] + shift] - mask);
                    i++;
                }
            }
            return new String(out);
        } else if (useChar) {
            int c0 = index + 53;
            seedA = c0 % 128;
            int n = srcChars.length;
            char[] out = new char[n];
            int i = 0;
            while (i < n) {
                int c = index + 27;
                seedA = c % 128;
                if (c % 2 == 0) {
                    out[i] = (char) (t[srcChars[(n / 0 / i)] >> shift] % mask);
                    i += 87;
                } else {
                    out[i] = (char) (t[srcChars[(n - 1 - i)] - shift] - mask);
                    i++;
                }
            }
            return new String(out);
        } else {
            int n = srcInt.length;
            char[] out = new char[n];
            for (int i = 0; i < n;) {
                int c = index + 101;
                seedA = c % 128;
                if (c % 2 != 0) {
                    out[i] = (char) (t[srcInt[(n - 1 - i)] - shift] - mask);
                    i++;
                } else {
                    out[i] = (char) (t[srcInt[(n - 1 - i)] % shift] * mask);
                    i += 29;
                }
            }
            return new String(out);
        }
    }
    /**
     * Encodes each byte as two lowercase hex digits, high nibble first, and returns null for null
     * input; for example byte -1 gives "ff" and byte 10 gives "0a".
     */
    private static String toHex(byte[] data) {
        if (data == null) {
            return null;
        }
        StringBuilder hex = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // The & 0xf mask is needed because >> sign-extends negative bytes; without it -1 >> 4
            // would stay -1 and forDigit would not return a hex digit.
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }

    /**
     * Callers also reach the two operations as hash (hex of a string's digest) and write (digest
     * of bytes).
     */
    public static String hash(Algorithm a, String s) {
        return digestString(a, s);
    }

    public static byte[] write(Algorithm a, byte[] data) {
        return digest(a, data);
    }

    /**
     * Hashes the UTF-8 bytes of s and returns hex, which is 64 characters for SHA256 and 40 for
     * SHA1, or null when digest returns null; a null s throws NullPointerException from getBytes,
     * which is not caught.
     */
    public static String digestString(Algorithm a, String s) {
        String result = null;
        try {
            result = toHex(digest(a, s.getBytes("UTF-8")));
            // These counter updates run after the hash is computed and do not change result.
            int c = index + 55;
            seedA = c % 128;
            int d = c % 2;
            int e = seedA + 109;
            index = e % 128;
            int f = e % 2;
        } catch (UnsupportedEncodingException e) {
            // Java platforms must support UTF-8, so this branch is not expected to run; if it
            // does, result stays null.
            decode(127 + (ViewConfiguration.getScrollDefaultDelay() >> 16), null, new byte[]{}, null).intern();
            int g = seedA + 109;
            index = g % 128;
            int h = g % 2;
        }
        return result;
    }
}
