package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telteno.ucf.interfaces.antivirus.FsmsScanJobType;
import com.telteno.ucf.interfaces.antivirus.InfectedFile;
import com.telteno.ucf.interfaces.antivirus.ScanHistoryData;
import com.telteno.ufo.Infection;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;

/**
 * The app's anti-virus store: it keeps the scanner service connected through ScanConnector and
 * ScanManager, turns the service's job events into scan state, progress, infections and history,
 * and keeps the anti-virus settings.
 */
public final class ScanStoreImpl implements ScanStore, ScanJobManager, ScanConnector.Listener {
    /** History entries kept in the settings. */
    private static final int HISTORY_SIZE = 20;

    private final Context context;
    private final TelemetryReporter telemetry;
    private final ScheduleStatus clock;
    private final ScanSettingsViewModel settings;
    private final InfectionScanner infectionScanner;
    private final ScanConnector connector;
    private final ScanManager manager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    private final MutableLiveData<Boolean> active = new MutableLiveData<>();
    private final MutableLiveData<Boolean> enabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> available = new MutableLiveData<>();
    private final MutableLiveData<Boolean> visible = new MutableLiveData<>();

    private final BehaviorSubject<Result<ScanState>> scanState = BehaviorSubject.create();
    private final BehaviorSubject<Result<ScanProgress>> scanProgress = BehaviorSubject.create();
    private final PublishSubject<Result<ScanProgress>> installScans = PublishSubject.create();
    private final PublishSubject<Result<InfectedFile>> infections = PublishSubject.create();
    private final PublishSubject<Result<Unit>> history = PublishSubject.create();

    private long lastJobId;
    private boolean pendingUserScan;

    // The job being reported
    private long jobId;
    private int jobType;
    private int totalFiles;
    private int scannedFiles;
    private int scannedApps;
    private long jobStarted;
    private String currentFile;
    private List<InfectedFile> jobInfections = new ArrayList<>();

    public ScanStoreImpl(Context context, TelemetryReporter telemetry, ScheduleStatus clock, PurchaseController2 purchase,
                         ScanSettingsViewModel settings, InfectionScanner infectionScanner, ScanConnector connector) {
        this.context = context.getApplicationContext();
        this.telemetry = telemetry;
        this.clock = clock;
        this.settings = settings;
        this.infectionScanner = infectionScanner;
        this.connector = connector;
        InfectionRemovalTracker tracker = new InfectionRemovalTracker(infectionScanner, purchase, telemetry);
        this.manager = new ScanManager(this.context, settings, tracker, telemetry, this, connector);
        this.active.setValue(Boolean.TRUE.equals(settings.getBoolean(ScanSettingsViewModel.SettingKey.AV_ACTIVE)));
        this.enabled.setValue(Boolean.FALSE);
        this.available.setValue(Boolean.TRUE);
        this.visible.setValue(Boolean.TRUE);
        this.scanState.onNext(new Result.SuccessResult<>(ScanState.IDLE));
        // History and infection lists follow the infections table.
        infectionScanner.subject.subscribe(history);
        connector.setListener(this);
    }

    // ScanJobManager

    @Override
    public final long getLastJobId() {
        return lastJobId;
    }

    @Override
    public final void setLastJobId(long jobId) {
        this.lastJobId = jobId;
    }

    // Scans

    @Override
    public final void cancelScan() {
        manager.cancelScan();
    }

    @Override
    public final boolean startScan(boolean manual) {
        if (manager.scanManager2 == null) {
            // The service is bound on demand: off the main thread wait for it, otherwise start the
            // scan once it is connected.
            boolean onMain = Looper.myLooper() == Looper.getMainLooper();
            if (!connector.ensureConnected(!onMain)) {
                pendingUserScan = pendingUserScan || manual;
                return false;
            }
        }
        return !manager.startScan(manual);
    }

    @Override
    public final void scanAll() {
        startScan(true);
    }

    @Override
    public final void setNetworkScanActive(boolean active) {
        if (active) {
            startScan(true);
        } else {
            cancelScan();
        }
    }

