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
import app.standins.StandIns;


import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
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
 * that an earlier MSP answer stored (here the operator's stand-in, which refuses; the worker reads
 * no answer); no server there asks for a retry, a missing token fails. A sandbox of its own, as the
 * stored answers are process-wide.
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

        Hashtable<String, String> answer = new Hashtable<>();
        answer.put("avupdate_services_gc_messaging_gcm_register_url", "https://operator.service.example/gcm");
        InfoRepository.getInstance(app).saveInfoXml(answer);
        assertTrue(run("token-1") instanceof ListenableWorker.Result.Success);
        List<Map<String, String>> sent = StandIns.requests("operator");
        String query = sent.get(sent.size() - 1).get("query");
        assertTrue(query, query.contains("TYPE=GCMREGISTER"));
        assertTrue(query, query.contains("REGISTRATION_KEY=token-1"));
        assertTrue(run("") instanceof ListenableWorker.Result.Failure);

        // no server at the stored address
        answer.put("avupdate_services_gc_messaging_gcm_register_url", "https://operator.service.example:9/gcm");
        InfoRepository.getInstance(app).saveInfoXml(answer);
        assertTrue(run("token-1") instanceof ListenableWorker.Result.Retry);
    }
}
