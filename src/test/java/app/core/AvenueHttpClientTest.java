package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The privacy sublicence request to the avenue backend against a local HTTP server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AvenueHttpClientTest {

    @Test
    public void postsFeaturesWithTokenAndSortsReplies() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicReference<String[]> request = new AtomicReference<>();
        int[] status = {200};
        server.createContext("/avenue", exchange -> {
            request.set(new String[] {exchange.getRequestMethod(), exchange.getRequestHeaders().getFirst("Authorization"),
                    exchange.getRequestHeaders().getFirst("User-Agent"),
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)});
            if (status[0] == 429) {
                exchange.getResponseHeaders().set("Retry-After", "120");
            }
            byte[] body = "{\"sublicense\":\"s1\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status[0], body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/avenue";
            StatusSource token = new StatusSource() {
                @Override public String getAccessToken() { return "t0k"; }
                @Override public void setPaused(boolean paused) { }
                @Override public String getClientUuid() { return null; }
                @Override public int refreshToken() { return 0; }
            };
            AvenueHttpClient client = new AvenueHttpClient(url, token, ConnectionFactory.getDefault(), "avenue/1",
                    new LiveDataExtensionsKt());

            AvenueHttpClient.RequestResult ok = client.sendRequest(url);
            assertEquals(200, ok.httpResult);
            assertEquals("{\"sublicense\":\"s1\"}", ok.input);
            assertEquals("POST", request.get()[0]);
            assertEquals("Bearer t0k", request.get()[1]);
            assertEquals("avenue/1", request.get()[2]);
            assertEquals("VPN", new JSONObject(request.get()[3]).getJSONArray("supported_features").getString(0));

            status[0] = 429;
            AvenueHttpClient.RequestResult busy = client.sendRequest(url);
            assertEquals(429, busy.httpResult);
            assertNull(busy.input);
            assertEquals(120, client.retryAfterSeconds);

            status[0] = 500;
            assertEquals(500, client.sendRequest(url).httpResult);
        } finally {
            server.stop(0);
        }
    }
}
