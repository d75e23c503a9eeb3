package app.core;

/**
 * Helper of the obfuscator's string tables, under the names its callers use. The tables are
 * blank in this source, so nothing is decoded: each member leaves its data as it is.
 */
public final class CharGrid {
    private CharGrid() {
    }

    public static int rowOf(char value, char key) {
        return 0;
    }

    public static int columnOf(char value, char key) {
        return 0;
    }

    public static int shift(int value, char key) {
        return 0;
    }

    public static int cellAt(int row, int column, char key) {
        return 0;
    }

    public static int cellIndex(int row, int column, char key) {
        return 0;
    }
}
