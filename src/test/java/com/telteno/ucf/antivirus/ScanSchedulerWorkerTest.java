package com.telteno.ucf.antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.core.ScanStore;
import app.core.TelemetryReporter;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;

/** The scheduled device scan: it starts a scan unless the scan results provider reports a job running. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScanSchedulerWorkerTest {

    private final List<Boolean> scans = new ArrayList<>();
    private boolean started = true;
    private int runningJobs;

    /** The scan results provider's jobs table, as the worker queries it. */
    private final class Jobs extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id"});
            for (int i = 0; i < runningJobs; i++) cursor.addRow(new Object[] {i});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @After
    public void stop() {
        GlobalContext.stop();
    }

    private static <T> void single(Module module, Class<T> type, T instance) {
        BeanDefinition<T> definition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(type));
        definition.definition = (scope, parameters) -> instance;
        definition.kind = Kind.Single;
        module.declareDefinition(definition, new Options(false, false));
    }

    private static ListenableWorker.Result run(String action) {
        Data input = new Data.Builder().putString("key_action", action).build();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        return new ScanSchedulerWorker(RuntimeEnvironment.getApplication(), params).doWork();
    }

    @Test
    public void startsAutomaticScanUnlessOneIsRunningOrItCannotStart() {
        ScanStore store = (ScanStore) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ScanStore.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("startScan")) {
                        scans.add((Boolean) args[0]);
                        return started;
                    }
                    return null;
                });
        TelemetryReporter telemetry = (TelemetryReporter) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {TelemetryReporter.class}, (proxy, method, args) -> null);
        Module module = new Module(false, false);
        single(module, ScanStore.class, store);
        single(module, TelemetryReporter.class, telemetry);
        GlobalContext.start(KoinApplication.create().modules(module));
        ShadowContentResolver.registerProviderInternal(RuntimeEnvironment.getApplication().getPackageName() + ".ScanContentProvider", new Jobs());

        assertTrue(run("action_scheduled_scan_device") instanceof ListenableWorker.Result.Success);
        assertEquals(Collections.singletonList(false), scans);
        started = false;
        assertTrue(run("action_scheduled_scan_device") instanceof ListenableWorker.Result.Failure);
        assertTrue(run("action_other") instanceof ListenableWorker.Result.Failure);
        started = true;
        runningJobs = 1;
        assertTrue(run("action_scheduled_scan_device") instanceof ListenableWorker.Result.Failure);
        assertEquals(2, scans.size());
    }
}
