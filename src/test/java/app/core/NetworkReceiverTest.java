package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Connectivity broadcasts reach the listeners only when the kind of network changes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkReceiverTest {

    @Test
    public void listenersHearOnlyChangesOfNetworkType() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkReceiver receiver = new NetworkReceiver(app);
        List<String> heard = new ArrayList<>();
        receiver.listeners.add((connected, connection, carrier) -> heard.add(connected + " " + connection));
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        receiver.onReceive(app, change);
        receiver.onReceive(app, change);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        receiver.onReceive(app, change);
        receiver.onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));

        assertEquals(List.of("true WIFI", "false null"), heard);
    }
}
