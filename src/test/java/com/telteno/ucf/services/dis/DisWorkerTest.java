package com.telteno.ucf.services.dis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.core.SettingsController;
import app.core.StatusSource;
import app.standins.StandIns;


import java.lang.reflect.Proxy;
import java.util.Collections;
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

/** App-list and protection-status uploads to the DIS stand-in, which stores them per device. */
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
    public void installRemovalAndStatusAreStoredAndRefusedStatusFails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the child device's CCR session: its token source hands out a bearer the stand-ins issued
        String token = StandIns.issue("child-device");
        StatusSource tokens = (StatusSource) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {StatusSource.class}, (proxy, method, args) ->
                        method.getName().equals("getAccessToken") ? token : method.getName().equals("refreshToken") ? 200 : null);
        SettingsController session = (SettingsController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SettingsController.class}, (proxy, method, args) -> method.getName().equals("getStatusSource") ? tokens : null);
        BeanDefinition<SettingsController> definition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SettingsController.class));
        definition.definition = (scope, parameters) -> session;
        definition.kind = Kind.Single;
        Module module = new Module(false, false);
        module.declareDefinition(definition, new Options(false, false));
        GlobalContext.start(KoinApplication.create().modules(module));
        String url = "https://dis.service.example";
        String pkg = app.getPackageName();
        assertTrue(run(new Data.Builder().putString("key_action_name", "action_install").putString("key_dis_url", url)
                .putString("key_packagename", pkg).putBoolean("key_auto_block", true)
                .putString("key_safe_operator", "acme")) instanceof ListenableWorker.Result.Success);
        JSONObject list = new JSONObject(StandIns.requests("dis").get(StandIns.requests("dis").size() - 1).get("body"));
        assertEquals(pkg, list.getJSONArray("auto_blocked_apps").getString(0));
        assertEquals("acme", list.getString("tenant_name"));
        assertTrue(StandIns.stored("dis", "apps child-device").contains(pkg));

        assertTrue(run(new Data.Builder().putString("key_action_name", "action_install").putString("key_dis_url", url)
                .putString("key_packagename", "org.example.old").putString("key_safe_operator", "acme")) instanceof ListenableWorker.Result.Success);
        assertTrue(run(new Data.Builder().putString("key_action_name", "action_uninstall").putString("key_dis_url", url)
                .putString("key_packagename", " org.example.old ").putString("key_safe_operator", "acme"))
                instanceof ListenableWorker.Result.Success);
        assertTrue(!StandIns.stored("dis", "apps child-device").contains("org.example.old"));

        // the status goes with the API key that doorman handed out, and no params (the reporter sends JSON null)
        ListenableWorker.Result result = run(new Data.Builder().putString("key_action_name", "action_send_psb_status_upstream")
                .putString("key_dis_url", url).putString("key_headers", "{\"X-Api-Key\":\"" + StandIns.issue("child-device") + "\"}").putString("key_params", "null")
                .putString("key_psb_status_message", "{\"av\":1}"));
        assertTrue(result instanceof ListenableWorker.Result.Success);
        assertEquals("{\"av\":1}", StandIns.stored("dis", "status child-device"));

        // a status with a key the server does not know is dropped with its code
        result = run(new Data.Builder().putString("key_action_name", "action_send_psb_status_upstream")
                .putString("key_dis_url", url).putString("key_headers", "{\"X-Api-Key\":\"unknown-key\"}").putString("key_psb_status_message", "{}"));
        assertTrue(result instanceof ListenableWorker.Result.Failure);
        assertEquals(401, result.getOutputData().getInt("key_http_result", 0));
        assertTrue(run(new Data.Builder().putString("key_action_name", "action_send_psb_status_upstream")
                .putString("key_psb_status_message", "{}")) instanceof ListenableWorker.Result.Failure);
        assertTrue(run(new Data.Builder().putString("key_action_name", "other")) instanceof ListenableWorker.Result.Failure);
    }
}
