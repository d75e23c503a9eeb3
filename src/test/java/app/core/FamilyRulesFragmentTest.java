package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The sub-user's launch target: the family rules screen, from the host graph, with the app's Koin
 * modules. Its view model brings up the app's process-wide parts (VPN SDK, update manager), as
 * MainNavigationActivityTest's start does: native graphics gives this test a sandbox (class
 * loader) of its own, so each finds them as a new process would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class FamilyRulesFragmentTest {

    @After
    public void stop() {
        GlobalContext.stop();
    }

    @Test
    public void familyRulesTargetOpensTheScreenWithItsTimeStats() {
        Application app = RuntimeEnvironment.getApplication();
        // WorkManager's start-up, as the manifest's InitializationProvider runs it on a device
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer.class);
        KoinApplication koin = KoinApplication.create();
        KoinExtKt.androidContext(koin, app);
        GlobalContext.start(koin.modules(EligibilityBuilders.getBuilders()));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NavHostFragment host = new NavHostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow();
        NavController navController = host.getNavController();
        NavGraph graph = ScreenDestinations.buildGraph(navController);
        graph.setStartDestination(ScreenDestinations.destinationId(ScreenView.MAIN_FAMILY_RULES_VIEW));
        navController.setGraph(graph);
        shadowOf(Looper.getMainLooper()).idle();

        Fragment screen = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(FamilyRulesFragment.class, screen.getClass());
        // the time stats arrive from the app control state: the dial stops sweeping, the details show
        for (int i = 0; i < 10 && ((DialView) screen.requireView().findViewById(com.telteno.ms.hawaiian_telcom2.R.id.dial_view)).sweeping; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        }
        assertFalse(((DialView) screen.requireView().findViewById(com.telteno.ms.hawaiian_telcom2.R.id.dial_view)).sweeping);
        assertEquals(View.VISIBLE, screen.requireView().findViewById(com.telteno.ms.hawaiian_telcom2.R.id.details_group).getVisibility());
    }
}
