package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.standins.StandIns;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The doorman service-information request against the token server's stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DoormanServiceClientTest {

    private static DoormanServiceClient client(StatusSource source, String user, String keyId, String keySecret) {
        return new DoormanServiceClient("https://api.auth.example/doorman/v1/tokens", source,
                ConnectionFactory.getDefault(), "ua/1", new LiveDataExtensionsKt(), user, "sha1pw", keyId, keySecret, "eu");
    }

    private static HashMap<String, Integer> apis() {
        HashMap<String, Integer> apis = new HashMap<>();
        apis.put("cosmos", 2);
        return apis;
    }

    /** What the stand-in was sent that names marker (a user, a key id, a token). */
    private static List<Map<String, String>> sent(String marker) {
        return StandIns.requests("doorman").stream().filter(r -> (r.get("body") + r.get("authorization")).contains(marker))
                .collect(Collectors.toList());
    }

    /** A CCR token source: hands out token, refreshes to a token the stand-ins issued, or refuses with the given status. */
    private static final class Tokens implements StatusSource {
        String token;
        final int refreshStatus;

        Tokens(String token, int refreshStatus) {
            this.token = token;
            this.refreshStatus = refreshStatus;
        }

        @Override public String getAccessToken() { return token; }
        @Override public void setPaused(boolean paused) { }
        @Override public String getClientUuid() { return "c"; }
        @Override public int refreshToken() {
            if (refreshStatus == 200) token = StandIns.issue("ccr-client");
            return refreshStatus;
        }
    }

    @Test
    public void postsRequestedApisWithSimpleCredentialsAndReadsServices() throws Exception {
        DoormanServiceClient.ServiceInformationResult result = client(null, "simple-user", null, null).requestServices(apis());

        assertEquals(200, result.getHttpResult());
        assertEquals("https://cosmos.service.example/%s",
                result.getJsonObject().getJSONObject("allowed_apis").getJSONObject("cosmos").getJSONObject("client_api").getString("service_url"));
        Map<String, String> request = sent("simple-user").get(0);
        JSONObject body = new JSONObject(request.get("body"));
        assertEquals(2, body.getJSONObject("request_apis").getJSONObject("cosmos").getInt("version"));
        assertEquals("simple", body.getString("auth_type"));
        assertEquals("sha1pw", body.getJSONObject("credentials").getString("password_sha1"));
        assertNull(request.get("authorization"));
        assertEquals("ua/1", request.get("user-agent"));
    }

    @Test
    public void apiKeyGoesAsBasicAuthWithRegionAndBearerWithoutCredentials() throws Exception {
        assertEquals(200, client(null, "user", "key-id-1", "secret").requestServices(apis()).getHttpResult());
        String token = StandIns.issue("ccr-client");
        assertEquals(200, client(new Tokens(token, 200), "user", "id", "secret").requestServices(apis()).getHttpResult());

        String basic = "Basic " + Base64.getEncoder().encodeToString("key-id-1:secret".getBytes(StandardCharsets.UTF_8));
        JSONObject withKey = new JSONObject(sent(basic).get(0).get("body"));
        assertEquals("eu", withKey.getString("region"));
        assertFalse(withKey.has("auth_type"));
        JSONObject withBearer = new JSONObject(sent("Bearer " + token).get(0).get("body"));
        assertFalse(withBearer.has("auth_type") || withBearer.has("credentials") || withBearer.has("region"));
    }

    @Test
    public void unknownTokenIsRefreshedAndRefusedRefreshEndsTheRequest() throws Exception {
        Tokens tokens = new Tokens("expired-1", 200);
        DoormanServiceClient.ServiceInformationResult result = client(tokens, "user", null, null).requestServices(apis());
        assertEquals(200, result.getHttpResult());
        assertEquals("invalid", result.getJsonObject().getJSONObject("license").getString("state"));
        assertEquals(1, sent("Bearer expired-1").size());
        assertEquals(1, sent("Bearer " + tokens.token).size());

        assertEquals(401, client(new Tokens("expired-2", 403), "user", null, null).requestServices(apis()).getHttpResult());
        assertEquals(1, sent("Bearer expired-2").size());

        // no token and a refused refresh: nothing is sent
        int asked = StandIns.requests("doorman").size();
        assertEquals(403, client(new Tokens("", 403), "user", null, null).requestServices(apis()).getHttpResult());
        assertEquals(asked, StandIns.requests("doorman").size());
    }

    @Test
    public void tooManyRequestsWaitsRetryAfterThenRetries() throws Exception {
        // more than three requests a second from one client: the fourth is told to retry after a second
        DoormanServiceClient busy = client(null, "busy-user", null, null);
        long longest = 0;
        for (int i = 0; i < 10 && longest < 900_000_000L; i++) {
            long start = System.nanoTime();
            assertEquals(200, busy.requestServices(apis()).getHttpResult());
            longest = Math.max(longest, System.nanoTime() - start);
        }
        assertTrue(longest >= 900_000_000L);
        assertTrue(StandIns.lines().stream().anyMatch(line -> line.contains("429, too many requests from busy-user")));
    }

    @Test
    public void anAnswerThatIsNoJsonIsNoSuccessAndIsAskedAgain() throws Exception {
        // a server that answers 200 with a body that is no JSON, then with the services
        AtomicInteger asked = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = (asked.incrementAndGet() == 1 ? "<html>" : "{\"allowed_apis\":{}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            DoormanServiceClient.ServiceInformationResult result = new DoormanServiceClient("http://127.0.0.1:" + server.getAddress().getPort() + "/",
                    null, ConnectionFactory.getDefault(), "ua/1", new LiveDataExtensionsKt(), "user", "sha1pw", null, null, "eu").requestServices(apis());
            assertEquals(200, result.getHttpResult());
            assertTrue(result.getJsonObject().has("allowed_apis"));
            assertEquals(2, asked.get());
        } finally {
            server.stop(0);
        }
    }
}
