package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.telteno.ucf.interfaces.provisioning.ServiceState;

import java.lang.reflect.Proxy;
import java.util.Date;
import java.util.Hashtable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The licence expiry check on the operator server's stored answer: a valid licence past its
 * expiry date counts as expired once the clock is synced with the time server; a free licence
 * never expires. A sandbox of its own, as the stored answers are process-wide.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "licencemonitor.sandbox")
public class LicenseMonitorTest {

    @Test
    public void validLicencePastExpiryIsExpiredOnceTheClockIsSynced() throws Exception {
        boolean[] synced = {false};
        ScheduleStatus clock = (ScheduleStatus) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ScheduleStatus.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getDate": return new Date();
                        case "isSynced": return synced[0];
                        default: return null;
                    }
                });
        InfoRepository stored = InfoRepository.getInstance(RuntimeEnvironment.getApplication());
        Hashtable<String, String> answer = new Hashtable<>();
        answer.put("avupdate_product_license_information_servicestate", String.valueOf(ServiceState.Valid.ordinal()));
        answer.put("avupdate_product_subscriptionexpires", "01.01.2020");
        stored.saveInfoXml(answer);
        LicenseMonitor monitor = new LicenseMonitor(clock, stored);

        assertEquals(ServiceState.Valid, monitor.getCurrentState());
        synced[0] = true;
        assertEquals(ServiceState.Expired, monitor.getCurrentState());
        assertEquals(ExpirationInfo.ActivationStatus.Expired, monitor.getExpirationInfo().status);

        answer.put("avupdate_product_license_information_servicestate", String.valueOf(ServiceState.Free.ordinal()));
        stored.saveInfoXml(answer);
        assertEquals(ServiceState.Free, monitor.getCurrentState());
    }
}
