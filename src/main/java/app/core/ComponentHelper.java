/*
 * Wraps PackageManager and ActivityManager calls that inspect and control app components. It can
 * enable or disable a component, check whether activities or packages exist, and resolve intents.
 * It also lists matching activities from system or updated system apps, tests whether a package
 * requests a permission, stops background processes and turns bytes into uppercase hex. The public
 * methods are static and do not depend on each other. Their only shared state is the counters
 * stateA and stateB, which many methods advance modulo 128 and some read to pick a branch, plus
 * the key that the static initializer sets before decode uses it.
 */
package app.core;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class ComponentHelper {
    /**
     * Uppercase digits indexed by a nibble value from 0 to 15, so a byte prints as "0A" rather
     * than "0a".
     */
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    /**
     * Counters kept in 0..127 by taking a small positive sum modulo 128. Their parity picks the
     * branch in toHex, declaresPermission, canResolve, sdkVersion and decode.
     */
    private static int stateA;
    private static int stateB;

    static {
        stateB = 1;
        // Sets xorKey before any static method can reach decode. The field has no initializer of
        // its own, so this value survives the rest of class initialization.
        initKey();
        int i = stateA + 95;
        stateB = i % 128;
        if (i % 2 == 0) {
            int trap = 45 / 0;
        }
    }

    public static void setComponentEnabled(Context context, ComponentName component, boolean enabled) {
        int i = stateA + 93;
        stateB = i % 128;
        PackageManager pm = context.getPackageManager();
        int newState;
        if (enabled) {
            i = stateB + 59;
            stateA = i % 128;
            // Values 1 and 2 are COMPONENT_ENABLED_STATE_ENABLED and
            // COMPONENT_ENABLED_STATE_DISABLED.
            newState = 1;
        } else {
            newState = 2;
        }
        // Writes only when the stored setting differs. A component still at its manifest default
        // reads as 0 (COMPONENT_ENABLED_STATE_DEFAULT), so it is written even when the manifest
        // already matches.
        if (pm.getComponentEnabledSetting(component) != newState) {
            // Flag 1 is DONT_KILL_APP, so the owning app keeps running when its component changes
            // state.
            pm.setComponentEnabledSetting(component, newState, 1);
            i = stateB + 113;
            stateA = i % 128;
        }
        i = stateB + 105;
        stateA = i % 128;
        if (i % 2 != 0) {
        }
    }

    /**
     * Uses getActivityInfo only as an existence test: the returned info is discarded, and
     * NameNotFoundException means the activity is not declared.
     */
    public static boolean activityExists(PackageManager pm, ComponentName component) {
        int i = stateA + 5;
        stateB = i % 128;
        try {
            pm.getActivityInfo(component, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        i = stateA + 115;
        stateB = i % 128;
        return true;
    }

    public static void launchDefault(Context context) {
        int i = stateA + 75;
        stateB = i % 128;
        context.startActivity(LauncherUtil.homeIntent());
        i = stateA + 85;
        stateB = i % 128;
    }

    public static List<ComponentName> queryComponents(Context context, Intent action) {
        PackageManager pm = context.getPackageManager();
        // Flag 65536 is MATCH_DEFAULT_ONLY, so only activities whose filters include the DEFAULT
        // category are returned.
        List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(action, 65536);
        // A null or empty query result gives null rather than an empty list. filterSystemApps can
        // also return null, so callers must null-check in both cases.
        if (resolveInfoList != null && resolveInfoList.size() != 0) {
            int i = stateB + 99;
            stateA = i % 128;
            return filterSystemApps(pm, resolveInfoList);
        }
        decode(new char[]{}).intern();
        int i = stateA + 65;
        stateB = i % 128;
        return null;
    }

    public static List<ResolveInfo> queryActivities(PackageManager pm, Intent action) {
        int i = stateA + 23;
        stateB = i % 128;
        // Unlike queryComponents, this returns the MATCH_DEFAULT_ONLY query result as it is, with
        // no system-app filtering.
        List<ResolveInfo> query = pm.queryIntentActivities(action, 65536);
        i = stateB + 79;
        stateA = i % 128;
        return query;
    }

    /**
     * Fetches ActivityManager by the "activity" service name (Context.ACTIVITY_SERVICE) and kills
     * only that package's background processes. Its foreground processes are left alone.
     */
    public static void killProcess(Context context, String packageName) {
        int i = stateA + 105;
        stateB = i % 128;
        decode(new char[]{}).intern();
        ((ActivityManager) context.getSystemService("activity")).killBackgroundProcesses(packageName);
        i = stateB + 63;
        stateA = i % 128;
    }

    /**
     * Adds one ComponentName per resolved activity whose app has FLAG_SYSTEM (1) or
     * FLAG_UPDATED_SYSTEM_APP (128), in input order; two activities of one package both stay. For
     * example, flags 0x81 pass and flags 0x4 are dropped. A package missing at lookup is skipped,
     * and an empty result becomes null.
     */
    private static List<ComponentName> filterSystemApps(PackageManager pm, List<ResolveInfo> list) {
        List<ComponentName> result = new ArrayList<>();
        for (ResolveInfo info : list) {
            int i = stateA + 93;
            stateB = i % 128;
            String packageName = info.activityInfo.packageName;
            try {
                int flags = pm.getApplicationInfo(packageName, 0).flags;
                // keep system apps and updated system apps only
                if ((flags & 1) != 0 || (flags & 128) != 0) {
                    result.add(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
                }
            } catch (PackageManager.NameNotFoundException e) {
                decode(new char[]{}).intern();
            }
        }
        if (result.size() > 0) {
            int i = stateB + 77;
            stateA = i % 128;
            i = stateB + 3;
            stateA = i % 128;
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Resolves the preferred activity with MATCH_DEFAULT_ONLY and returns it only if it is a real
     * target. A null result means nothing matched or a chooser would be shown instead.
     */
    public static ResolveInfo findNonResolverInfo(Context context, Intent query) {
        ResolveInfo info = context.getPackageManager().resolveActivity(query, 65536);
        // A plain null test: the expression yields 'I' only for a non-null info.
        if ((info != null ? 'I' : 27) == 'I') {
            String className = info.activityInfo.name;
            // the system chooser activities are not a real target
            if (className.toLowerCase(Locale.US).equals("com.huawei.android.internal.app.hwresolveractivity")) {
                int i = stateB + 29;
                stateA = i % 128;
                return null;
            }
            try {
                CharSequence charSequence = className;
                // resolveActivity returns ResolverActivity when several activities match and none
                // is the default. So a class name equal to ResolverActivity's name also ends in
                // null.
                if (!charSequence.equals(Class.forName("com.android.internal.app.ResolverActivity").getName())) {
                    int i = stateA + 81;
                    stateB = i % 128;
                    return info;
                }
            } catch (ClassNotFoundException e) {
                // Rethrows a failed class load unchecked through sneakyThrow. The
                // ClassNotFoundException still reaches the caller, but the method needs no throws
                // clause.
                throw sneakyThrow(e);
            }
        }
        return null;
    }

    public static String toHex(byte[] bytes) {
        // Two output characters per byte, so an empty array gives an empty string.
        char[] hex = new char[(bytes.length << 1)];
        int i = stateB + 27;
        stateA = i % 128;
        int pos = 0;
        while (pos < bytes.length) {
            i = stateA + 87;
            stateB = i % 128;
            if (i % 2 == 0) {
                int mixed = bytes[pos] ^ 20689;
                int out = pos + 0;
                char[] digits = HEX_DIGITS;
                hex[out] = digits[mixed * 2];
                hex[out << 1] = digits[mixed | 113];
                pos += 16;
                continue;
            }
            // Masking with 255 maps the signed byte to 0..255 before splitting it into nibbles.
            // For example, byte -86 becomes 170, giving digits[10] twice, "AA"; byte 5 gives "05".
            int v = bytes[pos] & 255;
            int out = pos << 1;
            char[] digits = HEX_DIGITS;
            hex[out] = digits[v >>> 4];
            hex[out + 1] = digits[v & 15];
            pos++;
        }
        return new String(hex);
    }

    /**
     * Looks through the package's requested permissions (its uses-permission entries). A missing
     * package, or one that requests nothing, gives false.
     */
    public static boolean declaresPermission(Context context, String packageName, String permission) {
        PackageInfo info;
        PackageManager pm = context.getPackageManager();
        int i = stateB + 23;
        stateA = i % 128;
        // Counter parity picks the flags passed to getPackageInfo; 4096 is GET_PERMISSIONS, which
        // fills requestedPermissions.
        if (i % 2 == 0) {
            try {
                info = pm.getPackageInfo(packageName, 4096);
                if (info.requestedPermissions == null) {
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        } else {
            try {
                info = pm.getPackageInfo(packageName, 24386);
                if (info.requestedPermissions == null) {
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
        String[] requested = info.requestedPermissions;
        for (int index = 0; index < requested.length; index++) {
            i = stateB + 117;
            stateA = i % 128;
            // The match ignores case, so "android.permission.CAMERA" and
            // "ANDROID.PERMISSION.camera" are equal. The first match returns at once.
            if (requested[index].equalsIgnoreCase(permission)) {
                i = stateA + 63;
                stateB = i % 128;
                return true;
            }
        }
        return false;
    }

    /**
     * True when some activity handles the action with this category and also has the DEFAULT
     * category that MATCH_DEFAULT_ONLY requires.
     */
    public static boolean hasActivityForAction(Context context, String action, String category) {
        Intent query = new Intent(action).addCategory(category);
        boolean found = true;
        if (query != null && context.getPackageManager().resolveActivity(query, 65536) != null) {
            int i = stateA + 49;
            stateB = i % 128;
        } else {
            found = false;
        }
        int i = stateA + 77;
        stateB = i % 128;
        if (i % 2 == 0) {
        }
        return found;
    }

    public static boolean hasActivity(Context context, String packageName, String name) {
        // An explicit intent naming one package and class, so resolveActivity can only return that
        // single activity.
        Intent query = new Intent().setComponent(new ComponentName(packageName, name));
        boolean found = false;
        if (query != null) {
            int i = stateB + 43;
            stateA = i % 128;
            if (context.getPackageManager().resolveActivity(query, 65536) != null) {
                i = stateA + 25;
                stateB = i % 128;
                found = true;
            }
        }
        int i = stateB + 15;
        stateA = i % 128;
        if (i % 2 != 0) {
        }
        return found;
    }

    /**
     * A null intent gives false in either counter branch. Otherwise the result is true exactly
     * when resolveActivity finds a match under MATCH_DEFAULT_ONLY.
     */
    public static boolean canResolve(Context paramContext, Intent paramIntent)
    {
        boolean bool = false;
        int i = stateA + 93;
        stateB = i % 128;
        if (i % 2 != 0)
        {
            if (paramIntent == null) {
                return bool;
            }
        }
        else
        {
            if (paramIntent == null) {
                return bool;
            }
        }
        if (paramContext.getPackageManager().resolveActivity(paramIntent, 65536) != null) {
            i = stateB + 51;
            stateA = i % 128;
            bool = true;
        }
        return bool;
    }

    public static Integer sdkVersion()
    {
        // Both branches return Build.VERSION.SDK_INT boxed as an Integer, so the counter never
        // changes the result.
        int i = stateB + 9;
        stateA = i % 128;
        if (i % 2 == 0) {
            return Build.VERSION.SDK_INT;
        }
        Integer local = Build.VERSION.SDK_INT;
        return local;
    }

    private static String decode(char[] data) {
        if (data.length == 0) return ""; // blank table: nothing to decode
        int i = stateA + 119;
        stateB = i % 128;
        char key;
        int size;
        // Counter parity picks the key char, data[1] or data[0], and the output size.
        if (i % 2 == 0) {
            key = data[1];
            size = data.length << 1;
        } else {
            key = data[0];
            size = data.length - 1;
        }
        char[] out = new char[size];
        i = stateB + 43;
        stateA = i % 128;
        for (int pos = 1; pos < data.length; pos++) {
            // Each entry from index 1 on is XORed with pos times the key, then with xorKey; the
            // cast keeps the low 16 bits. Entry 0 is never copied, hence the pos - 1 index.
            out[pos - 1] = (char) ((data[pos] ^ (pos * key)) ^ xorKey);
        }
        return new String(out);
    }

    /**
     * Set only by initKey; decode XORs it into each character it writes.
     */
    private static long xorKey;
    static void initKey() {
        xorKey = -1402967644372305035L;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to the inferred T lets a checked Throwable escape without a throws
        // clause. The method never returns normally, so callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /** Whether a package of that name is installed (BrowserLauncher, ChromeBrowserCheck). */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Flags 0 request no extra package data. NameNotFoundException is the only "not
            // installed" signal.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
