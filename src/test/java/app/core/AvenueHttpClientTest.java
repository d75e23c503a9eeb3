package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.lifecycle.LifecycleRegistry;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import app.standins.StandIns;

import com.google.gson.Gson;
import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON;
import com.telteno.ucf.services.avenue.AvenueManager;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The privacy sublicence request to the avenue backend's stand-in, which refuses: the refusal and a busy answer are sorted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AvenueHttpClientTest {

    @Test
    public void postsFeaturesWithTokenAndSortsRefusalAndBusyReplies() throws Exception {
        String url = "https://avenue.service.example/v1/sublicense";
        StatusSource token = new StatusSource() {
            @Override public String getAccessToken() { return "avenue-t0k"; }
            @Override public void setPaused(boolean paused) { }
            @Override public String getClientUuid() { return null; }
            @Override public int refreshToken() { return 0; }
        };
        AvenueHttpClient client = new AvenueHttpClient(url, token, ConnectionFactory.getDefault(), "avenue/1",
                new LiveDataExtensionsKt());

        AvenueHttpClient.RequestResult refused = client.sendRequest(url);
        assertEquals(403, refused.httpResult);
        assertNull(refused.input);
        List<Map<String, String>> sent = StandIns.requests("sublicence");
        Map<String, String> request = sent.get(sent.size() - 1);
        assertEquals("POST", request.get("method"));
        assertEquals("Bearer avenue-t0k", request.get("authorization"));
        assertEquals("avenue/1", request.get("user-agent"));
        assertEquals("VPN", new JSONObject(request.get("body")).getJSONArray("supported_features").getString(0));

        // more than three a second: busy, retry after the second the server names
        AvenueHttpClient.RequestResult busy = client.sendRequest(url);
        for (int i = 0; i < 10 && busy.httpResult != 429; i++) {
            busy = client.sendRequest(url);
        }
        assertEquals(429, busy.httpResult);
        assertNull(busy.input);
        assertEquals(1, client.retryAfterSeconds);
    }

    /** AvenueManager's sublicence requests (AvenueWorker fails here: no Koin, hence no CCR sign-in): each answer is handled once, and its observer is gone then (none reacts to a later request). */
    @Test
    @Config(instrumentedPackages = "avenuemanager.sandbox")
    public void eachSublicenceRequestIsHandledOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication.setProcessName(app.getPackageName());
        WorkManager.initialize(app, new Configuration.Builder().setDefaultProcessName(app.getPackageName()).build());
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        DoormanServicesJSON services = new Gson().fromJson("{\"allowed_apis\":{\"ucfvpn\":{\"corporate\":{\"serviceUrl\":\"https://avenue.service.example/v1/sublicense\"}}}}", DoormanServicesJSON.class);
        AvenueManager avenue = new AvenueManager(app, (DoormanServicesListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {DoormanServicesListener.class},
                (proxy, method, args) -> { ((io.reactivex.Observer) args[0]).onNext(new Result.SuccessResult<>(services)); return null; }), "avenue/1", null);
        List<Object> errors = new ArrayList<>();
        avenue.getProvisionLiveData().observeForever(result -> { if (result instanceof Result.ErrorResult) errors.add(result); });
        for (int run = 1; run <= 3; run++) {
            avenue.requestSublicense();
            for (int i = 0; i < 200 && errors.size() < run; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        }
        assertEquals(3, errors.size());
        assertEquals(0, ((LifecycleRegistry) avenue.getLifecycle()).getObserverCount());
    }
}
