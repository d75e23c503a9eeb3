package app.core;

/**
 * Helper of the obfuscator's string tables, under the names its callers use. The tables are
 * blank in this source, so nothing is decoded: each member leaves its data as it is.
 */
public final class CipherGrid {
    private CipherGrid() {
    }

    public static int cellIndex(int row, int column, char key) {
        return 0;
    }

    public static int column(char value, char key) {
        return 0;
    }

    public static int columnOf(char value, char key) {
        return 0;
    }

    public static int indexAt(int row, int column, char key) {
        return 0;
    }

    public static int next(int value, char key) {
        return 0;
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

    /** The names WifiStateSubscriber's table decoder calls (decode nothing). */
    public static int wrapNext(int value, char key) {
        return next(value, key);
    }

    public static int cellAt(int column, int row, char key) {
        return indexAt(column, row, key);
    }
}
