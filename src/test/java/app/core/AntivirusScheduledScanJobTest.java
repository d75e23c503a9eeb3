package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.telteno.ucf.antivirus.ScanSchedulerWorker;
import com.telteno.ucf.interfaces.antivirus.ScanHistoryData;
import com.telteno.ufo.UltralightService;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import kotlin.jvm.internal.Reflection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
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
 * The scheduled device scan (J5): the worker asks the scan store for a full scan; the store binds
 * the scanner service and hands it the token server setting and the sign-in's CCR access token; the
 * scan passes the scanner's credentials check, each app goes to the cloud scanner, and the finished
 * job with its infection lands in the scan history. The servers are the stand-ins; the installed
 * APK holds the EICAR test string.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "avscheduledscan.sandbox")
public class AntivirusScheduledScanJobTest {

    @After
    public void stop() {
        GlobalContext.stop();
    }

    private static <T> T stub(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, 
                (proxy, method, args) -> method.getReturnType() == org.json.JSONObject.class ? new org.json.JSONObject() : null));
    }

    @Test
    public void scheduledScanRunsToTheHistoryThroughTheCloudScanner() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        androidx.startup.AppInitializer.getInstance(app).initializeComponent(androidx.work.WorkManagerInitializer.class);
        java.io.File apk = AntivirusSetup.installPackage(app, "com.example.local");
        // the device binds the scanner service for the connector
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UltralightService.class),
                Robolectric.buildService(UltralightService.class).create().get().onBind(new Intent(app, UltralightService.class)));
        AntivirusSetup.unmeteredWifi(app);
        // the device's storage is its external storage directory alone: the mount root of
        // the app's external files directory would be the test host's root file system
        ScannerController.context = new android.content.ContextWrapper(app) {
            @Override public java.io.File[] getExternalFilesDirs(String type) {
                return new java.io.File[0];
            }
        };
        ScanConnector connector = new ScanConnector(null, null, app, AntivirusSetup.TOKENS, null, null, null,
                AntivirusSetup.signIn(app, null), false);
        ScanStoreImpl store = new ScanStoreImpl(app, stub(TelemetryReporter.class), stub(ScheduleStatus.class),
                stub(PurchaseController2.class), new ScanSettingsViewModel(app), new InfectionScanner(app), connector);
        Module module = new Module(false, false);
        single(module, ScanStore.class, store);
        single(module, TelemetryReporter.class, stub(TelemetryReporter.class));
        GlobalContext.start(KoinApplication.create().modules(module));

        // WorkManager runs the worker off the main thread
        Data input = new Data.Builder().putString("key_action", "action_scheduled_scan_device").build();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        java.util.List<String> infections = new java.util.concurrent.CopyOnWriteArrayList<>();
        store.subscribeInfections(new io.reactivex.observers.DisposableObserver<Result<com.telteno.ucf.interfaces.antivirus.InfectedFile>>() {
            @Override public void onNext(Result<com.telteno.ucf.interfaces.antivirus.InfectedFile> file) {
                infections.add(((Result.SuccessResult<com.telteno.ucf.interfaces.antivirus.InfectedFile>) file).data.getAbsolutePath());
            }
            @Override public void onError(Throwable e) { }
            @Override public void onComplete() { }
        });
        CompletableFuture<ListenableWorker.Result> result = CompletableFuture.supplyAsync(
                () -> new ScanSchedulerWorker(app, params).doWork());
        for (int i = 0; i < 200 && !infections.contains(apk.getPath()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertTrue(result.get() instanceof ListenableWorker.Result.Success);
        assertTrue(infections.contains(apk.getPath()));
        for (int i = 0; i < 200 && store.getScanHistory().getScanHistoryData().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        ScanHistoryData.ScanHistoryJob job = store.getScanHistory().getScanHistoryData().get(0);
        assertEquals(com.telteno.ucf.interfaces.antivirus.FsmsScanJobType.FULL_SYSTEM_SCAN, job.getJobType());
        assertTrue(job.getInfectionCount() >= 1);
    }

    private static <T> void single(Module module, Class<T> type, T instance) {
        BeanDefinition<T> definition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(type));
        definition.definition = (scope, parameters) -> instance;
        definition.kind = Kind.Single;
        module.declareDefinition(definition, new Options(false, false));
    }
}
