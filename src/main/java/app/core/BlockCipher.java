package app.core;

/**
 * Helper of the obfuscator's string tables, under the names its callers use. The tables are
 * blank in this source, so nothing is decoded: each member leaves its data as it is.
 */
public final class BlockCipher {
    private BlockCipher() {
    }

    public static void decipher(char[] data, int[] key, boolean decrypt) {
    }

    public static void decrypt(char[] data, int[] key, boolean decrypt) {
    }

    public static void decryptBlock(char[] data, int[] key, boolean decrypt) {
    }

    public static void process(char[] data, int[] key, boolean decrypt) {
    }

    public static void read(char[] data, int[] key, boolean decrypt) {
    }

    public static void transform(char[] data, int[] key, boolean decrypt) {
    }

    public static void crypt(char[] data, int[] key, boolean decrypt) {
    }

    public static void encryptBlock(char[] data, int[] key, boolean decrypt) {
    }
}
