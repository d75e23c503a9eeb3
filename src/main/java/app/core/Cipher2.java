package app.core;

/**
 * Helper of the obfuscator's string tables, under the names its callers use. The tables are
 * blank in this source, so nothing is decoded: each member leaves its data as it is.
 */
public final class Cipher2 {
    private Cipher2() {
    }

    public static void decrypt(char[] data, char k1, char k2, char k3, char k4) {
    }
}
