package com.telteno.ucf.services.ups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.core.EligibilityBuilders;
import app.core.SettingsController;
import app.core.StatusSource;
import app.standins.StandIns;


import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.Reflection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The analytics-id registration with the UPS stand-in (the app's Koin graph; the child device's CCR
 * session hands out a bearer): the device's profile name comes back; a session without a token is
 * not sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpsWorkerTest {

    @After
    public void stop() {
        GlobalContext.stop();
    }

    private static ListenableWorker.Result run(String url) {
        // the action name and the data key are hidden strings (blank) in ProfileSyncManager and here alike
        Data input = new Data.Builder().putString("key_action_name", "").putString("", "device-1")
                .putString("key_ups_url", url).putString("key_tenant_id", "acme").build();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        return new UpsWorker(RuntimeEnvironment.getApplication(), params).doWork();
    }

    @Test
    public void registersDeviceAndGetsItsAnalyticsIdAndProfileNameOrFailsWithoutToken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String[] uuid = {"uuid-1", StandIns.issue("ups-device")};
        StatusSource tokens = (StatusSource) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {StatusSource.class}, (proxy, method, args) -> method.getName().equals("getAccessToken") ? uuid[1]
                        : method.getName().equals("getClientUuid") ? uuid[0] : method.getName().equals("refreshToken") ? 401 : null);
        SettingsController session = (SettingsController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SettingsController.class}, (proxy, method, args) -> method.getName().equals("getStatusSource") ? tokens : null);
        BeanDefinition<SettingsController> definition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SettingsController.class));
        definition.definition = (scope, parameters) -> session;
        definition.kind = Kind.Single;
        Module module = new Module(false, true);
        module.declareDefinition(definition, new Options(false, true));
        List<Module> modules = new ArrayList<>(EligibilityBuilders.getBuilders());
        modules.add(module);
        KoinApplication koin = KoinApplication.create();
        KoinExtKt.androidContext(koin, app);
        GlobalContext.start(koin.modules(modules));

        String url = app.getString(com.telteno.ms.hawaiian_telcom2.R.string.UPS_URL);
        ListenableWorker.Result result = run(url);
        assertTrue(result instanceof ListenableWorker.Result.Success);
        assertEquals("Device ups-device", result.getOutputData().getString("profile_name"));
        assertNotNull(StandIns.stored("ups", "acme ups-device"));
        int asked = StandIns.requests("ups").size();

        // a new session whose token cannot be had is not sent
        uuid[0] = "uuid-2";
        uuid[1] = "";
        assertTrue(run(url) instanceof ListenableWorker.Result.Failure);
        assertEquals(asked, StandIns.requests("ups").size());
        assertTrue(new UpsWorker(app, new WorkerParameters(UUID.randomUUID(), new Data.Builder().putString("key_action_name", "x").build(),
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null))
                .doWork() instanceof ListenableWorker.Result.Failure);
    }
}
