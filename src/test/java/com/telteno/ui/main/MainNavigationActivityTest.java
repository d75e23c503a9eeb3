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

        // a VPN sublicence that came while the app was away shows its unlocked dialog on return
        ((app.core.SettingsStore2) org.koin.core.context.GlobalContext.get().getKoin().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.core.SettingsStore2.class), null, null))
                .setShouldShowPrivacyProtectionUnlockedDialog(true);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        AppRunner.settle();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof app.core.PrivacyProtectionUnlockedDialog));
        // the start set up the log path, so the about screen's send-log looks for log files instead
        // of failing; none is written, as no log level is enabled
        assertFalse(app.core.Logger2.sendLogByEmail(activity, activity.getPackageName(), "log"));
    }
}
