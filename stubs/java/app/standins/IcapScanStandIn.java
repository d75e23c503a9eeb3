package app.standins;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.SSLContext;

/**
 * Stands for the cloud scanner, the scan service whose URL the token server hands out (scan/fso:
 * icap://scan.service.example:1344/scan): ICAP over TLS with the stand-ins' certificate, on its
 * own port. RESPMOD: it reads the file the request carries (the preview first; it asks for the
 * rest with 100 Continue unless the preview holds the whole file) and looks for the EICAR
 * anti-virus test string in it: found, it answers 200 naming it (X-TelteNo-Scan-Result infected,
 * X-TelteNo-Infection-Name "EICAR-Test-File"); else 204, clean. A request without a token the
 * stand-ins issued (X-Api-Key header or apikey parameter) is refused (401). OPTIONS: 200 with
 * the methods it offers and no body. A line that is no ICAP request: 400, and the connection
 * closes.
 */
final class IcapScanStandIn implements StandIn {

    /** The standard ICAP port, on the stand-ins' address. */
    static final int PORT = 1344;

    /** The EICAR anti-virus test file's text, and the name the scanner gives it. */
    private static final byte[] EICAR = "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*"
            .getBytes(StandardCharsets.US_ASCII);
    private static final String EICAR_NAME = "EICAR-Test-File";

    @Override
    public String name() {
        return "scan";
    }

    @Override
    public String[] hosts() {
        return new String[] {"scan.service.example"};
    }

    @Override
    public Map<String, String> apis() {
        return Collections.singletonMap("scan/fso", "icap://scan.service.example:" + PORT + "/scan");
    }

    @Override
    public void start(InetAddress address, SSLContext tls) throws IOException {
        ServerSocket server = tls.getServerSocketFactory().createServerSocket(PORT, 50, address);
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    Thread connection = new Thread(() -> serve(socket), "stand-in scan connection");
                    connection.setDaemon(true);
                    connection.start();
                } catch (IOException e) {
                    // closed
                }
            }
        }, "stand-in scan");
        thread.setDaemon(true);
        thread.start();
    }

    /** Answers the requests of one connection, one after another, until the client closes it. */
    private void serve(Socket socket) {
        try (Socket open = socket) {
            InputStream in = new BufferedInputStream(open.getInputStream());
            OutputStream out = open.getOutputStream();
            for (String line; (line = readLine(in)) != null; ) {
                if (line.isEmpty()) {
                    continue;
                }
                Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                for (String header; !(header = requireLine(in)).isEmpty(); ) {
                    int colon = header.indexOf(':');
                    if (colon > 0) {
                        headers.put(header.substring(0, colon).trim(), header.substring(colon + 1).trim());
                    }
                }
                String[] parts = line.split(" ");
                if (parts.length != 3 || !parts[2].startsWith("ICAP/")) {
                    reply(out, "400 Bad Request", null);
                    StandIns.log(name(), line, "400, not an ICAP request");
                    return;
                }
                String said = answer(parts[0], parts[1], headers, in, out);
                StandIns.log(name(), parts[0] + " " + parts[1], said);
            }
        } catch (IOException | RuntimeException e) {
            // the client closed the connection
        }
    }

    /** Answers one request (its body still to read from in); what it answered, for the log. */
    private String answer(String method, String uri, Map<String, String> headers, InputStream in, OutputStream out)
            throws IOException {
        boolean body = String.valueOf(headers.get("Encapsulated")).matches(".*(req|res)-body=.*");
        if (method.equals("OPTIONS")) {
            readBody(in, body, new ByteArrayOutputStream());
            Map<String, String> options = new LinkedHashMap<>();
            options.put("Methods", "RESPMOD");
            options.put("Service", "stand-in cloud scanner");
            options.put("ISTag", "\"stand-ins\"");
            options.put("Allow", "204");
            options.put("Options-TTL", "3600");
            reply(out, "200 OK", options);
            return "200, methods RESPMOD";
        }
        if (!method.equals("RESPMOD")) {
            readBody(in, body, new ByteArrayOutputStream());
            reply(out, "405 Method Not Allowed", null);
            return "405, " + method + " not offered";
        }
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        boolean whole = readBody(in, body, file) || !headers.containsKey("Preview");
        if (StandIns.subject(headers.get("X-Api-Key")) == null && StandIns.subject(apiKey(uri)) == null) {
            reply(out, "401 Unauthorized", null);
            return "401, no known token, refused";
        }
        if (!whole && indexOf(file.toByteArray(), EICAR) < 0) {
            // the preview is not the whole file: the rest follows after 100 Continue
            out.write("ICAP/1.0 100 Continue\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            readBody(in, true, file);
        }
        if (indexOf(file.toByteArray(), EICAR) >= 0) {
            Map<String, String> verdict = new LinkedHashMap<>();
            verdict.put("X-TelteNo-Scan-Result", "infected");
            verdict.put("X-TelteNo-Infection-Name", "\"" + EICAR_NAME + "\"");
            reply(out, "200 OK", verdict);
            return "200, infected: " + EICAR_NAME + " (" + file.size() + " bytes)";
        }
        reply(out, "204 No Content", null);
        return "204, clean (" + file.size() + " bytes)";
    }

    private static void reply(OutputStream out, String status, Map<String, String> headers) throws IOException {
        StringBuilder reply = new StringBuilder("ICAP/1.0 ").append(status).append("\r\n");
        if (headers != null) {
            headers.forEach((name, value) -> reply.append(name).append(": ").append(value).append("\r\n"));
        }
        reply.append("Encapsulated: null-body=0\r\n\r\n");
        out.write(reply.toString().getBytes(StandardCharsets.US_ASCII));
        out.flush();
    }

    /** The apikey parameter of the request URI, or null. */
    private static String apiKey(String uri) {
        try {
            String query = new URI(uri).getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("apikey=")) {
                    return java.net.URLDecoder.decode(pair.substring(7), StandardCharsets.UTF_8);
                }
            }
        } catch (java.net.URISyntaxException e) {
            // no parameters
        }
        return null;
    }

    /** Reads a chunked body up to its last (zero) chunk into file; true if that chunk says ieof (the file ends). */
    private static boolean readBody(InputStream in, boolean present, ByteArrayOutputStream file) throws IOException {
        if (!present) {
            return false;
        }
        while (true) {
            String size = requireLine(in);
            int semicolon = size.indexOf(';');
            int length = Integer.parseInt((semicolon < 0 ? size : size.substring(0, semicolon)).trim(), 16);
            if (length == 0) {
                while (!requireLine(in).isEmpty()) {
                    // trailers
                }
                return semicolon >= 0 && size.substring(semicolon + 1).trim().equals("ieof");
            }
            file.write(in.readNBytes(length));
            requireLine(in);
        }
    }

    private static int indexOf(byte[] data, byte[] part) {
        outer:
        for (int i = 0; i + part.length <= data.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** A line without its CRLF; null at the end of the stream. */
    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int b; (b = in.read()) != '\n'; ) {
            if (b < 0) {
                return line.length() == 0 ? null : line.toString();
            }
            if (b != '\r') {
                line.append((char) b);
            }
        }
        return line.toString();
    }

    /** A line within a request: the stream may not end here. */
    private static String requireLine(InputStream in) throws IOException {
        String line = readLine(in);
        if (line == null) {
            throw new IOException("closed within a request");
        }
        return line;
    }
}
