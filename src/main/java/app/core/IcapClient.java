/*
 * Implements a blocking ICAP/1.0 client that sends OPTIONS and RESPMOD requests over one plain or
 * TLS socket per call. Both public calls follow the same path: connect opens the socket,
 * writeHeader sends the request line and headers, writeFile streams a file as chunked data,
 * readResponse parses the status line and headers, and readBody skips a header section and
 * collects chunked data. Results are left in the package-private response fields, which reset
 * clears at the start of each call. Another thread can set cancelled and call disconnect; both
 * public calls then return CANCELLED.
 */
package app.core;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.MalformedChunkCodingException;

public final class IcapClient {
    private URI requestUri;
    private final Map<String, String> requestHeaders = new LinkedHashMap<>();

    /**
     * Volatile and guarded by this in connect and disconnect, so a thread other than the caller
     * can close it.
     */
    private volatile Socket socket;
    public volatile boolean cancelled;

    /**
     * A value below zero means RESPMOD is sent without a preview; respmod reads it once at the
     * start of each call.
     */
    int previewLength = -1;
    boolean allowContinue;
    boolean useTls;
    /**
     * Written after requestHeaders on every request, in insertion order.
     */
    Map<String, String> extraHeaders = new LinkedHashMap<>();
    String userAgent;

    int statusCode;
    /**
     * Case-insensitive keys, so a server header "encapsulated" is still found by
     * get("Encapsulated"), and headers differing only in case keep the later value.
     */
    final Map<String, String> responseHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    byte[] body;
    long bytesSent;
    long bytesReceived;
    long elapsedMillis;
    boolean previewComplete;
    /**
     * reset does not clear this list, so it keeps one entry per status line read during this
     * client's lifetime, including -1 for unparsable ones.
     */
    List<Integer> statusCodes = new ArrayList<>();

    /**
     * Selects the method token that writeHeader puts at the start of the request line.
     */
    enum RequestType {
        ICAP_REQUEST_OPTIONS,
        ICAP_REQUEST_RESPMOD
    }

    public enum Outcome {
        OK(1),
        CANCELLED(2),
        CANT_CONNECT(3),
        SERVER_NOT_TRUSTED(4),
        NO_CONTENT(5),
        UNEXPECTED_100(6),
        UNEXPECTED_CLOSE(7),
        MALFORMED_REPLY(8),
        READ_TIMEOUT(9),
        SKELETON_APK_REQUIRED(10);

        /**
         * Each constant carries a distinct fixed number from 1 to 10.
         */
        final int code;

        Outcome(int code) {
            this.code = code;
        }
    }

    /**
     * Skips the first size bytes, the encapsulated header section before opt-body, then decodes
     * chunks into body until a zero-length chunk. Failures become outcomes, and body always holds
     * whatever was decoded so far, even on error.
     */
    private Outcome readBody(InputStream stream, int size) {
        Outcome outcome = Outcome.OK;
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();

        try {
            if (size > 0) {
                int bytesRead = 0;
                do {
                    // skip may return 0 without meaning end of stream, so a single read tells a
                    // stalled skip apart from EOF. Example: with size 150 and skip returning 100
                    // then 0, one byte is read, giving 101, and skipping resumes.
                    long skipped = stream.skip(size - bytesRead);
                    if (skipped <= 0) {
                        if (stream.read() < 0) throw new EOFException("Unexpected end of stream");
                        skipped = 1;
                    }
                    bytesRead += (int) skipped;
                } while (bytesRead < size);
            }
            while (readChunk(stream, byteStream) > 0);
        } catch (SocketTimeoutException e) {
            outcome = Outcome.READ_TIMEOUT;
        } catch (MalformedChunkCodingException e) {
            outcome = Outcome.MALFORMED_REPLY;
        } catch (IOException e) {
            outcome = Outcome.UNEXPECTED_CLOSE;
        } catch (NumberFormatException e) {
            outcome = Outcome.MALFORMED_REPLY;
        }

        body = byteStream.toByteArray();
        return outcome;
    }

