package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The reputation-config request (ORSP config fetch through doorman) against a local HTTP server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PostRequestTest {

    @Test
    public void postsBodyAndSortsRepliesIntoResultCodes() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicReference<String[]> request = new AtomicReference<>();
        int[] status = {200};
        server.createContext("/tokens", exchange -> {
            request.set(new String[] {new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                    exchange.getRequestHeaders().getFirst("Content-Type"), exchange.getRequestHeaders().getFirst("X-Api-Key"),
                    exchange.getRequestHeaders().getFirst("User-Agent")});
            byte[] body = "{\"lorsp\":\n{\"endpoint\":\"e\"}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status[0], body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/tokens");
            PostRequest post = new PostRequest(url, 5000, "application/json", Collections.singletonMap("X-Api-Key", "k"), "lorsp-android");
            assertEquals(1, post.post("{\"auth_type\":\"simple\"}", 1));
            assertEquals("{\"lorsp\":{\"endpoint\":\"e\"}}", post.response.toString());
            assertEquals("{\"auth_type\":\"simple\"}", request.get()[0]);
            assertEquals("application/json", request.get()[1]);
            assertEquals("k", request.get()[2]);
            assertEquals("lorsp-android", request.get()[3]);

            status[0] = 412;
            assertEquals(4, post.post("{}", 1));
            status[0] = 500;
            assertEquals(3, post.post("{}", 1));
            assertEquals(500, post.responseCode);
        } finally {
            server.stop(0);
        }
        int port;
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        assertEquals(5, new PostRequest(new URL("http://127.0.0.1:" + port + "/tokens"), 5000, null, null, null).post("{}", 1));
    }
}
