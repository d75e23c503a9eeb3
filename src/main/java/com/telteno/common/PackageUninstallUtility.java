package com.telteno.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInstaller;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.Result;
import kotlin.Unit;

/**
 * Uninstalls packages through the system's package installer (the user confirms each one) and
 * reports the outcome as an activity result code: {@link Activity#RESULT_OK} when the package
 * was removed, {@link Activity#RESULT_CANCELED} otherwise. The app's own removal first gives up
 * its device administrator rights, which would block the uninstall.
 */
public final class PackageUninstallUtility {

    /** Receives the outcome of {@link #uninstall}. */
    public interface UninstallListener {
        void onUninstallResult(String packageName, int resultCode);
    }

    private static final String ACTION_RESULT = "com.telteno.common.UNINSTALL_RESULT";
    private static final String EXTRA_PACKAGE = "com.telteno.common.extra.PACKAGE";

    private static final Map<String, UninstallListener> pending = new HashMap<>();
    private static BroadcastReceiver receiver;

    private PackageUninstallUtility() {
    }

    /** Forgets the uninstalls still waiting for an outcome and stops listening. */
    public static synchronized void reset(Context context) {
        pending.clear();
        if (receiver != null) {
            context.getApplicationContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /** True while an uninstall started here has not reported its outcome. */
    public static synchronized boolean isUninstallPending() {
        return !pending.isEmpty();
    }

    /** Asks the system to uninstall the package; the listener gets the result code. */
    public static synchronized void uninstall(Context context, String packageName, UninstallListener listener) {
        Context app = context.getApplicationContext();
        register(app);
        pending.put(packageName, listener);
        Intent result = new Intent(ACTION_RESULT).setPackage(app.getPackageName()).putExtra(EXTRA_PACKAGE, packageName);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0);
        PendingIntent sender = PendingIntent.getBroadcast(app, packageName.hashCode(), result, flags);
        try {
            app.getPackageManager().getPackageInstaller().uninstall(packageName, sender.getIntentSender());
        } catch (RuntimeException e) {
            finish(packageName, Activity.RESULT_CANCELED);
        }
    }

    /**
     * Uninstalls the app itself: removes its device administrators, then asks the system to
     * uninstall it. The LiveData gets a success once the request is made.
     */
    public static void requestDeactivation(Context context, MutableLiveData<Result<Unit>> result) {
        Context app = context.getApplicationContext();
        try {
            DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
            List<ComponentName> admins = dpm != null ? dpm.getActiveAdmins() : null;
            if (admins != null) {
                for (ComponentName admin : admins) {
                    if (app.getPackageName().equals(admin.getPackageName())) {
                        dpm.removeActiveAdmin(admin);
                    }
                }
            }
            Intent delete = new Intent(Intent.ACTION_DELETE, android.net.Uri.parse("package:" + app.getPackageName()));
            delete.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(delete);
            result.postValue(new Result.SuccessResult<>(Unit.INSTANCE));
        } catch (RuntimeException e) {
            result.postValue(new Result.ErrorResult<>(e));
        }
    }

    private static void register(Context app) {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String packageName = intent.getStringExtra(EXTRA_PACKAGE);
                int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
                if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
                    Intent confirm = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                    if (confirm != null) {
                        confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(confirm);
                        return;
                    }
                }
                finish(packageName, status == PackageInstaller.STATUS_SUCCESS ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
            }
        };
        ContextCompat.registerReceiver(app, receiver, new IntentFilter(ACTION_RESULT), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private static void finish(String packageName, int resultCode) {
        UninstallListener listener;
        synchronized (PackageUninstallUtility.class) {
            listener = pending.remove(packageName);
        }
        if (listener != null) {
            listener.onUninstallResult(packageName, resultCode);
        }
    }
}
