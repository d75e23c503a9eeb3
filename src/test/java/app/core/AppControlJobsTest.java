package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkGenerationalId;

import java.lang.reflect.Proxy;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

/**
 * App control's daily reset: with app control on, ResetWorker waits for one minute past midnight;
 * when it has run, AppTimeLimiter clears the day's spare time and used time, and waits for the
 * next midnight. WorkManager keeps its state per process, so this class has a sandbox of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "appcontroljobs.sandbox")
public class AppControlJobsTest {

    private static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.call());
    }

    private static List<WorkInfo> resets(Application app) throws Exception {
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork("action_reset_app_times").get();
    }

    @Test
    public void dailyResetsClearTheSpareTimeAndWaitForTheNextMidnight() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the app's own process, where WorkManager runs its work
        ShadowApplication.setProcessName(app.getPackageName());
        WorkManager.initialize(app, new Configuration.Builder().setDefaultProcessName(app.getPackageName()).build());
        AppControlSettings settings = new AppControlSettings(app);
        ApplicationControlStore store = new ApplicationControlStore(app, false, settings);
        ScheduleStatus clock = (ScheduleStatus) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ScheduleStatus.class},
                (proxy, method, args) -> method.getName().equals("getCalendar") ? Calendar.getInstance() : null);
        AppTimeLimiter limiter = new AppTimeLimiter(store, clock, settings);
        // spare time given for today
        settings.putInt(AppControlKey.AD_HOC_TIME, 900000);

        limiter.setActive(true);
        await(() -> resets(app).size() == 1);
        UUID first = resets(app).get(0).getId();
        assertEquals(WorkInfo.State.ENQUEUED, resets(app).get(0).getState());

        // midnight: the scheduler starts the reset (Robolectric's clock does not move WorkManager's time)
        WorkManagerImpl.getInstance(app).startWork(new StartStopToken(new WorkGenerationalId(first.toString(), 0)));
        await(() -> settings.getInt(AppControlKey.AD_HOC_TIME) == 0);
        await(() -> !resets(app).get(0).getId().equals(first));
        assertEquals(WorkInfo.State.ENQUEUED, resets(app).get(0).getState());

        // the next midnight: the new reset replaced the first, and runs as it did
        UUID second = resets(app).get(0).getId();
        settings.putInt(AppControlKey.AD_HOC_TIME, 900000);
        WorkManagerImpl.getInstance(app).startWork(new StartStopToken(new WorkGenerationalId(second.toString(), 0)));
        await(() -> settings.getInt(AppControlKey.AD_HOC_TIME) == 0);
        await(() -> !resets(app).get(0).getId().equals(second));
        assertEquals(WorkInfo.State.ENQUEUED, resets(app).get(0).getState());
    }
}
