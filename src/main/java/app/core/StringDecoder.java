package app.core;

/**
 * Helper of the obfuscator's string tables, under the names its callers use. The tables are
 * blank in this source, so nothing is decoded: each member leaves its data as it is.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static char[] decode(long key, char[] data) {
        return data;
    }

    public static char[] decodeString(long key, char[] data) {
        return data;
    }

    public static char[] decrypt(long key, char[] data) {
        return data;
    }

    public static char[] expand(long key, char[] data) {
        return data;
    }

    public static char[] transform(long key, char[] data) {
        return data;
    }

    public static char[] getChars(long key, char[] data) {
        return data;
    }
}
