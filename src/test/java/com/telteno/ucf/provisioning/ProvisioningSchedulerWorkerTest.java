package com.telteno.ucf.provisioning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.core.DoormanServicesListener;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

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

/** The scheduled licence-information check: it asks doorman for the services again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProvisioningSchedulerWorkerTest {

    @After
    public void stop() {
        GlobalContext.stop();
    }

    private static ListenableWorker.Result run(String action) {
        Data input = new Data.Builder().putString("key_action", action).build();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        return new ProvisioningSchedulerWorker(RuntimeEnvironment.getApplication(), params).doWork();
    }

    @Test
    public void licenceCheckRefreshesDoormanServicesAndOtherActionsFail() {
        AtomicInteger refreshes = new AtomicInteger();
        DoormanServicesListener doorman = (DoormanServicesListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {DoormanServicesListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("refresh")) refreshes.incrementAndGet();
                    return null;
                });
        BeanDefinition<DoormanServicesListener> definition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(DoormanServicesListener.class));
        definition.definition = (scope, parameters) -> doorman;
        definition.kind = Kind.Single;
        Module module = new Module(false, false);
        module.declareDefinition(definition, new Options(false, false));
        GlobalContext.start(KoinApplication.create().modules(module));

        assertTrue(run("action_get_license_information") instanceof ListenableWorker.Result.Success);
        assertEquals(1, refreshes.get());
        assertTrue(run("action_scheduled_scan_device") instanceof ListenableWorker.Result.Failure);
        assertTrue(run(null) instanceof ListenableWorker.Result.Failure);
        assertEquals(1, refreshes.get());
    }
}
