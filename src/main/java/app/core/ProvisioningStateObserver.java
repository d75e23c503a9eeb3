/*
 * Wires a set of services into one request processor that, once executed, watches the updater
 * status published by the service-state source. Each status update goes to a StateChangeListener
 * made in the constructor. That listener reaches the stored services through the static accessors
 * below. No follow-up work runs until execute has been called, because execute is what attaches
 * the status source to the inherited result.
 */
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

    /**
     * Static accessors let StateChangeListener and its callbacks in this package read the private
     * collaborators of a given instance; each returns its field unchanged.
     */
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
        // The parameters must be a non-null Unit; any other type fails the cast at runtime with
        // ClassCastException.
        Preconditions2.checkParameter((Unit) parameters, "parameters");
        // Adds the updater-status LiveData as a source of the inherited result, so each emitted
        // status is passed to observer.
        result.addSource(serviceStateSource.getUpdaterStatusLiveData(), observer);
    }

    /**
     * Parameter names differ from field names: provisioning feeds serviceStateSource, antiVirus
     * scanStore, tracking telemetryReporter, appControl appInstallStore, notifications
     * notificationController, push protectionSettings and inAppPurchase permissionListener; each
     * is checked before any field is set.
     */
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
        // The observer is built only after every field is assigned, because the listener reads
        // those fields through the accessors whenever a status arrives.
        this.observer = (Observer) new StateChangeListener<>(this);
    }

}
