package app.core;

/**
 * Helper of the obfuscator's string tables, under the names its callers use. The tables are
 * blank in this source, so nothing is decoded: each member leaves its data as it is.
 */
public final class PairCipher {
    private PairCipher() {
    }

    public static int cellAt(int row, int column, char key) {
        return 0;
    }

    public static int col(char value, char key) {
        return 0;
    }

    public static int colOf(char value, char key) {
        return 0;
    }

    public static int columnOf(char value, char key) {
        return 0;
    }

    public static int combine(int value, char key) {
        return 0;
    }

    public static int combine(int row, int column, char key) {
        return 0;
    }

    public static void decrypt(char[] data, char k1, char k2, char k3, char k4) {
    }

    public static int row(char value, char key) {
        return 0;
    }

    public static int rowOf(char value, char key) {
        return 0;
    }

    public static int shift(int value, char key) {
        return 0;
    }

    public static int shift(int row, int column, char key) {
        return 0;
    }
}
