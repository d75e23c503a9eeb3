package app.core;

/**
 * Helper of the obfuscator's string tables, under the names its callers use. The tables are
 * blank in this source, so nothing is decoded: each member leaves its data as it is.
 */
public final class Streams {
    private Streams() {
    }

    public static int indexOf(char value, char key) {
        return 0;
    }

    public static int rowOf(char value, char key) {
        return 0;
    }

    public static int shiftIndex(int value, char key) {
        return 0;
    }

    public static int mapIndex(int row, int column, char key) {
        return 0;
    }
}
