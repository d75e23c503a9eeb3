package com.telteno.ui.main;

import android.content.Intent;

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
import static org.junit.Assert.assertFalse;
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

        // a VPN sublicence that came while the app was away shows its unlocked dialog on return
        get(app.core.SettingsStore2.class).setShouldShowPrivacyProtectionUnlockedDialog(true);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        AppRunner.settle();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof app.core.PrivacyProtectionUnlockedDialog));
        // the start set up the log path, so the about screen's send-log looks for log files instead
        // of failing; none is written, as no log level is enabled
        assertFalse(app.core.Logger2.sendLogByEmail(activity, activity.getPackageName(), "log"));
    }

    /** A start with the onboarding done: the licence stored as the update manager stores it, the EULA accepted, signed in, the antivirus's file access granted. */
    @Test
    @Config(instrumentedPackages = "onboarded.sandbox")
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
