package com.telteno.ucf.finder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.startup.AppInitializer;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkManagerInitializer;
import androidx.work.WorkerParameters;

import app.core.AlarmPlayer;
import app.core.BaseScreenFragment;
import app.core.BrowserLauncher;
import app.core.ConfigSource;
import app.core.DeviceAdminController;
import app.core.EligibilityBuilders;
import app.core.FeatureController;
import app.core.FinderController2;
import app.core.FinderController;
import app.core.InfoRepository;
import app.core.NavigationLauncher;
import app.core.Navigator;
import app.core.ScreenDestinations;
import app.core.ScreenView;
import app.core.ServiceStateSource;
import app.standins.StandIns;

import com.telteno.antitheft.receiver.OnDeviceAdminActionReceiver;
import com.telteno.ms.hawaiian_telcom2.R;
import com.telteno.ucf.provisioning.ProvisioningManager;
import com.telteno.ui.finder.AlarmSilencerActivity;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDevicePolicyManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The finder's commands from push message to answer: each runs in FinderActionWorker through the
 * device administrator, and its outcome (for locate, the fix) goes back to the operator server
 * (its stand-in, at the response URL the server's settings name). And the permissions the finder
 * needs, granted in finder settings' permission dialog with the app's Koin graph (in a sandbox of
 * its own, as WorkManager and the VPN SDK start once per process).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "finderjobs.sandbox")
public class FinderJobsTest {

    private final List<String> replies = new CopyOnWriteArrayList<>();
    private Application app;
    private DevicePolicyManager policy;
    private FinderMessageHandler handler;

    /** The finder's commands with stand-ins for the app's parts they use. */
    private void startWithStandIns() {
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
        startWithStandIns();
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

        // the answer goes to the response URL of the operator server's settings, where its stand-in keeps it
        Hashtable<String, String> serverSettings = new Hashtable<>();
        serverSettings.put("avupdate_services_anti-theft_response_responseurl", "https://operator.service.example/finder");
        InfoRepository.getInstance(app).saveInfoXml(serverSettings);
        Data input = new Data.Builder().putString("key_action_id", "action_finder_response")
                .putString("key_client_id", replies.get(0)).build();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        assertTrue(new ProvisioningManager.MspProtocolWorker(app, params).doWork() instanceof ListenableWorker.Result.Success);
        assertEquals("locate ok network;60.17;24.94;0.0;1000", StandIns.stored("operator", "finder " + InfoRepository.getInstance(app).getKey()));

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

    @Test
    public void anAlarmThatCannotPlayLeavesTheSpeakerAsItWas() {
        app = RuntimeEnvironment.getApplication();
        List<Boolean> outcomes = new CopyOnWriteArrayList<>();
        new AlarmPlayer(app, "missing.mp3", stopped -> {
            outcomes.add(stopped);
            return Unit.INSTANCE;
        }).start();
        assertEquals(Collections.singletonList(false), outcomes);
        assertFalse(((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).isSpeakerphoneOn());
    }

    /** The row of the permission dialog with this title. */
    private static View permissionRow(View dialog, String title) {
        ViewGroup rows = dialog.findViewById(R.id.permissions_container_layout);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.permission_caption)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    @Config(instrumentedPackages = "finderpermissions.sandbox")
    public void permissionDialogTakesLocationThenTheDeviceAdministratorWithTheFinderOn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // as on a device (see AppRunner.start)
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf((RestrictionsManager) app.getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(new Bundle());
        shadowOf(app.getPackageManager()).setPackagesForUid(android.os.Process.myUid(), app.getPackageName());
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer.class);
        KoinApplication koin = KoinApplication.create();
        KoinExtKt.androidContext(koin, app);
        GlobalContext.start(koin.modules(EligibilityBuilders.getBuilders()));
        // the licence includes the finder, the user switched it on, and location is on
        FinderController2 finder = GlobalContext.get().getKoin().get(Reflection.getOrCreateKotlinClass(FinderController2.class), null, null);
        finder.setEnabled(true);
        finder.setActive(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        // finder settings' allow permissions: the host shows the permission dialog
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NavHostFragment host = new NavHostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow();
        NavGraph graph = ScreenDestinations.buildGraph(host.getNavController());
        graph.setStartDestination(ScreenDestinations.destinationId(ScreenView.SETTINGS_FINDER));
        host.getNavController().setGraph(graph);
        shadowOf(Looper.getMainLooper()).idle();
        host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.allow_permissions_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Navigator.NavigationEvent event = GlobalContext.get().getKoin().<Navigator>get(Reflection.getOrCreateKotlinClass(Navigator.class), null, null)
                .getEvents().getValue();
        BaseScreenFragment dialog = ScreenDestinations.read(event, app).dialog;
        dialog.show(activity.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();

        // location access: allowed and granted
        permissionRow(dialog.requireView(), "Location access").findViewById(R.id.permission_allow_button).performClick();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        dialog.onRequestPermissionsResult(0, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {PackageManager.PERMISSION_GRANTED});
        await(() -> permissionRow(dialog.requireView(), "Location access").findViewById(R.id.permission_ok_icon).getVisibility() == View.VISIBLE);
        // the dialog offers the device administrator next, and the finder stays on
        assertTrue(dialog.getDialog().isShowing());
        assertTrue(finder.isActive());
        permissionRow(dialog.requireView(), "Device administrator").findViewById(R.id.permission_allow_button).performClick();
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        // the system activates it: the dialog closes with every permission granted, the finder on
        ComponentName admin = new ComponentName(app, OnDeviceAdminActionReceiver.class);
        shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE)).setActiveAdmin(admin);
        app.sendBroadcast(new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED).setComponent(admin));
        await(() -> dialog.getDialog() == null || !dialog.getDialog().isShowing());
        assertTrue(finder.isActive());
    }
}
