package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.telteno.vpn.sdk.FSVpn;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A failed VPN call reaches telemetry with its category (VpnManager's VpnResultObserver). */
@RunWith(RobolectricTestRunner.class)
// The VPN SDK initialises once per process: a sandbox (class loader) of its own, as MainNavigationActivityTest
// and FamilyRulesFragmentTest (native graphics) have; instrumenting one more class gives it a sandbox key of its own.
@Config(application = Application.class, instrumentedPackages = "app.core.VpnResultObserver")
public class VpnResultObserverTest {

    @Test
    public void vpnErrorsAreReportedWithTheirCategory() {
        Application app = RuntimeEnvironment.getApplication();
        List<ErrorData> reported = new ArrayList<>();
        TelemetryReporter reporter = (TelemetryReporter) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {TelemetryReporter.class}, (proxy, method, args) -> {
                    for (Object arg : args == null ? new Object[0] : args) {
                        if (arg instanceof ErrorData) reported.add((ErrorData) arg);
                    }
                    Class<?> type = method.getReturnType();
                    return type == boolean.class ? Boolean.FALSE : type == int.class ? (Object) 0 : type == long.class ? (Object) 0L : null;
                });
        VpnManager vpn = new VpnManager(app, app, reporter, new PrivacySettings(app), new NotificationControllerImpl(app),
                false, false, null);
        reported.clear();

        vpn.onVpnError(FSVpn.EventHandler.VpnError.CANNOT_CREATE_INTERFACE);
        vpn.onInitializationFailed("", null);

        assertEquals(2, reported.size());
        assertEquals("minor", reported.get(0).json.optString("category"));
        assertEquals(String.valueOf(VpnError.CANNOT_CREATE_INTERFACE.ordinal()), reported.get(0).json.optString("code"));
        assertEquals("cannot_create_interface", reported.get(0).json.optString("message"));
        assertEquals("major", reported.get(1).json.optString("category"));
    }
}
