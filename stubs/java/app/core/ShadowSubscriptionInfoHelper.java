package app.core;

import java.nio.charset.Charset;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.telteno.ucf.provisioning.subscription.SubscriptionInfoHelper;

/**
 * Stand-in for the native library behind SubscriptionInfoHelper, the device's part that hands out
 * the key of the stored licence information. It cannot be had here, and a stand-in makes no key:
 * it always refuses (no serial), so the stored licence information stays unreadable, as on a
 * device without it. It lets the project's code run under Robolectric (robolectric.properties
 * registers it).
 */
@Implements(value = SubscriptionInfoHelper.class, isInAndroidSdk = false)
public class ShadowSubscriptionInfoHelper {

    /** Refuses: no serial of any type. */
    @Implementation
    protected static String get(Context context, int type) {
        return null;
    }

    /** The platform's character encoding. */
    @Implementation
    protected static String getCharacterEncoding() {
        return Charset.defaultCharset().name();
    }
}
