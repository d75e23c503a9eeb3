package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The operator updater's exchange with its server (a local HTTP server): the answer stream or the refusal's status. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateHttpClientTest {

    @Test
    public void handsBackAnswerOrKeepsStatusOfRefusal() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        int[] status = {200};
        String[] query = new String[1];
        server.createContext("/upd", exchange -> {
            query[0] = exchange.getRequestURI().getQuery();
            byte[] body = "avupdate_status=ok".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status[0], body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            UpdateHttpClient http = new UpdateHttpClient(RuntimeEnvironment.getApplication(), null, null);
            Hashtable<String, String> params = new Hashtable<>();
            params.put("mt", "mmtUpdate");
            URL url = new URL(UpdateHttpClient.append("http://127.0.0.1:" + server.getAddress().getPort() + "/upd", params));

            assertEquals("avupdate_status=ok", StreamUtils.getString(http.openStream(http.postConnector.connect(url))));
            assertEquals(200, http.responseCode);
            assertEquals("mt=mmtUpdate", query[0]);

            status[0] = 503;
            assertNull(http.openStream(http.postConnector.connect(url)));
            assertEquals(503, http.responseCode);
        } finally {
            server.stop(0);
        }
    }
}
