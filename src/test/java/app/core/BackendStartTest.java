package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.telteno.core.OnBootReceiver;
import com.telteno.ucf.provisioning.ProvisioningSchedulerWorker;
import com.telteno.ucf.services.cosmos.CosmosManager;
import com.telteno.ucf.services.doorman.DoormanWorker;
import com.telteno.ucf.services.eula.EulaWorker;
import com.telteno.ucf.services.fclock.SntpClient;
import com.telteno.ucf.services.push.PushManager;
import com.telteno.ucf.interfaces.provisioning.ServiceState;
import com.telteno.ui.main.AppRunner;

import app.standins.StandIns;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import java.time.Duration;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.InstanceContext;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowSystemClock;

import kotlin.jvm.internal.Reflection;

import static org.robolectric.Shadows.shadowOf;

/**
 * A start of the app without any screen, as when a boot (OnBootReceiver) or a push wakes the
 * process: SafeApplication alone brings up the licence-side managers and queues doorman service
 * discovery, the daily licence check, the EULA check and the clock sync, and ProtectionController2
 * keeps the boot receiver on. In the app's default process the work runs against the backends'
 * stand-ins (the licence stays refused: FREE), and a push message reaches PushNotificationHandler.
 * The application starts lazily in a sandbox of its own, after the device's shared storage and
 * (empty) app restrictions are in place.
 */
@RunWith(AppRunner.Host.class)
@Config(application = AppRunner.DeviceApplication.class, instrumentedPackages = "backendstart.sandbox")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BackendStartTest {

    @After
    public void stopKoin() {
        GlobalContext.stop();
    }

    @Test
    public void startWithoutScreenBringsUpManagersAndRunsBackendWork() throws Exception {
        Context context = AppRunner.startApplication();
        new OnBootReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        AppRunner.awaitWork(context, "action_get_service_information", "key_action_name", "get_ntp_time");

        Koin koin = GlobalContext.get().getKoin();
        assertEquals(InitStatusSource.InitState.APPLICATION_INIT_COMPLETED, ((InitStatusSource) get(koin, InitStatusSource.class)).getState().getValue());
        InstanceContext instances = new InstanceContext(koin, koin.getRootScope(), null);
        Class<?>[] parts = {ConfigChangeListener.class, ProtectionStatus.class, CosmosSyncController.class, PsbStatusListener.class,
                ScheduleStatus.class, DoormanServicesListener.class, PushManager.class, FinderController2.class};
        Class<?>[] kinds = {ProfileSyncManager.class, EulaManager.class, CosmosManager.class, PsbStatusReporter.class,
                SyncedClock.class, DoormanHelper.class, PushManager.class, PromotionViewModel.class};
        for (int i = 0; i < parts.length; i++) {
            BeanDefinition<?> definition = koin.getRootScope().getBeanRegistry().findDefinition(null, Reflection.getOrCreateKotlinClass(parts[i]));
            assertTrue(parts[i].getSimpleName() + " created", definition.getInstance().isCreated(instances));
            assertEquals(kinds[i], get(koin, parts[i]).getClass());
        }

        WorkManager work = WorkManager.getInstance(context);
        assertEquals(200, ran(work, "action_get_service_information", DoormanWorker.class).getOutputData().getInt("key_http_result", 0));
        assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfosForUniqueWork("action_get_license_information").get().get(0).getState());
        assertTrue(work.getWorkInfosForUniqueWork("action_get_license_information").get().get(0).getTags().contains(ProvisioningSchedulerWorker.class.getName()));
        String version = new String(Files.readAllBytes(Paths.get("stubs/data/eula-version.txt")), StandardCharsets.UTF_8).trim();
        assertEquals(version, ran(work, "key_action_name", EulaWorker.class).getOutputData().getString("key_eula_version"));
        assertEquals(version, ((ProtectionStatus) get(koin, ProtectionStatus.class)).getLatestEulaVersion());
        ran(work, "get_ntp_time", SntpClient.class);
        // the licence is refused: none is stored, and the protection is the free one (as
        // ProtectionController2 reads it, no stored licence stands for Undefined)
        assertTrue(StandIns.lines().stream().anyMatch(line -> line.startsWith("doorman ") && line.contains("licence refused")));
        ServiceState state = ((ServiceStateSource) get(koin, ServiceStateSource.class)).getServiceStateLiveData().getValue();
        assertEquals(ProtectionController2.ProtectionLevel.FREE, ProtectionController2.getProtectionLevel(state == null ? ServiceState.Undefined : state));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, OnBootReceiver.class)));

        // a marketing push reaches PushNotificationHandler, which reports it to the telemetry server
        // while the user has usage analytics on
        TelemetryReporter telemetry = (TelemetryReporter) get(koin, TelemetryReporter.class);
        new TrackingUseCase(telemetry).post(new AnalyticsToggleEvent(true));
        for (int i = 0; i < 100 && !telemetry.isEnabled(); i++) {
            Thread.sleep(50);
        }
        Bundle push = new Bundle();
        push.putString("pns_message_type_id", "db_marketing");
        push.putString("pns_campaign_id", "campaign-7");
        push.putString("pns_message_title", "Offer");
        push.putString("pns_message_body", "An offer");
        push.putString("pns_message_button_title", "Open");
        push.putString("pns_message_button_url", "https://portal.example/offer");
        ((Preferences) get(koin, Preferences.class)).handleMessage(push);
        telemetry.flush();
        for (int i = 0; i < 100 && !String.valueOf(StandIns.stored("telemetry", "events")).contains("campaign-7"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertTrue(StandIns.stored("telemetry", "events").contains("\"type\":\"in_app_push_message_received_event\""));

        // the start's sync stored the offset of the device's clock to the server's time (this
        // machine's clock); a clock not yet synced queues a sync of its own when read
        TimeSync started = ((SyncedClock) get(koin, ScheduleStatus.class)).timeSync;
        assertEquals(0, started.store.getLong(TimeOffsetStore.TimeOffsetKey.CURRENT_SYSTEM_TIME_OFFSET_TO_REAL_TIME), 60000);
        UUID first = ran(work, "get_ntp_time", SntpClient.class).getId();
        TimeSync clock = new TimeSync(context, true);
        clock.currentDate();
        WorkInfo sync = null;
        for (int i = 0; i < 200 && (sync == null || sync.getId().equals(first) || sync.getState() != WorkInfo.State.SUCCEEDED); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            sync = work.getWorkInfosForUniqueWork("get_ntp_time").get().get(0);
        }
        // the answer reaches the clock once the device has counted 10 minutes since the request: the
        // clock reads the server's time plus those 10 minutes, counted once
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
        for (int i = 0; i < 100 && !clock.isSynced(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(clock.isSynced());
        assertEquals(System.currentTimeMillis() + 600000, clock.currentDate().getTime(), 60000);
        // the app's clock gives the same time in milliseconds as its date
        ScheduleStatus fclock = (ScheduleStatus) get(koin, ScheduleStatus.class);
        assertEquals(fclock.getDate().getTime(), fclock.getTimeMillis(), 60000);
    }

    private static WorkInfo ran(WorkManager work, String name, Class<?> worker) throws Exception {
        List<WorkInfo> infos = work.getWorkInfosForUniqueWork(name).get();
        assertEquals(name, 1, infos.size());
        assertEquals(name, WorkInfo.State.SUCCEEDED, infos.get(0).getState());
        assertTrue(name, infos.get(0).getTags().contains(worker.getName()));
        return infos.get(0);
    }

    private static Object get(Koin koin, Class<?> type) {
        return koin.get(Reflection.getOrCreateKotlinClass(type), null, null);
    }
}
