/*
 * Closes the socket after any handshake whose negotiated protocol name starts with "SSL", so only
 * TLS-named sessions stay open. Any exception raised while reading the session or closing is
 * ignored.
 */
package app.core;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;

final class TlsHandshakeListener implements HandshakeCompletedListener {
    public void handshakeCompleted(HandshakeCompletedEvent event) {
        try {
            String protocol = event.getSession().getProtocol();
            if (protocol.startsWith("SSL")) {
                event.getSocket().close();
            }
        } catch (Exception ignored) {}
    }
}
