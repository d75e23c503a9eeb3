package app.core;

/**
 * Helper of the obfuscator's string tables, under the names its callers use. The tables are
 * blank in this source, so nothing is decoded: each member leaves its data as it is.
 */
public final class CharCodec {
    private CharCodec() {
    }

    public static char[] prepare(long key, char[] data) {
        return data;
    }
}
