package com.telteno.ucf.provisioning.updater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.core.ConfigSource;
import app.core.MspConfig;
import app.core.ProtectionStatus;
import app.core.ProvisioningCoordinator;
import app.core.Result;
import app.core.ScheduleStatus;
import app.core.Scheduler;
import app.core.TimeLimitControl;

import com.telteno.ucf.provisioning.ProvisioningManager;

import java.lang.reflect.Proxy;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The operator updater's reaction to the states its run reports. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdaterServiceTest {

    @After
    public void stop() {
        GlobalContext.stop();
    }

    @SuppressWarnings("unchecked")
    private static <T> T idle(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            Class<?> r = method.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == long.class) return 0L;
            if (r == java.util.Date.class) return new java.util.Date();
            return null;
        });
    }

    // the decoder behind the -29 branch's log line was asked for more than its table holds
    @Test
    public void stateMinus29PublishesTheStateAndEndsTheRun() {
        Application app = RuntimeEnvironment.getApplication();
        GlobalContext.stop(); // a test that started the whole app may have left its Koin running
        BeanDefinition<ConfigSource> config = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ConfigSource.class));
        ConfigSource source = idle(ConfigSource.class);
        config.definition = (scope, parameters) -> source;
        config.kind = Kind.Single;
        Module module = new Module(false, false);
        module.declareDefinition(config, new Options(false, false));
        GlobalContext.start(KoinApplication.create().modules(module));
        if (ProvisioningCoordinator.instance() == null) { // else the app, started earlier in this JVM, made it
            new ProvisioningManager(app, idle(ScheduleStatus.class), idle(Scheduler.class), idle(TimeLimitControl.class),
                    idle(ProtectionStatus.class), (MspConfig) null);
        }
        UpdaterService service = Robolectric.buildService(UpdaterService.class).create().get();

        service.onStateChanged(-29);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Integer.valueOf(-29), ((Result.SuccessResult) ProvisioningManager.getUpdaterStatusLive().getValue()).data);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
