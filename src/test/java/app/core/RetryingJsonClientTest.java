package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The DIS upload client (JSON POST with retries) against a local HTTP server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetryingJsonClientTest {

    private HttpServer server;
    /** Replies in order: status [, Retry-After]. */
    private final ConcurrentLinkedQueue<String[]> replies = new ConcurrentLinkedQueue<>();
    /** Per request: path, body, Authorization, X-Api-Key, X-Extra, Content-Type. */
    private final List<String[]> requests = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (requests) {
                requests.add(new String[] {exchange.getRequestURI().getPath(), body,
                        exchange.getRequestHeaders().getFirst("Authorization"), exchange.getRequestHeaders().getFirst("X-Api-Key"),
                        exchange.getRequestHeaders().getFirst("X-Extra"), exchange.getRequestHeaders().getFirst("Content-Type")});
            }
            String[] reply = replies.poll();
            if (reply.length > 1) exchange.getResponseHeaders().add("Retry-After", reply[1]);
            exchange.sendResponseHeaders(Integer.parseInt(reply[0]), -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private RetryingJsonClient client(StatusSource source) {
        return new RetryingJsonClient("http://127.0.0.1:" + server.getAddress().getPort() + "/dis/v1", source,
                "{\"X-Api-Key\":\"k1\"}", "{\"X-Extra\":\"e1\"}", ConnectionFactory.getDefault(), "ua", new LiveDataExtensionsKt());
    }

    /** A CCR token source whose refresh hands out "t1", "t2"... */
    private static final class Tokens implements StatusSource {
        String token = "t0";
        int refreshes;

        @Override public String getAccessToken() { return token; }
        @Override public void setPaused(boolean paused) { }
        @Override public String getClientUuid() { return "c"; }
        @Override public int refreshToken() {
            token = "t" + ++refreshes;
            return 200;
        }
    }

    @Test
    public void postsJsonBodyWithConfiguredHeadersToTopicPath() throws Exception {
        replies.add(new String[] {"200"});
        assertEquals(200, client(null).post("/topic/app-list-update", "{\"installed_apps\":{}}"));

        String[] sent = requests.get(0);
        assertEquals("/dis/v1/topic/app-list-update", sent[0]);
        assertEquals("{\"installed_apps\":{}}", sent[1]);
        assertNull(sent[2]);
        assertEquals("k1", sent[3]);
        assertEquals("e1", sent[4]);
        assertEquals("application/json", sent[5]);
    }

    @Test
    public void refusedAccessEndsWithoutTokensAndRefreshesBearerWithTokens() throws Exception {
        replies.add(new String[] {"401"});
        assertEquals(401, client(null).post("/status", "{}"));
        assertEquals(1, requests.size());

        replies.add(new String[] {"401"});
        replies.add(new String[] {"200"});
        Tokens tokens = new Tokens();
        assertEquals(200, client(tokens).post("/status", "{}"));
        assertEquals("Bearer " + "t1", requests.get(1)[2]);
        assertEquals("Bearer " + "t2", requests.get(2)[2]);
    }

    @Test
    public void tooManyRequestsWaitsRetryAfterThenRetries() throws Exception {
        replies.add(new String[] {"429", "1"});
        replies.add(new String[] {"200"});
        long start = System.nanoTime();
        assertEquals(200, client(null).post("/status", "{}"));
        assertEquals(2, requests.size());
        assertTrue(System.nanoTime() - start >= 900_000_000L);
    }
}