    /**
     * Writes one chunk as hex length, CRLF, data, CRLF. Example: len 5000 gives "1388\r\n" plus
     * 5000 bytes plus "\r\n". The ieof extension is added only to a zero-length chunk sent with
     * last true, giving "0; ieof\r\n\r\n".
     */
    private static final void writeChunk(byte[] b, int len, OutputStream out, boolean last) throws IOException {
        out.write(Integer.toHexString(len).getBytes("UTF-8"));
        if (last && len == 0) out.write("; ieof".getBytes("UTF-8"));
        out.write("\r\n".getBytes("UTF-8"));
        if (len > 0) out.write(b, 0, len);
        out.write("\r\n".getBytes("UTF-8"));
        out.flush();
    }

    /**
     * Reads one chunk and copies its data to out, returning its length so the caller can stop at
     * 0. A bad hex size throws NumberFormatException, which readBody maps to MALFORMED_REPLY.
     */
    private static int readChunk(InputStream in, OutputStream out) throws IOException {
        StringBuffer header = new StringBuffer();
        int len = -1;
        // Collects header characters until CR, which must be followed directly by LF.
        for (int i = -1; i != '\r'; ) {
            i = in.read();
            if (i == -1) throw new EOFException("Unexpected end of chunk header");
            if (i == '\r') {
                String chunkHeader = header.toString().trim();
                int separatorIdx = chunkHeader.indexOf(';');
                // Drops any chunk extension. Example: "1a; ieof" becomes "1a" and parses to 26.
                chunkHeader = (separatorIdx > 0) ? chunkHeader.substring(0, separatorIdx) : chunkHeader;
                len = Integer.parseInt(chunkHeader, 16);
                // Consume the newline following the chunk len
                if (in.read() != '\n') throw new MalformedChunkCodingException("Newline expected");
            } else {
                header.append((char) i);
            }
        }

        if (len < 0) throw new MalformedChunkCodingException("Invalid chunk size");
        // The buffer is capped at 8192 bytes so a huge declared size does not allocate it all at
        // once. A zero-length chunk allocates an empty buffer and skips the copy loop.
        byte[] buffer = new byte[Math.min(len, 8192)];
        int remaining = len;
        while (remaining > 0) {
            int n = in.read(buffer, 0, Math.min(remaining, buffer.length));
            if (n < 0) throw new EOFException("Unexpected end of chunk");
            out.write(buffer, 0, n);
            remaining -= n;
        }

        // consume \r\n
        int i = in.read();
        // Every chunk, including the last zero-length one, must end with CRLF; anything else is
        // MALFORMED_REPLY.
        if (i != '\r')
            throw new MalformedChunkCodingException("Newline expected");
        i = in.read();
        if (i != '\n')
            throw new MalformedChunkCodingException("Newline expected");
        return len;
    }

    /**
     * Returns the second space-separated token of an ICAP/1.0 status line, or -1. Example:
     * "ICAP/1.0 204 No Content" gives 204; "HTTP/1.1 200 OK", "ICAP/1.0" alone or "ICAP/1.0 abc"
     * all give -1.
     */
    private static int parseStatusCode(String statusLine) {
        int statusCode = -1;
        String[] args = statusLine.split(" ");

        try {
            String serverVersion = args[0];
            if ("ICAP/1.0".equals(serverVersion.trim())) {
                statusCode = Integer.parseInt(args[1]);
            }
        } catch (NumberFormatException ignored) {
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }
        return statusCode;
    }

    /**
     * requestHeaders persists between calls, so a User-Agent put by an earlier call stays even
     * after userAgent is cleared.
     */
    private void addHostHeaders() {
        requestHeaders.put("Host", requestUri.getHost());
        if (!TextUtils.isEmpty(userAgent)) requestHeaders.put("User-Agent", userAgent);
    }

