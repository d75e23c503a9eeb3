package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The URL-reputation (lorsp) configuration fetched from doorman against a local HTTP server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigFetcherTest {

    @Test
    public void postsSimpleAuthAndReadsServiceOrReportsRefusal() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicReference<String[]> request = new AtomicReference<>();
        int[] status = {200};
        server.createContext("/tokens", exchange -> {
            request.set(new String[] {new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                    exchange.getRequestHeaders().getFirst("User-Agent")});
            byte[] body = ("{\"allowed_apis\":{\"lorsp\":{\"fr\":{\"service_url\":\"https://nrs.test/q\",\"ttl\":\" 300 \","
                    + "\"params\":{\"apikey\":\"k9\"}}}}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status[0], body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/tokens";
            AuthRequest auth = new AuthRequest("simple", "lorsp-android", "user", "sha1pw",
                    Collections.singletonList(new ScanSettingsViewModel.Setting("lorsp")));
            ConfigFetcher fetcher = new ConfigFetcher(url, "lorsp/1.0", auth, null);
            ApiConfig config = fetcher.fetchConfig();

            assertEquals(1, fetcher.getStatus());
            assertEquals("https://nrs.test/q", config.getServiceUrl("lorsp", "fr"));
            assertEquals(300L, config.getTtl("lorsp", "fr"));
            assertEquals(Collections.singletonMap("apikey", "k9"), config.getParams("lorsp", "fr", "params"));
            JSONObject sent = new JSONObject(request.get()[0]);
            assertEquals("simple", sent.getString("auth_type"));
            assertEquals("lorsp-android", sent.getString("client_name"));
            assertEquals(1, sent.getJSONObject("request_apis").getJSONObject("lorsp").getInt("version"));
            assertEquals("user", sent.getJSONObject("credentials").getString("username"));
            assertEquals("lorsp/1.0", request.get()[1]);

            status[0] = 403;
            assertNull(fetcher.fetchConfig());
            assertEquals(4, fetcher.getStatus());
        } finally {
            server.stop(0);
        }
    }
}
