package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.telteno.spapi.OrspNrsCategory;
import com.telteno.spapi.OrspNrsTuple;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The web reputation binder calls: a URL query to the reputation service and its NRS answer back through the callback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrspInterfaceTest {

    /** The service side: answers every NRS query with one tuple for the queried name. */
    private static final class Service extends OrspInterface.Stub {
        final List<Object> query = new ArrayList<>();

        @Override public int scanNrs(long id, String name, int mode, boolean enabled, NrsCallback callback) {
            query.add(id);
            query.add(name);
            query.add(mode);
            query.add(enabled);
            OrspNrsTuple tuple = new OrspNrsTuple();
            tuple.lookups = 2;
            tuple.keys = new byte[][] {{1, 2, 3}, {}};
            tuple.ttl = 3600;
            tuple.flags = 4;
            tuple.action = 1;
            OrspNrsCategory category = new OrspNrsCategory();
            category.name = "gambling";
            category.value = 90;
            tuple.cats = new OrspNrsCategory[] {category};
            tuple.domain = name;
            // answered through the proxy, as from the service's own process
            NrsCallback remote = new NrsCallback.Stub.Proxy(callback.asBinder());
            remote.QueryNrsResponseReceived(tuple, new String[] {"rule1"});
            remote.QueryNrsResponseReceived(null, null);
            return 7;
        }
        @Override public int setFlags(int flags) { return 0; }
        @Override public String getVersion() { return null; }
        @Override public void setTimeout(long timeout) { }
        @Override public int scanBuffer(byte[] buffer, int offset, int length, int options, OrspCallback callback) { return 0; }
        @Override public int submitData(byte[] payload, byte[] key, SubmitCallback callback) { return 0; }
        @Override public long getHandle(String name) { return 0; }
        @Override public int submit(String path, SubmitCallback callback) { return 0; }
        @Override public int submitWithKeys(byte[] payload, byte[] key, String name, String type, SubmitCallback callback) { return 0; }
        @Override public long getStatus() { return 0; }
        @Override public String lookup(String key) { return null; }
        @Override public String getName() { return null; }
    }

    @Test
    public void urlQueryReachesServiceAndTupleComesBackWhole() throws Exception {
        Service service = new Service();
        List<OrspNrsTuple> tuples = new ArrayList<>();
        List<String[]> values = new ArrayList<>();
        NrsCallback.Stub callback = new NrsCallback.Stub() {
            @Override public void QueryNrsResponseReceived(OrspNrsTuple tuple, String[] v) {
                tuples.add(tuple);
                values.add(v);
            }
        };
        // the proxy writes the parcel a caller in another process would send
        int result = new OrspInterface.Stub.Proxy(service).scanNrs(42L, "casino.example", 3, true, callback);

        assertEquals(7, result);
        assertEquals(Arrays.asList(42L, "casino.example", 3, true), service.query);
        OrspNrsTuple tuple = tuples.get(0);
        assertEquals(2, tuple.lookups);
        assertArrayEquals(new byte[] {1, 2, 3}, tuple.keys[0]);
        assertEquals(0, tuple.keys[1].length);
        assertEquals(3600, tuple.ttl);
        assertEquals(4, tuple.flags);
        assertEquals(1, tuple.action);
        assertEquals("gambling", tuple.cats[0].name);
        assertEquals(90, tuple.cats[0].value);
        assertEquals("casino.example", tuple.domain);
        assertArrayEquals(new String[] {"rule1"}, values.get(0));
        assertNull(tuples.get(1));
    }
}
