package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import app.standins.StandIns;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The push registration request (device token to the push backend) against the push server's stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushRegistrarTest {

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
        String endpoint = "https://push.service.example/v1";
        PushRegistrar registrar = new PushRegistrar(app, endpoint, "app1", "PUSH/na");
        SharedPreferences prefs = registrar.prefs;
        String ccr = StandIns.issue("push-client");

        assertEquals("success", register(registrar, HttpRequests.appendPath(endpoint, "register"), ccr, "{\"X-Api-Key\":\"k\"}"));
        List<Map<String, String>> sent = StandIns.requests("push");
        Map<String, String> request = sent.get(sent.size() - 1);
        assertEquals("GCM", new JSONObject(request.get("body")).getString("platform"));
        assertEquals("PUSH/na", request.get("user-agent"));
        assertEquals("k", request.get("x-api-key"));
        assertEquals("POST", request.get("method"));
        assertEquals("dev-2", StandIns.stored("push", "push-client"));
        assertEquals("dev-2", prefs.getString("deviceToken", ""));
    }

    @Test
    public void refusalAndDeadServerReachTheCallbackAndKeepNoToken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PushRegistrar registrar = new PushRegistrar(app, "https://push.service.example/v1/register", "app1");

        assertEquals("error 401 {\"error\":\"unknown token\"}", register(registrar, "https://push.service.example/v1/register", null, null));
        assertEquals("failure", register(registrar, "https://push.service.example:9/v1/register", null, null));
        assertTrue(registrar.prefs.getString("deviceToken", "").isEmpty());
    }
}
