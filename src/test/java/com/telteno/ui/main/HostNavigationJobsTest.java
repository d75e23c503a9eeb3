package com.telteno.ui.main;

import android.view.KeyEvent;
import android.view.Window;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import java.util.function.BooleanSupplier;

import app.core.Navigator;
import app.core.ScreenView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The host activity's navigation for its screens, from the start (a first start, at the EULA):
 * Back and Up from a status detail, the VPN upsell loading screen leaving once its result is in,
 * trusted Wi-Fi closing on save. One test, as the VPN SDK initialises once per process, in a
 * sandbox of its own.
 */
@RunWith(AppRunner.Host.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "hostnavigation.sandbox", application = AppRunner.DeviceApplication.class)
@org.robolectric.annotation.experimental.LazyApplication(org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON)
public class HostNavigationJobsTest {

    @After
    public void stopKoin() {
        GlobalContext.stop();
    }

    @Test
    public void hostReturnsFromStatusDetailsAndClosesFinishedScreens() throws Exception {
        MainNavigationActivity activity = AppRunner.start(null);
        backAndUpReturnFromAStatusDetailToTheOverview(activity);
        upsellLoadingLeavesOnceTheRefusedSublicenceIsIn(activity);
        trustedWifiClosesOnSaveAndReopensWithTheStoredNetworks(activity);
    }

    /** The antivirus card's detail shows the Up arrow; the back key, then Up, return to the status overview. */
    private static void backAndUpReturnFromAStatusDetailToTheOverview(MainNavigationActivity activity) throws Exception {
        navigator().navigate(ScreenView.MAIN_STATUS_VIEW, Navigator.NavigationType.MANUAL, null);
        AppRunner.settle();
        openAntivirusCard(activity);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        await(() -> MainNavigationActivityTest.statusDetail(activity) instanceof app.core.StatusFragment);

        openAntivirusCard(activity);
        // the arrow's click, which reaches onSupportNavigateUp only while the arrow is shown
        assertTrue(activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home)));
        await(() -> MainNavigationActivityTest.statusDetail(activity) instanceof app.core.StatusFragment);
        assertEquals(0, activity.getSupportActionBar().getDisplayOptions() & androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP);
    }

    private static void openAntivirusCard(MainNavigationActivity activity) throws Exception {
        MainNavigationActivityTest.statusDetail(activity).requireView().findViewById(com.telteno.ms.hawaiian_telcom2.R.id.antivirus).performClick();
        await(() -> MainNavigationActivityTest.statusDetail(activity) instanceof app.core.AntivirusFragment);
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    /** From the subscription view, the upsell loading screen asks for the VPN sublicence; refused, it leaves. */
    private static void upsellLoadingLeavesOnceTheRefusedSublicenceIsIn(MainNavigationActivity activity) throws Exception {
        navigator().navigate(ScreenView.SUBSCRIPTION_VIEW, Navigator.NavigationType.MANUAL, null);
        AppRunner.settle();
        java.util.Set<Integer> shown = new java.util.HashSet<>();
        activity.navController.addOnDestinationChangedListener((controller, destination, arguments) -> shown.add(destination.getId()));
        navigator().navigate(ScreenView.VPN_UPSELL_LOADING_PROGRESS_VIEW_FROM_SUBSCRIPTION, Navigator.NavigationType.MANUAL, null);
        await(() -> shown.contains(app.core.ScreenDestinations.destinationId(ScreenView.VPN_UPSELL_LOADING_PROGRESS_VIEW_FROM_SUBSCRIPTION))
                && AppRunner.currentScreen(activity) instanceof app.core.SubscriptionFragment);
    }

    /** A save closes trusted Wi-Fi; opened again, a second network saved keeps the first. */
    private static void trustedWifiClosesOnSaveAndReopensWithTheStoredNetworks(MainNavigationActivity activity) throws Exception {
        saveTrusted(activity, "Home");
        saveTrusted(activity, "Office");
        java.util.List<String> stored = new java.util.ArrayList<>();
        for (app.core.PrivacyTrustedWifiStatus.WifiStatus wifi : get(app.core.PrivacyRepository.class).observeTrustedWifiStatus().getValue().trustedWifiList) {
            stored.add(wifi.displaySSID);
        }
        assertTrue(stored.toString(), stored.contains("Home") && stored.contains("Office"));
    }

    private static void saveTrusted(MainNavigationActivity activity, String ssid) throws Exception {
        navigator().navigate(ScreenView.SETTINGS_TRUSTED_WIFI, Navigator.NavigationType.MANUAL, null);
        await(() -> AppRunner.currentScreen(activity) instanceof app.core.TrustedWifiFragment);
        app.core.TrustedWifiFragment wifi = (app.core.TrustedWifiFragment) AppRunner.currentScreen(activity);
        wifi.setWifiTrusted(new app.core.PrivacyTrustedWifiStatus.WifiStatus(ssid, true), true);
        AppRunner.settle();
        activity.getSupportActionBar().getCustomView().findViewById(com.telteno.ms.hawaiian_telcom2.R.id.trusted_wifi_save_button).performClick();
        await(() -> !(AppRunner.currentScreen(activity) instanceof app.core.TrustedWifiFragment));
    }

    /** Runs the main looper until the condition holds, at most a minute. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 60 && !condition.getAsBoolean(); i++) {
            AppRunner.settle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static Navigator navigator() {
        return get(Navigator.class);
    }

    private static <T> T get(Class<T> type) {
        return GlobalContext.get().getKoin().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type), null, null);
    }
}
