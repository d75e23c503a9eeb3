package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/** The VPN's half-daily refresh alarm. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HalfDailyReceiverTest {

    @Test
    public void schedulesOneRepeatingHalfDailyAlarm() {
        Application app = RuntimeEnvironment.getApplication();
        HalfDailyReceiver.schedule(app);
        HalfDailyReceiver.schedule(app);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getScheduledAlarms().get(0);
        assertEquals(AlarmManager.INTERVAL_HALF_DAY, alarm.interval);
        assertEquals("com.telteno.vpn.core.HALF_DAILY_EVENT", shadowOf(alarm.operation).getSavedIntent().getAction());
        // targeting S+ the platform refuses a PendingIntent that names no mutability
        assertTrue(shadowOf(alarm.operation).isImmutable());
    }
}
