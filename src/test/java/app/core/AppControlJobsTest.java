package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.startup.AppInitializer;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkManagerInitializer;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkGenerationalId;

import java.lang.reflect.Proxy;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowUsageStatsManager;

/**
 * App control's daily reset: with app control on, ResetWorker waits for one minute past midnight;
 * when it has run, AppTimeLimiter clears the day's spare time and used time, and waits for the
 * next midnight. While app control runs, AccessMonitor checks the app in front on its timer.
 * WorkManager keeps its state per process, so this class has a sandbox of its own, and the test
 * that starts the app's Koin graph one more.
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

    @After
    public void stopKoin() {
        GlobalContext.stop();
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

    @Test
    public void aStrictRuleEngineWithOneChosenCategoryBlocksAnUnratedPage() {
        AppControlController.RuleEngine engine = new AppControlController.RuleEngine(null, true);
        engine.buildRules(java.util.Collections.singletonList(UrlCategory.ADULT.getId()));
        assertEquals(2, engine.evaluate(new NrsQuery(null, null, "http://example.com", engine, false)));
    }

    @Test
    @Config(instrumentedPackages = "appcontrolmonitor.sandbox")
    public void accessMonitorSendsAProtectedSettingsScreenHomeOnEachTick() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // as on a device (see AppRunner.start)
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        shadowOf((android.content.RestrictionsManager) app.getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(new Bundle());
        shadowOf(app.getPackageManager()).setPackagesForUid(android.os.Process.myUid(), app.getPackageName());
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer.class);
        KoinApplication koin = KoinApplication.create();
        KoinExtKt.androidContext(koin, app);
        GlobalContext.start(koin.modules(EligibilityBuilders.getBuilders()));
        AppControlController control = (AppControlController) GlobalContext.get().getKoin().<AppInstallStore>get(
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppInstallStore.class), null, null);
        // the parent turned app control on, and the licence includes it
        AppControlController.getSettings(control).putBoolean(AppControlKey.APPLICATION_CONTROL_ENABLED, true);
        control.setEnabled(true);
        shadowOf(Looper.getMainLooper()).idle();

        // the usage stats name the device administrator settings as the app in front
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent()
                .setTimeStamp(System.currentTimeMillis()).setPackage("com.android.settings").setClass("com.android.settings.DeviceAdminSettings")
                .setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).build());
        for (int tick = 0; tick < 2; tick++) {
            await(() -> shadowOf(app).peekNextStartedActivity() != null);
            assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        }
        // app control off again, which stops the monitor and its timer; the caller asked for the notification to go
        control.setRemoveNotification(true);
        control.setEnabled(false);
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> services = shadowOf(app).getAllStartedServices();
        Intent stop = services.get(services.size() - 1);
        assertEquals("action_stop_foreground_service", stop.getAction());
        assertTrue(stop.getBooleanExtra("extra_remove_notification", false));
    }
}
