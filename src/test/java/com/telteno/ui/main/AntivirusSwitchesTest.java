package com.telteno.ui.main;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.Switch;

import androidx.lifecycle.ViewModelProvider;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ErrorCollector;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.annotation.Config;

import app.core.AntiVirusViewModel;
import app.core.ConnectionType;
import app.core.Navigator;
import app.core.ScanSettingsViewModel;
import app.core.ScanStore;
import app.core.ScreenView;

import com.telteno.ms.hawaiian_telcom2.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The antivirus switches and the status screen's scan button, on the onboarded start of
 * MainNavigationActivityTest: the licence set as that test sets it, the scanner service bound as a
 * device binds it. One start (the VPN SDK starts once per process), each job a check of its own.
 */
@RunWith(AppRunner.Host.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "avswitches.sandbox", application = AppRunner.DeviceApplication.class)
@org.robolectric.annotation.experimental.LazyApplication(org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON)
public class AntivirusSwitchesTest {

    @Rule
    public final ErrorCollector jobs = new ErrorCollector();

    private MainNavigationActivity activity;

    @After
    public void stopKoin() {
        GlobalContext.stop();
    }

    @Test
    public void antivirusSwitchesAndScanButtonDoTheirJobs() throws Exception {
        activity = AppRunner.start(null, application -> {
            java.util.Hashtable<String, String> licence = new java.util.Hashtable<>();
            licence.put("avupdate_product_license_information_servicestate", String.valueOf(com.telteno.ucf.interfaces.provisioning.ServiceState.Valid.ordinal()));
            try {
                app.core.InfoRepository.getInstance(application).saveInfoXml(licence);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            get(app.core.ProtectionStatus.class).initEulaWorker();
            get(app.core.SettingsController.class).setCredentials("client-1", "secret-1");
            shadowOf(application).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            shadowOf(application).setComponentNameAndServiceForBindService(new android.content.ComponentName(application, com.telteno.ufo.UltralightService.class),
                    org.robolectric.Robolectric.buildService(com.telteno.ufo.UltralightService.class).create().get().onBind(new Intent(application, com.telteno.ufo.UltralightService.class)));
            // the device's storage is its external storage directory (see AntivirusScheduledScanJobTest)
            app.core.ScannerController.context = new android.content.ContextWrapper(application) {
                @Override public File[] getExternalFilesDirs(String type) {
                    return new File[0];
                }
            };
        });
        jobs.checkSucceeds(() -> firstScanTapOnTheStatusScreenScansAFolder());
        jobs.checkSucceeds(() -> settingsSwitchTurnsTheProtectionOffAndOn());
        jobs.checkSucceeds(() -> meteredTapsAreStoredAsTapped());
    }

    private Object firstScanTapOnTheStatusScreenScansAFolder() throws Exception {
        ScanStore store = get(ScanStore.class);
        // the start's scan has asked for the network: as a device, the scanner's network callback
        // hears of the unmetered Wi-Fi
        await(() -> !store.getScanHistory().getScanHistoryData().isEmpty());
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(connectivity.getActiveNetwork(), connectivity.getNetworkCapabilities(connectivity.getActiveNetwork()));
        }
        // an APK that holds the EICAR test string in the downloads (as AntivirusScreenJobsTest's)
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/x.apk");
        apk.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.setLevel(Deflater.NO_COMPRESSION);
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.putNextEntry(new ZipEntry("assets/eicar.com"));
            zip.write("X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*".getBytes(StandardCharsets.US_ASCII));
        }
        assertEquals(app.core.ProtectionStatusFragment.class, AppRunner.currentScreen(activity).getClass());
        AppRunner.currentScreen(activity).requireView().findViewById(R.id.av_button).performClick();
        await(() -> store.infectedFiles().stream().anyMatch(file -> file.getAbsolutePath().equals(apk.getPath())));
        return null;
    }

    private Object settingsSwitchTurnsTheProtectionOffAndOn() throws Exception {
        ScanStore store = get(ScanStore.class);
        // as a licence that includes the antivirus leaves it, so scan on install follows the switch
        store.setEnabled(true);
        for (boolean on : new boolean[] {false, true}) {
            // the screen opened anew shows the stored state
            Switch toggle = openSettings().findViewById(R.id.row_av_toggle).findViewById(R.id.setting_switch);
            assertEquals(!on, toggle.isChecked());
            toggle.setPressed(true);
            toggle.performClick();
            // scan on install follows the switch where the licence enables the antivirus
            await(() -> store.getActiveState().getValue() == on && new ScanSettingsViewModel(activity).getBoolean(ScanSettingsViewModel.SettingKey.VIRUS_SCAN_UPON_INSTALLATION)
                    == (on && Boolean.TRUE.equals(store.getEnabledState().getValue())));
        }
        return null;
    }

    private Object meteredTapsAreStoredAsTapped() throws Exception {
        Switch metered = openSettings().findViewById(R.id.card_av_metered_scan).findViewById(R.id.setting_switch);
        AntiVirusViewModel settings = new ViewModelProvider(activity).get(AntiVirusViewModel.class);
        for (int tap = 0; tap < 4; tap++) {
            ConnectionType tapped = metered.isChecked() ? ConnectionType.UNMETERED : ConnectionType.METERED;
            metered.setPressed(true);
            metered.performClick();
            // the screen's re-read of the stored value has come back with the tapped one
            await(() -> settings.getConnectionType().getValue() == tapped && get(ScanStore.class).getAntiVirusState() == tapped
                    && metered.isChecked() == (tapped == ConnectionType.METERED));
        }
        return null;
    }

    /** The antivirus settings, opened anew. */
    private android.view.View openSettings() throws Exception {
        get(Navigator.class).navigate(ScreenView.SETTINGS_AV, Navigator.NavigationType.MANUAL, null);
        AppRunner.settle();
        return AppRunner.currentScreen(activity).requireView();
    }

    /** Runs the main looper until the condition holds (the scanner and the stand-ins work meanwhile), at most a minute. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static <T> T get(Class<T> type) {
        return GlobalContext.get().getKoin().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type), null, null);
    }
}
