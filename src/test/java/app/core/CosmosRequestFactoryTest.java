package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.standins.StandIns;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The remote settings' clients the factory builds (the cosmos stand-in). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CosmosRequestFactoryTest {

    @Test
    public void factoryWithTheFlagSetBuildsClientsAskingForTheEncodedMergedView() {
        Application app = RuntimeEnvironment.getApplication();
        String token = StandIns.issue("cosmos-factory");
        StatusSource tokens = (StatusSource) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {StatusSource.class},
                (proxy, method, args) -> method.getName().equals("getAccessToken") ? token
                        : method.getName().equals("getClientUuid") ? "cosmos-factory" : method.getName().equals("refreshToken") ? 200 : null);
        SettingsController session = (SettingsController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SettingsController.class}, (proxy, method, args) -> method.getName().equals("getStatusSource") ? tokens : null);
        CosmosRequestFactory factory = new CosmosRequestFactory(new UserAgentBuilder(app, "COSMOS", "na"), true);
        assertEquals(200, factory.create(app, session, null, null, "https://cosmos.service.example/%s", "v1/settings", "acme")
                .uploader.retrieveSettings(message -> { }, true, true));
        List<Map<String, String>> sent = StandIns.requests("cosmos");
        assertEquals("view=%2Bmerged", sent.get(sent.size() - 1).get("query"));
    }
}
