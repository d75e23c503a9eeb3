package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** The tunnel the system binds to the VPN service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TunnelManagerTest {

    @Test
    public void aBoundTunnelIsReportedRunningWhateverTheSharedCounter() {
        TunnelManager tunnel = TunnelManager.getInstance();
        for (int parity = 0; parity < 2; parity++) {
            TunnelManager.phase = parity;
            tunnel.start();
            // a device's clock is well past the tunnel descriptor's grace time
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            assertEquals(TunnelManager.STATUS_WAITING, tunnel.getStatus());
        }
    }
}
