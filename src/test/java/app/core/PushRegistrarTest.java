package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The push registration request (device token to the push backend) against a local HTTP server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushRegistrarTest {

    private HttpServer server;
    private final AtomicReference<String[]> request = new AtomicReference<>();
    private volatile int status;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/push/register", exchange -> {
            request.set(new String[] {new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                    exchange.getRequestHeaders().getFirst("Authorization"), exchange.getRequestHeaders().getFirst("User-Agent"),
                    exchange.getRequestHeaders().getFirst("X-Api-Key"), exchange.getRequestMethod()});
            byte[] body = "{\"error\":\"e\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Registers and returns what the callback got: "success", "error CODE BODY" or "failure". */
    private String register(PushRegistrar registrar, String url, String token, String headers) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("tenant_id", "t1");
        params.put("device_token", "dev-2");
        params.put("platform", "GCM");
        CompletableFuture<String> outcome = new CompletableFuture<>();
        registrar.register("dev-2", url, params, registrar.extra, token, headers, null, new ResultCallback<String>() {
            @Override public void onError(int code, String body) { outcome.complete("error " + code + " " + body); }
            @Override public void onSuccess(String clientId) { outcome.complete("success"); }
            @Override public void onFailure(Throwable th) { outcome.complete("failure"); }
        });
        return outcome.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void postsDeviceTokenAndKeepsItOnSuccess() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String endpoint = "http://127.0.0.1:" + server.getAddress().getPort() + "/push";
        PushRegistrar registrar = new PushRegistrar(app, endpoint, "app1", "PUSH/na");
        SharedPreferences prefs = registrar.prefs;

        status = 200;
        assertEquals("success", register(registrar, HttpRequests.appendPath(endpoint, "register"), "ccr1", "{\"X-Api-Key\":\"k\"}"));
        String[] sent = request.get();
        JSONObject body = new JSONObject(sent[0]);
        assertEquals("dev-2", body.getString("device_token"));
        assertEquals("GCM", body.getString("platform"));
        assertEquals("Bearer ccr1", sent[1]);
        assertEquals("PUSH/na", sent[2]);
        assertEquals("k", sent[3]);
        assertEquals("POST", sent[4]);
        assertEquals("dev-2", prefs.getString("deviceToken", ""));
    }

    @Test
    public void refusalAndDeadServerReachTheCallbackAndKeepNoToken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String endpoint = "http://127.0.0.1:" + server.getAddress().getPort() + "/push/register";
        PushRegistrar registrar = new PushRegistrar(app, endpoint, "app1");

        status = 500;
        assertEquals("error 500 {\"error\":\"e\"}", register(registrar, endpoint, null, null));
        assertEquals(null, request.get()[1]);
        server.stop(0);
        assertEquals("failure", register(registrar, endpoint, null, null));
        assertTrue(registrar.prefs.getString("deviceToken", "").isEmpty());
    }
}
