package app.core;

/**
 * Helper of the obfuscator's string tables, under the names its callers use. The tables are
 * blank in this source, so nothing is decoded: each member leaves its data as it is.
 */
public final class cdTwentyOne {
    private cdTwentyOne() {
    }

    public static int rowOf(char value, char key) {
        return 0;
    }

    public static int colOf(char value, char key) {
        return 0;
    }

    public static int shiftRow(int value, char key) {
        return 0;
    }

    public static int mapPair(int row, int column, char key) {
        return 0;
    }
}
