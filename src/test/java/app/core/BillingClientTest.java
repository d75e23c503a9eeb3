package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import app.standins.StandIns;

import com.telteno.billing.IAPsException;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The in-app purchase server (IAPS) client against the purchase server's stand-in: the product list
 * (stubs/data/iaps-products.json) is read, and a purchase's registration is answered unpaid, with
 * the server's error code and message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingClientTest {

    private static BillingClient client() {
        BillingClient client = new BillingClient();
        client.setBaseUrl(new AppConfig2(org.robolectric.RuntimeEnvironment.getApplication()).getInAppPurchaseUrl());
        client.setClientId("client1");
        client.setUuid("u 1");
        return client;
    }

    @SuppressWarnings("unchecked")
    @Test
    public void listsProductsAndPurchaseIsAnsweredUnpaid() throws Exception {
        BillingClient client = client();
        Map<String, ProductJson> products = (Map<String, ProductJson>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> client.getProducts(continuation));
        assertEquals(12, products.get("safe.subscription.year").subscriptionLength);
        assertEquals(5, products.get("safe.subscription.year").subscriptionLicenseSize);
        assertEquals("CONTINUOUS", products.get("safe.subscription.year").subscriptionType);
        List<Map<String, String>> sent = StandIns.requests("iaps");
        assertEquals("https://iaps.example/inapp/v1/app/client1/product/?uuid=u+1", sent.get(sent.size() - 1).get("url"));

        IAPsException unpaid = assertThrows(IAPsException.class, () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> client.purchase("safe.subscription.year", "KEY-1", "{\"orderId\":\"o\"}", "sig", continuation)));
        assertEquals(ErrorCode.UNKNOWN, unpaid.getCode());
        assertEquals("no payment for safe.subscription.year", unpaid.getMessage());
        sent = StandIns.requests("iaps");
        assertEquals("POST", sent.get(sent.size() - 1).get("method"));
        assertEquals("/inapp/v1/app/client1/purchase/", sent.get(sent.size() - 1).get("path"));
        JSONObject request = new JSONObject(sent.get(sent.size() - 1).get("body"));
        assertEquals("KEY-1", request.getJSONObject("identification").getString("license_key"));
        assertEquals("u 1", request.getJSONObject("identification").getString("uuid"));
        assertEquals("sig", request.getJSONObject("purchase_data").getString("signature"));
    }
}
