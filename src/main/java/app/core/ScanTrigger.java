/*
 * Defines the scan features that can be switched on or off; each constant keeps its own enabled
 * flag, which setEnabled stores and the other methods read. Callers set the flag first, then call
 * the matching method to push it out. Three constants write the flag into ScanManager2 under a
 * setting key, and ALLOW_METERED_SCAN also does this with an extra key. DOWNLOAD_SCAN instead
 * starts or stops watching external storage through a DownloadsObserver, and SCHEDULED_SCAN
 * enqueues or cancels a periodic WorkManager job. Since enum constants are single instances, each
 * flag is shared across the process.
 */
package app.core;

import android.net.Uri;
import android.os.RemoteException;
import android.provider.MediaStore;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.telteno.ucf.antivirus.ScanSchedulerWorker;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import androidx.work.Constraints;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

public enum ScanTrigger {
    BOOT_SCAN {
        @Override
        void applySettings(ScanManager2 manager) throws RemoteException {
            // A null manager is ignored, so the flag is kept but not applied.
            if (manager == null) return;
            manager.setEnabled("ULSETT_a11", enabled);
        }
    },
    SD_CARD_SCAN {
        @Override
        void applySettings(ScanManager2 manager) throws RemoteException {
            if (manager == null) return;
            // Like BOOT_SCAN, only the setting key differs.
            manager.setEnabled("ULSETT_a2", enabled);
        }
    },
    ON_INSTALL_SCAN {
        @Override
        void applySettings(ScanManager2 manager) throws RemoteException {
            if (manager == null) return;
            manager.setEnabled("ULSETT_a1", enabled);
        }
    },
    DOWNLOAD_SCAN {
        @Override
        void applySettings(ScanManager2 manager) {
        }

        @Override
        public void updateObserver(DownloadsObserver observer) {
            // Locking on the observer keeps a concurrent enable and disable from interleaving
            // registration and executor changes.
            synchronized (observer) {
                if(enabled) {
                    Uri contentUri = MediaStore.Files.getContentUri("external");
                    // Passing true watches every URI below the external files URI, not just that
                    // exact URI.
                    observer.context.getContentResolver().registerContentObserver(contentUri, true, observer);

                    // The executor is created lazily and reused, so enabling twice does not leave
                    // a second thread behind.
                    if(observer.executor == null) {
                        observer.executor = Executors.newSingleThreadScheduledExecutor();
                    }

                    // Each enable queues a SnapshotTask, even if the observer was already running.
                    observer.executor.submit(new SnapshotTask(observer));
                } else {
                    observer.context.getContentResolver().unregisterContentObserver(observer);
                    if(observer.executor != null) {
                        observer.executor.shutdownNow();
                        // Clearing the field after shutdownNow lets the next enable build a fresh
                        // executor.
                        observer.executor = null;
                    }
                }
            }
        }
    },
    SCHEDULED_SCAN {
        @Override
        public void schedule(ScanManager manager) {
            synchronized (manager) {
                if(enabled) {

                    // Reads the allowed network type from the settings and maps it onto the
                    // matching WorkManager type.
                    ConnectionType connType = ConnectionType.Factory.fromValue(manager.getSettings().getInt(ScanSettingsViewModel.SettingKey.AV_ALLOWED_NETWORK_TYPE));
                    NetworkType networkType;
                    switch (connType) {
                        case CONNECTED:
                            networkType = NetworkType.CONNECTED;
                            break;
                        case UNMETERED:
                            networkType = NetworkType.UNMETERED;
                            break;
                        case METERED:
                            networkType = NetworkType.METERED;
                            break;
                        default:
                            if(BuildFlags.DEBUG) {
                                // An unknown type fails fast in debug builds; otherwise it falls
                                // back to UNMETERED, the strictest of the three.
                                throw new AssertionError("Unsupported Worker network type");
                            }
                            networkType = NetworkType.UNMETERED;
                            break;
                    }

                    // Repeat the device scan at the configured interval on the allowed network type.
                    Constraints constraints = new Constraints.Builder()
                            .setRequiresBatteryNotLow(true)
                            .setRequiredNetworkType(networkType).setRequiresStorageNotLow(true)
                            .build();

                    // The same string is used as the worker's action, the tag and the unique work
                    // name, so enqueueing and canceling refer to the same job.
                    Data workerParameters = new Data.Builder().putString("key_action", "action_scheduled_scan_device").build();

                    // The repeat interval comes from the ScanFrequency setting and is read in
                    // days.
                    PeriodicWorkRequest periodicWork =
                            new PeriodicWorkRequest.Builder(
                                    ScanSchedulerWorker.class,
                                    manager.getSettings().get(ScanSettingsViewModel.SettingKey.SCAN_FREQUENCY, ScanFrequency.class).interval, TimeUnit.DAYS)
                                    .setConstraints(constraints)
                                    .setInputData(workerParameters)
                                    .addTag("action_scheduled_scan_device")
                                    .build();
                    //noinspection deprecation
                    WorkManager workManager = WorkManagerImpl.getInstance();
                    if (workManager == null) {
                        throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
                    }
                    // REPLACE swaps out any job already queued under this name, so a changed
                    // frequency or network type takes effect on the next call.
                    workManager.enqueueUniquePeriodicWork("action_scheduled_scan_device", ExistingPeriodicWorkPolicy.REPLACE, periodicWork);
                } else {
                    //noinspection deprecation
                    WorkManager workManager = WorkManagerImpl.getInstance();
                    if (workManager == null) {
                        throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
                    }
                    // Cancels by the unique name used when enqueueing; it has no effect if no job
                    // was queued.
                    workManager.cancelUniqueWork("action_scheduled_scan_device");
                }
            }
        }

        @Override
        void applySettings(ScanManager2 manager) {
        }
    },
    ALLOW_METERED_SCAN {
        @Override
        void applySettings(ScanManager2 manager) throws RemoteException {
            if (manager == null) return;
            manager.setEnabled("ULSETT_a14", enabled);
            // Whenever this setting is applied, ULSETT_a3 is set to true whatever the flag is.
            manager.setEnabled("ULSETT_a3", true);
        }
    };

    /**
     * Starts false for every constant until setEnabled is called.
     */
    protected boolean enabled = false;

    final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    abstract void applySettings(ScanManager2 manager) throws RemoteException;

    /**
     * Defaults do nothing; only DOWNLOAD_SCAN and SCHEDULED_SCAN override these.
     */
    public void updateObserver(DownloadsObserver observer) {
    }
    public void schedule(ScanManager manager) {
    }
}
