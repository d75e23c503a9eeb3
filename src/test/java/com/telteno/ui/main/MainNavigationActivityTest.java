package com.telteno.ui.main;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.annotation.Config;

import app.core.EulaFragment;
import app.core.NavigationLauncher;
import app.core.SafeLoginFragment;
import app.core.ScanHistoryFragment2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The start: the application and the launcher activity through the manifest, then the launch
 * flow. One test, as the VPN SDK initialises once per process.
 */
@RunWith(AppRunner.Host.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@org.robolectric.annotation.experimental.LazyApplication(org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON)
public class MainNavigationActivityTest {

    @After
    public void stopKoin() {
        GlobalContext.stop();
    }

    @Test
    public void firstStartRoutesFromSplashToTheEulaAndFollowsADeepLink() throws Exception {
        MainNavigationActivity activity = AppRunner.start(null);

        assertEquals(EulaFragment.class, AppRunner.currentScreen(activity).getClass());
        // accepting the EULA moves the start-up on
        AppRunner.currentScreen(activity).requireView().findViewById(com.telteno.ms.hawaiian_telcom2.R.id.eula_accept_button).performClick();
        AppRunner.settle();
        assertEquals(SafeLoginFragment.class, AppRunner.currentScreen(activity).getClass());

        activity.onNewIntent(new Intent().putExtra(MainNavigationActivity.EXTRA_DEEP_LINK,
                NavigationLauncher.NavigationTarget.TARGET_ANTIVIRUS_RESULTS_VIEW));
        AppRunner.settle();

        assertEquals(ScanHistoryFragment2.class, AppRunner.currentScreen(activity).getClass());
        statusDetailsAndTrustedWifiOpenWithTheirToolbarViews(activity);

        // a VPN sublicence that came while the app was away shows its unlocked dialog on return
        ((app.core.SettingsStore2) org.koin.core.context.GlobalContext.get().getKoin().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.core.SettingsStore2.class), null, null))
                .setShouldShowPrivacyProtectionUnlockedDialog(true);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        AppRunner.settle();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof app.core.PrivacyProtectionUnlockedDialog));
        // the start's info line (the login's web view) is in the app's log file
        String log = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(String.format(app.core.Logger2.logFilePattern, 1))));
        assertTrue(log, log.contains(" I/safe_login_view: Loading WebView to login manually"));
        // the about screen's send-log: Send writes to support with the log files attached
        ((app.core.Navigator) GlobalContext.get().getKoin().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.core.Navigator.class), null, null))
                .navigate(app.core.ScreenView.ABOUT_VIEW, app.core.Navigator.NavigationType.MANUAL, null);
        AppRunner.settle();
        android.view.View about = AppRunner.currentScreen(activity).requireView();
        for (int i = 0; i < 7; i++) {
            about.findViewById(com.telteno.ms.hawaiian_telcom2.R.id.about_fragment_version_label).performClick();
        }
        about.findViewById(com.telteno.ms.hawaiian_telcom2.R.id.send_log_button).performClick();
        Intent chooser = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:support@company.example", mail.getSelector().getDataString());
        assertEquals("support@company.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(String.valueOf(mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM)).contains("fsdump.1.dat"));
    }

    /** A status detail from another screen and from a dashboard card, with its settings cog in the toolbar; trusted Wi-Fi with its save button. */
    private static void statusDetailsAndTrustedWifiOpenWithTheirToolbarViews(MainNavigationActivity activity) throws Exception {
        app.core.Navigator navigator = (app.core.Navigator) GlobalContext.get().getKoin().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.core.Navigator.class), null, null);
        navigator.navigate(app.core.ScreenView.STATUS_DETAIL_PROTECTION, app.core.Navigator.NavigationType.MANUAL, null);
        AppRunner.settle();
        assertEquals(app.core.PrivacyStatusFragment.class, statusDetail(activity).getClass());
        assertSame(statusDetail(activity).getActionView(), activity.getSupportActionBar().getCustomView());
        // the dashboard's antivirus card, in the status screen shown
        navigator.navigate(app.core.ScreenView.MAIN_STATUS_VIEW, app.core.Navigator.NavigationType.MANUAL, null);
        AppRunner.settle();
        statusDetail(activity).requireView().findViewById(com.telteno.ms.hawaiian_telcom2.R.id.antivirus).performClick();
        AppRunner.settle();
        assertEquals(app.core.AntivirusFragment.class, statusDetail(activity).getClass());
        assertSame(statusDetail(activity).getActionView(), activity.getSupportActionBar().getCustomView());

        navigator.navigate(app.core.ScreenView.SETTINGS_TRUSTED_WIFI, app.core.Navigator.NavigationType.MANUAL, null);
        AppRunner.settle();
        app.core.TrustedWifiFragment wifi = (app.core.TrustedWifiFragment) AppRunner.currentScreen(activity);
        View save = activity.getSupportActionBar().getCustomView();
        assertSame(wifi.getActionView(), save);
        assertEquals(View.GONE, save.getVisibility());
        // a network marked trusted shows the save button, which stores it
        wifi.setWifiTrusted(new app.core.PrivacyTrustedWifiStatus.WifiStatus("Home", true), true);
        AppRunner.settle();
        assertEquals(View.VISIBLE, save.getVisibility());
        save.findViewById(com.telteno.ms.hawaiian_telcom2.R.id.trusted_wifi_save_button).performClick();
        AppRunner.settle();
        assertEquals("Home", ((app.core.PrivacyRepository) GlobalContext.get().getKoin().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.core.PrivacyRepository.class), null, null))
                .observeTrustedWifiStatus().getValue().trustedWifiList.get(0).displaySSID);
    }

    /** The detail shown in the status screen's detail host. */
    private static app.core.BaseScreenFragment statusDetail(MainNavigationActivity activity) {
        Fragment status = AppRunner.currentScreen(activity);
        assertEquals(app.core.ProtectionStatusFragment.class, status.getClass());
        return (app.core.BaseScreenFragment) status.getChildFragmentManager().findFragmentById(com.telteno.ms.hawaiian_telcom2.R.id.detail_nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
