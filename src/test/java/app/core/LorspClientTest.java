package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Message;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The URL-reputation client's configuration step against a local doorman: kept on success, retried on refusal. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LorspClientTest {

    @Test
    public void keepsConfigurationOrRetriesAfterRefusal() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        int[] status = {200};
        int[] requests = {0};
        server.createContext("/tokens", exchange -> {
            requests[0]++;
            byte[] body = "{\"allowed_apis\":{\"lorsp\":{\"fr\":{\"service_url\":\"https://nrs.test/q\"}}}}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status[0], body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        LorspClient client = new LorspClient(RuntimeEnvironment.getApplication());
        try {
            client.doormanUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/tokens";
            client.userAgent = "lorsp/1.0";
            client.user = "user";
            client.password = "sha1pw";

            assertTrue(client.handleMessage(Message.obtain(client.handler, 1)));
            assertEquals(1, requests[0]);
            assertFalse(client.handler.hasMessages(1));

            status[0] = 403;
            assertTrue(client.handleMessage(Message.obtain(client.handler, 1)));
            assertEquals(2, requests[0]);
            assertTrue(client.handler.hasMessages(1));
        } finally {
            client.handler.getLooper().quit();
            server.stop(0);
        }
    }
}
