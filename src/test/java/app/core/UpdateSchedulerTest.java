package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;

import com.telteno.ucf.provisioning.updater.UpdaterService;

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
}
