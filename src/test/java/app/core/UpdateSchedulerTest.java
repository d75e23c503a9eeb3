package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.os.Message;

import com.telteno.ucf.provisioning.updater.UpdaterService;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPendingIntent;

/** The operator updater's next run: an alarm that starts UpdaterService. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateSchedulerTest {

    @Test
    public void schedulesUpdaterService() {
        Application app = RuntimeEnvironment.getApplication();
        NextUpdateScheduler scheduler = new NextUpdateScheduler(app, new SettingsStore(app), new ConnectivityWatcher(app, null), null, null);
        long before = System.currentTimeMillis();

        assertTrue(scheduler.scheduleWithDelay(3600000L));

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        ShadowPendingIntent operation = shadowOf(alarm.operation);
        assertTrue(operation.isService());
        assertEquals(UpdaterService.class.getName(), operation.getSavedIntent().getComponent().getClassName());
        // targeting S+ the platform refuses a PendingIntent that names no mutability
        assertTrue(operation.isImmutable());
        assertTrue(alarm.triggerAtTime >= before + 3600000L);
    }

    // a licence code that fails its check, with no listener left to hear the result
    @Test
    public void updateWithNoListenerEndsWithoutCrashing() {
        Application app = RuntimeEnvironment.getApplication();
        ProtectionStatus protection = (ProtectionStatus) Proxy.newProxyInstance(ProtectionStatus.class.getClassLoader(),
                new Class<?>[] {ProtectionStatus.class}, (proxy, method, args) -> null);
        UpdateManager manager = new UpdateManager(app, null, null, null, null, protection);

        assertTrue(manager.handleMessage(Message.obtain(null, 503, 0, 0, "X")));
        assertEquals(65, manager.state);
    }
}
