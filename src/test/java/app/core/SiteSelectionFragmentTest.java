package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import com.telteno.ms.hawaiian_telcom2.R;

import org.json.JSONArray;
import org.json.JSONObject;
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
 * The VPN site list (virtual location), opened from its navigation target with the app's Koin
 * modules as in ScreenJobsTest, the sites handed out as the VPN backend's server config (as in
 * PrivacyJobsTest), in a sandbox of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "sitelist.sandbox")
public class SiteSelectionFragmentTest {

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

    /** Runs the main looper until the condition holds (background work posts its results), at most five seconds. */
    private static void await(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    private static JSONObject site(String id, String name) throws Exception {
        // the site id stands under a key the code hides (left blank): the stored config carries it there
        return new JSONObject().put("", id).put("group", "eu").put("display-name-short", name).put("display-name-long", name + " (long)")
                .put("display-name-line1", name).put("dns", "10.0.0.1").put("flag-id", id).put("latitude", 60.0).put("longitude", 25.0);
    }

    @Test
    public void theSiteListShowsTheSitesAndATapMakesOneCurrent() throws Exception {
        PrivacyRepository privacy = get(PrivacyRepository.class);
        VpnController controller = VpnApplication.getVpnService();
        VpnController.setServerConfig(controller, ServerConfig.fromJson(new JSONObject()
                .put("groups", new JSONArray().put(new JSONObject().put("group", "eu").put("display-name", "Europe")))
                .put("sites", new JSONArray().put(site("fi", "Helsinki")).put(site("de", "Frankfurt")))
                .put("auto-selection", new JSONObject().put("nearest-site", "fi"))));

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NavHostFragment host = new NavHostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow();
        NavController navController = host.getNavController();
        NavGraph graph = ScreenDestinations.buildGraph(navController);
        graph.setStartDestination(ScreenDestinations.destinationId(ScreenView.VPN_SITE_LIST));
        navController.setGraph(graph, null);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment screen = host.getChildFragmentManager().getPrimaryNavigationFragment();
        ListView list = screen.requireView().findViewById(R.id.site_list);

        // both sites listed, the current one (the nearest, Helsinki) checked
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("Helsinki (long)", list.getAdapter().getItem(0));
        assertEquals("Frankfurt (long)", list.getAdapter().getItem(1));
        assertEquals(0, list.getCheckedItemPosition());

        // the user taps Frankfurt: the VPN takes it, it is stored and the screen goes back
        list.performItemClick(list, 1, 1);
        await(() -> "de".equals(privacy.getCurrentSite().id));
        assertEquals("de", controller.getSiteEntry().getId());
        assertEquals("de", privacy.getLastUsedSites().get(0));
        assertEquals(ScreenView.ACTION_BACK, get(Navigator.class).getEvents().getValue().target);
    }
}
