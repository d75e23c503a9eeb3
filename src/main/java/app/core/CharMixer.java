package app.core;

/**
 * Helper of the obfuscator's string tables, under the names its callers use. The tables are
 * blank in this source, so nothing is decoded: each member leaves its data as it is.
 */
public final class CharMixer {
    private CharMixer() {
    }

    public static void advance(char[] key, char[] state, int index) {
    }

    public static char[] expand(long key, char[] data) {
        return data;
    }

    public static void mix(char[] key, char[] state, int index) {
    }

    public static void mixStep(char[] key, char[] state, int index) {
    }

    public static void read(char[] key, char[] state, int index) {
    }
}
