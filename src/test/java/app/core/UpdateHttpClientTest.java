package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.standins.StandIns;

import java.net.URL;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The operator updater's exchange with its server's stand-in, which refuses: no answer stream, the refusal's status kept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateHttpClientTest {

    @Test
    public void refusalGivesNoAnswerAndKeepsItsStatus() throws Exception {
        UpdateHttpClient http = new UpdateHttpClient(RuntimeEnvironment.getApplication(), null, null);
        Hashtable<String, String> params = new Hashtable<>();
        params.put("mt", "mmtUpdate");
        URL url = new URL(UpdateHttpClient.append("https://operator.service.example/update", params));

        assertNull(http.openStream(http.postConnector.connect(url)));
        assertEquals(403, http.responseCode);
        List<Map<String, String>> sent = StandIns.requests("operator");
        assertEquals("mt=mmtUpdate", sent.get(sent.size() - 1).get("query"));
    }

    @Test
    public void typeWithoutParametersGetsAnEmptyTable() {
        UpdateHttpClient http = new UpdateHttpClient(RuntimeEnvironment.getApplication(), null, null);
        assertTrue(http.updateClient.buildParams(MessageType.mmtAntitheftReset).isEmpty());
    }
}
