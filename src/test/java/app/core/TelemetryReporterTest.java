package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * App analytics: with the user's consent an event goes through the upstream queue to the dis2
 * analytics URL that doorman names (a local server); once the user turns analytics off, events
 * are dropped. A sandbox of its own, as the upstream queue is process-wide.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "telemetry.sandbox")
public class TelemetryReporterTest {

    @Test
    public void eventsReachDoormansAnalyticsUrlOnlyWhileAnalyticsIsOn() throws Exception {
        List<String> bodies = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/analytics", exchange -> {
            // the queue posts its batch gzipped
            try (InputStream in = new java.util.zip.GZIPInputStream(exchange.getRequestBody())) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                bodies.add(body.toString(StandardCharsets.UTF_8.name()));
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/analytics";
            DoormanServicesJSON services = new Gson().fromJson("{\"allowed_apis\":{\"dis2\":{\"analytics\":{\"ttl\":3600,\"serviceUrl\":\""
                    + url + "\",\"headers\":{},\"params\":{}}}}}", DoormanServicesJSON.class);
            DoormanServicesListener doorman = (DoormanServicesListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[] {DoormanServicesListener.class}, (proxy, method, args) -> {
                        if (method.getName().equals("subscribe")) {
                            ((Observer) args[0]).onNext(new Result.SuccessResult<>(services));
                        }
                        return null;
                    });
            Application app = RuntimeEnvironment.getApplication();
            SettingsStore settings = new SettingsStore(app);
            settings.putBoolean(SettingsStore.SettingKey.TRACKING_ALLOWED, true);
            TelemetryReporterImpl telemetry = new TelemetryReporterImpl(app, new AppConfig2(app), settings, doorman);

            telemetry.track("scan_finished");
            telemetry.flush();
            for (int i = 0; i < 100 && bodies.stream().noneMatch(b -> b.contains("scan_finished")); i++) {
                Thread.sleep(100);
            }
            assertTrue(bodies.toString(), bodies.stream().anyMatch(b -> b.contains("scan_finished")));

            telemetry.setEnabled(false);
            telemetry.track("after_opt_out");
            telemetry.flush();
            Thread.sleep(1000);
            assertFalse(bodies.stream().anyMatch(b -> b.contains("after_opt_out")));
        } finally {
            server.stop(0);
        }
    }
}
