package app.core;

/**
 * Helper of the obfuscator's string tables, under the names its callers use. The tables are
 * blank in this source, so nothing is decoded: each member leaves its data as it is.
 */
public final class CharBlockCipher {
    private CharBlockCipher() {
    }

    public static void process(char[] data, int[] key, boolean decrypt) {
    }

    public static void transform(char[] data, int[] key, boolean decrypt) {
    }
}
