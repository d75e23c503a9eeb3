package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The CCR access token request against a local HTTP server: kept on success, a refusal reported to the sink. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthTokenClientTest {

    @Test
    public void keepsTokenOrReportsRefusal() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        int[] status = {200};
        String[] sent = new String[1];
        server.createContext("/token", exchange -> {
            sent[0] = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] body = (status[0] == 200 ? "{\"access_token\":\"a1\"}" : "{\"error\":\"denied\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status[0], body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            List<Integer> authErrors = new ArrayList<>();
            AuthTokenClient client = new AuthTokenClient(RuntimeEnvironment.getApplication(),
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/token", "uuid-1", "pw-1",
                    ConnectionFactory.getDefault(), "ccr/1", new LiveDataExtensionsKt(), authErrors::add);

            assertEquals(200, client.refreshToken());
            assertEquals("a1", client.getAccessToken());
            assertEquals("uuid-1", new JSONObject(sent[0]).getString("client_uuid"));
            assertEquals("pw-1", new JSONObject(sent[0]).getString("client_password"));

            status[0] = 403;
            assertEquals(403, client.refreshToken());
            assertEquals(List.of(403), authErrors);
        } finally {
            server.stop(0);
        }
    }
}
