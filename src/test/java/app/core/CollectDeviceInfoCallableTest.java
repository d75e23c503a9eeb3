package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.util.zip.CRC32;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The device info that the upstream queue sends: the device id an earlier run stored stays. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CollectDeviceInfoCallableTest {

    @Test
    public void keepsTheStoredDeviceId() {
        Application app = RuntimeEnvironment.getApplication();
        KeyValueStore store = new LauncherHelper.SharedPreferencesStore(app);
        // stored as the callable stores it: CRC32 of the id (here one past 0x7fffffff), then the id
        byte[] id = "a1b2c3d4e5f60718".getBytes();
        CRC32 crc = new CRC32();
        crc.update(id);
        String stored = Base64.encodeToString(ByteBuffer.allocate(id.length + 4).putInt((int) crc.getValue()).put(id).array(),
                Base64.NO_PADDING | Base64.NO_WRAP);
        store.put("sa", stored);
        new CollectDeviceInfoCallable(new UpstreamSink() {
            public void accept(JSONObject data) {
            }

            public void accept(String key, JSONObject value) {
            }
        }, store, app).call();
        assertEquals(stored, store.get("sa", null));
    }
}
