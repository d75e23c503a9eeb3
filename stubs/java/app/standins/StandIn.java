package app.standins;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.SSLContext;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Stands for no server itself: what the stand-ins' frame (StandIns) asks of each stand-in server.
 * A stand-in names the hosts it answers on the frame's HTTPS port (443), the APIs that the token
 * server (doorman) hands out for it, and answers each request from what the request carries. A
 * server on a port or protocol of its own (SNTP over UDP, ICAP over TLS) starts itself in start.
 * Stand-ins use only the JDK and Gson: the frame runs them outside Robolectric's sandboxes.
 */
public interface StandIn {

    /** The server's name in target/app/stand-ins.txt. */
    String name();

    /** The host names it answers on the HTTPS port; "%s" stands for a tenant's name (StandIns.TENANTS). */
    default String[] hosts() {
        return new String[0];
    }

    /** The APIs the token server hands out for it: "api/service" to the service URL. */
    default Map<String, String> apis() {
        return Collections.emptyMap();
    }

    /** Its answer to an HTTPS request to one of its hosts; null leaves the request to the host's next stand-in. */
    default Answer answer(Request request) throws IOException {
        return null;
    }

    /** Starts a server on a port of its own on the stand-ins' address; tls carries the stand-ins' certificate. */
    default void start(InetAddress address, SSLContext tls) throws IOException {
    }

    /** What it keeps under key (a device's settings, a token, the last upload...), for the tests; null if nothing. */
    default String stored(String key) {
        return null;
    }

    /** An HTTPS request as the frame hands it on. */
    final class Request {
        public final String method;
        public final String host;
        public final String path;
        /** The raw query, "" if none. */
        public final String query;
        /** Header names in any case; the first value of each. */
        public final Map<String, String> headers;
        public final byte[] body;

        public Request(String method, String host, String path, String query, Map<String, String> headers, byte[] body) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.query = query == null ? "" : query;
            this.headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            this.headers.putAll(headers);
            this.body = body;
        }

        public String header(String name) {
            return headers.get(name);
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as a JSON object, or null if it is none. */
        public JsonObject json() {
            try {
                JsonElement json = JsonParser.parseString(text());
                return json.isJsonObject() ? json.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                return null;
            }
        }

        /** The token of an "Authorization: Bearer" header, or null. */
        public String bearer() {
            String authorization = header("Authorization");
            return authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : null;
        }

        /** The query's parameters, decoded. */
        public Map<String, String> params() {
            Map<String, String> params = new LinkedHashMap<>();
            for (String pair : query.split("&")) {
                if (!pair.isEmpty()) {
                    int eq = pair.indexOf('=');
                    params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            return params;
        }
    }

    /** A stand-in's answer: status, body and headers, and what it answered in a few words for the log. */
    final class Answer {
        public final int status;
        public final byte[] body;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final String said;

        public Answer(int status, byte[] body, String contentType, String said) {
            this.status = status;
            this.body = body;
            this.said = said;
            if (contentType != null) {
                headers.put("Content-Type", contentType);
            }
        }

        /** A JSON answer (a Gson element or JSON text). */
        public static Answer json(int status, Object json, String said) {
            return new Answer(status, json.toString().getBytes(StandardCharsets.UTF_8), "application/json", said);
        }

        /** An answer without a body. */
        public static Answer empty(int status, String said) {
            return new Answer(status, new byte[0], null, said);
        }

        public Answer header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }
}
