package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.Random;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A batch of upstream events that an earlier version stored (version 1: its compressed JSON) is read back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PendingEventsActionTest {

    @Test
    public void versionOneRequestIsReadBackWhole() throws Exception {
        PendingEventsAction.PendingRequest stored = new PendingEventsAction.PendingRequest(null);
        Random random = new Random(1);
        for (int i = 0; i < 40; i++) {
            stored.add(new AntiVirusCheck.UpstreamEvent(new JSONObject().put("time", new JSONObject()).put("id", new BigInteger(256, random).toString(16))));
        }
        byte[] compressed = stored.toBytes();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeLong(1L);
        out.writeInt(stored.events.size());
        out.writeInt(stored.charCount);
        out.writeInt(compressed.length);
        out.write(compressed);
        out.flush();

        PendingEventsAction.PendingRequest read = new PendingEventsAction.PendingRequest(null);
        Method readObject = PendingEventsAction.PendingRequest.class.getDeclaredMethod("readObject", ObjectInputStream.class);
        readObject.setAccessible(true);
        readObject.invoke(read, new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        assertEquals(40, read.events.size());
        assertEquals(stored.events.getLast().json.getString("id"), read.events.getLast().json.getString("id"));
    }
}
