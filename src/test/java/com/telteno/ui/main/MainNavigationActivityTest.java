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
import static org.robolectric.Shadows.shadowOf;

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
        // the tabs and the drawer stay locked while the start-up goes on
        assertLocked(activity, true);
        // accepting the EULA moves the start-up on
        AppRunner.currentScreen(activity).requireView().findViewById(com.telteno.ms.hawaiian_telcom2.R.id.eula_accept_button).performClick();
        AppRunner.settle();
        assertEquals(SafeLoginFragment.class, AppRunner.currentScreen(activity).getClass());
        assertLocked(activity, true);

        // the activation app link, as the manifest declares it, reaches the activation
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://" + activity.getPackageName() + "/?fate_registration_key=ABCDEFGHJKLM"));
        assertEquals(MainNavigationActivity.class.getName(), activity.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        activity.onNewIntent(link);
        AppRunner.settle();
        assertTrue(get(app.core.ActivationUseCase.class).getActivationResult().getValue() instanceof app.core.Result.SuccessResult);

        activity.onNewIntent(new Intent().putExtra(MainNavigationActivity.EXTRA_DEEP_LINK,
                NavigationLauncher.NavigationTarget.TARGET_ANTIVIRUS_RESULTS_VIEW));
        AppRunner.settle();

        assertEquals(ScanHistoryFragment2.class, AppRunner.currentScreen(activity).getClass());
        statusDetailsAndTrustedWifiOpenWithTheirToolbarViews(activity);

        // a VPN sublicence that came while the app was away shows its unlocked dialog on return
        get(app.core.SettingsStore2.class).setShouldShowPrivacyProtectionUnlockedDialog(true);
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
    static app.core.BaseScreenFragment statusDetail(MainNavigationActivity activity) {
        Fragment status = AppRunner.currentScreen(activity);
        assertEquals(app.core.ProtectionStatusFragment.class, status.getClass());
        return (app.core.BaseScreenFragment) status.getChildFragmentManager().findFragmentById(com.telteno.ms.hawaiian_telcom2.R.id.detail_nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** A start with the onboarding done: the licence stored as the update manager stores it, the EULA accepted, signed in, the antivirus's file access granted; its work runs as on a device (the EULA check among it). */
    @Test
    @Config(instrumentedPackages = "onboarded.sandbox", application = AppRunner.DeviceApplication.class)
    public void startWithOnboardingDoneShowsTheMainStatusScreen() throws Exception {
        MainNavigationActivity activity = AppRunner.start(null, application -> {
            java.util.Hashtable<String, String> licence = new java.util.Hashtable<>();
            licence.put("avupdate_product_license_information_servicestate", String.valueOf(com.telteno.ucf.interfaces.provisioning.ServiceState.Valid.ordinal()));
            try {
                app.core.InfoRepository.getInstance(application).saveInfoXml(licence);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            get(app.core.ProtectionStatus.class).initEulaWorker();
            get(app.core.SettingsController.class).setCredentials("client-1", "secret-1");
            // all-files access, which the permissions screen asks for from API 30
            shadowOf(application).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            // as a device binds the manifest's scanner service
            shadowOf(application).setComponentNameAndServiceForBindService(new android.content.ComponentName(application, com.telteno.ufo.UltralightService.class),
                    org.robolectric.Robolectric.buildService(com.telteno.ufo.UltralightService.class).create().get().onBind(new Intent(application, com.telteno.ufo.UltralightService.class)));
        });

        assertEquals(app.core.ProtectionStatusFragment.class, AppRunner.currentScreen(activity).getClass());
        assertLocked(activity, false);

        // an older EULA accepted, the EULA server's newer: the start's routing opens the updated
        // EULA, and accepting it leads on to the main status screen
        app.core.ProtectionStatus eula = get(app.core.ProtectionStatus.class);
        AppRunner.awaitWork(activity, "key_action_name");
        java.lang.reflect.Field eulaSettings = app.core.EulaManager.class.getDeclaredField("settings");
        eulaSettings.setAccessible(true);
        ((app.core.EulaSettings) eulaSettings.get(eula)).put(app.core.EulaSettings.EulaKey.ACCEPTED_EULA_VERSION, "0.9");
        eula.refreshLatestEulaVersion(io.reactivex.subjects.PublishSubject.create());
        AppRunner.awaitWork(activity, "key_action_name");
        get(app.core.StartupStateResolver.class).invoke(Boolean.TRUE);
        AppRunner.settle();
        assertEquals("eula_updated_view", ((app.core.BaseScreenFragment) AppRunner.currentScreen(activity)).getScreenName());
        AppRunner.currentScreen(activity).requireView().findViewById(com.telteno.ms.hawaiian_telcom2.R.id.eula_accept_button).performClick();
        AppRunner.settle();
        assertEquals(app.core.ProtectionStatusFragment.class, AppRunner.currentScreen(activity).getClass());
    }

    private static <T> T get(Class<T> type) {
        return GlobalContext.get().getKoin().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type), null, null);
    }

    private static void assertLocked(MainNavigationActivity activity, boolean locked) {
        androidx.drawerlayout.widget.DrawerLayout drawer = activity.findViewById(com.telteno.ms.hawaiian_telcom2.R.id.drawer_layout);
        assertEquals(locked ? androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_LOCKED_CLOSED : androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_UNLOCKED,
                drawer.getDrawerLockMode(android.view.Gravity.START));
        assertEquals(locked ? android.view.View.GONE : android.view.View.VISIBLE, activity.bottomNavigationView.getVisibility());
    }
}
