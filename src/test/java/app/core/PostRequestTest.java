package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.standins.StandIns;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The reputation look-up's POST (RequestBody's and ConfigFetcher's) to the URL reputation stand-in, its replies sorted into result codes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PostRequestTest {

    private static final String LOOK_UP = "https://nrs.service.example/url";

    @Test
    public void postsBodyAndSortsRepliesIntoResultCodes() throws Exception {
        String key = StandIns.issue("post-request");
        PostRequest post = new PostRequest(new URL(LOOK_UP), 5000, "text/plain; charset=utf-8",
                Collections.singletonMap("X-Api-Key", key), "lorsp-android");
        assertEquals(1, post.post("https://news.example/today", 1));
        assertEquals(90, new JSONObject(post.response.toString()).getJSONObject("rating").getJSONObject("categories").getInt("news"));
        List<Map<String, String>> requests = StandIns.requests("url-reputation");
        Map<String, String> request = requests.get(requests.size() - 1);
        assertEquals("https://news.example/today", request.get("body"));
        assertEquals("text/plain; charset=utf-8", request.get("content-type"));
        assertEquals(key, request.get("x-api-key"));
        assertEquals("lorsp-android", request.get("user-agent"));

        // a body that is no URL: 400
        assertEquals(3, post.post("no url", 1));
        assertEquals(400, post.responseCode);
        // without a key the service refuses: 401, authorization to renew
        assertEquals(4, new PostRequest(new URL(LOOK_UP), 5000, null, null, null).post("https://news.example/", 1));
        // nothing listens on port 1
        assertEquals(5, new PostRequest(new URL("https://nrs.service.example:1/url"), 5000, null, null, null).post("{}", 1));
    }

    @Test
    public void givenTimeoutEndsAPostThatGetsNoAnswer() throws Exception {
        // a server that takes the connection and never answers
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            long start = System.nanoTime();
            assertEquals(5, new PostRequest(new URL("http://127.0.0.1:" + silent.getLocalPort() + "/url"), 500, null, null, null).post("{}", 1));
            assertTrue(System.nanoTime() - start < 5_000_000_000L);
        }
    }
}
