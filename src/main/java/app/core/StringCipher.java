package app.core;

/**
 * Helper of the obfuscator's string tables, under the names its callers use. The tables are
 * blank in this source, so nothing is decoded: each member leaves its data as it is.
 */
public final class StringCipher {
    private StringCipher() {
    }

    public static void advance(char[] key, char[] state, int index) {
    }

    public static void decryptBlock(char[] data, char k1, char k2, char k3, char k4) {
    }

    public static void decryptPair(char[] data, char k1, char k2, char k3, char k4) {
    }

    public static char[] expand(long key, char[] data) {
        return data;
    }

    public static void transform(char[] data, int[] key, boolean decrypt) {
    }
}