    @Override
    public final void prepare() {
        cancelScan();
    }

    @Override
    public final void finish() {
        scanState.onNext(new Result.SuccessResult<>(ScanState.IDLE));
    }

    @Override
    public final LiveData<DeleteOperationData> deleteInfected(List<InfectedFile> list) {
        return manager.deleteInfectedFiles(list);
    }

    @Override
    public final List<InfectedFile> infectedFiles() {
        return infectionScanner.getInfections();
    }

    @Override
    public final List<InfectedFile> getInfectedFiles() {
        return infectionScanner.getInfections();
    }

    // Switches and settings

    @Override
    public final LiveData<Boolean> getActiveState() {
        return active;
    }

    @Override
    public final LiveData<Boolean> statusLiveData() {
        return active;
    }

    @Override
    public final void setAvActive(boolean value) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> setAvActive(value));
            return;
        }
        settings.putBoolean(ScanSettingsViewModel.SettingKey.AV_ACTIVE, value);
        active.setValue(value);
        applyProtection(true);
    }

    @Override
    public final LiveData<Boolean> getEnabledState() {
        return enabled;
    }

    @Override
    public final boolean isProvisioned() {
        return Boolean.TRUE.equals(enabled.getValue());
    }

    @Override
    public final ConnectionType getAntiVirusState() {
        return ConnectionType.Factory.fromValue(settings.getInt(ScanSettingsViewModel.SettingKey.AV_ALLOWED_NETWORK_TYPE));
    }

    @Override
    public final LiveData<ConnectionType> getConnectionTypeData() {
        return settings.networkType;
    }

    @Override
    public final void setDataUsage(ConnectionType connectionType) {
        settings.putInt(ScanSettingsViewModel.SettingKey.AV_ALLOWED_NETWORK_TYPE, connectionType.value);
    }

    @Override
    public final Date getLastScanDate() {
        return settings.getDate(ScanSettingsViewModel.SettingKey.LAST_FULL_SCAN_DATE);
    }

    @Override
    public final Date getLastScanTime() {
        return getLastScanDate();
    }

    @Override
    public final int getScanCount() {
        return getScanHistory().getScanHistoryData().size();
    }

    @Override
    public final ScanHistoryData getScanHistory() {
        ScanHistoryData data = null;
        try {
            data = settings.get(ScanSettingsViewModel.SettingKey.SCAN_HISTORY, ScanHistoryData.class);
        } catch (RuntimeException e) {
            e.getMessage();
        }
        return data != null ? data : new ScanHistoryData(new ArrayList<>());
    }

    @Override
    public final Integer queueItem() {
        return settings.getInt(ScanSettingsViewModel.SettingKey.TOTAL_FILES_SCANNED);
    }

    @Override
    public final Integer getVersion() {
        return settings.getInt(ScanSettingsViewModel.SettingKey.TOTAL_APPS_SCANNED);
    }

    // Subscriptions

    @Override
    public final void subscribeState(Observer<? super Result<ScanState>> observer) {
        scanState.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

    @Override
    public final void subscribeResults(Observer<? super Result<ScanProgress>> observer) {
        scanProgress.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

    @Override
    public final void subscribeScanState(Observer<? super Result<ScanState>> observer) {
        scanState.subscribe(observer);
    }

    @Override
    public final void subscribeScanResults(Observer<? super Result<ScanProgress>> observer) {
        scanProgress.subscribe(observer);
    }

    @Override
    public final void subscribeInstallScanStatus(Observer<? super Result<ScanProgress>> observer) {
        installScans.subscribe(observer);
    }

    @Override
    public final void subscribeInfections(Observer<? super Result<InfectedFile>> observer) {
        infections.subscribe(observer);
    }

    @Override
    public final void subscribeScanHistory(Observer<? super Result<Unit>> observer) {
        history.subscribe(observer);
    }

    @Override
    public final void subscribe(Observer<? super Result<Unit>> observer) {
        infectionScanner.subject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

    // FeatureStatusSource: enabled is the licence's switch of the feature

    @Override
    public final LiveData<Boolean> availableState() {
        return available;
    }

    @Override
    public final LiveData<Boolean> enabledState() {
        return enabled;
    }

    @Override
    public final LiveData<Boolean> visibleState() {
        return visible;
    }

    @Override
    public final boolean isAvailable() {
        return Boolean.TRUE.equals(available.getValue());
    }

    @Override
    public final void setVisible(boolean value) {
        visible.postValue(value);
    }

    @Override
    public final void setEnabled(boolean value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            enabled.setValue(value);
        } else {
            enabled.postValue(value);
        }
        applyProtection(true);
    }

    @Override
    public final void setAvailable(boolean value) {
        available.postValue(value);
    }

    @Override
    public final void reset() {
        setEnabled(false);
    }

    @Override
    public final void onStateChanged(VpnSession session) {
        // A new sign-in: the scanner gets the new token.
        connector.refreshCredentials();
    }

    /**
     * The scan triggers follow "enabled and switched on"; the service is bound while they are on.
     */
    private void applyProtection(final boolean writeSettings) {
        final boolean on = Boolean.TRUE.equals(enabled.getValue()) && Boolean.TRUE.equals(active.getValue());
        if (on) {
            connector.ensureConnected(false);
        }
        worker.execute(new Runnable() {
            @Override
            public void run() {
                manager.updateSettings(on, writeSettings);
            }
        });
    }

    // ScanConnector.Listener

    @Override
    public final void onConnected(ScanManager2 scanner) {
        manager.scanManager2 = scanner;
        // the sign-in token first (the scanner's triggers and scans need it), then the rest
        worker.execute(new Runnable() {
            @Override
            public void run() {
                connector.refreshCredentials();
            }
        });
        applyProtection(false);
        if (pendingUserScan) {
            pendingUserScan = false;
            worker.execute(new Runnable() {
                @Override
                public void run() {
                    manager.startScan(true);
                }
            });
        }
    }

    @Override
    public final void onDisconnected() {
        manager.scanManager2 = null;
    }

    @Override
    public final synchronized void onJobStarted(int type, long id) {
        jobId = id;
        jobType = type;
        totalFiles = 0;
        scannedFiles = 0;
        scannedApps = 0;
        currentFile = null;
        jobStarted = System.currentTimeMillis();
        jobInfections = new ArrayList<>();
        scanState.onNext(new Result.SuccessResult<>(ScanState.SCANNING_FILES));
        publish(ScanState.SCANNING_FILES);
    }

    @Override
    public final synchronized void onFilesEnumerated(int count, long id) {
        if (id == jobId) {
            totalFiles = count;
            publish(ScanState.SCANNING_FILES);
        }
    }

    @Override
    public final synchronized void onFileScanStarted(String path, long id) {
        if (id == jobId) {
            currentFile = path;
        }
    }

    @Override
    public final synchronized void onFileScanned(String path, int result, long id) {
        if (id != jobId) {
            return;
        }
        if (path != null && path.toLowerCase(java.util.Locale.US).endsWith(".apk")) {
            scannedApps++;
        } else {
            scannedFiles++;
        }
        publish(ScanState.SCANNING_FILES);
    }

    @Override
    public final synchronized void onInfectionFound(Infection infection, long id) {
        InfectedFile file = toInfectedFile(infection);
        if (id == jobId) {
            jobInfections.add(file);
        }
        infections.onNext(new Result.SuccessResult<>(file));
    }

    @Override
    public final synchronized void onScanError(String path, int error, long id) {
        if (id == jobId && (error == 102 || error == 104)) {
            // No licence token or no network: the job stops.
            publish(ScanState.ERROR);
        }
    }

    @Override
    public final synchronized void onJobCompleted(int type, int status, long id) {
        if (id != jobId) {
            return;
        }
        ScanState state = status == 2 ? ScanState.CANCELLED : ScanState.FINISHED;
        publish(state);
        scanState.onNext(new Result.SuccessResult<>(state));
        if (state == ScanState.FINISHED) {
            recordJob(status);
        }
        scanState.onNext(new Result.SuccessResult<>(ScanState.IDLE));
    }

    private void publish(ScanState state) {
        int done = scannedFiles + scannedApps;
        float percent = totalFiles > 0 ? Math.min(100f, done * 100f / totalFiles) : 0f;
        ScanProgress progress = new ScanProgress(jobTypeOf(jobType), state, currentFile, totalFiles, scannedFiles, scannedApps,
                jobStarted, new ArrayList<>(jobInfections), percent, false, jobId == lastJobId);
        Result<ScanProgress> result = new Result.SuccessResult<>(progress);
        scanProgress.onNext(result);
        if (jobType == 1) {
            installScans.onNext(result);
        }
    }

    /**
     * A finished device scan updates the last scan date, the scan totals and the history.
     */
    private void recordJob(int status) {
        FsmsScanJobType type = jobTypeOf(jobType);
        settings.startBatchEdit();
        if (jobType == 5 || jobType == 7 || jobType == 8) {
            settings.putDate(ScanSettingsViewModel.SettingKey.LAST_FULL_SCAN_DATE, new Date());
        }
        settings.putInt(ScanSettingsViewModel.SettingKey.TOTAL_FILES_SCANNED, settings.getInt(ScanSettingsViewModel.SettingKey.TOTAL_FILES_SCANNED) + scannedFiles);
        settings.putInt(ScanSettingsViewModel.SettingKey.TOTAL_APPS_SCANNED, settings.getInt(ScanSettingsViewModel.SettingKey.TOTAL_APPS_SCANNED) + scannedApps);
        int pua = 0;
        for (InfectedFile file : jobInfections) {
            if (file.isPua()) {
                pua++;
            }
        }
        ScanHistoryData.ScanHistoryJob job = new ScanHistoryData.ScanHistoryJob(type, totalFiles, scannedFiles, currentFile,
                scannedApps, status, new Date(), new ArrayList<>(jobInfections), jobInfections.size() - pua, pua);
        List<ScanHistoryData.ScanHistoryJob> jobs = new ArrayList<>(getScanHistory().getScanHistoryData());
        jobs.add(0, job);
        while (jobs.size() > HISTORY_SIZE) {
            jobs.remove(jobs.size() - 1);
        }
        settings.put(ScanSettingsViewModel.SettingKey.SCAN_HISTORY, new ScanHistoryData(jobs), ScanHistoryData.class);
        settings.putBoolean(ScanSettingsViewModel.SettingKey.INFECTION_STATUS, !jobInfections.isEmpty());
        settings.notifyAllChanged();
        history.onNext(new Result.SuccessResult<>(Unit.INSTANCE));
    }

    private static FsmsScanJobType jobTypeOf(int type) {
        switch (type) {
            case 1:
                return FsmsScanJobType.INSTALLED_PACKAGE_SCAN;
            case 2:
            case 9:
                return FsmsScanJobType.FILE_PATH_SCAN;
            case 3:
                return FsmsScanJobType.ALL_INSTALLED_FILES_SCAN;
            case 4:
                return FsmsScanJobType.ALL_FILES_SCAN;
            case 5:
                return FsmsScanJobType.FULL_SYSTEM_SCAN;
            case 6:
                return FsmsScanJobType.IDLE_ALL_INSTALLED_PACKAGES_SCAN;
            case 7:
            case 8:
                return FsmsScanJobType.IDLE_FULL_SYSTEM_SCAN;
            default:
                return FsmsScanJobType.NONE;
        }
    }

    private static InfectedFile toInfectedFile(Infection infection) {
        String path = infection.path != null ? infection.path : "";
        String name = infection.name != null ? infection.name : "";
        int slash = path.lastIndexOf('/');
        return new InfectedFile(path, infection.packageName, name, infection.severity == 2, infection.isApplication,
                new File(path).length(), null, slash >= 0 ? path.substring(slash + 1) : path);
    }
}
