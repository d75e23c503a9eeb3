/*
 * Sends user feedback by opening an email composer. The constructor takes the recipient, subject
 * and build details and stores them, with a null check on each. onAction then builds an
 * ACTION_SENDTO mailto intent prefilled with them. The body is eight blank lines followed by
 * Logger2.buildInfo output, which leaves room above it for the user's text. The activity starts
 * only when some installed app resolves the intent, so on a device with no mail client the action
 * does nothing.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.AndroidCharacter;
import android.widget.ExpandableListView;

public final class FeedbackEmailSender implements ActionListener {

    private static int nextCounter;
    private static int counter = 1;
    private final Context context;
    private final String address;
    private final String subject;
    private final String buildVersion;
    private final String buildCustomization;

    public FeedbackEmailSender(Context context, String address, String subject, String buildVersion, String buildCustomization) {
        Preconditions2.checkNotNull(context, "context");
        Preconditions2.checkNotNull(address, "address");
        Preconditions2.checkNotNull(subject, "subject");
        Preconditions2.checkNotNull(buildVersion, "buildVersion");
        Preconditions2.checkNotNull(buildCustomization, "buildCustomization");
        this.context = context;
        this.address = address;
        this.subject = subject;
        this.buildVersion = buildVersion;
        this.buildCustomization = buildCustomization;
    }

    @Override
    public final void onAction() {
        decode((char) (63500 - ExpandableListView.getPackedPositionType(0)), new char[0], 1360550754 + AndroidCharacter.getEastAsianWidth('0'), new char[0], new char[0]).intern();
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // A bare mailto: URI with ACTION_SENDTO limits resolution to email apps. The recipient
        // goes in EXTRA_EMAIL, which must be a String array.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // For example, version and customization strings are placed after the blank lines, so the
        // cursor in most mail apps lands above them.
        intent.putExtra(Intent.EXTRA_TEXT, "\n\n\n\n\n\n\n\n" + Logger2.buildInfo(buildVersion, buildCustomization));
        // 268435456 is FLAG_ACTIVITY_NEW_TASK (0x10000000), which is needed because the stored
        // Context need not be an Activity.
        intent.addFlags(268435456);
        // Without this check startActivity would throw ActivityNotFoundException when no app
        // handles mailto.
        if ((intent.resolveActivity(context.getPackageManager()) != null)) {
            int i = nextCounter + 51;
            counter = i % 128;
            if (i % 2 == 0) {
                context.startActivity(intent);
            } else {
                context.startActivity(intent);
            }

            nextCounter = (counter + 73) % 128;
        }
    }

    private static char key;
    private static long seedLong;
    private static int seedInt;

    /**
     * Sets the static values that decode mixes into every output char. It must run before decode,
     * which is why the static initializer calls it first.
     */
    static void initKeys() {
        key = '\u0A85';
        seedLong = 0L ^ 0L;
        seedInt = (int) (0 ^ 0);
    }

    static {
        initKeys();

        int i = counter + 31;
        nextCounter = i % 128;
        if (i % 2 != 0) {
            int quotient = 93 / 0;
        }
    }


    /**
     * Lets decode rethrow any Throwable, checked or not, without declaring it. The cast to T is
     * erased, so the original exception propagates unchanged. The RuntimeException return type
     * lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    // Decodes an obfuscated string constant from the given seeds and encoded chars.
    private static String decode(char mask, char[] counterSeed, int offset, char[] keySeed, char[] encoded) {
        try {
            if (encoded.length == 0) return "";  // the text is blank in this build
            nextCounter = (counter + 49) % 128;
            // Clones both seed arrays so that mixing changes only local copies and the caller's
            // arrays stay as they were.
            char[] keyState = (char[]) keySeed.clone();
            char[] counterState = (char[]) counterSeed.clone();
            keyState[0] = (char) (mask ^ keyState[0]);
            counterState[2] += (char) offset;
            char[] decoded = new char[encoded.length];
            int position = 0;
            while (position < encoded.length) {
                int i5 = nextCounter + 21;
                counter = i5 % 128;
                if (i5 % 2 != 0) {
                    // CharMixer.mix advances keyState and counterState for this position before a
                    // key char is read from them.
                    CharMixer.mix(keyState, counterState, position);
                    // Each output char is the input char XORed with one of the four key chars,
                    // chosen by (position + 3) % 4, and with the static seeds and key.
                    decoded[position] = (char) (int) (encoded[position] ^ keyState[(position + 3) % 4] ^ seedLong
                            ^ seedInt ^ key);
                    position++;
                    continue;
                }
                CharMixer.mix(keyState, counterState, position);
                decoded[position] = (char) (int) ((encoded[position] & keyState[position % 4 - 3] | seedLong
                        | seedInt) + key);
                position += 9;
            }
            return new String(decoded);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
}
