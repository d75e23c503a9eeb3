package app.core;

/**
 * Helper of the obfuscator's string tables, under the names its callers use. The tables are
 * blank in this source, so nothing is decoded: each member leaves its data as it is.
 */
public final class CharCipher2 {
    private CharCipher2() {
    }

    public static int advance(int value, char key) {
        return 0;
    }

    public static int cell(int row, int column, char key) {
        return 0;
    }

    public static int cellAt(int row, int column, char key) {
        return 0;
    }

    public static int cellIndex(int row, int column, char key) {
        return 0;
    }

    public static int colOf(char value, char key) {
        return 0;
    }

    public static int column(char value, char key) {
        return 0;
    }

    public static int columnOf(char value, char key) {
        return 0;
    }

    public static int findIndex(char value, char key) {
        return 0;
    }

    public static int fromRow(int value, char key) {
        return 0;
    }

    public static int fromRowCol(int row, int column, char key) {
        return 0;
    }

    public static int indexOf(char value, char key) {
        return 0;
    }

    public static int indexOf(int row, int column, char key) {
        return 0;
    }

    public static int next(int value, char key) {
        return 0;
    }

    public static int nextIndex(int value, char key) {
        return 0;
    }

    public static int positionOf(char value, char key) {
        return 0;
    }

    public static int primaryIndex(char value, char key) {
        return 0;
    }

    public static int rotate(char value, char key) {
        return 0;
    }

    public static int rotate(int value, char key) {
        return 0;
    }

    public static int rotateBy(int row, int column, char key) {
        return 0;
    }

    public static int row(char value, char key) {
        return 0;
    }

    public static int rowOf(char value, char key) {
        return 0;
    }

    public static int secondaryIndex(char value, char key) {
        return 0;
    }

    public static int shift(int value, char key) {
        return 0;
    }

    public static int shift(int row, int column, char key) {
        return 0;
    }

    public static int shiftPair(int row, int column, char key) {
        return 0;
    }

    public static int write(char value, char key) {
        return 0;
    }

    public static int index(int row, int column, char key) {
        return 0;
    }
}
