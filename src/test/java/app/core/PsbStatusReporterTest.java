package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The protection status upload to the DIS stand-in, from a reporter made without a doorman listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "psbstatus.sandbox")
public class PsbStatusReporterTest {

    @Test
    public void refusedStatusWithoutDoormanListenerWaitsForRetry() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication.setProcessName(app.getPackageName());
        WorkManager.initialize(app, new Configuration.Builder().setDefaultProcessName(app.getPackageName()).build());
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);

        PsbStatusReporter reporter = new PsbStatusReporter(app, "https://dis.service.example", "acme", null, new UserAgentBuilder(app, "safe", "acme"));
        // the status API as doorman names it, with a key the server does not know: the status is refused (401)
        reporter.headers = new HashMap<>();
        reporter.headers.put("X-Api-Key", "unknown-key");
        reporter.params = new HashMap<>();
        reporter.onStatusUpdate(new ArrayList<>());
        for (int i = 0; i < 200 && !reporter.retryPending; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(Boolean.TRUE, reporter.retryPending);
    }
}
