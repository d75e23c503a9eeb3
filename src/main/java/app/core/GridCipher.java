package app.core;

/**
 * Helper of the obfuscator's string tables, under the names its callers use. The tables are
 * blank in this source, so nothing is decoded: each member leaves its data as it is.
 */
public final class GridCipher {
    private GridCipher() {
    }

    public static int cellIndex(int row, int column, char key) {
        return 0;
    }

    public static int colOf(char value, char key) {
        return 0;
    }

    public static int rowOf(char value, char key) {
        return 0;
    }

    public static int shift(int value, char key) {
        return 0;
    }
}
