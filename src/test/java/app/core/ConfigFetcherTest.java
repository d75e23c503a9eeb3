package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import app.standins.StandIns;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The URL-reputation (lorsp) configuration fetched from the token server's stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigFetcherTest {

    private static final String DOORMAN = "https://auth.service.example/v1/tokens";

    @Test
    public void postsSimpleAuthAndReadsServiceOrReportsRefusal() throws Exception {
        AuthRequest auth = new AuthRequest("simple", "lorsp-android", "config-user", "sha1pw",
                Collections.singletonList(new ScanSettingsViewModel.Setting("lorsp")));
        ConfigFetcher fetcher = new ConfigFetcher(DOORMAN, "lorsp/1.0", auth, null);
        ApiConfig config = fetcher.fetchConfig();

        assertEquals(1, fetcher.getStatus());
        assertEquals("https://nrs.service.example/url", config.getServiceUrl("lorsp", ""));
        assertEquals(3600L, config.getTtl("lorsp", ""));
        assertEquals("config-user", StandIns.subject(config.getParams("lorsp", "", "params").get("apikey")));
        List<Map<String, String>> requests = StandIns.requests("doorman");
        Map<String, String> request = requests.get(requests.size() - 1);
        JSONObject sent = new JSONObject(request.get("body"));
        assertEquals("simple", sent.getString("auth_type"));
        assertEquals("lorsp-android", sent.getString("client_name"));
        assertEquals(1, sent.getJSONObject("request_apis").getJSONObject("lorsp").getInt("version"));
        assertEquals("config-user", sent.getJSONObject("credentials").getString("username"));
        assertEquals("lorsp/1.0", request.get("user-agent"));

        // a licence sign-in: the token server refuses it (403)
        ConfigFetcher licence = new ConfigFetcher(DOORMAN, "lorsp/1.0", new AuthRequest("license", "lorsp-android", "domain", "id",
                Collections.singletonList(new ScanSettingsViewModel.Setting("lorsp"))), null);
        assertNull(licence.fetchConfig());
        assertEquals(4, licence.getStatus());
    }
}
