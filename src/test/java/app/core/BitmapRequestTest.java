package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/** The VPN site flags' image request (FlagIconLoader, VpnSdkClient). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BitmapRequestTest {

    @Test
    public void flagWithoutExpiryHeadersIsKeptForSevenDays() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] data = png.toByteArray();
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "image/png");
        headers.put("Content-Length", String.valueOf(data.length));
        for (int counter = 0; counter < 2; counter++) { // both branches of the request's counter
            BitmapRequest.BitmapCache.branchCounter = counter;
            long sevenDays = System.currentTimeMillis() + 604800000L;
            Response<Bitmap> result = new BitmapRequest.BitmapCache("https://flags.example/fi.png", null, 4, 4, null, null)
                    .parseNetworkResponse(new NetworkResponse(200, data, headers, false));
            assertTrue(result.cacheEntry.softTtl >= sevenDays && result.cacheEntry.softTtl < sevenDays + 60000L);
            assertTrue(result.cacheEntry.ttl >= sevenDays);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes as a device does
    public void aPngAnswerWhoseBytesDoNotDecodeIsAnError() {
        byte[] data = "not an image".getBytes();
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "image/png");
        headers.put("Content-Length", String.valueOf(data.length));
        Response<Bitmap> result = new BitmapRequest.BitmapCache("https://flags.example/fi.png", null, 4, 4, null, null)
                .parseNetworkResponse(new NetworkResponse(200, data, headers, false));
        assertFalse(result.isSuccess());
    }
}
