package com.telteno.ucf.services.ents;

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

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The client-credentials request of the ENTS service against a local HTTP server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EntsWorkerTest {

    private HttpServer server;
    private final AtomicReference<String> requestBody = new AtomicReference<>();
    private final AtomicReference<String> apiKey = new AtomicReference<>();
    private volatile int status;
    private volatile String reply;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ents", exchange -> {
            requestBody.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            apiKey.set(exchange.getRequestHeaders().getFirst("X-Api-Key"));
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private ListenableWorker.Result run(String action) {
        Data input = new Data.Builder()
                .putString("key_action_name", action)
                .putString("key_ents_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/ents")
                .putString("key_headers", "{\"X-Api-Key\":\"k1\"}")
                .putString("key_user_agent", "test-agent")
                .putString("key_subscription", "SUB-123")
                .build();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        return new EntsWorker(RuntimeEnvironment.getApplication(), params).doWork();
    }

    @Test
    public void postsSubscriptionKeyAndReturnsCredentials() throws Exception {
        status = 200;
        reply = "{\"client_id\":\"c\",\"client_secret\":\"s\"}";
        ListenableWorker.Result result = run("action_get_client_credentials");

        assertTrue(result instanceof ListenableWorker.Result.Success);
        assertEquals("SUB-123", new JSONObject(requestBody.get()).getString("subscription_key"));
        assertEquals("k1", apiKey.get());
        assertEquals(200, result.getOutputData().getInt("key_http_result", 0));
        assertEquals("s", new JSONObject(result.getOutputData().getString("key_json_object")).getString("client_secret"));
    }

    @Test
    public void refusalCarriesServerErrorCodeAndUnknownActionFails() {
        status = 403;
        reply = "{\"error\":{\"code\":\"4031\"}}";
        ListenableWorker.Result result = run("action_get_client_credentials");

        assertTrue(result instanceof ListenableWorker.Result.Failure);
        assertEquals(4031, result.getOutputData().getInt("key_error", 0));
        assertTrue(run("action_other") instanceof ListenableWorker.Result.Failure);
    }
}
