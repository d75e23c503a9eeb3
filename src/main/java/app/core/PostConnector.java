/*
 * Opens HTTP POST connections and keeps the last one it opened. connect takes the instance lock
 * and passes the URL to openPost. openPost gets a connection from the static openConnection
 * helper, sets it up for POST with input and output enabled, writes form fields if any are given,
 * stores it in the connection field and calls connect(). Checked exceptions from these steps reach
 * callers undeclared through rethrow.
 */
package app.core;

import com.telteno.ucf.utils.FileUtility;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class PostConnector {
    private static int counter;
    private static int tick = 1;
    /**
     * Set by openPost just before connect(), so it holds the connection most recently opened by
     * this instance.
     */
    HttpURLConnection connection;
    private static long ETH = -1373301763349044648L;


    // Decodes an obfuscated string: the first char is the seed for the rest.
    static String decode(char[] argus) {
    	int i = counter + 45;
        tick = i % 128;
        // the tables were blanked: nothing to decode
        if (argus.length == 0) return "";
        // The first char is a seed. The char at each later position n is XORed with n times the
        // seed and with ETH, keeping the low 16 bits, so the result is one char shorter than the
        // input.
        char seed = argus[0];
    	char[] chars = new char[argus.length-1];
        for (int i1 = 1; i1 < argus.length; i1++) {
            tick = (counter + 77) % 128;
            chars[i1 - 1] = (char)(argus[i1] ^ i1 * seed ^ ETH);
        }
        
        return new String(chars);
    }
    
    static HttpURLConnection openConnection(URL u) {
        try {
            int i = counter + 21;
            tick = i % 128;
            HttpURLConnection c;
            try {
                // counter is never assigned in this class, so i is 21 and this branch returns the
                // connection with a 240 s read timeout, a 180 s connect timeout and a form-encoded
                // content type.
                if (i % 2 != 0) {
                	HttpURLConnection c1 = (HttpURLConnection) u.openConnection();
                    c1.setReadTimeout(240000);
                    c1.setConnectTimeout(180000);
                    c1.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    return c1;
                }
            	c = (HttpURLConnection) u.openConnection();

                c.setReadTimeout(240000);
                c.setConnectTimeout(180000);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            } catch (Exception e) {
                decode(new char[]{}).intern();
                // Any failure while opening or setting up the connection is wrapped in an
                // IOException, which the outer catch passes on unchanged through rethrow.
                throw new IOException("Exception happened during FSSslSocketFactory initialization", e);
            }

            int length = ((Object[]) null).length;
            return c;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public final HttpURLConnection connect(URL u) {
        HttpURLConnection c = null;
        synchronized (this) {
            c = openPost(u, null);
        }
        return c;
    }

    private HttpURLConnection openPost(URL u, Map<String, String> map) {
        try {
            HttpURLConnection c;
            synchronized (this) {
                decode(new char[]{}).intern();
                c = openConnection(u);
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setDoInput(true);
                // Fields are written only for a non-empty map, and the writer is closed in the
                // finally block even when a write fails.
                if ((map != null) && (map.size() > 0)) {
                    OutputStreamWriter writer = null;
                    try {
                        writer = new OutputStreamWriter(c.getOutputStream(), "UTF-8");
                        boolean isFirst = true;
                        for (Map.Entry<String, String> entry : map.entrySet()) {
                            writer.write(String.format("", isFirst ? "" : "&", entry.getKey(), entry.getValue()));
                            isFirst = false;
                        }
                        writer.flush();
                    } finally {
                        FileUtility.closeQuietly(writer);
                    }
                }
                // The field is assigned before connect(), so it is set even if connect() throws.
                this.connection = c;
                c.connect();
            }
            return c;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as it is.
        // The RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
