package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import app.standins.StandIns;

import com.telteno.ucf.interfaces.antivirus.InfectedFile;
import com.telteno.ufo.UltralightService;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import kotlin.Unit;

/**
 * The cloud scan (J4): an installed APK goes from the scanner service to the cloud scanner, whose
 * address comes with the doorman token that the sign-in's CCR access token buys; the verdict is
 * recorded as an infection. The CCR gateway, the token server and the cloud scanner (ICAP over TLS)
 * are the stand-ins; the installed APK holds the EICAR test string.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "avcloudscan.sandbox")
public class AntivirusCloudScanJobTest {

    @Test
    public void installedApkScanGoesToCloudScannerAndInfectionIsRecorded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File apk = AntivirusSetup.installPackage(app, "com.example.local");

        UltralightService service = Robolectric.buildService(UltralightService.class).create().get();
        AntivirusSetup.signIn(app, ScanManager2.ScanManagerStub.asInterface(service.onBind(new Intent(app, UltralightService.class))));
        UltralightSettings.getInstance().putBoolean("ULSETT_a1", true);
        // the package installed: SystemEventListener starts the service with type 2
        service.onStartCommand(new Intent(app, UltralightService.class).putExtra("extra_data_starttype", 2)
                .putExtra("extra_data_pkgname", "com.example.local"), 0, 1);

        String name = null;
        for (int i = 0; i < 200 && name == null; i++) {
            Thread.sleep(100);
            try (Cursor c = app.getContentResolver().query(Uri.parse("content://" + app.getPackageName() + ".ScanContentProvider/infections"), null, null, null, null)) {
                if (c != null && c.moveToFirst()) name = c.getString(c.getColumnIndexOrThrow("c4"));
            }
        }
        assertEquals("EICAR-Test-File", name);
        // the APK went to the cloud scanner with one query: every flag joins it with &
        String request = null;
        for (String line : StandIns.lines()) {
            if (line.startsWith("scan RESPMOD ") && line.endsWith("(" + apk.length() + " bytes)")) request = line;
        }
        assertTrue(String.valueOf(request), request != null && request.startsWith("scan RESPMOD icap://scan.service.example:1344/scan/respmod?"));
        assertTrue(request.contains("&allow_3rd_cloud_upload=") && request.indexOf('?') == request.lastIndexOf('?'));
    }

    @Test
    public void scanOnInstallSwitchedOffStaysOffWhenTheScannerConnects() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        IBinder binder = Robolectric.buildService(UltralightService.class).create().get().onBind(new Intent(app, UltralightService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UltralightService.class), binder);
        AntivirusSetup.signIn(app, ScanManager2.ScanManagerStub.asInterface(binder));
        UltralightSettings.getInstance().putBoolean("ULSETT_a1", true);
        // the user's saved choice: no scan on install
        ScanSettingsViewModel settings = new ScanSettingsViewModel(app);
        settings.putBoolean(ScanSettingsViewModel.SettingKey.VIRUS_SCAN_UPON_INSTALLATION, false);
        ScanConnector connector = new ScanConnector(null, null, app, null, null, null, null, null, false);
        connector.ensureConnected(false);
        shadowOf(Looper.getMainLooper()).idle();
        Object unused = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {TelemetryReporter.class, ScanJobManager.class}, (proxy, method, args) -> null);
        ScanManager manager = new ScanManager(app, settings, null, (TelemetryReporter) unused, (ScanJobManager) unused, connector);
        // the scanner connects with the antivirus on, as ScanStoreImpl.onConnected hands it on
        manager.scanManager2 = connector.getManager();
        manager.updateSettings(true, false);
        for (int i = 0; i < 200 && UltralightSettings.getInstance().getBoolean("ULSETT_a1"); i++) {
            Thread.sleep(50);
        }
        assertFalse(UltralightSettings.getInstance().getBoolean("ULSETT_a1"));
    }

    @Test
    public void removalOfAFileAndAnAppCompletesOnlyWhenBothAreDone() {
        Application app = RuntimeEnvironment.getApplication();
        List<io.reactivex.Observer<Result<Integer>>> uninstalls = new ArrayList<>();
        PurchaseController2 uninstaller = new PurchaseController2() {
            @Override public void reset() {}
            @Override public void uninstall(String packageName, io.reactivex.Observer<Result<Integer>> observer) { uninstalls.add(observer); }
            @Override public boolean isUninstallPending() { return !uninstalls.isEmpty(); }
            @Override public LiveData<Result<Unit>> requestDeactivation() { return null; }
        };
        Object unused = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {TelemetryReporter.class, ScanJobManager.class, ScanManager2.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.TRUE : null);
        ScanConnector connector = new ScanConnector(null, null, app, null, null, null, null, null, false);
        ScanManager manager = new ScanManager(app, new ScanSettingsViewModel(app),
                new InfectionRemovalTracker(new InfectionScanner(app), uninstaller, null), (TelemetryReporter) unused, (ScanJobManager) unused, connector);
        manager.scanManager2 = (ScanManager2) unused;
        List<InfectedFile> infections = Arrays.asList(new InfectedFile("/sdcard/a.apk", null, "EICAR-Test-File", false, false, 1, null, "a.apk"),
                new InfectedFile("/data/app/b.apk", "com.b", "EICAR-Test-File", false, true, 1, null, "b.apk"));

        // the delete worker is done with the file before the removal is followed
        LiveData<DeleteOperationData> removal = manager.deleteInfectedFiles(infections);
        HashMap<String, DeleteOperationData.FileDeleteStatus> deleted = new HashMap<>();
        deleted.put("/sdcard/a.apk", DeleteOperationData.FileDeleteStatus.SUCCESS);
        connector.progress.setValue(new DeleteOperationData(DeleteOperationData.OperationState.COMPLETED, deleted));
        List<DeleteOperationData.OperationState> states = new ArrayList<>();
        removal.observeForever(data -> states.add(data.state));
        assertFalse(String.valueOf(states), states.contains(DeleteOperationData.OperationState.COMPLETED));
        uninstalls.get(0).onNext(new Result.SuccessResult<>(-1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DeleteOperationData.OperationState.COMPLETED, removal.getValue().state);

        // the app's uninstall answers before the delete worker reports anything
        removal = manager.deleteInfectedFiles(infections);
        removal.observeForever(data -> {});
        uninstalls.get(1).onNext(new Result.SuccessResult<>(-1));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(DeleteOperationData.OperationState.COMPLETED, removal.getValue().state);
        connector.progress.setValue(new DeleteOperationData(DeleteOperationData.OperationState.COMPLETED, deleted));
        assertEquals(DeleteOperationData.OperationState.COMPLETED, removal.getValue().state);
    }
}
