package app.core;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.telteno.ufo.Infection;
import com.telteno.ufo.UltralightService;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The app's connection to the scanner service: binds UltralightService, hands it the token server,
 * the sign-in token and the notification, and turns the service's callbacks into scan events and
 * delete progress.
 */
public final class ScanConnector {

    /**
     * Receives what the scanner reports.
     */
    public interface Listener {
        void onConnected(ScanManager2 manager);

        void onDisconnected();

        void onJobStarted(int jobType, long jobId);

        void onFilesEnumerated(int count, long jobId);

        void onFileScanStarted(String path, long jobId);

        void onFileScanned(String path, int result, long jobId);

        void onInfectionFound(Infection infection, long jobId);

        void onScanError(String path, int error, long jobId);

        void onJobCompleted(int jobType, int status, long jobId);
    }

    /** Id of the notification the service shows while it runs in the foreground. */
    private static final int NOTIFICATION_ID = 342424;

    private final SettingsStore2 appSettings;
    private final ConfigSource config;
    private final Context context;
    private final String tokenUrl;
    private final Notification notification;
    private final Intent notificationIntent;
    private final SettingsController credentials;
    private final boolean testCall;
    private volatile ScanManager2 manager;
    private volatile boolean bound;
    private CountDownLatch connected = new CountDownLatch(1);
    private Listener listener;
    private Map<String, DeleteOperationData.FileDeleteStatus> deleteStatuses = new HashMap<>();

