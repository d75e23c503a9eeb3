package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.standins.StandIns;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The remote settings' fetch and upload against the cosmos stand-in, on both counter paths. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsSyncTest {

    private static final String COSMOS = "https://cosmos.service.example/acme";

    /** A session whose token the server no longer knows; a refresh gets one it knows for the same client. */
    private static StatusSource session(String client, String[] token) {
        return (StatusSource) Proxy.newProxyInstance(SettingsSyncTest.class.getClassLoader(), new Class<?>[] {StatusSource.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getAccessToken": return token[0];
                        case "getClientUuid": return client;
                        case "refreshToken": token[0] = StandIns.issue(client); return 200;
                        default: return null;
                    }
                });
    }

    private static SettingsSync sync(StatusSource session) {
        return new SettingsSync(COSMOS, "v1/settings", session, null, null, false,
                new SettingsStore4<SettingsSync.PreferenceKey>(RuntimeEnvironment.getApplication(), "settings_sync_test"),
                ConnectionFactory.getDefault(), "test", null);
    }

    private static void counters(int parity) throws Exception {
        for (String name : new String[] {"branchStep", "branchState"}) {
            Field counter = SettingsSync.class.getDeclaredField(name);
            counter.setAccessible(true);
            counter.setInt(null, parity);
        }
    }

    /** Runs call on a thread of its own; one still backing off after 10 s is interrupted. */
    private static int bounded(Callable<Integer> call) throws Exception {
        FutureTask<Integer> task = new FutureTask<>(call);
        Thread thread = new Thread(task);
        thread.start();
        for (int i = 0; i < 200 && !task.isDone(); i++) {
            Thread.sleep(50);
        }
        thread.interrupt();
        return task.get();
    }

    @Test
    public void aFetchWithAnExpiredTokenRefreshesItWhateverTheCounter() throws Exception {
        for (int parity = 0; parity < 2; parity++) {
            String[] token = {"expired-" + parity};
            SettingsSync sync = sync(session("settings-fetch-" + parity, token));
            counters(parity);
            assertEquals(200, bounded(() -> sync.retrieveSettings(message -> { }, true, true)));
        }
    }

    @Test
    public void anUploadWithAnExpiredTokenRefreshesItWhateverTheCounter() throws Exception {
        for (int parity = 0; parity < 2; parity++) {
            String client = "settings-upload-" + parity;
            String[] token = {StandIns.issue(client)};
            SettingsSync sync = sync(session(client, token));
            assertEquals(200, sync.retrieveSettings(message -> { }, true, true));
            token[0] = "expired-" + parity;
            counters(parity);
            assertEquals(200, bounded(() -> sync.uploadSettings("{\"common\":{\"enabled\":true}}")));
        }
    }

    @Test
    public void anUploadBeforeAnyFetchAsksForTheVersionWhateverTheCounter() throws Exception {
        for (int parity = 0; parity < 2; parity++) {
            String client = "settings-first-" + parity;
            SettingsSync sync = sync(session(client, new String[] {StandIns.issue(client)}));
            counters(parity);
            assertEquals(412, sync.uploadSettings("{\"common\":{\"enabled\":true}}"));
        }
    }
}
