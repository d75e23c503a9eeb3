package com.telteno.ucf.services.dis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.core.SettingsController;
import app.core.StatusSource;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import kotlin.jvm.internal.Reflection;

import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** App-list and protection-status uploads to a local DIS server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DisWorkerTest {

    @After
    public void stop() {
        GlobalContext.stop();
    }

    private static ListenableWorker.Result run(Data.Builder input) {
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input.putString("key_user_agent", "ua/1").build(),
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        return new DisWorker(RuntimeEnvironment.getApplication(), params).doWork();
    }

    @Test
    public void installRemovalAndStatusReachTheirTopicsAndRefusedStatusFails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the child device's CCR session: its token source hands out a bearer
        StatusSource tokens = (StatusSource) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {StatusSource.class}, (proxy, method, args) ->
                        method.getName().equals("getAccessToken") ? "a1" : method.getName().equals("refreshToken") ? 200 : null);
        SettingsController session = (SettingsController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SettingsController.class}, (proxy, method, args) -> method.getName().equals("getStatusSource") ? tokens : null);
        BeanDefinition<SettingsController> definition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SettingsController.class));
        definition.definition = (scope, parameters) -> session;
        definition.kind = Kind.Single;
        Module module = new Module(false, false);
        module.declareDefinition(definition, new Options(false, false));
        GlobalContext.start(KoinApplication.create().modules(module));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String[]> posts = Collections.synchronizedList(new ArrayList<>());
        int[] status = {200};
        server.createContext("/", exchange -> {
            posts.add(new String[] {exchange.getRequestURI().getPath(),
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                    exchange.getRequestHeaders().getFirst("Authorization")});
            exchange.sendResponseHeaders(status[0], -1);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort();
            String pkg = app.getPackageName();
            assertTrue(run(new Data.Builder().putString("key_action_name", "action_install").putString("key_dis_url", url)
                    .putString("key_packagename", pkg).putBoolean("key_auto_block", true)
                    .putString("key_safe_operator", "acme")) instanceof ListenableWorker.Result.Success);
            assertEquals("/dis/v1/topic/app-list-update/contentformat/client-v1", posts.get(0)[0]);
            JSONObject list = new JSONObject(posts.get(0)[1]);
            assertTrue(list.getJSONObject("installed_apps").has(pkg));
            assertEquals(pkg, list.getJSONArray("auto_blocked_apps").getString(0));
            assertEquals("acme", list.getString("tenant_name"));
            assertEquals("Bearer a1", posts.get(0)[2]);

            assertTrue(run(new Data.Builder().putString("key_action_name", "action_uninstall").putString("key_dis_url", url)
                    .putString("key_packagename", " org.example.old ").putString("key_safe_operator", "acme"))
                    instanceof ListenableWorker.Result.Success);
            assertEquals("org.example.old", new JSONObject(posts.get(1)[1]).getJSONArray("uninstalled_apps").getString(0));

            ListenableWorker.Result result = run(new Data.Builder().putString("key_action_name", "action_send_psb_status_upstream")
                    .putString("key_dis_url", url).putString("key_psb_status_message", "{\"av\":1}"));
            assertTrue(result instanceof ListenableWorker.Result.Success);
            assertEquals("/topic/status/contentformat/psb-mobile-status-message-v1", posts.get(2)[0]);
            assertEquals("{\"av\":1}", posts.get(2)[1]);

            // a refused status is dropped with its code
            status[0] = 403;
            result = run(new Data.Builder().putString("key_action_name", "action_send_psb_status_upstream")
                    .putString("key_dis_url", url).putString("key_psb_status_message", "{}"));
            assertTrue(result instanceof ListenableWorker.Result.Failure);
            assertEquals(403, result.getOutputData().getInt("key_http_result", 0));
            assertTrue(run(new Data.Builder().putString("key_action_name", "action_send_psb_status_upstream")
                    .putString("key_psb_status_message", "{}")) instanceof ListenableWorker.Result.Failure);
            assertTrue(run(new Data.Builder().putString("key_action_name", "other")) instanceof ListenableWorker.Result.Failure);
        } finally {
            server.stop(0);
        }
    }
}
