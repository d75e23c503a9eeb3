package app.core;

import android.content.Intent;
import android.widget.Button;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import com.telteno.ui.main.AppRunner;
import com.telteno.ui.main.MainNavigationActivity;
import com.telteno.ui.main.StartupPermissionsTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launch flow's device instructions on an onboarded, signed-in start (StartupPermissionsTest's,
 * the antivirus off): the Chrome Lite mode buttons' texts say what they do, and the generic Xiaomi
 * instructions' "learn more" opens the knowledge-base link that the remote settings (the stand-in's)
 * carry. In a sandbox of its own.
 */
@RunWith(AppRunner.Host.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "deviceinstructions.sandbox", application = AppRunner.DeviceApplication.class)
@org.robolectric.annotation.experimental.LazyApplication(org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON)
public class DeviceInstructionsJobsTest {

    @After
    public void stopKoin() {
        GlobalContext.stop();
    }

    @Test
    public void instructionButtonsSayAndDoTheirJobs() throws Exception {
        MainNavigationActivity activity = AppRunner.start(null, application -> StartupPermissionsTest.onboarded(application, false));
        AppRunner.awaitWork(activity, "action_get_service_information", "key_action_name");
        chromeLiteModeButtonsSayWhatTheyDo(activity);
        xiaomiLearnMoreOpensTheRemoteSettingsLink(activity);
    }

    /** "Done" closes the instructions; "Open Chrome" opens Chrome and keeps them. */
    private static void chromeLiteModeButtonsSayWhatTheyDo(MainNavigationActivity activity) throws Exception {
        android.content.pm.PackageInfo chrome = new android.content.pm.PackageInfo();
        chrome.packageName = "com.android.chrome";
        shadowOf(activity.getPackageManager()).installPackage(chrome);
        KoinJavaComponent.get(Navigator.class).navigate(ScreenView.CHROME_LITE_MODE_INSTRUCTIONS_DIALOG, Navigator.NavigationType.MANUAL, null);
        await(() -> chromeDialog(activity) != null);
        androidx.fragment.app.DialogFragment dialog = chromeDialog(activity);
        Button other = dialog.requireView().findViewById(com.telteno.ms.hawaiian_telcom2.R.id.cancel_button);
        assertEquals("Open Chrome", other.getText().toString());
        other.performClick();
        assertEquals("com.android.chrome", shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(dialog.getDialog().isShowing());

        Button primary = dialog.requireView().findViewById(com.telteno.ms.hawaiian_telcom2.R.id.primary_button);
        assertEquals("Done", primary.getText().toString());
        primary.performClick();
        await(() -> chromeDialog(activity) == null);
    }

    private static androidx.fragment.app.DialogFragment chromeDialog(MainNavigationActivity activity) {
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChromeLiteModeInstructionsFragment && ((androidx.fragment.app.DialogFragment) fragment).getDialog() != null) {
                return (androidx.fragment.app.DialogFragment) fragment;
            }
        }
        return null;
    }

    /** Once the remote settings are fetched, "learn more" views their link. */
    private static void xiaomiLearnMoreOpensTheRemoteSettingsLink(MainNavigationActivity activity) throws Exception {
        KoinJavaComponent.get(Navigator.class).navigate(ScreenView.XIAOMI_INSTRUCTIONS_GENERIC, Navigator.NavigationType.MANUAL, null);
        await(() -> AppRunner.currentScreen(activity) instanceof XiaomiInstructionsFragment
                && ((XiaomiInstructionsFragment) AppRunner.currentScreen(activity)).getViewModel().urlLiveData.getValue() != null);
        AppRunner.currentScreen(activity).requireView().findViewById(com.telteno.ms.hawaiian_telcom2.R.id.instructions_open_button).performClick();
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.company.example/help/xiaomi", opened.getDataString());
    }

    /** Runs the main looper until the condition holds, at most a minute. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 60 && !condition.getAsBoolean(); i++) {
            AppRunner.settle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
