package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Notification;

import com.telteno.vpn.sdk.FSVpn;
import com.telteno.vpn.sdk.FSVpnSdk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The VPN's state as the management session reports it. The VPN SDK starts once per process: a
 * sandbox of its own (the instrumented package, which does not exist, keys it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "vpnstate.sandbox")
public class VpnStateManagerTest {

    @Test
    public void theByteCountsListenersHearAreInPlusOutWhateverTheSharedCounter() {
        Application app = RuntimeEnvironment.getApplication();
        FSVpnSdk.initialize(app, new FSVpn.AppCallbacks() {
            @Override public Notification getVpnServiceNotification() { return new Notification.Builder(app, "vpn").build(); }
            @Override public int getVpnServiceNotificationId() { return 1; }
            @Override public boolean isVpnServiceNotificationShared() { return false; }
        });
        VpnStateManager state = VpnStateManager.getInstance();
        List<Long> totals = new ArrayList<>();
        state.addTimeoutListener(totals::add);
        for (int parity = 1; parity >= 0; parity--) {
            VpnStateManager.evenCounter = parity;
            state.updateBytes(5 + parity, 3, false);
        }
        assertEquals(Arrays.asList(9L, 8L), totals);
    }
}
