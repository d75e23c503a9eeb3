package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import com.telteno.ms.hawaiian_telcom2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The Xiaomi instructions screen and the Huawei ultra power dialog, opened from their navigation
 * targets with the app's Koin modules as in ScreenJobsTest, in a sandbox of their own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "xiaomi.sandbox")
public class DeviceInstructionsScreensTest {

    private Application app;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        // as on a device (see AppRunner.start)
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        shadowOf((android.content.RestrictionsManager) app.getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(new Bundle());
        shadowOf(app.getPackageManager()).setPackagesForUid(android.os.Process.myUid(), app.getPackageName());
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer.class);
        KoinApplication koin = KoinApplication.create();
        KoinExtKt.androidContext(koin, app);
        GlobalContext.start(koin.modules(EligibilityBuilders.getBuilders()));
    }

    @After
    public void stop() {
        GlobalContext.stop();
    }

    private static <T> T get(Class<T> type) {
        return GlobalContext.get().getKoin().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type), null, null);
    }

    private static void settle() {
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Both screens in one run: the app's updater singletons (EventDispatcher, UpdateManager) start once per process. */
    @Test
    public void theInstructionScreensDoTheirJobs() {
        xiaomiFinderInstructionsOpenTheKnowledgeBaseAndAreMarkedShown();
        huaweiIntroductionOpensTheBatterySettingsAndIsMarkedShown();
    }

    private void xiaomiFinderInstructionsOpenTheKnowledgeBaseAndAreMarkedShown() {
        // the Finder's instructions, as XiaomiInstructionsGuard navigates to them
        NavigationInstructions instructions = ScreenDestinations.read(new Navigator.NavigationEvent(ScreenView.XIAOMI_INSTRUCTIONS_FINDER, Navigator.NavigationType.MANUAL, null), app);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NavHostFragment host = new NavHostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow();
        NavController navController = host.getNavController();
        NavGraph graph = ScreenDestinations.buildGraph(navController);
        graph.setStartDestination(instructions.targetId);
        navController.setGraph(graph, instructions.parameters);
        settle();
        XiaomiInstructionsFragment screen = (XiaomiInstructionsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();

        // the knowledge-base link arrives from the remote settings; "learn more" opens it
        screen.getViewModel().urlLiveData.setValue("http://127.0.0.1/xiaomi");
        screen.requireView().findViewById(R.id.instructions_open_button).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1/xiaomi", opened.getDataString());

        // "continue" marks them shown and goes back
        SettingsStore2 settings = get(SettingsStore2.class);
        assertFalse(settings.isXiaomiFamilyRulesOrFinderInstructionsShownToUser());
        screen.requireView().findViewById(R.id.instructions_continue_button).performClick();
        settle();
        assertTrue(settings.isXiaomiFamilyRulesOrFinderInstructionsShownToUser());
        assertEquals(ScreenView.ACTION_BACK, get(Navigator.class).getEvents().getValue().target);
    }

    private void huaweiIntroductionOpensTheBatterySettingsAndIsMarkedShown() {
        // the launch flow's introduction: the host shows it as a dialog
        BaseScreenFragment dialog = ScreenDestinations.read(new Navigator.NavigationEvent(ScreenView.HUAWEI_INSTRUCTIONS_ULTRA_POWER_INTRODUCTION, Navigator.NavigationType.LAUNCH_FLOW, null), app).dialog;
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        dialog.show(activity.getSupportFragmentManager(), null);
        settle();
        assertTrue(dialog.getDialog().isShowing());

        SettingsStore2 settings = get(SettingsStore2.class);
        dialog.requireView().findViewById(R.id.instructions_continue_button).performClick();
        settle();
        assertNotNull(shadowOf(app).getNextStartedActivity());
        assertTrue(settings.isHuaweiUltraPowerIntroductionShowToUser());
        assertTrue(settings.getHuaweiUltraPowerShownTime() > 0);
        assertEquals(null, dialog.getDialog());
    }
}
