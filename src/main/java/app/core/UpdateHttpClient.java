/*
 * Holds the HTTP parts of the updater: an UpdateClient built from the context and settings, and a
 * PostConnector for POST requests. append builds a query string. openStream turns a connection
 * into a response body, returning the input stream only for HTTP 200 and recording the last status
 * in responseCode. decrypt is a static helper that builds characters from its static tables.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Hashtable;

public final class UpdateHttpClient {
    public UpdateClient updateClient = null;
    /**
     * Starts at 404 and keeps the status from the last openStream call that had a connection.
     */
    int responseCode = 404;
    public PostConnector postConnector = null;
    private static int cursor;
    private static int tick = 1;

    // Decodes an obfuscated string from the lookup tables.
    static String decrypt(short key, int offset, byte mask, int lineNumber, int index) {
    	// With byteTable empty, this returns an empty string before any table index is read.
    	if (byteTable.length == 0) return "";
    	StringBuilder res = new StringBuilder();
        int length = lineNumber + xor;
        boolean flag = length == -1;

        if (flag) {
            cursor = (tick + 111) % 128;
        }

        if (flag) {
            length = byteTable != null ? (byte) (byteTable[decodeBase + index] + xor) : (short) (shortTable[decodeBase + index] + xor);
        }

        // Otherwise the first char is offset plus charOffset. Each later char adds (table entry
        // plus key) XOR mask to the previous char, walking the table backwards from intIndex.
        if (length > 0) {
            int intIndex = index + length - 2 + decodeBase + ((flag) ? 1 : 0);
            char chr = (char) (offset + charOffset);

            res.append(chr);

            for (int i = 1; i < length; i++) {
                tick = (cursor + 27) % 128;

                int nextIndex;

                short octet;
                if (byteTable!=null) {
                    nextIndex = intIndex - 1;
                    octet = (byte) (byteTable[intIndex] + key);
                } else {
                    nextIndex = intIndex - 1;
                    octet = (short) (shortTable[intIndex] + key);
                }

                chr += octet ^ mask;
                res.append(chr);

                intIndex = nextIndex;
            }

        }

        return (res.toString());
    }
    private static int charOffset = -19207420;
    private static int decodeBase = -1411075815;
    private static int xor = 63;
    private static short shortTable[];
    private static byte byteTable[] = { };
    /**
     * Returns urlString followed by each pair as key=value, the first pair prefixed with ? and the
     * rest with &, with values appended as given. For example, "/u" with a=1 and b=2 gives
     * "/u?a=1&b=2" or "/u?b=2&a=1", following the Hashtable's key order. A null or empty table
     * leaves the URL unchanged.
     */
    public static String append(String urlString, Hashtable<String, String> vars) {

        StringBuilder result = new StringBuilder(urlString);
        if (vars != null) {
            cursor = (tick + 81) % 128;
            if (!vars.isEmpty()) {
                tick = (cursor + 107) % 128;
                if (tick % 2 == 0) {
                }

                boolean second = false;


                for (String key : vars.keySet()) {
                    if (second) {
                        result.append("&");
                    } else {
                        result.append("?");
                        second = true;
                    }
                    result.append(key);
                    result.append("=");
                    result.append(vars.get(key));
                }
            }
        }
        return result.toString();
    }

    public UpdateHttpClient(Context context, SettingsStore config, MspConfig info) {
        updateClient = new UpdateClient(context, config, info);
        postConnector = new PostConnector();
    }

    public final InputStream openStream(HttpURLConnection connection) {
        try {
            // A null connection skips the status check and yields null.
            if (connection != null) {
                tick = (cursor + 13) % 128;
                try {
                    responseCode = connection.getResponseCode();
                } catch (IOException e) {
                    // a missing authentication challenge is treated as 401
                    if ("Received authentication challenge is null".equals(e.getMessage())) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        decrypt((short) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                19207497 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                (byte) (AndroidCharacter.getMirror('0') - 34),
                                -64 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                1411075815 - (ViewConfiguration.getTapTimeout() >> 16)).intern();
                        responseCode = 401;
                    } else {
                        // For any other IOException the status is read again. If that call also
                        // throws, the exception leaves unchecked through rethrow.
                        responseCode = connection.getResponseCode();
                        tick = (cursor + 47) % 128;

                    }

                }

                // Only 200 yields a body. Any other status, such as 401 or 500, ends in a null
                // return, with responseCode kept for the caller to inspect.
                if (responseCode == 200) {
                    tick = (cursor + 111) % 128;
                    return connection.getInputStream();
                }
                short s = (short) (ViewConfiguration.getPressedStateDuration() >> 16);
                long uptimeMillis = SystemClock.uptimeMillis();
                decrypt(s, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 19207496,
                        (byte) (14 - (android.os.Process.myPid() >> 22)),
                        -65 - ExpandableListView.getPackedPositionChild(0L), 1411075815 - Color.red(0)).intern();
            }
            tick = (cursor + 35) % 128;
            if (tick % 2 != 0) {
                return null;
            }
            return null;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
