package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import com.telteno.ms.hawaiian_telcom2.R;
import com.telteno.vpn.sdk.FSVpn;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ErrorCollector;
import org.junit.runner.RunWith;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;

/**
 * The privacy (VPN) screens' jobs, opened from their navigation targets with the app's Koin modules
 * as in ScreenJobsTest: virtual location, the VPN tutorial, the unlock result and trusted Wi-Fi. The VPN SDK starts once per process, so one test runs every job against
 * one start, in a sandbox of its own (the instrumented package, which does not exist, keys it).
 * No subscription, certificate or store stands here: turning the VPN on is refused, as on a device
 * without a licence.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "privacyjobs.sandbox")
public class PrivacyJobsTest {

    @Rule
    public final ErrorCollector jobs = new ErrorCollector();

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

    private AppCompatActivity activity;

    /** Opens the screen of a navigation target in the host graph, as the host activity does. */
    private Fragment open(ScreenView target, Bundle arguments, boolean statusDetail) {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NavHostFragment host = new NavHostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow();
        NavController navController = host.getNavController();
        NavGraph graph = statusDetail ? ScreenDestinations.buildStatusGraph(navController) : ScreenDestinations.buildGraph(navController);
        graph.setStartDestination(ScreenDestinations.destinationId(target));
        navController.setGraph(graph, arguments);
        settle();
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Runs the main looper while background work posts its results. */
    private static void settle() {
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until the condition holds, at most five seconds. */
    private static void await(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 25 && !condition.getAsBoolean(); i++) {
            settle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private void job(Runnable check) {
        jobs.checkSucceeds(() -> {
            check.run();
            return null;
        });
    }

    private static Navigator.NavigationTarget lastTarget() {
        Navigator.NavigationEvent event = get(Navigator.class).getEvents().getValue();
        return event == null ? null : event.target;
    }

    @Test
    public void everyPrivacyJobDoesItsJob() {
        job(this::choosingAVirtualLocationSelectsItsSiteForTheVpn);
        job(this::tutorialConnectWithoutSubscriptionClosesTheTutorialMarkedShown);
        job(this::unlockTurnOnWithoutSubscriptionOpensSetupFailed);
        job(this::unlockSucceededClosesItselfOnlyWhileTheAppIsShown);
        job(this::unlockTurnOnTappedTwiceOpensSetupFailed);
        job(this::joiningAWifiListsItAndTrustingItReachesTheVpn);
    }

    private static JSONObject site(String id, String name) throws Exception {
        // the site id stands under a key the code hides (left blank): the stored config carries it there
        return new JSONObject().put("", id).put("group", "eu").put("display-name-short", name).put("display-name-long", name + " (long)")
                .put("display-name-line1", name).put("dns", "10.0.0.1").put("flag-id", id).put("latitude", 60.0).put("longitude", 25.0);
    }

    private void choosingAVirtualLocationSelectsItsSiteForTheVpn() {
        PrivacyRepository privacy = get(PrivacyRepository.class);
        VpnController controller = VpnApplication.getVpnService();
        try {
            // the sites the VPN backend hands out (its server config)
            VpnController.setServerConfig(controller, ServerConfig.fromJson(new JSONObject()
                    .put("groups", new JSONArray().put(new JSONObject().put("group", "eu").put("display-name", "Europe")))
                    .put("sites", new JSONArray().put(site("fi", "Helsinki")).put(site("de", "Frankfurt")))
                    .put("auto-selection", new JSONObject().put("nearest-site", "fi"))));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        assertEquals("fi", privacy.getCurrentSite().id);

        // the user picks Frankfurt: the privacy screens' set-current-site use case
        assertEquals(Boolean.TRUE, get(PrivacyKeyValidator.class).execute("de"));
        assertEquals("de", controller.getSiteEntry().getId());
        assertEquals("de", privacy.getCurrentSite().id);
        assertEquals("de", privacy.getLastUsedSites().get(0));

        // the status detail, opened with the chosen site, shows it
        Bundle arguments = new Bundle();
        arguments.putString("SiteIdKey", "de");
        Fragment detail = open(ScreenView.STATUS_DETAIL_PROTECTION_SITE_SELECTION_ENABLED, arguments, true);
        TextView location = detail.requireView().findViewById(R.id.location_label);
        await(() -> "Frankfurt (long)".equals(location.getText().toString()));
    }

    private void tutorialConnectWithoutSubscriptionClosesTheTutorialMarkedShown() {
        get(SettingsStore2.class).setVpnTutorialSeen(false);
        DialogFragment tutorial = (DialogFragment) open(ScreenView.VPN_TUTORIAL_VIEW, null, false);
        tutorial.requireView().findViewById(R.id.vpnButton).performClick();
        settle();
        // the licence refuses the VPN: the tutorial closes and start-up moves on, the tutorial counted as shown
        assertFalse(VpnApplication.getStateMachine().isVpnOn());
        assertTrue(get(SettingsStore2.class).isVpnTutorialSeen());
        assertFalse(tutorial.isAdded());
    }

    private void unlockTurnOnWithoutSubscriptionOpensSetupFailed() {
        get(NavigateManuallyUseCase.class).navigate(new NavigationParams(ScreenView.PRIVACY_PROTECTION_UNLOCKED_DIALOG));
        settle();
        BaseScreenFragment dialog = ScreenDestinations.read(get(Navigator.class).getEvents().getValue(), app).dialog;
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        dialog.show(host.getSupportFragmentManager(), null);
        settle();
        dialog.requireView().findViewById(R.id.primary_button).performClick();
        settle();
        assertEquals(ScreenView.PRIVACY_PROTECTION_SETUP_FAILED, lastTarget());
        assertFalse(VpnApplication.getStateMachine().isVpnOn());
        // the refused turn-on leaves the switch off (the tutorial's refused connect came before: a switch
        // left on would have made this tap turn it off, with no failure shown)
        assertEquals(Boolean.FALSE, get(PrivacyRepository.class).getStateLiveData().getValue());
    }

    private void unlockSucceededClosesItselfOnlyWhileTheAppIsShown() {
        get(NavigateManuallyUseCase.class).navigate(new NavigationParams(ScreenView.PRIVACY_PROTECTION_SETUP_SUCCEEDED));
        settle();
        BaseScreenFragment dialog = ScreenDestinations.read(get(Navigator.class).getEvents().getValue(), app).dialog;
        org.robolectric.android.controller.ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        dialog.show(host.get().getSupportFragmentManager(), null);
        settle();
        // the user leaves the app within the dialog's three seconds and comes back later
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            host.pause().stop();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            host.start().resume();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertEquals("[]", crashes.toString());
        assertFalse(dialog.isAdded());
    }

    private void unlockTurnOnTappedTwiceOpensSetupFailed() {
        get(NavigateManuallyUseCase.class).navigate(new NavigationParams(ScreenView.PRIVACY_PROTECTION_UNLOCKED_DIALOG));
        settle();
        BaseScreenFragment dialog = ScreenDestinations.read(get(Navigator.class).getEvents().getValue(), app).dialog;
        dialog.show(Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager(), null);
        settle();
        // a second tap before the first one's answer
        dialog.requireView().findViewById(R.id.primary_button).performClick();
        dialog.requireView().findViewById(R.id.primary_button).performClick();
        settle();
        assertEquals(ScreenView.PRIVACY_PROTECTION_SETUP_FAILED, lastTarget());
        assertFalse(VpnApplication.getStateMachine().isVpnOn());
    }

    private void joiningAWifiListsItAndTrustingItReachesTheVpn() {
        Fragment screen = open(ScreenView.SETTINGS_TRUSTED_WIFI, null, false);
        RecyclerView list = screen.requireView().findViewById(R.id.tusted_wifi_container);
        settle();
        assertEquals(0, list.getAdapter().getItemCount());

        // the device joins the Wi-Fi "HomeNet": the screen lists it
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("HomeNet");
        shadowOf(wifi).setBSSID("02:00:00:00:00:01");
        shadowOf(wifi).setInetAddress(java.net.InetAddress.getLoopbackAddress());
        shadowOf(wifi).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        app.sendBroadcast(new android.content.Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        await(() -> list.getAdapter().getItemCount() == 1);

        // the user trusts it and saves: the VPN SDK holds it as trusted
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        list.getChildAt(0).findViewById(R.id.check_box).performClick();
        settle();
        ((BaseScreenFragment) screen).getActionView().findViewById(R.id.trusted_wifi_save_button).performClick();
        settle();
        java.util.Set<FSVpn.WifiKey> trusted = com.telteno.vpn.sdk.FSVpnSdk.getInstance().getTrustedWifis();
        assertEquals(1, trusted.size());
        assertEquals("HomeNet", trusted.iterator().next().getDisplaySSID());

        // the privacy settings show the current network as trusted
        TextView current = open(ScreenView.SETTINGS_PRIVACY, null, false).requireView().findViewById(R.id.trusted_wifi_current_status);
        await(() -> current.getText().toString().contains(app.getString(R.string.trusted_wifi_trusted)));
    }
}
