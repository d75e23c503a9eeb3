package com.telteno.ucf.provisioning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.core.AppConfig2;
import app.core.ConfigSource;
import app.core.InfoRepository;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.Hashtable;
import java.util.UUID;

import kotlin.jvm.internal.Reflection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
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
 * The FCM token sent to the operator (MSP) server: a GCMREGISTER request to the registration URL
 * that an earlier MSP answer stored (here a local server); a dead server asks for a retry, a
 * missing token fails. A sandbox of its own, as the stored answers are process-wide.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "mspprotocol.sandbox")
public class MspProtocolWorkerTest {

    @After
    public void stop() {
        GlobalContext.stop();
    }

    private static ListenableWorker.Result run(String clientId) {
        Data input = new Data.Builder().putString("key_action_id", "action_send_client_id").putString("key_client_id", clientId).build();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        return new ProvisioningManager.MspProtocolWorker(RuntimeEnvironment.getApplication(), params).doWork();
    }

    @Test
    public void sendsTokenToStoredRegistrationUrlRetriesOnDeadServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BeanDefinition<ConfigSource> definition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ConfigSource.class));
        definition.definition = (scope, parameters) -> new AppConfig2(app);
        definition.kind = Kind.Single;
        Module module = new Module(false, false);
        module.declareDefinition(definition, new Options(false, false));
        GlobalContext.start(KoinApplication.create().modules(module));

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String[] query = new String[1];
        server.createContext("/gcm", exchange -> {
            query[0] = exchange.getRequestURI().getQuery();
            exchange.sendResponseHeaders(200, 2);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write("ok".getBytes());
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/gcm";
        Hashtable<String, String> answer = new Hashtable<>();
        answer.put("avupdate_services_gc_messaging_gcm_register_url", url);
        InfoRepository.getInstance(app).saveInfoXml(answer);
        try {
            assertTrue(run("token-1") instanceof ListenableWorker.Result.Success);
            assertTrue(query[0], query[0].contains("TYPE=GCMREGISTER"));
            assertTrue(query[0], query[0].contains("REGISTRATION_KEY=token-1"));
            assertTrue(run("") instanceof ListenableWorker.Result.Failure);
        } finally {
            server.stop(0);
        }
        assertTrue(run("token-1") instanceof ListenableWorker.Result.Retry);
    }
}
