package app.core;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The scanner's connectivity check, which decides whether files go to the cloud scan. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkStateMonitorTest {

    @Test
    public void uncheckableNetworkCountsAsConnectedWhenOnlyUnmeteredNetworksAreAllowed() {
        Application app = RuntimeEnvironment.getApplication();
        UltralightSettings settings = UltralightSettings.from(app);
        settings.putBoolean("ULSETT_a14", false);
        NetworkStateMonitor monitor = NetworkStateMonitor.getInstance();
        NetworkStateMonitor.ConnectivityStrategy device = NetworkStateMonitor.strategy;
        // the network state may not be read; the network itself is metered
        NetworkStateMonitor.strategy = new NetworkStateMonitor.ConnectivityStrategy() {
            @Override public boolean isRoaming(Context context, int type) { return false; }
            @Override public void unregisterCallback() {}
            @Override public boolean isMetered(Context context) { return true; }
            @Override public boolean isDataRoamingEnabled(Context context) { return false; }
            @Override public boolean isConnected(Context context, int type) { throw new SecurityException("ACCESS_NETWORK_STATE"); }
        };
        try {
            assertTrue(monitor.isConnected(app));
        } finally {
            NetworkStateMonitor.strategy = device;
            monitor.connectionType = NetworkStateMonitor.ConnectionType.UNKNOWN;
            settings.putBoolean("ULSETT_a14", true);
        }
    }
}
