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
import com.telteno.ui.main.AppRunner;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.InstanceContext;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowRestrictionsManager;

import kotlin.jvm.internal.Reflection;

import static org.robolectric.Shadows.shadowOf;

/**
 * A start of the app without any screen, as when a boot (OnBootReceiver) or a push wakes the
 * process: SafeApplication alone brings up the licence-side managers and queues doorman service
 * discovery, the daily licence check, the EULA check and the clock sync, and ProtectionController2
 * keeps the boot receiver on. The application starts lazily in a sandbox of its own, after the
 * device's shared storage and (empty) app restrictions are in place.
 */
@RunWith(AppRunner.Host.class)
@Config(instrumentedPackages = "backendstart.sandbox")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BackendStartTest {

    @After
    public void stopKoin() {
        GlobalContext.stop();
    }

    @Test
    public void startWithoutScreenBringsUpManagersAndQueuesBackendWork() throws Exception {
        ShadowEnvironment.addExternalDir("sdcard");
        new ShadowRestrictionsManager().setApplicationRestrictions(new Bundle());
        Context context = RuntimeEnvironment.getApplication();
        new OnBootReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(50);
        }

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
        assertQueued(work, "action_get_service_information", DoormanWorker.class);
        assertQueued(work, "action_get_license_information", ProvisioningSchedulerWorker.class);
        assertQueued(work, "key_action_name", EulaWorker.class);
        assertQueued(work, "get_ntp_time", SntpClient.class);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, OnBootReceiver.class)));
    }

    private static void assertQueued(WorkManager work, String name, Class<?> worker) throws Exception {
        List<WorkInfo> infos = work.getWorkInfosForUniqueWork(name).get();
        assertEquals(name, 1, infos.size());
        assertEquals(name, WorkInfo.State.ENQUEUED, infos.get(0).getState());
        assertTrue(name, infos.get(0).getTags().contains(worker.getName()));
    }

    private static Object get(Koin koin, Class<?> type) {
        return koin.get(Reflection.getOrCreateKotlinClass(type), null, null);
    }
}
