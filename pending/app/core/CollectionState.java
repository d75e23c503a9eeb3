package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import com.google.firebase.FirebaseApp;
import androidx.lifecycle.MediatorLiveData;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import kotlin.Unit;

// copy of Crashlytics' data collection arbiter state (was CrashCollectionGate.CollectionState)
public final class CollectionState {
    public boolean deletionPending;
    public Boolean dataCollectionEnabled;
    public SharedPreferences prefs;
    public boolean fromManifest;
    public FirebaseApp firebaseApp;
    public TaskCompletionSource<Void> initTask;
    public Object lock;
    public TaskCompletionSource<Void> dataCollectionTask;

    private CollectionState() {
    }

    public CollectionState(FirebaseApp firebaseApp) {
        this.lock = new Object();
        this.dataCollectionTask = new TaskCompletionSource();
        this.deletionPending = false;
        this.fromManifest = false;
        this.initTask = new TaskCompletionSource();
        Context context = firebaseApp.getApplicationContext();
        this.firebaseApp = firebaseApp;
        this.prefs = SharedPrefs.open(context);
        Boolean fromPrefs = null;
        if (this.prefs.contains("firebase_crashlytics_collection_enabled")) {
            this.fromManifest = false;
            fromPrefs = Boolean.valueOf(this.prefs.getBoolean("firebase_crashlytics_collection_enabled", true));
        }
        if (fromPrefs == null) {
            Boolean fromManifest = readManifestFlag(context);
            if (fromManifest == null) {
                this.fromManifest = false;
                fromPrefs = null;
            } else {
                this.fromManifest = true;
                fromPrefs = Boolean.TRUE.equals(fromManifest);
            }
        }
        this.dataCollectionEnabled = fromPrefs;
        synchronized (this.lock) {
            if (isDataCollectionEnabled()) {
                this.dataCollectionTask.write.trySetResult(null);
                this.deletionPending = true;
            }
        }
    }

    public static Boolean readManifestFlag(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            if (manager == null) {
                return null;
            }
            PackageItemInfo info = manager.getApplicationInfo(context.getPackageName(), 128);
            if (info != null) {
                Bundle bundle = info.metaData;
                if (bundle != null && bundle.containsKey("firebase_crashlytics_collection_enabled")) {
                    return Boolean.valueOf(info.metaData.getBoolean("firebase_crashlytics_collection_enabled"));
                }
            }
            return null;
        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.write();
            return null;
        }
    }

    public final boolean isDataCollectionEnabled() {
        boolean booleanValue;
        synchronized (this) {
            if (this.dataCollectionEnabled != null) {
                booleanValue = this.dataCollectionEnabled.booleanValue();
            } else {
                FirebaseApp firebaseApp = this.firebaseApp;
                booleanValue = firebaseApp.isDataCollectionDefaultEnabled();
            }
            if (this.dataCollectionEnabled != null) {
                boolean fromManifest = this.fromManifest;
            }
            DebugLog.write();
        }
        return booleanValue;
    }

    public final Task<Void> getInitTask() {
        Task task;
        synchronized (this.lock) {
            task = this.dataCollectionTask.write;
        }
        return task;
    }
}
