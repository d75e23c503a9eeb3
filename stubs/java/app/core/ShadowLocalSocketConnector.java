package app.core;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the VPN SDK's native library (liba7fdaa, loaded by LocalSocketConnector), which is
 * the device's part and cannot be had here. It lets the project's code run under Robolectric (the
 * start command and the tests; robolectric.properties registers it): the class is instrumented,
 * so its System.loadLibrary does nothing, and its three native calls do their work in Java.
 */
@Implements(value = LocalSocketConnector.class, isInAndroidSdk = false)
public class ShadowLocalSocketConnector {

    /** Changes into the directory: a JVM keeps one working directory, so it only checks it (0 = done, 2 = ENOENT). */
    @Implementation
    protected static int b(String directory) {
        return new File(directory).isDirectory() ? 0 : 2;
    }

    /** The current working directory. */
    @Implementation
    protected static String c() {
        return System.getProperty("user.dir");
    }

    /** Android's user name for a uid: u<user>_a<app> for apps, the number otherwise. */
    @Implementation
    protected static String d(int uid) {
        int appId = uid % 100000;
        return appId >= 10000 ? "u" + uid / 100000 + "_a" + (appId - 10000) : String.valueOf(uid);
    }
}
