package com.telteno.ui.main;

import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A start with the onboarding done (MainNavigationActivityTest's: the licence stored as the update
 * manager stores it, which the licence server's refusal leaves FREE, the EULA accepted, signed in)
 * and all-files access not allowed: the start's routing asks for the antivirus's file access only
 * while the antivirus is on, as the permissions screen lists it. Each start in a sandbox of its own.
 */
@RunWith(AppRunner.Host.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppRunner.DeviceApplication.class)
@org.robolectric.annotation.experimental.LazyApplication(org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON)
public class StartupPermissionsTest {

    @After
    public void stopKoin() {
        GlobalContext.stop();
    }

    /** The antivirus off: nothing to grant, the routing goes on to the main status screen and stays there. */
    @Test
    @Config(instrumentedPackages = "avoffstart.sandbox")
    public void antivirusOffGoesOnToTheMainStatusScreen() throws Exception {
        MainNavigationActivity activity = AppRunner.start(null, application -> onboarded(application, false));
        AppRunner.awaitWork(activity, "action_get_service_information", "key_action_name");

        assertEquals(Boolean.FALSE, KoinJavaComponent.get(app.core.ScanStore.class).getEnabledState().getValue());
        assertEquals(app.core.ProtectionStatusFragment.class, AppRunner.currentScreen(activity).getClass());
    }

    /** The antivirus on (the licence includes it): the routing opens the permissions screen, which shows its files access row. */
    @Test
    @Config(instrumentedPackages = "avonstart.sandbox")
    public void antivirusOnAsksForFilesAccess() throws Exception {
        MainNavigationActivity activity = AppRunner.start(null, application -> onboarded(application, true));
        AppRunner.awaitWork(activity, "action_get_service_information", "key_action_name");

        assertEquals(app.core.PermissionsFragment.class, AppRunner.currentScreen(activity).getClass());
        android.view.ViewGroup rows = AppRunner.currentScreen(activity).requireView().findViewById(com.telteno.ms.hawaiian_telcom2.R.id.permissions_container_layout);
        assertEquals("Files access", ((TextView) rows.getChildAt(0).findViewById(com.telteno.ms.hawaiian_telcom2.R.id.permission_caption)).getText().toString());
    }

    /** MainNavigationActivityTest's onboarded start, all-files access not allowed, and the antivirus off as the licence's refusal leaves it, or on as a licence that includes it leaves it. */
    public static void onboarded(android.app.Application application, boolean antivirus) {
        java.util.Hashtable<String, String> licence = new java.util.Hashtable<>();
        licence.put("avupdate_product_license_information_servicestate", String.valueOf(com.telteno.ucf.interfaces.provisioning.ServiceState.Valid.ordinal()));
        try {
            app.core.InfoRepository.getInstance(application).saveInfoXml(licence);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        KoinJavaComponent.get(app.core.ProtectionStatus.class).initEulaWorker();
        KoinJavaComponent.get(app.core.SettingsController.class).setCredentials("client-1", "secret-1");
        // all-files access, which the permissions screen asks for from API 30, not allowed
        shadowOf(application.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                android.os.Process.myUid(), application.getPackageName(), android.app.AppOpsManager.MODE_ERRORED);
        // as a device binds the manifest's scanner service
        shadowOf(application).setComponentNameAndServiceForBindService(new android.content.ComponentName(application, com.telteno.ufo.UltralightService.class),
                org.robolectric.Robolectric.buildService(com.telteno.ufo.UltralightService.class).create().get().onBind(new android.content.Intent(application, com.telteno.ufo.UltralightService.class)));
        if (antivirus) {
            KoinJavaComponent.get(app.core.ScanStore.class).setEnabled(true);
        }
    }
}
