package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import app.standins.StandIns;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The CCR access token request to the CCR gateway's stand-in: kept on success, a refusal reported to the sink. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthTokenClientTest {

    private static final String GATEWAY = "https://acme.gateway.example/ccr-login/token";

    @Test
    public void keepsTokenOrReportsRefusal() throws Exception {
        List<Integer> authErrors = new ArrayList<>();
        AuthTokenClient client = new AuthTokenClient(RuntimeEnvironment.getApplication(), GATEWAY, "uuid-1", "pw-1",
                ConnectionFactory.getDefault(), "ccr/1", new LiveDataExtensionsKt(), authErrors::add);

        assertEquals(200, client.refreshToken());
        assertEquals("uuid-1", StandIns.subject(client.getAccessToken()));
        List<Map<String, String>> sent = StandIns.requests("ccr");
        JSONObject request = new JSONObject(sent.get(sent.size() - 1).get("body"));
        assertEquals("uuid-1", request.getString("client_uuid"));
        assertEquals("pw-1", request.getString("client_password"));

        // credentials without a password: the gateway refuses
        AuthTokenClient refused = new AuthTokenClient(RuntimeEnvironment.getApplication(), GATEWAY, "uuid-2", "",
                ConnectionFactory.getDefault(), "ccr/1", new LiveDataExtensionsKt(), authErrors::add);
        assertEquals(403, refused.refreshToken());
        assertEquals(List.of(403), authErrors);
    }

    @Test
    public void aRefusedConnectionCountsAsUnreachableAndIsRetried() throws Exception {
        // nothing listens on port 1
        AuthTokenClient client = new AuthTokenClient(RuntimeEnvironment.getApplication(), "https://acme.gateway.example:1/ccr-login/token",
                "uuid-3", "pw-3", ConnectionFactory.getDefault(), "ccr/1", new LiveDataExtensionsKt(), code -> { });
        AtomicInteger code = new AtomicInteger();
        Thread refresh = new Thread(() -> code.set(client.refreshToken()));
        refresh.start();
        for (int i = 0; i < 200 && refresh.getState() != Thread.State.TIMED_WAITING && refresh.isAlive(); i++) {
            Thread.sleep(50);
        }
        assertSame(Thread.State.TIMED_WAITING, refresh.getState()); // waiting to ask again
        refresh.interrupt(); // ends the waiting
        refresh.join(10_000);
        assertEquals(404, code.get());
    }

    @Test
    public void anAnswerWithoutATokenIsNoSuccess() throws Exception {
        // a server that answers 200 with a body that is no JSON
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 6);
            exchange.getResponseBody().write("<html>".getBytes());
            exchange.close();
        });
        server.start();
        try {
            AuthTokenClient client = new AuthTokenClient(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + server.getAddress().getPort() + "/",
                    "uuid-4", "pw-4", ConnectionFactory.getDefault(), "ccr/1", new LiveDataExtensionsKt(), code -> { });
            assertEquals(400, client.refreshToken());
        } finally {
            server.stop(0);
        }
    }
}
