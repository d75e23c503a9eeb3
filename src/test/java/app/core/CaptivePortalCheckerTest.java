package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.ProxyInfo;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The VPN's captive portal check of a network. The network's proxy setting points at a local server
 * on 127.0.0.1, which answers for the check's address: nothing leaves this machine. It stands for
 * the device's network (a captive portal, or none), not for a backend of the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CaptivePortalCheckerTest {

    private HttpServer server;
    private volatile int status;
    private final List<String> asked = new ArrayList<>();
    private Network network;

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().toString());
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // the device's network opens connections through its proxy setting, as the platform's does; its
        // per-network name look-up (libcore's getAllByNameOnNet) is not on a JVM
        network = new Network(100) {
            @Override
            public URLConnection openConnection(URL url) throws IOException {
                ProxyInfo proxy = connectivity.getProxyForNetwork(this);
                return url.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxy.getHost(), proxy.getPort())));
            }
        };
        shadowOf(connectivity).setProxyForNetwork(network, ProxyInfo.buildDirectProxy("127.0.0.1", server.getAddress().getPort()));
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void aRedirectedCheckMeansACaptivePortalAndNoContentMeansNone() {
        status = 302;
        assertTrue(CaptivePortalChecker.checkCaptive(network));
        status = 204;
        assertFalse(CaptivePortalChecker.checkCaptive(network));
        assertTrue(asked.size() == 2 && asked.get(0).endsWith("/generate_204"));
    }
}