    /**
     * Returns true for null or empty s. Otherwise every character must lie strictly between min
     * and btm and must not appear in exceptions. Example: with min 32 and btm 127, a space (32)
     * already fails, as does tab or DEL.
     */
    static boolean hasOnlyAllowedChars(String s, int min, int btm, String exceptions) {
        if (TextUtils.isEmpty(s)) return true;
        if (exceptions == null) exceptions = "";
        for (int i = 0; i < s.length(); ++i) {
            char ch = s.charAt(i);
            if (ch <= min || ch >= btm || exceptions.indexOf(ch) != -1) return false;
        }
        return true;
    }

    /**
     * Emits "Key: value\r\n" per entry in map iteration order; a null map adds nothing.
     */
    private static StringBuilder appendHeaders(StringBuilder sb, Map<String, String> m) {
        if (null != m) {
            for (Map.Entry<String, String> entry : m.entrySet()) {
                sb.append(entry.getKey()).append(":").append(' ').append(entry.getValue()).append("\r\n");
            }
        }
        return sb;
    }

    /**
     * Sends size bytes of f, starting at byte startFrom, as chunks of at most 5000 bytes, always
     * ending with a zero-length chunk. atEof only marks that last chunk with ieof. Open or skip
     * failure gives NO_CONTENT, and a socket write failure gives UNEXPECTED_CLOSE.
     */
    private static Outcome writeFile(OutputStream out, File f,
                                     long size, long startFrom, boolean atEof) {
        FileInputStream fin = null;
        BufferedInputStream fis = null;
        try {
            // An empty range still needs the terminating zero chunk, so it is sent without opening
            // the file.
            if (size == 0) {
                Outcome oc = Outcome.OK;
                byte[] chunk = new byte[1];
                try {
                    writeChunk(chunk, 0, out, atEof);
                } catch (IOException e) {
                    oc = Outcome.UNEXPECTED_CLOSE;
                }

                return oc;
            }
            try {
                fin = new FileInputStream(f);
            } catch (IOException e) {
                return Outcome.NO_CONTENT;
            }
            try {
                fis = new BufferedInputStream(fin);
                if (startFrom > 0) {
                    int bytesRead = 0;
                    do {
                        // skip can return fewer bytes than asked, so it repeats until startFrom
                        // bytes are passed.
                        bytesRead += fis.skip(startFrom - bytesRead);
                    } while (bytesRead < startFrom);
                }
            } catch (IOException e) {
                return Outcome.NO_CONTENT;
            }

            int chunkSize = size > 5000 ? 5000 : (int) size;
            Outcome oc = Outcome.OK;
            byte[] chunk = new byte[chunkSize];
            long bytesLeft = size;
            int curChunkSize = chunkSize;
            int bytesRead = 0;
            do {
                // Once bytesLeft reaches 0, the next read asks for 0 bytes and returns 0, which
                // writes the terminating chunk and ends the loop. Example: size 12000 gives chunks
                // of 5000, 5000, 2000 and then 0.
                if (curChunkSize > bytesLeft) curChunkSize = (int) bytesLeft;
                try {
                    bytesRead = fis.read(chunk, 0, curChunkSize);
                    bytesLeft -= bytesRead;
                    // End of file is treated as a zero-length read, so a terminating chunk is
                    // still written.
                    if (bytesRead == -1) bytesRead = 0;
                } catch (IOException e) {
                    oc = Outcome.NO_CONTENT;
                    break;
                }
                try {
                    writeChunk(chunk, bytesRead, out, atEof);
                } catch (IOException e) {
                    oc = Outcome.UNEXPECTED_CLOSE;
                    break;
                }
            } while (bytesRead > 0);
            try {
                fis.close();
            } catch (IOException e) {
            }

            return oc;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Reads the status line and header lines up to an empty line, leaving in at the first byte
     * after the header section, which readBody relies on. Returns OK only once a status line has
     * been read.
     */
    private Outcome readResponse(BufferedInputStream in) {
        StringBuilder sb = new StringBuilder();
        boolean statusLineRead = false;
        lines:
        while (true) {
            int prevb = -1;
            try {
                while (true) {
                    int b = in.read();
                    if (b >= 0) {
                        // Any byte other than CR or LF belongs to the current line.
                        if (b != '\n' && b != '\r') {
                            sb.append((char) b);
                            prevb = b;
                            continue;
                        }
                        // Second half of a CRLF or LFCR pair: start over without a previous char
                        if ((prevb == '\r' || prevb == '\n') && b != prevb) continue lines;
                        // The first line break finishes the status line, and an unparsable one
                        // stops at once with MALFORMED_REPLY.
                        if (!statusLineRead) {
                            statusCode = parseStatusCode(sb.toString().trim());
                            statusCodes.add(statusCode);
                            statusLineRead = true;
                            if (statusCode == -1) {
                                return Outcome.MALFORMED_REPLY;
                            }
                            sb.setLength(0);
                            prevb = b;
                            continue;
                        }
                        // parseHeader returns false only for an empty line, which is the end of
                        // the header section. Example: "\r\n\r\n" after the last header yields an
                        // empty line at the second CR.
                        if (parseHeader(sb.toString().trim())) {
                            sb.setLength(0);
                            prevb = b;
                            continue;
                        }
                    }
                    // End of stream or empty line: swallow the rest of its line break
                    in.mark(1);
                    // Peeks one byte and consumes it only if it is CR or LF, so the LF of the
                    // closing CRLF is not left in front of the body.
                    int next = in.read();
                    in.reset();
                    if (next == '\r' || next == '\n') in.read();
                    break;
                }
            } catch (SocketTimeoutException e) {
                // The 60 second socket timeout set in connect surfaces here.
                return Outcome.READ_TIMEOUT;
            } catch (NullPointerException e) {
                // When not cancelled, this falls through to the final check, which returns OK or
                // MALFORMED_REPLY depending on whether the status line was read.
                if (cancelled) return Outcome.CANCELLED;
            } catch (IOException e) {
                // When cancelled, a closed-socket error falls through, and the public caller
                // reports CANCELLED.
                if (!cancelled) return Outcome.UNEXPECTED_CLOSE;
            }

            // Also reached at end of stream, so a reply that stops after its headers without an
            // empty line still counts as OK.
            return statusLineRead ? Outcome.OK : Outcome.MALFORMED_REPLY;
        }
    }

    /**
     * requestHeaders survives between calls, and each call overwrites only the keys it sets. A
     * respmod without a preview removes Preview.
     */
    private void reset() {
        // -1 is the same value parseStatusCode returns for an unreadable line. statusCodes,
        // extraHeaders and encapsulatedHeaders are not touched here.
        statusCode = -1;
        responseHeaders.clear();
        body = null;
        bytesSent = 0;
        bytesReceived = 0;
        elapsedMillis = 0;
        previewComplete = false;
    }

    private boolean parseHeader(String header) {
        if ("".equals(header)) return false;
        String[] values = header.split(":");
        int len = values.length;
        if (len > 1) {
            StringBuilder sb = new StringBuilder();
            sb.append(values[1]);
            for (int i = 2; i < len; i++) {
                sb.append(":").append(values[i]);
            }

            responseHeaders.put(values[0].trim(), sb.toString().trim());
        }
        return true;
    }

    /**
     * Sends OPTIONS with Encapsulated null-body=0, reads the reply headers, and reads the options
     * body when the reply declares opt-body. Each stage runs only if every earlier one returned
     * OK.
     */
    public final Outcome options(URI icapUri) {
        cancelled = false;
        reset();
        BufferedInputStream in = null;
        CountingOutputStream out = null;
        CountingInputStream cis = null;
        Outcome outcome = connect(icapUri);
        if (outcome == Outcome.OK) {
            try {
                out = new CountingOutputStream(socket.getOutputStream());
                cis = new CountingInputStream(socket.getInputStream());
                in = new BufferedInputStream(cis);
            } catch (IOException ex) {
                outcome = Outcome.UNEXPECTED_CLOSE;
            } catch (NullPointerException ex) {
                outcome = Outcome.UNEXPECTED_CLOSE;
            }
        }

        if (outcome == Outcome.OK) {
            addHostHeaders();
            // OPTIONS carries no encapsulated message, so null-body=0 tells the server nothing
            // follows the headers.
            requestHeaders.put("Encapsulated", "null-body=0");
            outcome = writeHeader(out, RequestType.ICAP_REQUEST_OPTIONS);
        }

        if (outcome == Outcome.OK) {
            outcome = readResponse(in);
        }

        if (outcome == Outcome.OK) {
            loop:
            {
                // Looks for an opt-body offset in the Encapsulated header. Example: "opt-body=0"
                // leads to readBody(in, 0), which goes straight to decoding chunks; without
                // opt-body no body is read and body stays null.
                String s = responseHeaders.get("Encapsulated");
                if (s != null) {
                    String[] headers = s.split(",");
                    for (String header : headers) {
                        int i = header.indexOf('=');
                        if (i > 0 && i < header.length()) {
                            String key = header.substring(0, i);
                            String value = header.substring(i + 1, header.length());
                            if (key.equals("opt-body")) {
                                int bodySize = -1;
                                try {
                                    bodySize = Integer.parseInt(value);
                                } catch (NumberFormatException nfe) {
                                }
                                // Breaking out of the labeled block stops at the first usable
                                // opt-body entry.
                                if (bodySize >= 0) {
                                    outcome = readBody(in, bodySize);
                                    break loop;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Byte counts are copied from the counting streams before they are closed, so they cover
        // the whole exchange.
        disconnect();
        if (out != null) {
            try {
                bytesSent = out.count;
                out.close();
            } catch (IOException ignored) {
            }
        }
        if (cis != null) {
            try {
                bytesReceived = cis.count;
                cis.close();
            } catch (IOException ignored) {
            }
        }
        if (in != null) {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }

        encapsulatedHeaders.clear();
        // A cancellation at any point overrides the stage outcome.
        return cancelled ? Outcome.CANCELLED : outcome;
    }

    /**
     * Holds the same lock as the socket creation in connect, so it cannot close a socket while
     * connect is storing it. socket is cleared only when close succeeds.
     */
    public final void disconnect() {
        synchronized (this) {
            if (socket != null) {
                try {
                    socket.close();
                    socket = null;
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Rejects a URI without the icap scheme or without a host by throwing IllegalArgumentException
     * rather than returning an outcome. The connect attempt times out after 5 seconds, and reads
     * then time out after 60 seconds.
     */
    private Outcome connect(URI icapUri) {
        requestUri = icapUri;
        if (!"icap".equals(requestUri.getScheme())) {
            throw new IllegalArgumentException("Wrong scheme in URI.");
        }

        if (requestUri.getHost() == null) {
            throw new IllegalArgumentException("No host in URI.");
        }

        // Stays CANT_CONNECT unless a plain socket is created in this call or a TLS handshake
        // passes hostname verification.
        Outcome outcome = Outcome.CANT_CONNECT;

        try {
            int port;
            SSLSocket sslSocket = null;
            synchronized (this) {
                if (cancelled) return Outcome.CANCELLED;
                // Checking cancelled under the same lock as disconnect means a cancel made before
                // this point stops the call before any socket is opened.
                if (socket == null || !socket.isConnected()) {
                    port = requestUri.getPort();
                    // The URI has no port, so 1344 is used.
                    if (port == -1) port = 1344;
                    if (useTls) {
                        SSLSocketFactory factory = SSLContext.getDefault().getSocketFactory();
                        sslSocket = (SSLSocket) factory.createSocket();
                        // Stored before connecting so that disconnect can close it.
                        socket = sslSocket;
                        sslSocket.connect(new InetSocketAddress(InetAddress.getByName(requestUri.getHost()), port), 5000);
                    } else {
                        Socket plainSocket = new Socket();
                        plainSocket.connect(new InetSocketAddress(InetAddress.getByName(requestUri.getHost()), port), 5000);
                        socket = plainSocket;
                    }

                    socket.setSoTimeout(60 * 1000);
                    if (sslSocket == null) outcome = Outcome.OK;
                }
            }
            if (sslSocket != null) {
                // The handshake runs outside the lock so that disconnect can close the socket.
                sslSocket.startHandshake();
                SSLSession session = sslSocket.getSession();

                // The handshake alone does not check the host name, so the session is also checked
                // with the platform's default HTTPS hostname verifier.
                if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(requestUri.getHost(), session)) {
                    throw new SSLHandshakeException("hostname verification failed");
                }
                outcome = Outcome.OK;
            }
        } catch (SSLHandshakeException e) {
            e.printStackTrace();
            // A failed handshake or a name mismatch both end here; other I/O errors leave
            // CANT_CONNECT.
            outcome = Outcome.SERVER_NOT_TRUSTED;
        } catch (NoSuchAlgorithmException ex) {
        } catch (IOException e) {
            // we got an IOException, assume it failed
        }

        return outcome;
    }

    /**
     * Sends a RESPMOD whose res-body is the file, optionally using a preview. The elapsed time is
     * measured from after the connection is set up until the last response header section is read.
     * Only the response headers are read, so body is left null by this call.
     */
    public final Outcome respmod(URI icapUri, File file) {
        cancelled = false;
        // The field is copied once so the Preview header and the preview length sent match even if
        // the field changes during the call.
        int previewLength = this.previewLength;

        file.getAbsolutePath();

        reset();
        // Checked after reset, so a missing or unreadable file leaves the response fields cleared
        // and opens no connection.
        if (!file.exists() || !file.isFile() || !file.canRead()) {
            file.getAbsolutePath();
            return Outcome.NO_CONTENT;
        }
        CountingOutputStream out = null;
        CountingInputStream cis = null;
        BufferedInputStream fis = null;

        Outcome outcome = connect(icapUri);
        if (outcome == Outcome.OK) {
            try {
                out = new CountingOutputStream(socket.getOutputStream());
                cis = new CountingInputStream(socket.getInputStream());
                fis = new BufferedInputStream(cis);
            } catch (IOException ex) {
                outcome = Outcome.UNEXPECTED_CLOSE;
            } catch (NullPointerException ex) {
                outcome = Outcome.UNEXPECTED_CLOSE;
            }
        }

        long start = System.currentTimeMillis();
        if (outcome == Outcome.OK) {
            addHostHeaders();
            // 399 is advertised only when allowContinue is set; 204 is always allowed.
            if (allowContinue) {
                requestHeaders.put("Allow", "204, 399");
            } else {
                requestHeaders.put("Allow", "204");
            }
            requestHeaders.put("Encapsulated", "res-body=0");
            // requestHeaders outlives the call, so a Preview left from an earlier call must be
            // removed when no preview is used.
            if (previewLength >= 0) {
                requestHeaders.put("Preview", Integer.toString(previewLength));
            } else {
                requestHeaders.remove("Preview");
            }
            outcome = writeHeader(out, RequestType.ICAP_REQUEST_RESPMOD);
        }
        try {
            long fileLength = file.length();
            long fileSent = 0;
            if (outcome == Outcome.OK) {
                if (previewLength >= 0) {
                    // When the whole file fits in the preview, the preview ends with "0; ieof" and
                    // the server should answer with its final response rather than 100. Example: a
                    // 3000-byte file with preview 4096 is sent as one 3000-byte chunk and then "0;
                    // ieof".
                    boolean atEof = (fileLength <= previewLength);
                    outcome = writeFile(out, file, previewLength, 0, atEof);
                    if (outcome == Outcome.OK) {
                        outcome = readResponse(fis);
                        if (outcome == Outcome.OK) {
                            // 100 Continue means the rest is wanted. Example: a 10000-byte file
                            // with preview 4096 then sends 5904 bytes starting at offset 4096, as
                            // chunks of 5000, 904 and 0.
                            if (statusCode == 100) {
                                if (!atEof) {
                                    fileSent = previewLength;
                                } else {
                                    // 100 after an ieof preview has nothing left to send, so the
                                    // call reports UNEXPECTED_100.
                                    outcome = Outcome.UNEXPECTED_100;
                                }
                            } else {
                                // Any status other than 100 is the final answer to the preview, so
                                // the call ends here without sending the rest.
                                disconnect();
                                if (out != null) {
                                    try {
                                        bytesSent = out.count;
                                        out.close();
                                    } catch (IOException ignored) {
                                    }
                                }
                                if (cis != null) {
                                    try {
                                        bytesReceived = cis.count;
                                        cis.close();
                                    } catch (IOException ignored) {
                                    }
                                }
                                if (fis != null) {
                                    try {
                                        fis.close();
                                    } catch (IOException ignored) {
                                    }
                                }
                                // previewComplete is set only on this path, where the preview
                                // reply was the final one.
                                previewComplete = true;
                                long stop = System.currentTimeMillis();
                                elapsedMillis = Math.max(0, stop - start);
                                return cancelled ? Outcome.CANCELLED : outcome;
                            }
                        }
                    }
                }
            }
            if (outcome == Outcome.OK) {
                // Without a preview, fileSent is 0 and the whole file is sent. After a 100, only
                // the part after the preview is sent. ieof is never used here.
                outcome = writeFile(out, file, (fileLength - fileSent), fileSent, false);
            }
            if (outcome == Outcome.OK) {
                // responseHeaders is not cleared between the preview reply and this one, so
                // headers from a 100 reply remain unless the final reply repeats them.
                outcome = readResponse(fis);
            }

            long stop = System.currentTimeMillis();
            elapsedMillis = Math.max(0, stop - start);
        } finally {
            disconnect();
            if (out != null) {
                try {
                    bytesSent = out.count;
                    out.close();
                } catch (IOException ignored) {
                }
            }
            if (cis != null) {
                try {
                    bytesReceived = cis.count;
                    cis.close();
                } catch (IOException ignored) {
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ignored) {
                }
            }
            // Runs on every path after the file check, including the early preview return.
            encapsulatedHeaders.clear();
        }

        return cancelled ? Outcome.CANCELLED : outcome;
    }

    /**
     * Builds the request line, then requestHeaders, extraHeaders and encapsulatedHeaders, then the
     * empty line that ends the header section. Everything is sent in one UTF-8 write.
     */
    private Outcome writeHeader(OutputStream out, RequestType icapReqType) {
        StringBuilder request = new StringBuilder();

        switch (icapReqType) {
            case ICAP_REQUEST_RESPMOD:
                request.append("RESPMOD");
                break;
            case ICAP_REQUEST_OPTIONS:
                request.append("OPTIONS");
                break;
        }
        request.append(" icap:").append(requestUri.getSchemeSpecificPart()).append(" ").append("ICAP/1.0").append("\r\n");
        request = appendHeaders(request, requestHeaders);
        request = appendHeaders(request, extraHeaders);
        request = appendHeaders(request, encapsulatedHeaders);
        // Entries apply to one request only; once written here they will not be sent again.
        encapsulatedHeaders.clear();
        request.append("\r\n");
        String req = request.toString();

        Outcome oc = Outcome.OK;
        try {
            out.write(req.getBytes("UTF-8"));
            out.flush();
        } catch (IOException e) {
            oc = Outcome.UNEXPECTED_CLOSE;
        }
        return oc;
    }

    /**
     * Package-private extra headers that are sent after extraHeaders. They are cleared once
     * written and again in the cleanup of options and respmod.
     */
    final Map<String, String> encapsulatedHeaders = new LinkedHashMap<>();
}
