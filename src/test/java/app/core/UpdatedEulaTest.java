package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The updated EULA: the EULA check against the EULA server's stand-in (EULA_URL) and the start's check of it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdatedEulaTest {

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
        EulaManager eula = new EulaManager(app, app.getString(com.telteno.ms.hawaiian_telcom2.R.string.EULA_URL),
                new UserAgentBuilder(app, "EULA", "na"));
        EulaAcceptedCheck updatedEulaPending = new EulaAcceptedCheck(eula);
        String latest = new String(Files.readAllBytes(Paths.get("stubs/data/eula-version.txt")), StandardCharsets.UTF_8).trim();
        // the first EULA accepted: the latest version
        eula.initEulaWorker();
        await(() -> latest.equals(eula.getAcceptedEulaVersion()));
        assertEquals(Boolean.FALSE, updatedEulaPending.execute(kotlin.Unit.INSTANCE));

        // an older version accepted, the server's is newer
        eula.settings.put(EulaSettings.EulaKey.ACCEPTED_EULA_VERSION, "0.9");
        eula.refreshLatestEulaVersion(new io.reactivex.observers.DisposableObserver<Result<String>>() {
            @Override public void onNext(Result<String> result) { }
            @Override public void onError(Throwable error) { }
            @Override public void onComplete() { }
        });
        await(() -> Boolean.TRUE.equals(updatedEulaPending.execute(kotlin.Unit.INSTANCE)));

        // the updated EULA screen accepts it on a worker
        new EulaAcceptUseCase(eula).launch(kotlin.Unit.INSTANCE);
        await(() -> Boolean.FALSE.equals(updatedEulaPending.execute(kotlin.Unit.INSTANCE)));
        assertEquals(latest, eula.getAcceptedEulaVersion());
    }

    /**
     * A second EULA check asked for while the first one waits for a network: once the device is
     * on a network, the second one's observer gets its result too.
     */
    @Test
    @Config(instrumentedPackages = "eularefresh.sandbox")
    public void checkAskedWhileAnEarlierOneWaitsForTheNetworkGetsItsResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowApplication.setProcessName(app.getPackageName());
        androidx.work.WorkManager.initialize(app, new androidx.work.Configuration.Builder().setDefaultProcessName(app.getPackageName()).build());
        EulaManager eula = new EulaManager(app, app.getString(com.telteno.ms.hawaiian_telcom2.R.string.EULA_URL),
                new UserAgentBuilder(app, "EULA", "na"));
        java.util.List<Result<String>> first = new java.util.concurrent.CopyOnWriteArrayList<>();
        java.util.List<Result<String>> second = new java.util.concurrent.CopyOnWriteArrayList<>();
        eula.refreshLatestEulaVersion(recorder(first));
        eula.refreshLatestEulaVersion(recorder(second));
        for (int i = 0; i < 10; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(first.isEmpty());
        // the device gets on a network
        android.net.ConnectivityManager connectivity = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        org.robolectric.Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        org.robolectric.Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        org.robolectric.Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        for (android.net.ConnectivityManager.NetworkCallback callback : org.robolectric.Shadows.shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(connectivity.getActiveNetwork(), capabilities);
        }
        await(() -> !first.isEmpty());
        await(() -> !second.isEmpty());
        assertTrue(second.get(0) instanceof Result.SuccessResult);
    }

    private static io.reactivex.Observer<Result<String>> recorder(java.util.List<Result<String>> results) {
        return new io.reactivex.observers.DisposableObserver<Result<String>>() {
            @Override public void onNext(Result<String> result) { results.add(result); }
            @Override public void onError(Throwable error) { }
            @Override public void onComplete() { }
        };
    }

    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
