package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.telteno.billing.IAPsException;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The in-app purchase server (IAPS) client: product list and purchase registration against a local HTTPS server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingClientTest {

    private HttpsServer server;
    private SSLSocketFactory previousFactory;
    /** Replies in order: status, body. */
    private final ConcurrentLinkedQueue<String[]> replies = new ConcurrentLinkedQueue<>();
    /** Per request: method, path?query, body. */
    private final List<String[]> requests = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // a throw-away certificate for 127.0.0.1, made with the JDK's keytool
        File store = File.createTempFile("iaps", ".p12");
        store.delete();
        store.deleteOnExit();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", store.getPath(),
                "-storetype", "PKCS12", "-storepass", "secret", "-alias", "s", "-keyalg", "RSA", "-keysize", "2048",
                "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "2").inheritIO().start();
        assertEquals(0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keys.load(in, "secret".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "secret".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/inapp", exchange -> {
            synchronized (requests) {
                requests.add(new String[] {exchange.getRequestMethod(), exchange.getRequestURI().toString(),
                        new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)});
            }
            String[] reply = replies.poll();
            byte[] body = reply[1].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(Integer.parseInt(reply[0]), body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        previousFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
    }

    @After
    public void stopServer() {
        HttpsURLConnection.setDefaultSSLSocketFactory(previousFactory);
        server.stop(0);
    }

    private BillingClient client() {
        BillingClient client = new BillingClient();
        client.setBaseUrl("https://127.0.0.1:" + server.getAddress().getPort() + "/inapp/v1/app");
        client.setClientId("client1");
        client.setUuid("u 1");
        return client;
    }

    @SuppressWarnings("unchecked")
    @Test
    public void listsProductsAndRegistersPurchase() throws Exception {
        BillingClient client = client();
        replies.add(new String[] {"200", "{\"product_list\":{\"sub.year\":{\"subscription_length\":12,\"subscription_license_size\":3,"
                + "\"subscription_type\":\"CONTINUOUS\"}}}"});
        replies.add(new String[] {"200", "{\"expiry_date\":\"2027-01-01\",\"original_purchase\":true}"});

        Map<String, ProductJson> products = (Map<String, ProductJson>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> client.getProducts(continuation));
        PurchaseResponse purchase = (PurchaseResponse) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> client.purchase("sub.year", "KEY-1", "{\"orderId\":\"o\"}", "sig", continuation));

        assertEquals(12, products.get("sub.year").subscriptionLength);
        assertEquals(3, products.get("sub.year").subscriptionLicenseSize);
        assertEquals("CONTINUOUS", products.get("sub.year").subscriptionType);
        assertEquals("/inapp/v1/app/client1/product/?uuid=u+1", requests.get(0)[1]);
        assertEquals("2027-01-01", purchase.expiryDate);
        assertTrue(purchase.originalPurchase);
        assertEquals("POST", requests.get(1)[0]);
        assertEquals("/inapp/v1/app/client1/purchase/", requests.get(1)[1]);
        JSONObject sent = new JSONObject(requests.get(1)[2]);
        assertEquals("sub.year", sent.getString("product_id"));
        assertEquals("KEY-1", sent.getJSONObject("identification").getString("license_key"));
        assertEquals("u 1", sent.getJSONObject("identification").getString("uuid"));
        assertEquals("sig", sent.getJSONObject("purchase_data").getString("signature"));
    }

    @Test
    public void refusalCarriesTheServersErrorCodeAndMessage() {
        BillingClient client = client();
        replies.add(new String[] {"400", "{\"error\":{\"code\":\"INVALID_RECEIPT\",\"message\":\"receipt not valid\"}}"});
        IAPsException refused = assertThrows(IAPsException.class, () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> client.purchase("sub.year", "KEY-1", "{}", "sig", continuation)));
        assertEquals(ErrorCode.UNKNOWN, refused.getCode());
        assertEquals("receipt not valid", refused.getMessage());
    }

    @Test
    public void answerThatIsNotTheExpectedJsonIsReportedAsInvalid() {
        BillingClient client = client();
        replies.add(new String[] {"200", "[1,2]"});
        IAPsException broken = assertThrows(IAPsException.class, () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> client.getProducts(continuation)));
        assertEquals(ErrorCode.INVALID_JSON, broken.getCode());
    }
}
