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

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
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
 * Remote settings fetch (the app's Koin graph, a local cosmos server): it needs the CCR session's
 * credentials; with them the merged settings are asked for with the session's bearer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CosmosWorkerTest {

    @After
    public void stop() {
        GlobalContext.stop();
    }

    private static ListenableWorker.Result run(String action, String url) {
        Data input = new Data.Builder().putString("key_action_name", action).putString("key_cosmos_url", url)
                .putString("key_cosmos_path", "settings").putString("key_tenant_id", "acme").build();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        return new CosmosWorker(RuntimeEnvironment.getApplication(), params).doWork();
    }

    @Test
    public void fetchNeedsCcrCredentialsAndAsksForMergedSettingsWithBearer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        boolean[] credentials = {false};
        StatusSource tokens = (StatusSource) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {StatusSource.class}, (proxy, method, args) ->
                        method.getName().equals("getAccessToken") ? "a1" : method.getName().equals("refreshToken") ? 200 : null);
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

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String[]> requests = Collections.synchronizedList(new ArrayList<>());
        server.createContext("/acme", exchange -> {
            requests.add(new String[] {exchange.getRequestURI().toString(), exchange.getRequestHeaders().getFirst("Authorization")});
            exchange.sendResponseHeaders(304, -1);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/%s";
            ListenableWorker.Result result = run("retrieve_settings", url);
            assertTrue(result instanceof ListenableWorker.Result.Failure);
            assertEquals(CosmosWorker.ErrorCode.CCR_CREDENTIALS_MISSING.ordinal(), result.getOutputData().getInt("key_error", -1));
            assertTrue(requests.isEmpty());

            credentials[0] = true;
            assertTrue(run("retrieve_settings", url) instanceof ListenableWorker.Result.Success);
            assertEquals("/acme/settings?view=merged", requests.get(0)[0]);
            assertEquals("Bearer a1", requests.get(0)[1]);

            assertEquals(CosmosWorker.ErrorCode.INVALID_PARAMETERS.ordinal(), run("retrieve_settings", "").getOutputData().getInt("key_error", -1));
            assertEquals(CosmosWorker.ErrorCode.UNKNOWN_ACTION.ordinal(), run("other", url).getOutputData().getInt("key_error", -1));
        } finally {
            server.stop(0);
        }
    }
}
