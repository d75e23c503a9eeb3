/*
 * Wraps another SSLSocketFactory and adjusts each socket it creates. Each createSocket overload
 * delegates, then passes the result through prepareSocket, which returns sockets that are not
 * SSLSockets unchanged. For an SSL socket it narrows the enabled protocols to TLS versions at or
 * above a floor, drops cipher suites that match a pattern, and attaches a HandshakeListener.
 * Cipher suite queries are forwarded to the delegate as they are.
 */
package app.core;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class TlsSocketFactory2 extends SSLSocketFactory {
    // Rolling counters; they only choose between branches with the same outcome.
    private static int cycle = 1;
    private static int phase = 0;
    private final Pattern cipherFilter = Pattern.compile("");
    private SSLSocketFactory delegate;
    /**
     * Compared as a string with protocol names such as TLSv1.2.
     */
    private String protocolFloor;

    public TlsSocketFactory2(SSLSocketFactory factory, String protocolFloor) {
        this.delegate = factory;
        this.protocolFloor = protocolFloor;
    }

    /**
     * Reports the delegate's defaults, not the reduced set that prepareSocket enables.
     */
    @Override
    public final String[] getDefaultCipherSuites() {
        phase = (cycle + 25) % 128;
        String[] result = this.delegate.getDefaultCipherSuites();
        cycle = (phase + 47) % 128;
        return result;
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        phase = (cycle + 17) % 128;
        return this.delegate.getSupportedCipherSuites();
    }

    // Keeps the TLS protocols that compare at or above the given version string.
    private static List<String> filterProtocols(String[] protocols, String minVersion) {
        List<String> result = new ArrayList<>();
        int length = protocols.length;
        for (int i = 0; i < length; i++) {
            String protocol = protocols[i];
            // Protocols that do not start with TLS, such as SSLv3, are never kept.
            if (protocol.startsWith("TLS")) {
                int next = cycle + 59;
                phase = next % 128;
                if (next % 2 != 0) {
                    // String comparison: with a floor of TLSv1.2, TLSv1.2 and TLSv1.3 pass, while
                    // TLSv1.1 and TLSv1 fail.
                    if (protocol.compareTo(minVersion) >= 0) {
                        result.add(protocol);
                    }
                } else {
                    if (protocol.compareTo(minVersion) >= 0) {
                        result.add(protocol);
                    }
                }
            }
        }
        cycle = (phase + 81) % 128;
        return result;
    }

    private Socket prepareSocket(Socket socket) {
        if (socket instanceof SSLSocket) {
            phase = (cycle + 69) % 128;
            SSLSocket sslSocket = (SSLSocket) socket;
            // Starts from the enabled protocols, so protocols the platform has turned off stay off
            // when possible.
            List<String> protocols = filterProtocols(sslSocket.getEnabledProtocols(), this.protocolFloor);
            // Falls back to the supported protocols when none of the enabled ones qualify.
            if (protocols.isEmpty()) {
                protocols = filterProtocols(sslSocket.getSupportedProtocols(), this.protocolFloor);
            }
            // When no protocol qualifies, the enabled protocols are left as they are and the
            // branch goes on to a log call.
            if (protocols.isEmpty()) {
                phase = (cycle + 3) % 128;
                char[] chars = "".toCharArray();
                cycle = (phase + 111) % 128;
                char[] chars2 = chars;
                int key = chars2[0];
                char[] chars1 = new char[chars2.length - 1];
                for (int i3 = 1; i3 < chars2.length; i3++) {
                    chars1[i3 - 1] = (char) ((long) (((long) ((i3 * key) ^ chars2[i3])) ^ 0xfe0abadfcfb93b4eL));
                }
                String str = new String(chars1).intern();
                AppLogger.log(str, "");
            } else {
                // toArray with a zero-length array lets the list allocate a String array of the
                // right size.
                sslSocket.setEnabledProtocols((String[]) protocols.toArray(new String[0]));
                phase = (cycle + 7) % 128;
            }
            List<String> cipherSuites = new ArrayList<>();
            for (String cipherSuite : sslSocket.getEnabledCipherSuites()) {
                if (cipherFilter.matcher(cipherSuite).matches()) {
                } else {
                    cipherSuites.add(cipherSuite);
                }
            }
            // If dropping the matching suites would leave none, the enabled suites stay unchanged,
            // so this step never leaves an empty cipher list.
            boolean noCiphers = cipherSuites.isEmpty();
            if (noCiphers) {
            } else {
                sslSocket.setEnabledCipherSuites((String[]) cipherSuites.toArray(new String[0]));
            }
            // Added to every SSL socket, so each handshake is checked after the protocols have
            // been narrowed.
            sslSocket.addHandshakeCompletedListener(new HandshakeListener());
        }
        return socket;
    }

    /**
     * Layered form that wraps an existing connected socket; autoClose is passed to the delegate
     * unchanged.
     */
    @Override
    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        cycle = (phase + 1) % 128;
        Socket result = prepareSocket(this.delegate.createSocket(socket, host, port, autoClose));
        cycle = (phase + 1) % 128;
        return result;
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException {
        cycle = (phase + 73) % 128;
        Socket result = prepareSocket(this.delegate.createSocket(host, port));
        phase = (cycle + 1) % 128;
        return result;
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        cycle = (phase + 89) % 128;
        Socket result = prepareSocket(this.delegate.createSocket(host, port, localHost, localPort));
        int i = cycle + 99;
        phase = i % 128;
        if (i % 2 != 0) {
        }
        return result;
    }

    @Override
    public final Socket createSocket(InetAddress address, int port) throws IOException {
        cycle = (phase + 31) % 128;
        Socket result = prepareSocket(this.delegate.createSocket(address, port));
        cycle = (phase + 73) % 128;
        return result;
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        phase = (cycle + 113) % 128;
        Socket result = prepareSocket(this.delegate.createSocket(address, port, localAddress, localPort));
        phase = (cycle + 29) % 128;
        return result;
    }

    /**
     * The socket is not yet connected, so the protocol and cipher settings are in place before
     * connect is called.
     */
    @Override
    public final Socket createSocket() throws IOException {
        phase = (cycle + 57) % 128;
        Socket result = prepareSocket(this.delegate.createSocket());
        phase = (cycle + 19) % 128;
        return result;
    }
}
