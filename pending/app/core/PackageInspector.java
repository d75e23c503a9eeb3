package app.core;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import androidx.lifecycle.Observer;
import kotlin.Unit;

// copy of GMS's PackageManagerWrapper (was ProvisioningStateObserver.PackageInspector)
public final class PackageInspector {
    public Context context;

    private PackageInspector() {
    }

    public PackageInspector(Context context) {
        this.context = context;
    }

    public final int checkCallingPermission(String str) {
        return context.checkCallingOrSelfPermission(str);
    }

    public final int checkPackagePermission(String str, String str2) {
        return context.getPackageManager().checkPermission(str, str2);
    }

    public final ApplicationInfo getAppInfo(String str, int i) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(str, i);
    }

    public final CharSequence getAppLabel(String str) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(str, 0));
    }

    public final PackageInfo getPackageInfo(String str, int i) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(str, i);
    }

    public final boolean isCallerInstantApp() {
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppChecker.isInstantApp(context);
        }
        if ((Build.VERSION.SDK_INT >= 26 ? 1 : 0) == 0) {
            return false;
        }
        String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
        return nameForUid != null ? context.getPackageManager().isInstantApp(nameForUid) : false;
    }

    public final boolean isPackageOfUid(int i, String str) {
        if ((Build.VERSION.SDK_INT >= 19 ? 1 : 0) != 0) {
            try {
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
                if (appOpsManager != null) {
                    appOpsManager.checkPackage(i, str);
                    return true;
                }
                throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
            } catch (SecurityException unused) {
                return false;
            }
        }
        String[] packagesForUid = context.getPackageManager().getPackagesForUid(i);
        if (str != null && packagesForUid != null) {
            for (String str2 : packagesForUid) {
                if (str.equals(str2)) {
                    return true;
                }
            }
        }
        return false;
    }

}
