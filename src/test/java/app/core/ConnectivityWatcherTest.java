package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A network change ticks the time-limit listeners (NetworkChangeReceiver) with the network type, only while time limits are on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConnectivityWatcherTest {

    @Test
    @SuppressWarnings("deprecation")
    public void networkChangeTicksListenersWhileTimeLimitsAreOn() {
        boolean[] enabled = {true};
        TimeLimitControl timeLimits = (TimeLimitControl) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {TimeLimitControl.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "isEnabled": return enabled[0];
                        case "networkType": return 1;
                        default: return null;
                    }
                });
        Application app = RuntimeEnvironment.getApplication();
        List<Integer> ticks = new ArrayList<>();
        new ConnectivityWatcher(app, timeLimits).addListener(ticks::add);

        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1), ticks);

        enabled[0] = false;
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1), ticks);
    }
}
