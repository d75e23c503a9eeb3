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

/**
 * 观察服务状态的更新结果，并执行后续处理
 */
public final class ProvisioningStateObserver extends RequestProcessor {
    private final ProtectionSettings protectionSettings;
    private final AppInstallStore appInstallStore;
    private final ScanStore scanStore;
    private final TelemetryReporter telemetryReporter;
    private final ServiceStateSource serviceStateSource;
    private final NotificationController notificationController;
    private final Observer<Result<Integer>> observer;
    private final PermissionListener permissionListener;

    public static final PermissionListener getPermissionListener(ProvisioningStateObserver instance) {
        return instance.permissionListener;
    }

    public static final AppInstallStore getAppInstallStore(ProvisioningStateObserver instance) {
        return instance.appInstallStore;
    }

    public static final ProtectionSettings getProtectionSettings(ProvisioningStateObserver instance) {
        return instance.protectionSettings;
    }

    public static final TelemetryReporter getTelemetryReporter(ProvisioningStateObserver instance) {
        return instance.telemetryReporter;
    }

    public static final ServiceStateSource getServiceStateSource(ProvisioningStateObserver instance) {
        return instance.serviceStateSource;
    }

    public static final ScanStore getScanStore(ProvisioningStateObserver instance) {
        return instance.scanStore;
    }

    public static final NotificationController getNotificationController(ProvisioningStateObserver instance) {
        return instance.notificationController;
    }

    @Override
    public final void execute(Object parameters) {
        Preconditions2.checkParameter((Unit) parameters, "parameters");
        result.addSource(serviceStateSource.getUpdaterStatusLiveData(), observer);
    }

    public ProvisioningStateObserver(ServiceStateSource provisioning, ScanStore antiVirus, TelemetryReporter tracking, AppInstallStore appControl, NotificationController notifications, ProtectionSettings push, PermissionListener inAppPurchase) {
        Preconditions2.checkParameter(provisioning, "provisioning");
        Preconditions2.checkParameter(antiVirus, "antiVirus");
        Preconditions2.checkParameter(tracking, "tracking");
        Preconditions2.checkParameter(appControl, "appControl");
        Preconditions2.checkParameter(notifications, "notifications");
        Preconditions2.checkParameter(push, "push");
        Preconditions2.checkParameter(inAppPurchase, "inAppPurchase");
        this.serviceStateSource = provisioning;
        this.scanStore = antiVirus;
        this.telemetryReporter = tracking;
        this.appInstallStore = appControl;
        this.notificationController = notifications;
        this.protectionSettings = push;
        this.permissionListener = inAppPurchase;
        this.observer = (Observer) new StateChangeListener<>(this);
    }

    public static final class PackageInspector {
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

}
