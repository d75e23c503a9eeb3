package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.telteno.spapi.OrspNrsTuple;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A reputation answer that cannot be read still reaches the browser's callback, with the raw answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NrsResponseHandlerTest {

    @Test
    public void unreadableOrMissingAnswerIsHandedOnAsRaw() {
        List<OrspNrsTuple> tuples = new ArrayList<>();
        List<String[]> values = new ArrayList<>();
        NrsResponseHandler handler = new NrsResponseHandler("https://casino.example/", new NrsCallback.Stub() {
            @Override public void QueryNrsResponseReceived(OrspNrsTuple tuple, String[] v) {
                tuples.add(tuple);
                values.add(v);
            }
        });

        assertNull(handler.parseResponse("casino.example", "h1", "{\"unexpected\":1}", null));
        assertNull(handler.parseResponse("casino.example", "h1", "", null));

        assertEquals(2, tuples.size());
        assertEquals(0x10, tuples.get(0).flags);
        assertArrayEquals(new String[] {"{\"unexpected\":1}"}, values.get(0));
        assertEquals(0x10, tuples.get(1).flags);
        assertNull(values.get(1));
    }
}
