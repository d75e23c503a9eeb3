/*
 * Takes a String parameter, passes it to the privacy repository's setCurrentSite, and returns the
 * Boolean from that call. Before that, execute runs decode on an empty char array and interns the
 * result. Decode returns an empty string whenever StringDecoder yields fewer than four chars. The
 * static state and counter fields are stepped but never reach the result.
 */
package app.core;

public final class PrivacyKeyValidator extends LiveTaskRunner {
    private static int state;
    private static long key;
    private static int counter;
    private final PrivacyRepository privacy;

    @Override
    public final Object execute(Object parameters) {
        int next = state + 107;
        counter = next % 128;
        int parity = next % 2;
        String value = (String) parameters;
        Preconditions2.checkNotNull(value, "parameters");
        decode(new char[]{}).intern();
        Boolean result = this.privacy.setCurrentSite(value);
        int after = state + 53;
        counter = after % 128;
        int afterParity = after % 2;
        return result;
    }

    public PrivacyKeyValidator(PrivacyRepository privacy) {
        super();
        Preconditions2.checkNotNull(privacy, "privacy");
        this.privacy = privacy;
    }


    // Decodes an obfuscated string constant; the first four characters are a header.
    private static String decode(char[] encoded) {
        char[] chars = StringDecoder.decode(key, encoded);
        if (chars.length < 4) return "";
        int next = state + 21;
        counter = next % 128;
        int parity = next % 2;
        int position = 4;
        while (position < chars.length) {
            int step = counter + 93;
            state = step % 128;
            int stepParity = step % 2;
            // Each char after the first four is XORed with the header char at position mod 4, and
            // then with its body index times key, truncated to 16 bits. The first body char, at
            // position 4, has index 0, so only the header XOR applies to it.
            long mixed = chars[position] ^ chars[position % 4];
            long index = position - 4;
            chars[position] = (char) (int) (mixed ^ index * key);
            position++;
        }
        // The four header chars are left out of the returned string.
        return new String(chars, 4, chars.length - 4);
    }

    static void initialize() {
        key = -1172723919807146078L;
    }

    static {
        counter = 1;
        // The key is assigned here, before any decode call can use it.
        initialize();
        int next = state + 79;
        counter = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

}
