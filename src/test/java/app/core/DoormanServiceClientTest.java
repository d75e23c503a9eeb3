package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The doorman service-information request against a local HTTP server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DoormanServiceClientTest {

    private HttpServer server;
    /** Replies in order: status, then body; "" for a status means the Authorization must be "Bearer t2" for 200, else 401. */
    private final ConcurrentLinkedQueue<String[]> replies = new ConcurrentLinkedQueue<>();
    private final List<String[]> requests = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/tokens", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (requests) {
                requests.add(new String[] {body, exchange.getRequestHeaders().getFirst("Authorization"),
                        exchange.getRequestHeaders().getFirst("User-Agent")});
            }
            String[] reply = replies.poll();
            if (reply.length > 2) exchange.getResponseHeaders().add("Retry-After", reply[2]);
            byte[] out = reply[1].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(Integer.parseInt(reply[0]), out.length == 0 ? -1 : out.length);
            try (OutputStream o = exchange.getResponseBody()) {
                o.write(out);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private DoormanServiceClient client(StatusSource source, String keyId, String keySecret) {
        return new DoormanServiceClient("http://127.0.0.1:" + server.getAddress().getPort() + "/tokens", source,
                ConnectionFactory.getDefault(), "ua/1", new LiveDataExtensionsKt(), "user", "sha1pw", keyId, keySecret, "eu");
    }

    private static HashMap<String, Integer> apis() {
        HashMap<String, Integer> apis = new HashMap<>();
        apis.put("cosmos.client_api", 2);
        return apis;
    }

    /** A CCR token source: hands out token, refreshes to "t2" with the given status. */
    private static final class Tokens implements StatusSource {
        String token;
        final int refreshStatus;
        int refreshes;

        Tokens(String token, int refreshStatus) {
            this.token = token;
            this.refreshStatus = refreshStatus;
        }

        @Override public String getAccessToken() { return token; }
        @Override public void setPaused(boolean paused) { }
        @Override public String getClientUuid() { return "c"; }
        @Override public int refreshToken() {
            refreshes++;
            if (refreshStatus == 200) token = "t2";
            return refreshStatus;
        }
    }

    @Test
    public void postsRequestedApisWithSimpleCredentialsAndReadsServices() throws Exception {
        replies.add(new String[] {"200", "{\"allowed_apis\":{\"cosmos.client_api\":{\"serviceUrl\":\"u\"}}}"});
        DoormanServiceClient.ServiceInformationResult result = client(null, null, null).requestServices(apis());

        assertEquals(200, result.getHttpResult());
        assertEquals("u", result.getJsonObject().getJSONObject("allowed_apis").getJSONObject("cosmos.client_api").getString("serviceUrl"));
        JSONObject sent = new JSONObject(requests.get(0)[0]);
        assertEquals(2, sent.getJSONObject("request_apis").getJSONObject("cosmos.client_api").getInt("version"));
        assertEquals("simple", sent.getString("auth_type"));
        assertEquals("user", sent.getJSONObject("credentials").getString("username"));
        assertEquals("sha1pw", sent.getJSONObject("credentials").getString("password_sha1"));
        assertNull(requests.get(0)[1]);
        assertEquals("ua/1", requests.get(0)[2]);
    }

    @Test
    public void apiKeyGoesAsBasicAuthWithRegionAndBearerWithoutCredentials() throws Exception {
        replies.add(new String[] {"200", "{}"});
        replies.add(new String[] {"200", "{}"});
        client(null, "id", "secret").requestServices(apis());
        client(new Tokens("t1", 200), "id", "secret").requestServices(apis());

        JSONObject basic = new JSONObject(requests.get(0)[0]);
        assertEquals("Basic " + Base64.getEncoder().encodeToString("id:secret".getBytes(StandardCharsets.UTF_8)), requests.get(0)[1]);
        assertEquals("eu", basic.getString("region"));
        assertFalse(basic.has("auth_type"));
        JSONObject bearer = new JSONObject(requests.get(1)[0]);
        assertEquals("Bearer t1", requests.get(1)[1]);
        assertFalse(bearer.has("auth_type") || bearer.has("credentials") || bearer.has("region"));
    }

    @Test
    public void expiredTokenIsRefreshedAndRefusedRefreshEndsTheRequest() throws Exception {
        replies.add(new String[] {"401", ""});
        replies.add(new String[] {"200", "{\"license\":{\"state\":\"valid\"}}"});
        Tokens tokens = new Tokens("t1", 200);
        DoormanServiceClient.ServiceInformationResult result = client(tokens, null, null).requestServices(apis());
        assertEquals(200, result.getHttpResult());
        assertEquals("valid", result.getJsonObject().getJSONObject("license").getString("state"));
        assertEquals("Bearer t2", requests.get(1)[1]);

        replies.add(new String[] {"401", ""});
        assertEquals(401, client(new Tokens("t1", 403), null, null).requestServices(apis()).getHttpResult());
        assertEquals(3, requests.size());

        // no token and a refused refresh: nothing is sent
        assertEquals(403, client(new Tokens("", 403), null, null).requestServices(apis()).getHttpResult());
        assertEquals(3, requests.size());
    }

    @Test
    public void tooManyRequestsWaitsRetryAfterThenRetries() throws Exception {
        replies.add(new String[] {"429", "", "1"});
        replies.add(new String[] {"200", "{}"});
        long start = System.nanoTime();
        DoormanServiceClient.ServiceInformationResult result = client(null, null, null).requestServices(apis());
        assertEquals(200, result.getHttpResult());
        assertEquals(2, requests.size());
        assertTrue(System.nanoTime() - start >= 900_000_000L);
    }
}
