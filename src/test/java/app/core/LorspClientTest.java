package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Message;

import app.standins.StandIns;

import com.telteno.spapi.OrspNrsTuple;
import com.telteno.spapi.SpApiService;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * The URL reputation service (LorspClient, which SpApiService binds as the ORSP interface): its
 * configuration from the token server's stand-in, and a look-up through the binder that the URL
 * reputation stand-in answers from its list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LorspClientTest {

    /** The token server of the browser's reputation look-ups, as BrowserModule names it. */
    private static final String DOORMAN = "https://auth.service.example/v1/tokens";

    @Test
    public void keepsConfigurationOrRetriesAfterRefusal() throws Exception {
        LorspClient client = new LorspClient(RuntimeEnvironment.getApplication());
        try {
            client.doormanUrl = DOORMAN;
            client.userAgent = "lorsp/1.0";
            client.user = "lorsp-user";
            client.password = "sha1pw";

            assertTrue(client.handleMessage(Message.obtain(client.handler, 1)));
            assertFalse(client.handler.hasMessages(1));

            // a sign-in without a password: the token server refuses, the client asks again later
            client.password = "";
            assertTrue(client.handleMessage(Message.obtain(client.handler, 1)));
            assertTrue(client.handler.hasMessages(1));
            assertTrue(StandIns.lines().stream().anyMatch(line -> line.startsWith("doorman POST " + DOORMAN + " -> 401")));
        } finally {
            client.handler.getLooper().quit();
        }
    }

    @Test
    public void lookUpThroughTheBinderIsAnsweredFromTheReputationList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // started and bound as SpApiConnector does, with the browser's sign-in
        Intent intent = new Intent(app, SpApiService.class).putExtra("INTENT_EXTRA_DOORMAN_URL", DOORMAN)
                .putExtra("INTENT_EXTRA_USER", "browser-user").putExtra("INTENT_EXTRA_PASSWD", "sha1pw")
                .putExtra("INTENT_EXTRA_USER_AGENT_PRODUCT", "safe");
        ServiceController<SpApiService> service = Robolectric.buildService(SpApiService.class, intent).create().startCommand(0, 1);
        OrspInterface orsp = new OrspInterface.Stub.Proxy(service.get().onBind(intent.setAction(OrspInterface.class.getName())));

        // the browser opens its session, which empties the look-up cache
        long session = orsp.getHandle("browser-session");
        CompletableFuture<Object[]> answer = new CompletableFuture<>();
        // the callback crosses the binder, as from the browser's process
        orsp.scanNrs(7L, "https://www.casino.example/slots", 0, false, new NrsCallback.Stub() {
            @Override public void QueryNrsResponseReceived(OrspNrsTuple tuple, String[] values) {
                answer.complete(new Object[] {tuple, values});
            }
        });
        Object[] received = answer.get(20, TimeUnit.SECONDS);

        // the answer's keys are hidden (blank) in the code: it is handed on unread (flag 0x10), whole
        assertEquals(0x10, ((OrspNrsTuple) received[0]).flags & 0x10);
        JSONObject rating = new JSONObject(((String[]) received[1])[0]).getJSONObject("rating");
        assertEquals(95, rating.getJSONObject("categories").getInt("gambling"));
        orsp.setTimeout(session);
    }
}
