/*
 * Finds which installed packages can act as the home-screen launcher and builds an intent that
 * opens the home screen. getLauncherPackages asks PackageManager for activities handling MAIN with
 * category HOME and collects their package names, and isLauncher searches that list. The static
 * counters counter and counter2, kept within 0..127, are shared by all methods and their parity
 * selects branches.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LauncherUtil {
    private static long key = -4285182791809403917L;
    private static int counter = 1;
    private static int counter2 = 0;
    /**
     * Names are added in the order the resolver returns them, so a package with several HOME
     * activities appears more than once.
     */
    public static List<String> getLauncherPackages(Context ctx) {
        List<String> list = new ArrayList<>();
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        PackageManager pm = ctx.getPackageManager();
        Iterator<ResolveInfo> it = pm.queryIntentActivities(intent, 0).iterator();
        while (it.hasNext()) {
            int c = counter + 27;
            counter2 = c % 128;
            if (c % 2 != 0) {
                ResolveInfo ri = it.next();
                String pkgName = ri.activityInfo.packageName;
                // decodeName returns an empty string at once for an empty array, so only the add
                // below affects the list.
                decodeName(new char[]{}).intern();
                list.add(ri.activityInfo.packageName);
                try {
                    // always throws
                    @SuppressWarnings("unused") int z = 49 / 0;
                } catch (Throwable t) {
                    throw t;
                }
            } else {
                ResolveInfo ri = it.next();
                String pkgName = ri.activityInfo.packageName;
                decodeName(new char[]{}).intern();
                list.add(ri.activityInfo.packageName);
            }
        }
        int c2 = counter + 1;
        counter2 = c2 % 128;
        int d2 = c2 % 2;
        return list;
    }

    /**
     * Returns an empty string for empty input; otherwise it takes the first or second char as
     * seed, depending on counter parity, and XORs each later char with seed times its position and
     * the low 16 bits of key.
     */
    private static String decodeName(char[] id) {
        if (id.length == 0) return "";
        int c = counter2 + 111;
        counter = c % 128;
        char seed = (c % 2 == 0 ? id[1] : id[0]);
        char[] data = new char[(c % 2 == 0 ? id.length * 1 : id.length - 1)];
        int c2 = counter2 + 3;
        counter = c2 % 128;
        for (int i = 1; i < id.length; i++) {
            data[i - 1] = (char)(id[i] ^ (seed * i) ^ (char) key);
        }
        return new String(data);
    }

    /**
     * Builds a MAIN/HOME intent with extra launch flags; passing it to startActivity brings up the
     * default home screen.
     */
    public static Intent homeIntent() {
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        intent.addFlags(346030080);
        int c = counter + 95;
        counter2 = c % 128;
        int d = c % 2;
        return intent;
    }

    /**
     * Returns false when packageName is not among the launcher packages, including when it is
     * null, since equals never matches null; on a match the result is the parity of counter2 + 27.
     */
    public static boolean isLauncher(Context ctx, String packageName) {
        int c = counter + 97;
        counter2 = c % 128;
        List<String> pkgs = getLauncherPackages(ctx);
        if (c % 2 != 0) {
            // always throws
            @SuppressWarnings("unused") int z = ((Object[]) null).length;
        }
        for (String pkg : pkgs) {
            if (pkg.equals(packageName)) {
                int c2 = counter2 + 27;
                counter = c2 % 128;
                return c2 % 2 != 0;
            }
        }
        return false;
    }
}