    /**
     * Progress of the files the service deletes; null when no delete runs.
     */
    public MutableLiveData<DeleteOperationData> progress = new MutableLiveData<>();

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ScanManager2 scanner = ScanManager2.ScanManagerStub.asInterface(service);
            manager = scanner;
            try {
                setUp(scanner);
            } catch (RemoteException e) {
                e.getMessage();
            }
            Listener l = listener;
            if (l != null) {
                l.onConnected(scanner);
            }
            connected.countDown();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            manager = null;
            connected = new CountDownLatch(1);
            Listener l = listener;
            if (l != null) {
                l.onDisconnected();
            }
        }
    };

    /**
     * The service's scan callbacks. The transaction names of ScanStatusCallback stand for: onProgress
     * = job started, onError = files enumerated, onPathDone = file scan started, onScanResult =
     * file scanned, onItemStatus(String, ...) = scan error, onItemStatus(int, ...) = job completed.
     */
    private final ScanStatusCallback.Stub scanCallback = new ScanStatusCallback.Stub() {
        @Override
        public void onProgress(int jobType, long jobId) {
            Listener l = listener;
            if (l != null) {
                l.onJobStarted(jobType, jobId);
            }
        }

        @Override
        public void onError(int count, long jobId) {
            Listener l = listener;
            if (l != null) {
                l.onFilesEnumerated(count, jobId);
            }
        }

        @Override
        public void onScanResult(String path, int result, long jobId) {
            Listener l = listener;
            if (l != null) {
                l.onFileScanned(path, result, jobId);
            }
        }

        @Override
        public void onPathDone(String path, long jobId) {
            Listener l = listener;
            if (l != null) {
                l.onFileScanStarted(path, jobId);
            }
        }

        @Override
        public void onInfectionFound(Infection infection, long jobId) {
            Listener l = listener;
            if (l != null) {
                l.onInfectionFound(infection, jobId);
            }
        }

        @Override
        public void onItemStatus(String path, int error, long jobId) {
            Listener l = listener;
            if (l != null) {
                l.onScanError(path, error, jobId);
            }
        }

        @Override
        public void onItemStatus(int jobType, int status, long jobId) {
            Listener l = listener;
            if (l != null) {
                l.onJobCompleted(jobType, status, jobId);
            }
        }
    };

    /**
     * The delete worker's callbacks: the number of files, each file's result (1 deleted, 2 handed
     * to the system uninstaller, 3 or 4 failed) and the end.
     */
    private final DeleteStatusCallback.Stub deleteCallback = new DeleteStatusCallback.Stub() {
        @Override
        public void onDeleteProgress(int count) {
            synchronized (ScanConnector.this) {
                progress.postValue(new DeleteOperationData(DeleteOperationData.OperationState.IN_PROGRESS, new HashMap<>(deleteStatuses)));
            }
        }

        @Override
        public void onDeleteFailed(String path, int status) {
            synchronized (ScanConnector.this) {
                DeleteOperationData.FileDeleteStatus fileStatus;
                switch (status) {
                    case 1:
                    case 2:
                        fileStatus = DeleteOperationData.FileDeleteStatus.SUCCESS;
                        break;
                    case 4:
                        fileStatus = DeleteOperationData.FileDeleteStatus.PERMISSION_ERROR;
                        break;
                    default:
                        fileStatus = DeleteOperationData.FileDeleteStatus.ERROR;
                        break;
                }
                deleteStatuses.put(path, fileStatus);
                progress.postValue(new DeleteOperationData(DeleteOperationData.OperationState.IN_PROGRESS, new HashMap<>(deleteStatuses)));
            }
        }

        @Override
        public void onDeleteDone() {
            synchronized (ScanConnector.this) {
                progress.postValue(new DeleteOperationData(DeleteOperationData.OperationState.COMPLETED, new HashMap<>(deleteStatuses)));
            }
        }
    };

    public ScanConnector(SettingsStore2 appSettings, ConfigSource config, Context context, String tokenUrl, Object unused,
                         Notification notification, Intent notificationIntent, SettingsController credentials, boolean testCall) {
        this.appSettings = appSettings;
        this.config = config;
        this.context = context.getApplicationContext();
        this.tokenUrl = tokenUrl;
        this.notification = notification;
        this.notificationIntent = notificationIntent;
        this.credentials = credentials;
        this.testCall = testCall;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public final ScanManager2 getManager() {
        return manager;
    }

    /**
     * Binds the service if it is not bound yet; with wait set, waits up to ten seconds for the
     * connection. True when the service is connected.
     */
    public final boolean ensureConnected(boolean wait) {
        synchronized (this) {
            if (!bound) {
                bound = context.bindService(new Intent(context, UltralightService.class), connection, Context.BIND_AUTO_CREATE);
            }
        }
        if (wait && manager == null) {
            try {
                connected.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return manager != null;
    }

    public final void disconnect() {
        synchronized (this) {
            if (bound) {
                context.unbindService(connection);
                bound = false;
                manager = null;
            }
        }
    }

    /**
     * Forgets the last delete operation, once its result was taken.
     */
    public final void setDeleteOperationNull() {
        synchronized (this) {
            deleteStatuses = new HashMap<>();
            progress = new MutableLiveData<>();
        }
    }

    /**
     * Passes the current sign-in token on to the scanner, for example after a new login; off the
     * main thread, a missing token is fetched first, as the doorman service look-up does.
     */
    public final void refreshCredentials() {
        ScanManager2 scanner = manager;
        if (scanner == null) {
            return;
        }
        try {
            StatusSource status = credentials != null && credentials.hasCredentials() ? credentials.getStatusSource() : null;
            if (status != null && TextUtils.isEmpty(status.getAccessToken())) {
                status.refreshToken();
            }
            applyCredentials(scanner);
        } catch (RemoteException e) {
            e.getMessage();
        }
    }

    private void setUp(ScanManager2 scanner) throws RemoteException {
        scanner.registerScanCallback(scanCallback);
        scanner.registerDeleteCallback(deleteCallback);
        if (!TextUtils.isEmpty(tokenUrl)) {
            scanner.removeModule(tokenUrl);
        }
        applyCredentials(scanner);
        scanner.setEnabled("ULSETT_a4", testCall);
        if (notificationIntent != null) {
            scanner.handleIntent(notificationIntent);
        }
        if (notification != null) {
            scanner.showNotification(notification, NOTIFICATION_ID);
        }
    }

    private void applyCredentials(ScanManager2 scanner) throws RemoteException {
        StatusSource status = credentials != null ? credentials.getStatusSource() : null;
        String token = status != null ? status.getAccessToken() : null;
        if (!TextUtils.isEmpty(token)) {
            scanner.isModuleEnabled(token);
        }
    }
}
