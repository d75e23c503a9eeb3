package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Hash reputation look-up: a doorman token (from the tokens server the scanner settings name)
 * gives the lorsp/fr address, its parameters and headers; the verdicts are read and cached.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SyncClientTest {

    @Test
    public void hashesGoWithDoormanTokenAndVerdictsAreReadOrRefusedTokenExpires() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScannerController.context = app;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        int[] tokenStatus = {200};
        AtomicInteger tokenRequests = new AtomicInteger();
        List<String[]> lookups = new ArrayList<>();
        server.createContext("/tokens", exchange -> {
            tokenRequests.incrementAndGet();
            byte[] body = ("{\"allowed_apis\":{\"lorsp\":{\"fr\":{\"ttl\":3600,\"service_url\":\"" + base + "/fr\","
                    + "\"headers\":{\"X-Key\":\"k1\"},\"params\":{\"apikey\":\"p1\"}}}}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(tokenStatus[0], body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/fr", exchange -> {
            lookups.add(new String[] {exchange.getRequestURI().getQuery(), exchange.getRequestHeaders().getFirst("X-Key"),
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)});
            byte[] body = "{\"aa11\":{\"fso_r\":3,\"ttls\":600,\"infname2\":\"Trojan:Android/Fake\"},\"bb22\":null}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            UltralightSettings settings = UltralightSettings.from(app);
            settings.putString("ULSETT_z37", base + "/tokens");
            settings.putLong("ULSETT_z27", 0L);
            settings.putString("ULSETT_z13", "user");
            settings.putString("ULSETT_z14", "sha1");
            settings.putString("ULSETT_z18", "{}");
            DoormanTokenClient doorman = new DoormanTokenClient(new ArrayList<>(Arrays.asList(new DoormanApis.TextCount("fr", 1))));
            WindowInfo known = new WindowInfo("aa11");
            WindowInfo unknown = new WindowInfo("bb22");
            WindowInfo done = new WindowInfo("cc33");
            done.code = 0;

            SyncClient.SyncResult result = new SyncClient(doorman).sync(Arrays.asList(known, unknown, done));
            // one hash without an answer makes the round an error; the answered one keeps its verdict
            assertEquals(SyncClient.SyncResult.SyncStatus.ERROR, result.status);
            assertEquals(3, known.code);
            assertEquals("Trojan:Android/Fake", known.detectionName);
            assertEquals(-3, unknown.code);
            assertEquals("apikey=p1", lookups.get(0)[0]);
            assertEquals("k1", lookups.get(0)[1]);
            assertEquals(2, lookups.get(0)[2].split("\n").length);
            assertTrue(!lookups.get(0)[2].contains("cc33"));
            assertEquals(3, SyncClient.cache.getCachedResult("aa11").fsoResult);

            // without a token there is no look-up: the round ends as expired
            tokenStatus[0] = 403;
            doorman.clear();
            assertEquals(SyncClient.SyncResult.SyncStatus.EXPIRED,
                    new SyncClient(doorman).sync(Arrays.asList(new WindowInfo("dd44"))).status);
            assertEquals(1, lookups.size());
        } finally {
            server.stop(0);
        }
    }
}
