package app.core;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

/**
 * Утилитный класс для получения информации о пакетах.
 *
 */
public final class PackageHelper {

    /**
     * Получает отображаемое имя приложения по его пакету.
     */
    public static String getAppLabel(PackageManager pm, PackageInfo packageInfo) {
        String appLabel;
        // Fallback order is non-localized label, label resource (trimmed), info.name, package
        // name, then null. A trimmed empty label is still returned.
        try {
            ApplicationInfo info = packageInfo.applicationInfo;
            if (info.nonLocalizedLabel != null) {
                appLabel = info.nonLocalizedLabel.toString();
                if (appLabel != null) return appLabel;
            }
            if (info.labelRes != 0) {
                Resources r = pm.getResourcesForApplication(packageInfo.packageName);
                CharSequence label = r.getText(info.labelRes);
                if (label != null) {
                    appLabel = label.toString().trim();
                    if (appLabel != null) {
                        return appLabel;
                    }
                }
            }
            appLabel = info.name;
            if (appLabel != null) {
                return appLabel;
            }
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException | NullPointerException e) {
        }
        try {
            appLabel = packageInfo.packageName;
            if (appLabel != null) {
                return appLabel;
            }
        } catch (NullPointerException e) {
            // Reached only when packageInfo itself is null.
            return null;
        }
        return null;
    }

    private static final String[] SYSTEM_DIRS = { "/system", "/data/app-private" };

    /**
     * Возвращает флаг, является ли данное приложение системным: по флагам системного или обновлённого
     * системного приложения либо по расположению в одном из {@link PackageHelper#SYSTEM_DIRS}.
     * <p/>
     * Если сведений о приложении нет, возвращает true.
     */
    public static boolean isSystemApp(PackageInfo pInfo) {
        // Missing package info or a missing source directory is treated as a system app.
        if ((pInfo != null) && (pInfo.applicationInfo != null) && (pInfo.applicationInfo.publicSourceDir != null)) {
            if (((pInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) || ((pInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0)) return true;
            for (String s: SYSTEM_DIRS) {
                // Appending "/" means "/systemx/app.apk" does not match "/system", while
                // "/system/app/X.apk" does.
                if (pInfo.applicationInfo.publicSourceDir.startsWith(s + "/")) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Возвращает флаг, может ли пользователь запускать данное приложение (есть launch intent).
     */
    /**
     * True for a package installed from the Play Store.
     */
    public static boolean isTrusted(PackageManager pm, String packageName) {
        try {
            return "com.android.vending".equals(pm.getInstallerPackageName(packageName));
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static boolean hasLaunchIntent(PackageManager pm, String pckg) {
        // Returns null for packages without a launcher entry.
        Intent launch = pm.getLaunchIntentForPackage(pckg);
        return launch != null;
    }
}
