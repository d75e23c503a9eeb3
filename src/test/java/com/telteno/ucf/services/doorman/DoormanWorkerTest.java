package com.telteno.ucf.services.doorman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.core.DoormanServiceManager;
import app.core.EligibilityBuilders;
import app.core.Result;

import com.sun.net.httpserver.HttpServer;
import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON;

import io.reactivex.observers.TestObserver;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The doorman service look-up against a local server, with the app's Koin graph. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DoormanWorkerTest {

    @After
    public void stop() {
        GlobalContext.stop();
    }

    private static ListenableWorker.Result run(String action, String url, String user) {
        Data input = new Data.Builder().putString("key_action_name", action).putString("key_doorman_url", url)
                .putString("key_simple_username", user).putString("key_simple_password", "sha1")
                .putString("key_user_agent", "ua/1").putStringArray("key_service_names", new String[] {"cosmos.client_api"})
                .putIntArray("key_service_versions", new int[] {2}).build();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        return new DoormanWorker(RuntimeEnvironment.getApplication(), params).doWork();
    }

    @Test
    public void servicesAreReadAndHandedOnAndBadInputFails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KoinApplication koin = KoinApplication.create();
        KoinExtKt.androidContext(koin, app);
        GlobalContext.start(koin.modules(EligibilityBuilders.getBuilders()));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicReference<String> sent = new AtomicReference<>();
        server.createContext("/doorman", exchange -> {
            sent.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = ("{\"allowed_apis\":{\"cosmos\":{\"client_api\":{\"ttl\":60,\"service_url\":\"https://cosmos.local/%s\","
                    + "\"headers\":{},\"params\":{}}}},\"license\":{\"expires\":\"2030-01-01\",\"state\":\"valid\"}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/doorman";
            ListenableWorker.Result result = run("action_get_service_information", url, "user");
            assertTrue(result instanceof ListenableWorker.Result.Success);
            assertEquals(200, result.getOutputData().getInt("key_http_result", 0));
            assertEquals(2, new JSONObject(sent.get()).getJSONObject("request_apis").getJSONObject("cosmos.client_api").getInt("version"));
            TestObserver<Result<DoormanServicesJSON>> services = new TestObserver<>();
            DoormanServiceManager.subscribe(services);
            DoormanServicesJSON json = ((Result.SuccessResult<DoormanServicesJSON>) services.values().get(0)).data;
            assertEquals("https://cosmos.local/%s", json.getAllowed_apis().getCosmos().getClient_api().getServiceUrl());
            assertEquals("valid", json.getLicense().getState());

            assertTrue(run("action_get_service_information", url, "") instanceof ListenableWorker.Result.Failure);
            assertTrue(run("action_other", url, "user") instanceof ListenableWorker.Result.Failure);
        } finally {
            server.stop(0);
        }
    }
}
