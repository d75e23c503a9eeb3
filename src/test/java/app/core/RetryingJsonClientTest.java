package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.standins.StandIns;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The DIS upload client (JSON POST with retries) with the DIS stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetryingJsonClientTest {

    private static final String APP_LIST = "/topic/app-list-update/contentformat/client-v1";

    private static RetryingJsonClient client(StatusSource source, String key) {
        return new RetryingJsonClient("https://dis.service.example/dis/v1", source,
                "{\"X-Api-Key\":\"" + key + "\"}", "{\"X-Extra\":\"e1\"}", ConnectionFactory.getDefault(), "ua", new LiveDataExtensionsKt());
    }

    /** What the stand-in was sent that names marker (a key, a token). */
    private static List<Map<String, String>> sent(String marker) {
        return StandIns.requests("dis").stream().filter(r -> (r.get("x-api-key") + r.get("authorization")).contains(marker))
                .collect(Collectors.toList());
    }

    /** A CCR token source: its first refresh hands out a token the server does not know (as an expired one), later ones tokens it issued. */
    private static final class Tokens implements StatusSource {
        String token = "t0";
        int refreshes;

        @Override public String getAccessToken() { return token; }
        @Override public void setPaused(boolean paused) { }
        @Override public String getClientUuid() { return "c"; }
        @Override public int refreshToken() {
            token = ++refreshes == 1 ? "expired-t1" : StandIns.issue("dis-device");
            return 200;
        }
    }

    @Test
    public void postsJsonBodyWithConfiguredHeadersToTopicPath() throws Exception {
        String key = StandIns.issue("app-list-device");
        assertEquals(200, client(null, key).post(APP_LIST, "{\"installed_apps\":{\"org.example.a\":{}}}"));

        Map<String, String> sent = sent(key).get(0);
        assertEquals("/dis/v1" + APP_LIST, sent.get("path"));
        assertEquals("{\"installed_apps\":{\"org.example.a\":{}}}", sent.get("body"));
        assertNull(sent.get("authorization"));
        assertEquals("e1", sent.get("x-extra"));
        assertEquals("application/json", sent.get("content-type"));
        assertEquals("[\"org.example.a\"]", StandIns.stored("dis", "apps app-list-device"));
    }

    @Test
    public void refusedAccessEndsWithoutTokensAndRefreshesBearerWithTokens() throws Exception {
        assertEquals(401, client(null, "refused-key").post(APP_LIST, "{}"));
        assertEquals(1, sent("refused-key").size());

        Tokens tokens = new Tokens();
        assertEquals(200, client(tokens, "unknown-key-2").post(APP_LIST, "{}"));
        assertEquals(1, sent("Bearer expired-t1").size());
        assertEquals(1, sent("Bearer " + tokens.token).size());
    }

    @Test
    public void tooManyRequestsWaitsRetryAfterThenRetries() throws Exception {
        // more than five posts a second from one device: the sixth is told to retry after a second
        RetryingJsonClient busy = client(null, StandIns.issue("busy-device"));
        long longest = 0;
        for (int i = 0; i < 8 && longest < 900_000_000L; i++) {
            long start = System.nanoTime();
            assertEquals(200, busy.post(APP_LIST, "{}"));
            longest = Math.max(longest, System.nanoTime() - start);
        }
        assertTrue(longest >= 900_000_000L);
        assertTrue(StandIns.lines().stream().anyMatch(line -> line.contains("429, too many requests from busy-device")));
    }

    @Test(timeout = 60000)
    public void networkErrorIsThrownNotAnsweredAs400() {
        // nothing listens on port 1: the post fails without an answer from a server
        RetryingJsonClient offline = new RetryingJsonClient("https://127.0.0.1:1/dis/v1", null, null, null,
                ConnectionFactory.getDefault(), "ua", new LiveDataExtensionsKt());
        assertThrows(IOException.class, () -> offline.post(APP_LIST, "{}"));
    }

    @Test
    public void numberAndBooleanHeaderValuesAreSentAsWritten() throws Exception {
        String key = StandIns.issue("header-device");
        RetryingJsonClient typed = new RetryingJsonClient("https://dis.service.example/dis/v1", null,
                "{\"X-Api-Key\":\"" + key + "\",\"X-Version\":5}", "{\"X-Beta\":true}", ConnectionFactory.getDefault(), "ua", new LiveDataExtensionsKt());
        assertEquals(200, typed.post(APP_LIST, "{}"));
        assertEquals("5", sent(key).get(0).get("x-version"));
        assertEquals("true", sent(key).get(0).get("x-beta"));
    }
}
