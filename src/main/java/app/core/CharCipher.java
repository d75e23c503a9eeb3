package app.core;

/**
 * Helper of the obfuscator's string tables, under the names its callers use. The tables are
 * blank in this source, so nothing is decoded: each member leaves its data as it is.
 */
public final class CharCipher {
    private CharCipher() {
    }

    public static void apply(char[] data, char k1, char k2, char k3, char k4) {
    }

    public static int cellIndex(int row, int column, char key) {
        return 0;
    }

    public static int colIndex(char value, char key) {
        return 0;
    }

    public static int columnOf(char value, char key) {
        return 0;
    }

    public static int combine(int row, int column, char key) {
        return 0;
    }

    public static void decipher(char[] data, char k1, char k2, char k3, char k4) {
    }

    public static void decode(char[] data, char k1, char k2, char k3, char k4) {
    }

    public static void decodePair(char[] data, char k1, char k2, char k3, char k4) {
    }

    public static void decrypt(char[] data, char k1, char k2, char k3, char k4) {
    }

    public static void decryptPair(char[] data, char k1, char k2, char k3, char k4) {
    }

    public static char[] expand(long key, char[] data) {
        return data;
    }

    public static int fromRow(int value, char key) {
        return 0;
    }

    public static void process(char[] data, int[] key, boolean decrypt) {
    }

    public static int rowIndex(char value, char key) {
        return 0;
    }

    public static int rowOf(char value, char key) {
        return 0;
    }

    public static int shift(int value, char key) {
        return 0;
    }

    public static void transform(char[] data, char k1, char k2, char k3, char k4) {
    }

    public static char[] transform(long key, char[] data) {
        return data;
    }

    public static void cipher(char[] data, char k1, char k2, char k3, char k4) {
    }
}
