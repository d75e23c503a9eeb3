package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.android.volley.NetworkResponse;
import com.android.volley.ServerError;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The VPN backend's connect request (VpnController.refreshSession) and its done callback, in a
 * sandbox of its own: the VPN SDK's context and controller are held in static fields.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "connecthandler.sandbox")
public class ConnectHandlerTest {

    @Test
    public void theDoneCallbackIsCalledOnceTheConnectRequestIsAnsweredOrFails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new VpnApplication(app); // the VPN SDK's context and preferences, as the app's start makes them
        VpnController controller = VpnController.getInstance(app);
        AtomicInteger done = new AtomicInteger();
        new ConnectHandler(controller, "https://vpn.example/connect", done::incrementAndGet)
                .handleResponse(new JSONObject().put("sites", new JSONArray()));
        assertEquals(1, done.get());
        new ConnectHandler(controller, "https://vpn.example/connect", done::incrementAndGet)
                .deliverError(new NetworkErrorResult(null, new ServerError(new NetworkResponse(500, new byte[0], false, 0, null))));
        assertEquals(2, done.get());
    }
}
