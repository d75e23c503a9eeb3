package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;

import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import com.telteno.ucf.interfaces.antivirus.InfectedFile;
import com.telteno.ufo.UltralightService;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.jvm.internal.Reflection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The antivirus screens' jobs through their view models in the app's Koin graph: the AV button's
 * scan now (UI 10) reaches the scanner service and its progress and counts come back; an infected
 * file's Remove (UI 12) deletes the file and the scanner's record of it. The scan store is the app's
 * ScanStoreImpl, built as the app builds it, signed in as provisioning leaves it; the servers are
 * the stand-ins, and the infected file holds the EICAR test string.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "avscreenjobs.sandbox")
public class AntivirusScreenJobsTest {

    private Application app;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // as on a device (see ScreenJobsTest.start)
        shadowOf((android.content.RestrictionsManager) app.getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(new Bundle());
        shadowOf(app.getPackageManager()).setPackagesForUid(android.os.Process.myUid(), app.getPackageName());
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UltralightService.class),
                Robolectric.buildService(UltralightService.class).create().get().onBind(new Intent(app, UltralightService.class)));
        AntivirusSetup.unmeteredWifi(app);
        ScannerController.context = new android.content.ContextWrapper(app) {
            // the device's storage is its external storage directory (see AntivirusScheduledScanJobTest)
            @Override public File[] getExternalFilesDirs(String type) {
                return new File[0];
            }
        };

        KoinApplication koin = KoinApplication.create();
        KoinExtKt.androidContext(koin, app);
        GlobalContext.start(koin.modules(EligibilityBuilders.getBuilders()));
        ScanConnector connector = new ScanConnector(null, null, app, AntivirusSetup.TOKENS,
                null, null, null, AntivirusSetup.signIn(app, null), false);
        ScanStoreImpl store = new ScanStoreImpl(app, get(TelemetryReporter.class), get(ScheduleStatus.class), get(PurchaseController2.class),
                new ScanSettingsViewModel(app), new InfectionScanner(app), connector);
        Module module = new Module(false, true);
        BeanDefinition<ScanStore> definition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ScanStore.class));
        definition.definition = (scope, parameters) -> store;
        definition.kind = Kind.Single;
        module.declareDefinition(definition, new Options(false, true));
        org.koin.core.context.GlobalContextKt.loadKoinModules(module);
    }

    @After
    public void stop() throws Exception {
        GlobalContext.stop();
    }

    private static <T> T get(Class<T> type) {
        return GlobalContext.get().getKoin().get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    /** Runs the main looper while the scanner works, at most twenty seconds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void scanNowWithoutNetworkStopsWithAnError() throws Exception {
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/y.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), "PK\3\4 y".getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        // the device loses its network
        android.net.ConnectivityManager cm = app.getSystemService(android.net.ConnectivityManager.class);
        for (int type : new int[] {android.net.ConnectivityManager.TYPE_WIFI, android.net.ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(cm).setNetworkInfo(type, org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, false, android.net.NetworkInfo.State.DISCONNECTED));
        }
        shadowOf(cm).setActiveNetworkInfo(null);

        List<ScanState> states = new java.util.concurrent.CopyOnWriteArrayList<>();
        get(ScanStore.class).subscribeScanResults(new io.reactivex.observers.DisposableObserver<Result<ScanProgress>>() {
            @Override public void onNext(Result<ScanProgress> progress) {
                states.add(((Result.SuccessResult<ScanProgress>) progress).data.scanState);
            }
            @Override public void onError(Throwable e) { }
            @Override public void onComplete() { }
        });
        StatusViewModelsKt.getActivationTrigger(get(AntivirusDashboardViewModel.class)).emit(true);
        await(() -> states.contains(ScanState.FINISHED));
        // the missing network stops the scan with an error
        assertTrue(String.valueOf(states), states.contains(ScanState.ERROR));
    }

    @Test
    public void scanNowReportsProgressAndCountsAndRemoveDeletesTheInfectedFile() throws Exception {
        File infected = infectedApk();

        // UI 10: the AV button in state ACTIVE (ProtectionStatusFragment) scans now
        AntivirusDashboardViewModel antivirus = get(AntivirusDashboardViewModel.class);
        List<AntivirusDashboardViewModel.ScanProgress.ScanState> states = new ArrayList<>();
        antivirus.getScanProgress().observeForever(progress -> states.add(progress.state));
        antivirus.getScanSummary().observeForever(summary -> { });
        StatusViewModelsKt.getActivationTrigger(antivirus).emit(true);
        await(() -> states.contains(AntivirusDashboardViewModel.ScanProgress.ScanState.FINISHED));
        assertTrue(states.contains(AntivirusDashboardViewModel.ScanProgress.ScanState.SCANNING));
        await(() -> antivirus.getScanSummary().getValue().getInfectedCount() >= 1);

        // UI 12: the infection's details screen, Remove
        InfectedFile file = null;
        for (InfectedFile f : get(ScanStore.class).infectedFiles()) {
            if (f.getAbsolutePath().equals(infected.getPath())) file = f;
        }
        assertTrue(file != null);
        InfectedFileViewModel details = get(InfectedFileViewModel.class);
        details.removeState.observeForever(state -> { });
        details.pendingFile.setValue(file);
        details.removeFiles();
        await(() -> details.removeState.getValue() == RemoveFilesViewModel.RemoveState.DONE);
        assertFalse(infected.exists());
        for (InfectedFile f : get(ScanStore.class).infectedFiles()) {
            assertFalse(f.getAbsolutePath().equals(infected.getPath()));
        }
    }

    @Test
    public void shieldWithRealtimeProtectionOnDoesNotCallADeviceWithAnInfectionProtected() throws Exception {
        infectedApk();
        // the VPN SDK, which the privacy view model starts, binds its own service (no binder here)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, com.telteno.vpn.core.openvpn.OpenVpnService.class)
                .setAction("com.telteno.vpn.ACTION_BIND").setPackage(app.getPackageName()), null, null);
        AntivirusDashboardViewModel antivirus = get(AntivirusDashboardViewModel.class);
        antivirus.getScanSummary().observeForever(summary -> { });
        StatusViewModelsKt.getActivationTrigger(antivirus).emit(true);
        await(() -> antivirus.getScanSummary().getValue().getInfectedCount() >= 1);
        // realtime protection on, as a licence that includes the antivirus leaves it
        get(ScanStore.class).setEnabled(true);
        get(ScanStore.class).setAvActive(true);
        ProtectionStatusViewModel shield = get(ProtectionStatusViewModel.class);
        shield.observe(get(PrivacyViewModel2.class), antivirus);
        shield.statusText.observeForever(text -> { });
        await(() -> shield.warningLevel.getValue() == WarningLevel.WARNING_RED);
        assertEquals("Your device is not protected", shield.statusText.getValue());
    }

    /** An APK in the downloads that holds the EICAR test string. */
    private static File infectedApk() throws Exception {
        File infected = new File(Environment.getExternalStorageDirectory(), "Download/x.apk");
        infected.getParentFile().mkdirs();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(infected))) {
            // kept as it is (no compression), so the test string reaches the scanner as written
            zip.setLevel(java.util.zip.Deflater.NO_COMPRESSION);
            zip.putNextEntry(new java.util.zip.ZipEntry("META-INF/MANIFEST.MF"));
            zip.putNextEntry(new java.util.zip.ZipEntry("AndroidManifest.xml"));
            zip.putNextEntry(new java.util.zip.ZipEntry("assets/eicar.com"));
            zip.write(IcapClientTest.EICAR.getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        }
        return infected;
    }
}
