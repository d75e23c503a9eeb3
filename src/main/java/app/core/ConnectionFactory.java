package app.core;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens the HTTP(S) connections of the backend clients (doorman, CCR, ENTS, EULA, DIS, push...).
 * The clients take an instance for their constructors; the connections come from the static
 * methods, which set the given user agent.
 */
public final class ConnectionFactory {
    private static final ConnectionFactory DEFAULT = new ConnectionFactory();

    public static ConnectionFactory getDefault() {
        return DEFAULT;
    }

    public static ConnectionFactory create() {
        return DEFAULT;
    }

    /**
     * Nothing to set up before a connection is opened.
     */
    public static void prepare() {
    }

    public static HttpURLConnection openConnection(URL url, String userAgent) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        if (userAgent != null) {
            connection.setRequestProperty("User-Agent", userAgent);
        }
        return connection;
    }

    public static HttpURLConnection open(URL url, String userAgent) throws IOException {
        return openConnection(url, userAgent);
    }
}
