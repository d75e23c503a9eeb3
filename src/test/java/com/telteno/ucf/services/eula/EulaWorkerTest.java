package com.telteno.ucf.services.eula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The latest-EULA-version check against a local HTTP server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EulaWorkerTest {

    private static ListenableWorker.Result run(String action, String url) {
        Data input = new Data.Builder().putString("key_action_name", action).putString("key_eula_url", url)
                .putString("key_user_agent", "EULA/na").build();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        return new EulaWorker(RuntimeEnvironment.getApplication(), params).doWork();
    }

    @Test
    public void readsLatestVersionAndFailsOnRefusalBadAnswerOrUnknownAction() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicReference<String> reply = new AtomicReference<>();
        AtomicReference<String> agent = new AtomicReference<>();
        int[] status = {200};
        server.createContext("/eula", exchange -> {
            agent.set(exchange.getRequestHeaders().getFirst("User-Agent"));
            byte[] body = reply.get().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status[0], body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/eula";
            reply.set("{\"version\":\"4.2\"}");
            ListenableWorker.Result result = run("get_latest_eula_version", url);
            assertTrue(result instanceof ListenableWorker.Result.Success);
            assertEquals("4.2", result.getOutputData().getString("key_eula_version"));
            assertEquals("EULA/na", agent.get());

            status[0] = 503;
            assertTrue(run("get_latest_eula_version", url) instanceof ListenableWorker.Result.Failure);
            status[0] = 200;
            reply.set("{\"name\":\"eula\"}");
            assertTrue(run("get_latest_eula_version", url) instanceof ListenableWorker.Result.Failure);
            assertTrue(run("get_latest_eula_version", "") instanceof ListenableWorker.Result.Failure);
            assertTrue(run("other", url) instanceof ListenableWorker.Result.Failure);
        } finally {
            server.stop(0);
        }
    }

    /**
     * The EULA check finds a newer version than the accepted one: the start's check says the
     * updated EULA waits. In a sandbox of its own, where WorkManager runs the check.
     */
    @Test
    @Config(instrumentedPackages = "eulaupdate.sandbox")
    public void newerVersionThanTheAcceptedOneIsAnUpdatedEulaPending() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the app's own process, where WorkManager runs its work
        org.robolectric.shadows.ShadowApplication.setProcessName(app.getPackageName());
        androidx.work.WorkManager.initialize(app, new androidx.work.Configuration.Builder().setDefaultProcessName(app.getPackageName()).build());
        // on a network
        android.net.ConnectivityManager connectivity = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        org.robolectric.Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        org.robolectric.Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        org.robolectric.Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicReference<String> version = new AtomicReference<>("1");
        server.createContext("/eula", exchange -> {
            byte[] body = ("{\"version\":\"" + version.get() + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            app.core.EulaManager eula = new app.core.EulaManager(app, "http://127.0.0.1:" + server.getAddress().getPort() + "/eula",
                    new app.core.UserAgentBuilder(app, "EULA", "na"));
            app.core.EulaAcceptedCheck updatedEulaPending = new app.core.EulaAcceptedCheck(eula);
            // the first EULA accepted: version 1
            eula.initEulaWorker();
            await(() -> "1".equals(eula.getAcceptedEulaVersion()));
            assertEquals(Boolean.FALSE, updatedEulaPending.execute(kotlin.Unit.INSTANCE));

            version.set("2");
            eula.refreshLatestEulaVersion(new io.reactivex.observers.DisposableObserver<app.core.Result<String>>() {
                @Override public void onNext(app.core.Result<String> result) { }
                @Override public void onError(Throwable error) { }
                @Override public void onComplete() { }
            });
            await(() -> "2".equals(eula.getLatestEulaVersion()));
            assertEquals(Boolean.TRUE, updatedEulaPending.execute(kotlin.Unit.INSTANCE));

            // the updated EULA screen accepts it on a worker
            new app.core.EulaAcceptUseCase(eula).launch(kotlin.Unit.INSTANCE);
            await(() -> Boolean.FALSE.equals(updatedEulaPending.execute(kotlin.Unit.INSTANCE)));
            assertEquals("2", eula.getAcceptedEulaVersion());
        } finally {
            server.stop(0);
        }
    }

    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
