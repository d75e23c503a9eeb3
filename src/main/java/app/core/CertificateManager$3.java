/*
 * Filters file names for CertificateManager. A name passes when it matches a regular expression
 * made of the stored prefix plus a suffix from decodeName, and it is not the exact name
 * appendGeneration builds for the stored index. decodeName derives strings from the static table
 * using a four-int spec and an optional seed. sneakyThrow lets its checked exceptions escape as
 * unchecked. The static state and counter fields are stepped mod 128 as accept and decodeName run.
 */
package app.core;

import java.io.File;
import java.io.FilenameFilter;

final class CertificateManager$3 implements FilenameFilter {
    private static int state;
    private static int counter = 1;
    private static char[] table = new char[0];
    private CertificateManager certificateManager;
    private int index;
    private String prefix;

    CertificateManager$3(CertificateManager certificateManager, String prefix, int index) {
        this.certificateManager = certificateManager;
        this.prefix = prefix;
        this.index = index;
    }

    // Accepts files matching the prefix pattern, except the one for the current index
    @Override
    public final boolean accept(File file, String name) {
        // The prefix is used as raw regex text, so any regex metacharacters in it keep their
        // special meaning in String.matches.
        StringBuilder pattern = new StringBuilder().append(this.prefix);
        boolean accepted;
        int next;
        if (name.matches(pattern.append(decodeName(null, new int[0]).intern()).toString())) {
            int step = state + 123;
            counter = step % 128;
            // Comparing with the name for the current index excludes that one file while the other
            // matching names are accepted.
            boolean current = name.equals(CertificateManager.appendGeneration(this.prefix, this.index));
            if (current) {
                accepted = false;
                next = counter + 69;
            } else {
                accepted = true;
                next = counter + 99;
            }
        } else {
            accepted = false;
            next = counter + 69;
        }
        state = next % 128;
        int step = state + 117;
        counter = step % 128;
        return accepted;
    }

    private static String decodeName(String seed, int[] spec) {
        try {
            counter = (state + 25) % 128;
            // With no spec there is nothing to decode, and an empty string comes back without
            // reading table or seed.
            if (spec.length == 0) {
                return "";
            }
            // getBytes with a named charset declares UnsupportedEncodingException, which is why
            // the body sits in a try that rethrows.
            byte[] seedBytes = seed != null ? seed.getBytes("ISO-8859-1") : null;
            // spec holds, in order, the offset into table, the output length, a shift subtracted
            // from each char and a left rotation; offset plus length must stay within table.
            int offset = spec[0];
            int length = spec[1];
            int shift = spec[2];
            int rotation = spec[3];
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);
            if (seedBytes != null) {
                state = (counter + 9) % 128;
                char[] decoded = new char[length];
                char previous = '\0';
                for (int i = 0; i < length; i++) {
                    int step = state + 45;
                    counter = step % 128;
                    // Each output char is twice the table char minus the previous output char,
                    // plus one when the seed byte equals 0 or 1, with the parity of step choosing
                    // which value is compared.
                    if (step % 2 == 0 ? seedBytes[i] == 0 : seedBytes[i] == 1) {
                        decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                    } else {
                        decoded[i] = (char) ((chars[i] << 1) - previous);
                    }
                    previous = decoded[i];
                }
                chars = decoded;
            }
            // This is a left rotation: with length 5 and rotation 2, abcde becomes cdeab, which
            // the reversal below turns into baedc.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = chars[(length - i) - 1];
            }
            if (shift > 0) {
                for (int i = 0; i < length; i++) {
                    counter = (state + 115) % 128;
                    // The shift is read again from spec[2], the same value held in shift.
                    reversed[i] = (char) (reversed[i] - spec[2]);
                }
            }
            return new String(reversed);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
