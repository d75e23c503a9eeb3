package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The client status the VPN backend answers. It is held in a static field, with the shared
 * counters: a sandbox of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "clientstatus.sandbox")
public class ClientStatusTest {

    @Test
    public void theProtectionCountersAreTheTotalPlusTheSessionsWhateverTheSharedCounter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new VpnApplication(app); // the VPN SDK's context and preferences, as the app's start makes them
        ClientStatus status = ClientStatus.getInstance();
        for (int parity = 1; parity >= 0; parity--) {
            int total = 10 * (2 - parity); // the server's totals grow
            ClientStatus.counterB = parity;
            status.updateFromResponse(new JSONObject("{\"stats\":{\"antiTracking\":" + total
                    + ",\"browsingProtection\":" + total + ",\"antiVirus\":" + total
                    + "},\"stats-session\":{\"antiTracking\":2,\"browsingProtection\":3,\"antiVirus\":4}}"));
            assertEquals(total + 2, status.antiTrackingCounter);
            assertEquals(total + 3, status.browsingProtectionCounter);
        }
    }

    @Test
    public void aRefreshDueAfterAMinuteIsReportedDueWhateverTheSharedCounter() {
        Application app = RuntimeEnvironment.getApplication();
        new VpnApplication(app);
        ClientStatus status = ClientStatus.getInstance();
        for (int parity = 1; parity >= 0; parity--) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            ClientStatus.counterB = parity;
            assertTrue(status.refreshIfDue());
            assertFalse(status.refreshIfDue());
        }
    }
}
