/*
 * Gets an access token as the result of a task. execute casts its parameter to Unit and passes it
 * to readBody, which refreshes through the settings' StatusSource. readBody returns the access
 * token when refreshToken reports 200, and null for any other status or when a CcrPausedException
 * is thrown. The static counters cursor and sequence are shared across instances and stepped
 * modulo 128 on each call; their parity chooses between branches that return the same value.
 */
package app.core;

import com.telteno.ucf.interfaces.ccr.CcrPausedException;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import kotlin.Unit;
import okio.Buffer;
import okio.BufferedSource;
import okio.Segment;
import okio.Source;
import okio.Timeout;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseBodyReader extends LiveTaskRunner {
    /**
     * Key mixed into each character by decodeChars; initKey sets it to the same value again when
     * the class loads.
     */
    private static long xorKey = -6570882929164881185L;
    private static int cursor = 1;
    private static int sequence = 0;
    /**
     * Provides the StatusSource for every refresh; set in the constructor and required to be
     * non-null.
     */
    private final SettingsController settings;

    static {
        initKey();
        // Example: sequence is 0 at load, so cursor becomes 121.
        int step = sequence + 121;
        cursor = step % 128;
    }

    /**
     * Treats wrapped[0] as a seed and decodes the characters after it into a new array. sequence
     * is fixed before the loop and only cursor changes inside it, so every pass takes the same
     * branch.
     */
    private static String decodeChars(char[] wrapped) {
        if (wrapped.length == 0) return ""; // the text is blank in this build
        int index = cursor + 103;
        sequence = index % 128;
        boolean even = (index % 2 == 0);
        char first;
        int n;
        // The parity of index sets the output length: one shorter than the input when even, and
        // the same length when odd.
        if (even) {
            char wrappedChar = wrapped[0];
            n = wrapped.length - 1;
            first = wrappedChar;
        } else {
            char wrappedChar = wrapped[0];
            n = wrapped.length - 0;
            first = wrappedChar;
        }
        char[] decoded = new char[n];
        int i = 1;
        while (true) {
            boolean done = i >= wrapped.length;

            if (done) {
                String str = new String(decoded);

                int tailStep = sequence + 113;
                cursor = tailStep % 128;
                int tailParity = tailStep % 2;
                return str;
            }

            int k = sequence + 97;
            cursor = k % 128;

            if ((k % 2 == 0 ? 0 : 1) != 0) {
                int target = i - 1;
                // Character i is XORed with i times the seed, then with xorKey, and stored one
                // slot earlier because wrapped[0] holds the seed.
                long mixed = wrapped[i] ^ i * first;

                try {
                    char plain = (char) (mixed ^ xorKey);
                    decoded[target] = plain;
                    i++;
                } catch (Exception ex) {
                    throw ex;
                }

            } else {
                decoded[i >> 1] = (char) ((wrapped[i] & i + first) / xorKey);
                i += 34;
            }
        }
    }

    private static void initKey() {
        xorKey = -6570882929164881185L;
    }

    /**
     * The parity of step picks between two branches that differ only in how the 200 test is
     * written. Both check parameters, fetch the StatusSource from settings, call refreshToken, and
     * read the access token only when the status is 200.
     */
    private String readBody(Unit parameters) {
        int step = cursor + 1;
        sequence = step % 128;
        boolean even = (step % 2 == 0);
        if (even) {
            try {
                Intrinsics.checkParameterIsNotNull(parameters, "parameters");
                decodeChars(new char[]{}).intern();
                StatusSource status = this.settings.getStatusSource();
                // Any status other than 200 makes the method return null without reading the
                // token.
                if (status.refreshToken() == 200) {
                    int next = cursor + 73;
                    sequence = next % 128;
                    if ((next % 2 != 0 ? 1 : 0) != 0) {
                        return status.getAccessToken();
                    }
                    return status.getAccessToken();
                }
                return null;
            }
            catch (CcrPausedException e) {
                decodeChars(new char[]{}).intern();
                return null;
            }
        } else {
            try {
                Intrinsics.checkParameterIsNotNull(parameters, "parameters");
                decodeChars(new char[]{}).intern();
                StatusSource status = this.settings.getStatusSource();
                if (status.refreshToken() == 200 ? false : true) {
                    return null;
                }
                int next = cursor + 73;
                sequence = next % 128;
                if ((next % 2 != 0 ? 1 : 0) != 0) {
                    return status.getAccessToken();
                }
                return status.getAccessToken();
            }
            catch (CcrPausedException e) {
                decodeChars(new char[]{}).intern();
                return null;
            }
        }
    }

    public ResponseBodyReader(SettingsController settings) {
        // A null settings fails here, so readBody can use the field without checking it.
        Intrinsics.checkParameterIsNotNull(settings, "");
        this.settings = settings;
    }

    @Override
    public final Object execute(Object params) {
        int step = cursor + 103;
        sequence = step % 128;
        String body;
        // Both branches make the same call; only the counter values differ between them.
        if (step % 2 != 0) {
            body = this.readBody((Unit) params);
        } else {
            body = this.readBody((Unit) params);
        }
        // cursor is read after readBody and decodeChars have changed it, so the final sequence
        // depends on the path taken there.
        int next = cursor + 5;
        sequence = next % 128;
        return body;
    }


}
