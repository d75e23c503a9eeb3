package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import app.standins.StandIns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Hash reputation look-up: a doorman token (from the tokens server the scanner settings name, here
 * its default) gives the lorsp/fr address, its parameters and headers; the verdicts of the hash
 * reputation stand-in (stubs/data/hash-reputation.tsv) are read and cached.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SyncClientTest {

    private static final String EICAR_MD5 = "44d88612fea8a8f36de82e1278abb02f";

    @Test
    public void hashesGoWithDoormanTokenAndVerdictsAreReadOrRefusedSignInExpires() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScannerController.context = app;
        UltralightSettings settings = UltralightSettings.from(app);
        settings.putString("ULSETT_z37", "");
        settings.putLong("ULSETT_z27", 0L);
        settings.putString("ULSETT_z13", "sync-user");
        settings.putString("ULSETT_z14", "sha1");
        settings.putString("ULSETT_z18", "{}");
        DoormanTokenClient doorman = new DoormanTokenClient(new ArrayList<>(Arrays.asList(new DoormanApis.TextCount("lorsp", 1))));
        WindowInfo known = new WindowInfo(EICAR_MD5);
        WindowInfo unknown = new WindowInfo("bb22");
        WindowInfo done = new WindowInfo("cc33");
        done.code = 0;

        SyncClient.SyncResult result = new SyncClient(doorman).sync(Arrays.asList(known, unknown, done));
        // one hash without an answer makes the round an error; the answered one keeps its verdict
        assertEquals(SyncClient.SyncResult.SyncStatus.ERROR, result.status);
        assertEquals(3, known.code);
        assertEquals("EICAR-Test-File", known.detectionName);
        assertEquals(-3, unknown.code);
        List<Map<String, String>> lookups = StandIns.requests("hash-reputation");
        Map<String, String> lookup = lookups.get(lookups.size() - 1);
        assertEquals("sync-user", StandIns.subject(lookup.get("x-api-key")));
        assertEquals(lookup.get("x-api-key"), lookup.get("query").replace("apikey=", ""));
        assertEquals(2, lookup.get("body").split("\n").length);
        assertFalse(lookup.get("body").contains("cc33"));
        assertEquals(3, SyncClient.cache.getCachedResult(EICAR_MD5).fsoResult);

        // a refused sign-in (a licence sign-in, which the token server's stand-in refuses) gives no
        // token and no look-up: the round ends as expired
        settings.putLong("ULSETT_z27", 1L);
        doorman.clear();
        assertEquals(SyncClient.SyncResult.SyncStatus.EXPIRED,
                new SyncClient(doorman).sync(Arrays.asList(new WindowInfo("dd44"))).status);
        assertEquals(lookups.size(), StandIns.requests("hash-reputation").size());
    }
}
