package com.telteno.ucf.finder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import app.core.BrowserLauncher;
import app.core.ConfigSource;
import app.core.DeviceAdminController;
import app.core.FeatureController;
import app.core.FinderController;
import app.core.InfoRepository;
import app.core.NavigationLauncher;
import app.core.ServiceStateSource;

import com.sun.net.httpserver.HttpServer;
import com.telteno.antitheft.receiver.OnDeviceAdminActionReceiver;
import com.telteno.ucf.provisioning.ProvisioningManager;
import com.telteno.ui.finder.AlarmSilencerActivity;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Reflection;

import org.junit.After;
import org.junit.Before;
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
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDevicePolicyManager;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The finder's commands from push message to answer: each runs in FinderActionWorker through the
 * device administrator, and its outcome (for locate, the fix) goes back to the operator server
 * (a local server, at the response URL the server's settings name).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "finderjobs.sandbox")
public class FinderJobsTest {

    private final List<String> replies = new CopyOnWriteArrayList<>();
    private Application app;
    private DevicePolicyManager policy;
    private FinderMessageHandler handler;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        // the app's own process, where WorkManager runs its work
        ShadowApplication.setProcessName(app.getPackageName());
        WorkManager.initialize(app, new Configuration.Builder().setDefaultProcessName(app.getPackageName()).build());
        Module module = new Module(false, false);
        single(module, FeatureController.class, new DeviceAdminController(app));
        single(module, ConfigSource.class, (ConfigSource) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ConfigSource.class}, (proxy, method, args) -> null));
        GlobalContext.start(KoinApplication.create().modules(module));
        policy = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        shadowOf(policy).setActiveAdmin(new ComponentName(app, OnDeviceAdminActionReceiver.class));
        ServiceStateSource provisioning = (ServiceStateSource) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ServiceStateSource.class}, (proxy, method, args) -> {
                    if (method.getName().equals("sendFinderResponse")) {
                        replies.add((String) args[1]);
                    }
                    return method.getName().equals("getFinderKeyword") ? "Secret1" : null;
                });
        NavigationLauncher links = (NavigationLauncher) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {NavigationLauncher.class}, (proxy, method, args) -> null);
        FinderController settings = new FinderController(app);
        settings.putBoolean(FinderController.FinderStateKey.FINDER_ACTIVE, true);
        handler = new FinderMessageHandler(app, settings, provisioning, new BrowserLauncher(app, links, "browser"));
    }

    @After
    public void stop() {
        GlobalContext.stop();
    }

    private static <T> void single(Module module, Class<T> type, T instance) {
        BeanDefinition<T> definition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(type));
        definition.definition = (scope, parameters) -> instance;
        definition.kind = Kind.Single;
        module.declareDefinition(definition, new Options(false, false));
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.call());
    }

    private void command(String text, String reply) throws Exception {
        int before = replies.size();
        handler.finderMessageReceived(text);
        await(() -> replies.size() > before);
        assertEquals(reply, replies.get(before));
    }

    @Test
    public void commandsRunThroughTheDeviceAdminAndTheirOutcomeReachesTheServer() throws Exception {
        // locate: the network fix is the answer
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(60.17);
        fix.setLongitude(24.94);
        fix.setAccuracy(20f);
        fix.setTime(1000L);
        handler.finderMessageReceived("LOCATE Secret1");
        await(() -> {
            shadowOf(locations).simulateLocation(fix);
            return !replies.isEmpty();
        });
        assertEquals("locate ok network;60.17;24.94;0.0;1000", replies.get(0));

        // lock sets the given password on an unsecured device and locks the screen; unlock removes it
        command("lock Secret1 4711", "lock ok");
        ShadowDevicePolicyManager admin = shadowOf(policy);
        assertEquals("4711", admin.getLastSetPassword());
        assertTrue(((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked());
        command("unlock Secret1", "unlock ok");
        assertEquals("", admin.getLastSetPassword());
        command("wipe Secret1", "wipe ok");
        assertEquals(1, admin.getWipeCalledTimes());

        // the answer goes to the response URL of the operator server's settings
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> received = new CopyOnWriteArrayList<>();
        server.createContext("/finder", exchange -> {
            received.add(URLDecoder.decode(exchange.getRequestURI().getRawQuery(), "UTF-8"));
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        server.start();
        try {
            Hashtable<String, String> serverSettings = new Hashtable<>();
            serverSettings.put("avupdate_services_anti-theft_response_responseurl",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/finder");
            InfoRepository.getInstance(app).saveInfoXml(serverSettings);
            Data input = new Data.Builder().putString("key_action_id", "action_finder_response")
                    .putString("key_client_id", replies.get(0)).build();
            WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                    new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
            assertTrue(new ProvisioningManager.MspProtocolWorker(app, params).doWork() instanceof ListenableWorker.Result.Success);
            assertEquals(1, received.size());
            assertTrue(received.get(0), received.get(0).contains("MESSAGE=locate ok network;60.17;24.94;0.0;1000"));
        } finally {
            server.stop(0);
        }

        // alarm: plays until the silencer's button stops it (the player closes the sound's file
        // descriptor: surefire's argLine opens java.io to Robolectric for that)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        int alarmed = replies.size();
        handler.finderMessageReceived("alarm Secret1");
        shadowOf(Looper.getMainLooper()).idle();
        AlarmSilencerActivity silencer = Robolectric.buildActivity(AlarmSilencerActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        await(() -> WorkManager.getInstance(app).getWorkInfosForUniqueWork("finder_action_alarm").get().get(0).getState()
                == WorkInfo.State.RUNNING);
        ((ViewGroup) ((ViewGroup) silencer.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        await(() -> replies.size() > alarmed);
        assertEquals("alarm stopped", replies.get(alarmed));
        assertTrue(silencer.isFinishing());
    }
}
