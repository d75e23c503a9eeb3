package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import app.standins.StandIns;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The privacy sublicence request to the avenue backend's stand-in, which refuses: the refusal and a busy answer are sorted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AvenueHttpClientTest {

    @Test
    public void postsFeaturesWithTokenAndSortsRefusalAndBusyReplies() throws Exception {
        String url = "https://avenue.service.example/v1/sublicense";
        StatusSource token = new StatusSource() {
            @Override public String getAccessToken() { return "avenue-t0k"; }
            @Override public void setPaused(boolean paused) { }
            @Override public String getClientUuid() { return null; }
            @Override public int refreshToken() { return 0; }
        };
        AvenueHttpClient client = new AvenueHttpClient(url, token, ConnectionFactory.getDefault(), "avenue/1",
                new LiveDataExtensionsKt());

        AvenueHttpClient.RequestResult refused = client.sendRequest(url);
        assertEquals(403, refused.httpResult);
        assertNull(refused.input);
        List<Map<String, String>> sent = StandIns.requests("sublicence");
        Map<String, String> request = sent.get(sent.size() - 1);
        assertEquals("POST", request.get("method"));
        assertEquals("Bearer avenue-t0k", request.get("authorization"));
        assertEquals("avenue/1", request.get("user-agent"));
        assertEquals("VPN", new JSONObject(request.get("body")).getJSONArray("supported_features").getString(0));

        // more than three a second: busy, retry after the second the server names
        AvenueHttpClient.RequestResult busy = client.sendRequest(url);
        for (int i = 0; i < 10 && busy.httpResult != 429; i++) {
            busy = client.sendRequest(url);
        }
        assertEquals(429, busy.httpResult);
        assertNull(busy.input);
        assertEquals(1, client.retryAfterSeconds);
    }
}
