package app.core;

import android.app.Application;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The cloud scan's ICAP exchange against a local ICAP server on a free port. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IcapClientTest {

    /** Serves one connection: for each reply, reads the request head (first time) and the chunked body if any, then answers. */
    private static CompletableFuture<byte[]> serve(ServerSocket server, boolean chunked, String... replies) {
        return CompletableFuture.supplyAsync(() -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (Socket socket = server.accept()) {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                OutputStream out = socket.getOutputStream();
                boolean head = true;
                for (String reply : replies) {
                    while (head && !readLine(in).isEmpty()) { }
                    head = false;
                    if (chunked) for (int size; (size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) {
                        byte[] chunk = new byte[size];
                        in.readFully(chunk);
                        body.write(chunk);
                    }
                    if (chunked) readLine(in);
                    out.write(reply.getBytes(StandardCharsets.UTF_8));
                    out.flush();
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            return body.toByteArray();
        });
    }

    private static String readLine(DataInputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int b; (b = in.read()) != '\n'; ) {
            if (b < 0) throw new IOException("closed");
            if (b != '\r') sb.append((char) b);
        }
        return sb.toString();
    }

    private static File sample(int size) throws IOException {
        byte[] data = new byte[size];
        for (int i = 0; i < size; i++) data[i] = (byte) i;
        File f = File.createTempFile("sample", ".apk");
        f.deleteOnExit();
        Files.write(f.toPath(), data);
        return f;
    }

    @Test
    public void respmodSendsPreviewThenRestAfterContinueAndReadsVerdict() throws Exception {
        File file = sample(12000);
        try (ServerSocket server = new ServerSocket(0)) {
            CompletableFuture<byte[]> received = serve(server, true,
                    "ICAP/1.0 100 Continue\r\n\r\n",
                    "ICAP/1.0 200 OK\r\nX-Infection-Found: Type=0; Threat=Test.Sample:a:b\r\nEncapsulated: null-body=0\r\n\r\n");
            IcapClient client = new IcapClient();
            client.previewLength = 4096;
            IcapClient.Outcome outcome = client.respmod(new URI("icap://127.0.0.1:" + server.getLocalPort() + "/scan"), file);

            assertEquals(IcapClient.Outcome.OK, outcome);
            assertEquals(Arrays.asList(100, 200), client.statusCodes);
            assertEquals("Type=0; Threat=Test.Sample:a:b", client.responseHeaders.get("x-infection-found"));
            assertArrayEquals(Files.readAllBytes(file.toPath()), received.get(10, TimeUnit.SECONDS));
        }
    }

    @Test
    public void noContentToPreviewEndsTheCallWithoutSendingTheRest() throws Exception {
        File file = sample(10000);
        try (ServerSocket server = new ServerSocket(0)) {
            CompletableFuture<byte[]> received = serve(server, true, "ICAP/1.0 204 No Content\r\n\r\n");
            IcapClient client = new IcapClient();
            client.previewLength = 4096;
            IcapClient.Outcome outcome = client.respmod(new URI("icap://127.0.0.1:" + server.getLocalPort() + "/scan"), file);

            assertEquals(IcapClient.Outcome.OK, outcome);
            assertEquals(204, client.statusCode);
            assertTrue(client.previewComplete);
            assertEquals(4096, received.get(10, TimeUnit.SECONDS).length);
        }
    }

    @Test
    public void optionsReadsChunkedBodyAndRejectsNonIcapReply() throws Exception {
        try (ServerSocket server = new ServerSocket(0)) {
            serve(server, false, "ICAP/1.0 200 OK\r\nEncapsulated: opt-body=0\r\n\r\n5\r\nhello\r\n0\r\n\r\n");
            IcapClient client = new IcapClient();
            assertEquals(IcapClient.Outcome.OK, client.options(new URI("icap://127.0.0.1:" + server.getLocalPort() + "/scan")));
            assertEquals("hello", new String(client.body, StandardCharsets.UTF_8));
        }
        try (ServerSocket server = new ServerSocket(0)) {
            serve(server, false, "HTTP/1.1 200 OK\r\n\r\n");
            IcapClient client = new IcapClient();
            assertEquals(IcapClient.Outcome.MALFORMED_REPLY, client.options(new URI("icap://127.0.0.1:" + server.getLocalPort() + "/scan")));
        }
        try (ServerSocket server = new ServerSocket(0)) {
            int port = server.getLocalPort();
            server.close();
            assertEquals(IcapClient.Outcome.CANT_CONNECT, new IcapClient().options(new URI("icap://127.0.0.1:" + port + "/scan")));
        }
    }
}
