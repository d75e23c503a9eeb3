package app.core;

/**
 * Helper of the obfuscator's string tables, under the names its callers use. The tables are
 * blank in this source, so nothing is decoded: each member leaves its data as it is.
 */
public final class KeyStream {
    private KeyStream() {
    }

    public static void advance(char[] key, char[] state, int index) {
    }

    public static void next(char[] key, char[] state, int index) {
    }

    public static char[] expand(long key, char[] data) {
        return data;
    }
}
