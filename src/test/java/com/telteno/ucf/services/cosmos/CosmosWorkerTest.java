package com.telteno.ucf.services.cosmos;

import static org.junit.Assert.assertEquals;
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
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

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
 * Remote settings (the app's Koin graph, the cosmos stand-in): they need the CCR session's
 * credentials; with them the merged settings are asked for with the session's bearer, and settings
 * written are kept and answered back in the merged values the app reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CosmosWorkerTest {

    private static final String COSMOS = "https://cosmos.service.example/%s";

    @After
    public void stop() {
        GlobalContext.stop();
    }

    private static ListenableWorker.Result run(String action, String url, String settings) {
        Data input = new Data.Builder().putString("key_action_name", action).putString("key_cosmos_url", url)
                .putString("key_cosmos_path", "v1/settings").putString("key_tenant_id", "acme").putString("key_write_settings", settings).build();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        return new CosmosWorker(RuntimeEnvironment.getApplication(), params).doWork();
    }

    @Test
    public void settingsNeedCcrCredentialsGoWithBearerAndAreKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        boolean[] credentials = {false};
        String token = StandIns.issue("cosmos-device");
        StatusSource tokens = (StatusSource) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {StatusSource.class}, (proxy, method, args) ->
                        method.getName().equals("getAccessToken") ? token : method.getName().equals("refreshToken") ? 200 : null);
        SettingsController session = (SettingsController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SettingsController.class}, (proxy, method, args) -> method.getName().equals("getStatusSource") ? tokens
                        : method.getName().equals("hasCredentials") ? credentials[0] : null);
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

        ListenableWorker.Result result = run("retrieve_settings", COSMOS, null);
        assertTrue(result instanceof ListenableWorker.Result.Failure);
        assertEquals(CosmosWorker.ErrorCode.CCR_CREDENTIALS_MISSING.ordinal(), result.getOutputData().getInt("key_error", -1));
        assertTrue(sent(token).isEmpty());

        credentials[0] = true;
        assertTrue(run("retrieve_settings", COSMOS, null) instanceof ListenableWorker.Result.Success);
        assertEquals("/acme/v1/settings", sent(token).get(0).get("path"));
        assertEquals("view=merged", sent(token).get(0).get("query"));
        result = run("write_settings", COSMOS, "{\"common\":{\"applications\":{\"control\":{\"enabled\":true}}}}");
        assertEquals(200, result.getOutputData().getInt("key_write_settings_result", 0));
        assertEquals("{\"common\":{\"applications\":{\"control\":{\"enabled\":true}}}}", StandIns.stored("cosmos", "cosmos-device"));
        assertTrue(run("retrieve_settings_forced", COSMOS, null) instanceof ListenableWorker.Result.Success);
        assertTrue(CosmosManager.getMergedValues().common.applications.control.enabled);

        assertEquals(CosmosWorker.ErrorCode.INVALID_PARAMETERS.ordinal(), run("retrieve_settings", "", null).getOutputData().getInt("key_error", -1));
        assertEquals(CosmosWorker.ErrorCode.UNKNOWN_ACTION.ordinal(), run("other", COSMOS, null).getOutputData().getInt("key_error", -1));
    }

    private static List<Map<String, String>> sent(String token) {
        return StandIns.requests("cosmos").stream().filter(r -> ("Bearer " + token).equals(r.get("authorization"))).collect(Collectors.toList());
    }
}
