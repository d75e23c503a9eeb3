/*
 * Turns a Base64 message template into display text by decoding it with Base64Codec and then
 * swapping the subscription placeholders for values read from InfoRepository. decodeAndFill is the
 * entry point and calls fillPlaceholders, and decodeString is a separate static helper. The static
 * counter fields are only rewritten with modular arithmetic as calls pass through, and their
 * parity selects between branches that do the same work.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;


import java.text.DateFormat;
import java.util.Date;

public final class SubscriptionMessageFormatter {
    public final Context context;
    private static char xorKeyA = '\u06eb';
    private static long cipherLong;
    private static int counter = 1;
    private static int counterB;
    private static int xorKeyB;

    public SubscriptionMessageFormatter(Context context) {
        this.context = context;
    }

    /**
     * Returns null when the input is not valid Base64 and otherwise returns the decoded text with
     * its placeholders filled in.
     */
    public final String decodeAndFill(String text) {
        String output;
        try {
            output = Base64Codec.decodeToString(text);
        } catch (IllegalArgumentException iae) {
            long cpuTime = android.os.Process.getElapsedCpuTime();
            // All arrays passed here are empty, so decodeString returns an empty string at once.
            decodeString((char) (1 - (cpuTime < 0 ? -1 : (cpuTime == 0 ? 0 : 1))),
                    new char[] {},
                    1264280942 - Color.alpha(0),
                    new char[]{},
                    new char[]{}).intern();
            return null;
        }
        if (output != null) {
            counterB = (counter + 73) % 128;
            if (counterB % 2 != 0) {
                // Both parity branches make the same call, so the counter values have no effect on
                // the returned text.
                output = fillPlaceholders(output);
            } else {
                output = fillPlaceholders(output);
            }
        }
        counterB = (counter + 97) % 128;
        int o = counterB % 2;

        return output;
    }

    /**
     * Replaces every "$(subs_code)" with the value built from the repository key and every
     * "$(subs_end_date)" with the expiry date in the default locale's default date style; the
     * counter parity only decides whether counter is written again before returning.
     */
    public final String fillPlaceholders(String workingString) {
        counter = (counterB + 13) % 128;
        if (counter % 2 == 0) {
            InfoRepository infoRepository = InfoRepository.getInstance(this.context);
            Date expiryDate = infoRepository.getExpiryDate();
            String output = workingString.replace("$(subs_code)", R.If.MediaBrowserCompat$CustomActionResultReceiver(infoRepository.getKey()))
                    .replace("$(subs_end_date)", DateFormat.getDateInstance().format(expiryDate));
            return output;
        }
        InfoRepository infoRepository = InfoRepository.getInstance(this.context);
        Date expiryDate = infoRepository.getExpiryDate();
        String output = workingString.replace("$(subs_code)", R.If.MediaBrowserCompat$CustomActionResultReceiver(infoRepository.getKey()))
                .replace("$(subs_end_date)", DateFormat.getDateInstance().format(expiryDate));
        counter = (counterB + 113) % 128;
        return output;
    }

    // XOR-decodes data against a key block that is remixed for every character
    public static String decodeString(char seed, char[] counterBlock, int increment, char[] keyBlock, char[] data) {
        // An empty keyBlock returns "" before any indexing, so callers may pass empty arrays.
        counterB = (counter + 37) % 128;
        // the tables were blanked: nothing to decode
        if (keyBlock.length == 0) return "";
        int y = counterB % 2;
        // Cloning keeps the caller's arrays unchanged even though both tables are modified below.
        keyBlock = keyBlock.clone();
        counterBlock = counterBlock.clone();
        keyBlock[0] = (char) (keyBlock[0] ^ seed);
        // From here on, counterBlock must hold at least three entries and keyBlock at least four,
        // since the loop reads keyBlock[(i + 3) % 4].
        counterBlock[2] = (char) (counterBlock[2] + increment);
        int length = data.length;
        char[] output = new char[length];
        counterB = (counter + 123) % 128;
        int z = counterB % 2;
        for (int i = 0; i < length; i++) {
            counter = (counterB + 67) % 128;
            CharMixer.mix(keyBlock, counterBlock, i);
            // Each output char is the data char XORed with the current key slot and the three
            // static key values, so output length always equals data length.
            output[i] = (char) ((data[i] ^ keyBlock[(i + 3) % 4]) ^ cipherLong ^ xorKeyB ^ xorKeyA);
        }
        return new String(output);
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
