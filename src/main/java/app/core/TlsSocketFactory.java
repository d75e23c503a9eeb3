/*
 * Wraps the default HTTPS socket factory and restricts each SSL socket it creates. Every
 * createSocket overload delegates first and then passes the socket to configureSocket. That method
 * narrows enabled protocols to TLS versions at or above minProtocol, removes cipher suites whose
 * names match cipherSuitePattern, and attaches a listener that closes sockets which negotiate an
 * SSL-named protocol. Sockets that are not SSLSocket instances are returned unchanged.
 */
package app.core;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class TlsSocketFactory extends SSLSocketFactory {
    private SSLSocketFactory delegate;
    private String minProtocol;
    /**
     * A cipher suite is removed only when its whole name matches this pattern, since matches() is
     * used rather than find().
     */
    private final Pattern cipherSuitePattern = Pattern.compile("");

    public TlsSocketFactory(String minProtocol) {
        this(HttpsURLConnection.getDefaultSSLSocketFactory(), minProtocol);
    }

    private TlsSocketFactory(SSLSocketFactory factory, String minProtocol) {
        this.delegate = factory;
        this.minProtocol = minProtocol;
    }

    private Socket configureSocket(Socket socket) {
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;

            // If no enabled protocol qualifies, the supported list is tried next. If that also
            // yields none, the socket keeps its enabled protocols as they were, never an empty
            // list.
            String[] enabled = sslSocket.getEnabledProtocols();
            List<String> protocols = filterProtocols(enabled, minProtocol);
            if (protocols.isEmpty()) {
                String[] supported = sslSocket.getSupportedProtocols();
                protocols = filterProtocols(supported, minProtocol);
            }

            if (!protocols.isEmpty()) {
                sslSocket.setEnabledProtocols(protocols.toArray(new String[0]));
            }

            List<String> allowedCiphers = new ArrayList<>();
            for (String cipher : sslSocket.getEnabledCipherSuites()) {
                if (!cipherSuitePattern.matcher(cipher).matches()) {
                    allowedCiphers.add(cipher);
                }
            }
            // If every suite was filtered out, the socket keeps its current suites rather than
            // being given an empty list.
            if (!allowedCiphers.isEmpty()) {
                sslSocket.setEnabledCipherSuites(allowedCiphers.toArray(new String[0]));
            }

            sslSocket.addHandshakeCompletedListener(new TlsHandshakeListener());
        }
        return socket;
    }

    /**
     * Keeps names that start with "TLS" and sort at or above min by plain string comparison,
     * preserving their order. With min "TLSv1.2", "TLSv1.2" and "TLSv1.3" pass, while "TLSv1.1"
     * fails and so does "TLSv1", as a prefix that sorts lower.
     */
    private static List<String> filterProtocols(String[] protocols, String min) {
        List<String> valid = new ArrayList<>();
        for (String p : protocols) {
            if (p.startsWith("TLS")) {
                if (p.compareTo(min) >= 0) {
                    valid.add(p);
                }
            }
        }
        return valid;
    }

    public Socket createSocket() throws IOException {
        return configureSocket(delegate.createSocket());
    }

    public Socket createSocket(String host, int port) throws IOException {
        return configureSocket(delegate.createSocket(host, port));
    }

    public Socket createSocket(String host, int port, InetAddress localAddr, int localPort) throws IOException {
        return configureSocket(delegate.createSocket(host, port, localAddr, localPort));
    }

    public Socket createSocket(InetAddress address, int port) throws IOException {
        return configureSocket(delegate.createSocket(address, port));
    }

    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return configureSocket(delegate.createSocket(s, host, port, autoClose));
    }

    public Socket createSocket(InetAddress address, int port, InetAddress localAddr, int localPort) throws IOException {
        return configureSocket(delegate.createSocket(address, port, localAddr, localPort));
    }

    /**
     * Reports the delegate's cipher lists, not the filtered set applied to each socket.
     */
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }
}
