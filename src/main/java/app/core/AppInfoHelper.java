/*
 * Looks up package details through the Android PackageManager: the icon and label of any named
 * package, the version name and code of the calling app's own package, and whether a package is
 * installed. Each lookup catches its failure and returns a fallback (null, an empty string or -1)
 * instead of throwing. The public methods also step the shared static counters lastState and seed
 * by a constant modulo 128. The private decrypt helper is called only on error paths, always with
 * an empty array, so it returns "" there and the interned result is dropped.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.util.Iterator;

public final class AppInfoHelper {
    /**
     * The four key chars are passed to CharCipher.decipher in the order key0, key1, key2, key3.
     */
    private static char key3 = 39891;
    private static char key2 = 13975;
    /**
     * Each update adds a positive constant and takes the remainder modulo 128, so from these
     * starting values both counters stay within 0..127.
     */
    private static int lastState = 1;
    private static char key1 = 41080;
    private static char key0 = 7156;
    private static int seed;

    /**
     * Returns the package's icon, or null when getApplicationIcon throws for any reason, such as
     * an unknown package name.
     */
    public static Drawable getIcon(Context context, String str) {
        int i = lastState + 79;
        seed = i % 128;
        int i2 = i % 2;
        PackageManager packageManager = context.getPackageManager();
        Drawable applicationIcon;
        try {
            applicationIcon = packageManager.getApplicationIcon(str);
        } catch (Exception e) {
            decrypt(new char[]{}).intern();
            applicationIcon = null;
        }
        int i3 = seed + 79;
        lastState = i3 % 128;
        if (i3 % 2 == 0) {
            return applicationIcon;
        }
        return applicationIcon;
    }

    /**
     * Reads versionName of the calling app's own package with flags 0; a NameNotFoundException
     * gives "" instead.
     */
    public static String getVersionName(Context context) {
        int i = lastState + 37;
        seed = i % 128;
        PackageManager packageManager = context.getPackageManager();
        try {
            String versionName = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
            int i2 = lastState + 95;
            seed = i2 % 128;
            int i3 = i2 % 2;
            return versionName;
        } catch (PackageManager.NameNotFoundException e) {
            decrypt(new char[]{}).intern();
            return "";
        }
    }

    /**
     * Resolves the ApplicationInfo with flags 0 first, then asks the PackageManager for its label;
     * an unknown package gives null.
     */
    public static String getAppLabel(Context context, String str) {
        int i = seed + 71;
        lastState = i % 128;
        int i2 = i % 2;
        PackageManager packageManager = context.getPackageManager();
        String label;
        try {
            label = packageManager.getApplicationLabel(packageManager.getApplicationInfo(str, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            decrypt(new char[]{}).intern();
            label = null;
        }
        int i3 = lastState + 107;
        seed = i3 % 128;
        if (i3 % 2 != 0) {
            return label;
        }
        return label;
    }

    /** The app's label, or null for no package (the scan screens' name for getAppLabel). */
    public static String getDisplayName(Context context, String packageName) {
        return packageName == null ? null : getAppLabel(context, packageName);
    }

    /** Same as getDisplayName (the infection details screen's name). */
    public static String getAppName(Context context, String packageName) {
        return getDisplayName(context, packageName);
    }

    /**
     * Returns the int versionCode of the app's own package, or -1 when the package lookup fails.
     */
    public static int getVersionCode(Context context) {
        int i = lastState + 41;
        seed = i % 128;
        int i2 = i % 2;
        PackageManager packageManager = context.getPackageManager();
        int versionCode;
        try {
            versionCode = packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            decrypt(new char[]{}).intern();
            return -1;
        }
        int i3 = seed + 117;
        lastState = i3 % 128;
        int i4 = i3 % 2;
        return versionCode;
    }

    /**
     * Scans every installed application (flags 0) and compares names ignoring case, so
     * "Com.Example" matches "com.example"; the cost grows with the number of installed apps.
     */
    public static Boolean isInstalled(Context context, String str) {
        int i = seed + 95;
        lastState = i % 128;
        int i2 = i % 2;
        Iterator<ApplicationInfo> it = context.getPackageManager().getInstalledApplications(0).iterator();
        while (it.hasNext()) {
            if (it.next().packageName.equalsIgnoreCase(str)) {
                int i3 = lastState + 15;
                seed = i3 % 128;
                int i4 = i3 % 2;
                return Boolean.TRUE;
            }
        }
        int i5 = lastState + 95;
        seed = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
            return Boolean.FALSE;
        }
        return Boolean.FALSE;
    }

    // Deciphers the input two chars at a time; the first result char holds the string length.
    private static String decrypt(char[] cArr) {
        // The text is blank in this build.
        if ((cArr == null || cArr.length == 0)) {
            return "";
        }
        int i = lastState + 21;
        seed = i % 128;
        int i2 = i % 2;
        char[] cArr2 = new char[cArr.length];
        char[] cArr3 = new char[2];
        int i3 = 0;
        // Each pass reads cArr[i3 + 1], so the input length must be even or the last pass goes out
        // of bounds.
        while (i3 < cArr.length) {
            int i4 = lastState + 53;
            seed = i4 % 128;
            int i5 = i4 % 2;
            cArr3[0] = cArr[i3];
            int i6 = i3 + 1;
            cArr3[1] = cArr[i6];
            CharCipher.decipher(cArr3, key0, key1, key2, key3);
            cArr2[i3] = cArr3[0];
            cArr2[i6] = cArr3[1];
            i3 += 2;
        }
        // The first deciphered char gives the length; e.g. a result beginning with 3 yields the
        // chars at indexes 1 to 3, so that length must be at most cArr.length - 1.
        char c = cArr2[0];
        return new String(cArr2, 1, c);
    }
}
