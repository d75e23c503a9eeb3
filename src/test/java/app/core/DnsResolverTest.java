package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Network;
import android.os.Looper;

import java.net.InetAddress;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Resolving the VPN server's host and picking the address to connect to (the next one after a failed one). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DnsResolverTest {

    @Test
    public void resolvesHostOffTheMainThreadAndHandsBackItsAddress() throws Exception {
        DnsResolver resolver = new DnsResolver(new DnsResolver.NetworkProvider() {
            @Override public Network getNetwork() { return null; }
            @Override public boolean isUsable() { return false; }
        });
        AtomicReference<Boolean> changed = new AtomicReference<>();
        AtomicReference<DnsResolver.AddressList> list = new AtomicReference<>();
        resolver.resolve("127.0.0.1", false, (addressList, resolved) -> {
            list.set(addressList);
            changed.set(resolved);
        });
        for (long end = System.currentTimeMillis() + 10000; changed.get() == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(changed.get());
        assertEquals(InetAddress.getByName("127.0.0.1"), list.get().select("1194", false));
    }

    @Test
    public void selectMovesOnFromAddressAlreadyHandedOutForThatPort() throws Exception {
        InetAddress a = InetAddress.getByName("10.0.0.1");
        InetAddress b = InetAddress.getByName("10.0.0.2");
        InetAddress c = InetAddress.getByName("10.0.0.3");
        DnsResolver.AddressList list = new DnsResolver.AddressList();
        assertNull(list.select("1194", false));
        DnsResolver.AddressList.update(list, "vpn.example", new InetAddress[] {a, b}, false);
        assertEquals(a, list.select("1194", false));
        assertEquals(b, list.select("1194", false));
        assertEquals(b, list.select("1194", true));
        assertEquals(b, list.select("443", false));
        // the same host again keeps the chosen address; another host starts over
        DnsResolver.AddressList.update(list, "vpn.example", new InetAddress[] {c, b}, false);
        assertEquals(b, list.select("443", true));
        DnsResolver.AddressList.update(list, "other.example", new InetAddress[] {b, c}, false);
        assertEquals(b, list.select("443", false));
        assertEquals(c, list.select("443", false));
    }
}
