/*
 * Listens for finished TLS handshakes and closes the socket when the negotiated session protocol
 * starts with "SSL", logging the event first. A failure while reading the session or closing the
 * socket is caught and logged instead of thrown. The static counters cycle and phase change on
 * each call and only pick which of two tag arguments is passed to the logger.
 */
package app.core;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;

final class HandshakeListener implements HandshakeCompletedListener {
    private static int cycle = 1;
    private static int phase = 0;
    private static char[] charTable = {};

    // Closes the socket when the handshake settled on an SSL protocol.
    @Override
    public final void handshakeCompleted(HandshakeCompletedEvent event) {
        phase = (cycle + 111) % 128;
        try {
            if (event.getSession().getProtocol().startsWith("SSL")) {
                cycle = (phase + 43) % 128;
                int i = cycle % 2;
                if (i != 0) {
                    AppLogger.log(decode("", 127).intern(), "Handshake chose SSL. Closing socket.");
                } else {
                    AppLogger.log(decode("", 107).intern(), "Handshake chose SSL. Closing socket.");
                }
                // Closing here ends the connection right after a handshake that settled on an SSL
                // protocol rather than a TLS one.
                event.getSocket().close();
                cycle = (phase + 105) % 128;
            }
        } catch (Exception e) {
            // The exception goes to the log rather than back to the thread that runs the handshake
            // callbacks.
            AppLogger.log(decode("", 127).intern(), e);
        }
    }

    /**
     * Turns str into ISO-8859-1 bytes and builds one character per byte, using the byte together
     * with i to index charTable and subtracting 77 from the character it finds there; a Throwable
     * is rethrown unchanged through rethrow.
     */
    private static String decode(String str, int i) {
        try {
            cycle = (phase + 105) % 128;
            byte[] bytes = str.getBytes("ISO-8859-1");
            char[] table = charTable;
            int length = bytes.length;
            char[] chars = new char[length];
            int pos = 0;
            while (pos < length) {
                int next = phase + 47;
                cycle = next % 128;
                if (next % 2 == 0) {
                    chars[pos] = (char) (table[bytes[(length + 1) >>> pos] * i] - 77);
                    pos += 117;
                    continue;
                }
                chars[pos] = (char) (table[bytes[length - 1 - pos] + i] - 77);
                pos++;
            }
            return new String(chars);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws any Throwable, including checked ones, without declaring it, by casting to the
     * inferred type parameter; the RuntimeException return type lets callers write throw
     * rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
