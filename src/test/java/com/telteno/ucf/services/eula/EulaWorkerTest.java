package com.telteno.ucf.services.eula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.standins.StandIns;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The latest-EULA-version check against the EULA server's stand-in (EULA_URL). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EulaWorkerTest {

    private static ListenableWorker.Result run(String action, String url) {
        Data input = new Data.Builder().putString("key_action_name", action).putString("key_eula_url", url)
                .putString("key_user_agent", "EULA/na").build();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        return new EulaWorker(RuntimeEnvironment.getApplication(), params).doWork();
    }

    @Test
    public void readsLatestVersionAndFailsOnRefusalBadAnswerOrUnknownAction() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ListenableWorker.Result result = run("get_latest_eula_version", app.getString(com.telteno.ms.hawaiian_telcom2.R.string.EULA_URL));
        assertTrue(result instanceof ListenableWorker.Result.Success);
        assertEquals(new String(Files.readAllBytes(Paths.get("stubs/data/eula-version.txt")), StandardCharsets.UTF_8).trim(),
                result.getOutputData().getString("key_eula_version"));
        List<Map<String, String>> sent = StandIns.requests("eula");
        assertEquals("EULA/na", sent.get(sent.size() - 1).get("user-agent"));

        // a path the server does not know (404), an answer without a version (another server's JSON)
        assertTrue(run("get_latest_eula_version", "https://eula.service.example/v2/version") instanceof ListenableWorker.Result.Failure);
        assertTrue(run("get_latest_eula_version", "https://iaps.example/inapp/v1/app/eula/product/") instanceof ListenableWorker.Result.Failure);
        assertTrue(run("get_latest_eula_version", "") instanceof ListenableWorker.Result.Failure);
        assertTrue(run("other", app.getString(com.telteno.ms.hawaiian_telcom2.R.string.EULA_URL)) instanceof ListenableWorker.Result.Failure);
    }

    /**
     * The EULA check finds a newer version than the accepted one: the start's check says the
     * updated EULA waits. In a sandbox of its own, where WorkManager runs the check.
     */
    @Test
    @Config(instrumentedPackages = "eulaupdate.sandbox")
    public void newerVersionThanTheAcceptedOneIsAnUpdatedEulaPending() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the app's own process, where WorkManager runs its work
        org.robolectric.shadows.ShadowApplication.setProcessName(app.getPackageName());
        androidx.work.WorkManager.initialize(app, new androidx.work.Configuration.Builder().setDefaultProcessName(app.getPackageName()).build());
        // on a network
        android.net.ConnectivityManager connectivity = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        org.robolectric.Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        org.robolectric.Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        org.robolectric.Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        app.core.EulaManager eula = new app.core.EulaManager(app, app.getString(com.telteno.ms.hawaiian_telcom2.R.string.EULA_URL),
                new app.core.UserAgentBuilder(app, "EULA", "na"));
        app.core.EulaAcceptedCheck updatedEulaPending = new app.core.EulaAcceptedCheck(eula);
        String latest = new String(Files.readAllBytes(Paths.get("stubs/data/eula-version.txt")), StandardCharsets.UTF_8).trim();
        // the first EULA accepted: the latest version
        eula.initEulaWorker();
        await(() -> latest.equals(eula.getAcceptedEulaVersion()));
        assertEquals(Boolean.FALSE, updatedEulaPending.execute(kotlin.Unit.INSTANCE));

        // an older version accepted, the server's is newer
        new app.core.EulaSettings(app).put(app.core.EulaSettings.EulaKey.ACCEPTED_EULA_VERSION, "0.9");
        eula.refreshLatestEulaVersion(new io.reactivex.observers.DisposableObserver<app.core.Result<String>>() {
            @Override public void onNext(app.core.Result<String> result) { }
            @Override public void onError(Throwable error) { }
            @Override public void onComplete() { }
        });
        await(() -> Boolean.TRUE.equals(updatedEulaPending.execute(kotlin.Unit.INSTANCE)));

        // the updated EULA screen accepts it on a worker
        new app.core.EulaAcceptUseCase(eula).launch(kotlin.Unit.INSTANCE);
        await(() -> Boolean.FALSE.equals(updatedEulaPending.execute(kotlin.Unit.INSTANCE)));
        assertEquals(latest, eula.getAcceptedEulaVersion());
    }

    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
