package app.core;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

public final class AppOpsHelper {
    /**
     * Returns null below API 23, where AppOpsManager.permissionToOp does not exist.
     */
    public static String permissionToOp(String permission) {
        return Build.VERSION.SDK_INT >= 23 ? AppOpsManager.permissionToOp(permission) : null;
    }

    // Below API 23 this reports AppOpsManager.MODE_IGNORED (1).
    public static int noteProxyOp(Context context, String op, String proxyPackage) {
        // The NoThrow variant reports a mode instead of throwing SecurityException.
        return Build.VERSION.SDK_INT >= 23 ?
            context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, proxyPackage) : 1;
    }
}
