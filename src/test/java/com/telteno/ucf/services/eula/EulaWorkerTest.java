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
}
