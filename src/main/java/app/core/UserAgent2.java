package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * User agent of the scanner's requests (ICAP, token service, reputation and upload requests):
 * "<package>/<version> (Android <release>; <model>)".
 */
public final class UserAgent2 {

    private UserAgent2() {
    }

    public static String build(Context context) {
        String version = "0";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info.versionName != null) {
                version = info.versionName;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return context.getPackageName() + "/" + version + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    /**
     * Client identification sent in the scanner's reports.
     */
    public static String clientOs() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public static String component() {
        return "ultralight";
    }

    public static String product(Context context) {
        return context.getPackageName();
    }

    public static String get(Context context) {
        return build(context);
    }

    public static String userAgent(Context context) {
        return build(context);
    }

    public static String getUserAgent(Context context) {
        return build(context);
    }
}
