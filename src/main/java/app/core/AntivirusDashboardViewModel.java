/*
 * Backs the antivirus dashboard screen by merging many use-case streams into LiveData the screen
 * observes: scan progress, a scan summary, a busy flag, network state and the feature's
 * provisioning state. The constructor attaches every MediatorLiveData to its sources through
 * observer classes, then starts the use cases that feed them. updateSummary rebuilds the summary
 * from the scan job held in _lastScanJob, the two counters gathered by observeScanEvents and the
 * last full-scan date, and both refresh and finishScan route into it. Static access methods let
 * the observer and lambda classes write private state, and onCleared stops the observing use cases
 * when the ViewModel is discarded.
 */
package app.core;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.antivirus.ScanHistoryData;

import java.util.Date;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.core.NoOpAction;
import app.core.ObserveAvFeatureUiStateUseCase;

public final class AntivirusDashboardViewModel extends BaseViewModel {
    /**
     * Static mask mixed into every character by decodeChars; the static initializer sets it
     * through initXorKey when the class loads, so it is in place before any decode call.
     */
    private static long xorKey;
    public final AntiVirusSwitchTask _setAVActiveUseCase;
    public final NetworkScanTask _scanNowUseCase;
    final PendingEventsAction _cancelScansUseCase;
    public final NavigateManuallyUseCase _navigateUseCase;
    public final TelemetryReporter _tracking;
    /**
     * _isEnabled and _isActive are derived by mapping the enabled-state and active-state use-case
     * outputs through EnabledStatusQuery and ActiveStatusQuery; no mediator in this class uses
     * them as a source.
     */
    public final LiveData<Boolean> _isEnabled;
    public final LiveData<Boolean> _isActive;
    /**
     * Receives values from the infection-results source and also from the direct setValue in
     * updateSummary.
     */
    public final MediatorLiveData<ScanSummary> _scanSummary;
    /**
     * Recomputed from three sources: data usage, network-state changes and _networkState.
     */
    public final MediatorLiveData<Boolean> _busy;
    /**
     * Starts as TRUE, and no code in this class writes it again; getIsUpToDate hands it out typed
     * as LiveData, so callers cannot set it without a cast.
     */
    private final MutableLiveData<Boolean> _upToDate = new MutableLiveData<>(Boolean.TRUE);
    /**
     * Constant TRUE in the same way, handed out by getIsNetworkDependent.
     */
    private final MutableLiveData<Boolean> _networkDependent = new MutableLiveData<>(Boolean.TRUE);
    public final MediatorLiveData<ScanProgress> _scanProgress;
    /**
     * Fed by two sources: the corporate-build result and the feature UI state.
     */
    public final MediatorLiveData<ProvisioningState> _avScanState;
    private final ScanDateProvider _getLastFullScanDateUseCase;
    private final AntivirusVersionUseCase _getTotalAppsScannedUseCase;
    private final ScanController _observeScanStatusUseCase;
    private final ObserveAntiVirusEnabledUseCase _observeAntiVirusEnabledUseCase;
    private final ScanResultsDispatcher _observeAllInfectionsUseCase;
    private final AntiVirusVersionAction _getTotalFilesScannedUseCase;
    final NetworkStatusTask _getNetworkStateUseCase;
    private final NetworkStateProvider _observeNetworkStateChangeUseCase;
    private final AntiVirusToggleAction _observeAVActiveUseCase;
    private final AntiVirusCheck _getAVDataUsageUseCase;
    private final AntiVirusScanner _observeAntiVirusDataUsageUseCase;
    private final ObserveAvFeatureUiStateUseCase _observeAntivirusFeatureUIStateUseCase;
    /**
     * Its only source is _networkResult, through NetworkResultObserver.
     */
    MediatorLiveData<NetworkState> _networkState;
    /**
     * Filled by the one-shot network read started in the constructor; also exposed as
     * getScanRequested.
     */
    MutableLiveData<Result<NetworkState>> _networkResult;
    /**
     * Null until a job is stored; while null, updateSummary reports 0 PUAs and 0 infections and
     * openScanDetails does not navigate.
     */
    private ScanHistoryData.ScanHistoryJob _lastScanJob;
    private final Observer<Result<ProvisioningState>> _avScanStateObserver;
    /**
     * _sessionId and _keepValue are written by the setter lambdas in observeScanEvents and copied
     * into each ScanSummary.
     */
    private int _sessionId;
    private int _keepValue;
    /**
     * Written only through access$setFlag$p.
     */
    public boolean flagEnabled;

    public AntivirusDashboardViewModel(ObserveAntiVirusEnabledUseCase observeAntiVirusEnabledUseCase,
                                        ScanController observeScanStatusUseCase,
                                        ScanResultsDispatcher observeAllInfectionsUseCase,
                                        ScanDateProvider getLastFullScanDateUseCase,
                                        AntiVirusVersionAction getTotalFilesScannedUseCase,
                                        AntivirusVersionUseCase getTotalAppsScannedUseCase,
                                        NetworkScanTask scanNowUseCase, PendingEventsAction cancelScansUseCase,
                                        NavigateManuallyUseCase navigateUseCase,
                                        AntiVirusToggleAction observeAVActiveUseCase,
                                        AntiVirusSwitchTask setAVActiveUseCase,
                                        NetworkStateProvider observeNetworkStateChangeUseCase,
                                        NetworkStatusTask getNetworkStateUseCase,
                                        AntiVirusCheck getAVDataUsageUseCase,
                                        AntiVirusScanner observeAntiVirusDataUsageUseCase,
                                        ObserveAvFeatureUiStateUseCase observeAntivirusFeatureUIStateUseCase,
                                        TelemetryReporter tracking,
                                        IsCorporateBuildUseCase isCorporateBuildUseCase) {
        super();
        // Each dependency is checked before any field is set, so a null argument stops
        // construction at once and names the parameter.
        Intrinsics.checkNotNullParameter(observeAntiVirusEnabledUseCase, "observeAntiVirusEnabledUseCase");
        Intrinsics.checkNotNullParameter(observeScanStatusUseCase, "observeScanStatusUseCase");
        Intrinsics.checkNotNullParameter(observeAllInfectionsUseCase, "observeAllInfectionsUseCase");
        Intrinsics.checkNotNullParameter(getLastFullScanDateUseCase, "getLastFullScanDateUseCase");
        Intrinsics.checkNotNullParameter(getTotalFilesScannedUseCase, "getTotalFilesScannedUseCase");
        Intrinsics.checkNotNullParameter(getTotalAppsScannedUseCase, "getTotalAppsScannedUseCase");
        Intrinsics.checkNotNullParameter(scanNowUseCase, "scanNowUseCase");
        Intrinsics.checkNotNullParameter(cancelScansUseCase, "cancelScansUseCase");
        Intrinsics.checkNotNullParameter(navigateUseCase, "navigateUseCase");
        Intrinsics.checkNotNullParameter(observeAVActiveUseCase, "observeAVActiveUseCase");
        Intrinsics.checkNotNullParameter(setAVActiveUseCase, "setAVActiveUseCase");
        Intrinsics.checkNotNullParameter(observeNetworkStateChangeUseCase, "observeNetworkStateChangeUseCase");
        Intrinsics.checkNotNullParameter(getNetworkStateUseCase, "getNetworkStateUseCase");
        Intrinsics.checkNotNullParameter(getAVDataUsageUseCase, "getAVDataUsageUseCase");
        Intrinsics.checkNotNullParameter(observeAntiVirusDataUsageUseCase, "observeAntiVirusDataUsageUseCase");
        Intrinsics.checkNotNullParameter(observeAntivirusFeatureUIStateUseCase, "observeAntivirusFeatureUIStateUseCase");
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        Intrinsics.checkNotNullParameter(isCorporateBuildUseCase, "isCorporateBuildUseCase");
        this._observeAntiVirusEnabledUseCase = observeAntiVirusEnabledUseCase;
        this._observeScanStatusUseCase = observeScanStatusUseCase;
        this._observeAllInfectionsUseCase = observeAllInfectionsUseCase;
        this._getLastFullScanDateUseCase = getLastFullScanDateUseCase;
        this._getTotalFilesScannedUseCase = getTotalFilesScannedUseCase;
        this._getTotalAppsScannedUseCase = getTotalAppsScannedUseCase;
        this._scanNowUseCase = scanNowUseCase;
        this._cancelScansUseCase = cancelScansUseCase;
        this._navigateUseCase = navigateUseCase;
        this._observeAVActiveUseCase = observeAVActiveUseCase;
        this._setAVActiveUseCase = setAVActiveUseCase;
        this._observeNetworkStateChangeUseCase = observeNetworkStateChangeUseCase;
        this._getNetworkStateUseCase = getNetworkStateUseCase;
        this._getAVDataUsageUseCase = getAVDataUsageUseCase;
        this._observeAntiVirusDataUsageUseCase = observeAntiVirusDataUsageUseCase;
        this._observeAntivirusFeatureUIStateUseCase = observeAntivirusFeatureUIStateUseCase;
        this._tracking = tracking;
        // The mediators are created before any addSource below, because each addSource call needs
        // its mediator to exist.
        this._scanProgress = new MediatorLiveData<>();
        this._scanSummary = new MediatorLiveData<>();
        this._avScanState = new MediatorLiveData<>();
        this._isEnabled = LiveDataExtensionsKt.map(
                (LiveData) this._observeAntiVirusEnabledUseCase.state,
                (Function1) EnabledStatusQuery.INSTANCE);
        this._isActive = LiveDataExtensionsKt.map(
                (LiveData) this._observeAVActiveUseCase.result,
                (Function1) ActiveStatusQuery.INSTANCE);
        this._busy = new MediatorLiveData<>();
        this._networkState = new MediatorLiveData<>();
        this._networkResult = new MutableLiveData<>();
        // Kept in a field so that this same observer instance is attached to _avScanState later in
        // the constructor.
        this._avScanStateObserver = (Observer) new DashboardScanStateObserver(this);

        // The corporate-build result is the first of the two sources that feed the provisioning
        // state.
        this._avScanState.addSource(
                isCorporateBuildUseCase.launch(Unit.INSTANCE),

                (Observer) new CorporateStateObserver(this));

        // Starts the enabled stream that _isEnabled maps.
        this._observeAntiVirusEnabledUseCase.execute(Unit.INSTANCE);
        this._networkState.addSource((LiveData) this._networkResult,
                (Observer) new NetworkResultObserver(this));
        this._scanProgress
                .addSource((LiveData) this._observeScanStatusUseCase.result,
                        (Observer) new ScanStatusObserver(this));
        // The scan-status use case is started only after ScanStatusObserver is attached to its
        // result.
        this._observeScanStatusUseCase.process(Unit.INSTANCE);
        // Runs once during construction; _lastScanJob is still null here, so this first summary
        // has zero PUA and infection counts.
        updateSummary();
        this._observeAVActiveUseCase.process(Unit.INSTANCE);
        this._busy.addSource(
                (LiveData) this._observeAntiVirusDataUsageUseCase.result,
                (Observer) new DataUsageObserver(this));
        this._busy.addSource(
                (LiveData) this._observeNetworkStateChangeUseCase.state,
                (Observer) new NetworkStateObserver(this));
        this._busy.addSource(
                (LiveData) this._networkState,
                (Observer) new BooleanStateObserver(this));
        this._scanSummary.addSource(
                (LiveData) this._observeAllInfectionsUseCase.result,
                (Observer) new DashboardScanHistoryObserver(this));
        this._observeAllInfectionsUseCase.process(Unit.INSTANCE);
        this._observeNetworkStateChangeUseCase.execute(Unit.INSTANCE);
        this._observeAntiVirusDataUsageUseCase.process(Unit.INSTANCE);
        // The network read writes into _networkResult, which flows through NetworkResultObserver
        // into _networkState and from there through BooleanStateObserver into _busy.
        this._getNetworkStateUseCase.execute(Unit.INSTANCE, this._networkResult);
        this._avScanState.addSource(
                (LiveData) this._observeAntivirusFeatureUIStateUseCase.state,
                this._avScanStateObserver);
        this._observeAntivirusFeatureUIStateUseCase.execute(Unit.INSTANCE);
    }

    /**
     * Reads the files-scanned and apps-scanned values and stores them in _sessionId and _keepValue
     * through the two setter lambdas; updateSummary calls this just before it builds the summary.
     */
    private final void observeScanEvents() {
        Function1 setSession =
                new SessionIdSetter(this);

        // The use-case result is handed to the helper with a success callback, an error callback
        // and a completion supplier; only the success callback writes a counter, so the old value
        // stays if the call fails.
        app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(
                this._getTotalFilesScannedUseCase.invoke(Unit.INSTANCE),
                setSession,
                (Function1) IgnoreErrorAction.INSTANCE,
                (Function0) UnitSupplier.INSTANCE);

        Function1 setKeep =
                new KeepValueSetter(this);

        app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(
                this._getTotalAppsScannedUseCase.invoke(Unit.INSTANCE),
                setKeep,
                (Function1) DismissErrorAction.INSTANCE,
                (Function0) NoOpAction.INSTANCE);
    }

    /**
     * Builds a fresh ScanSummary and pushes it with setValue, so the call must run on the main
     * thread; finishScan, refresh and the constructor all reach it.
     */
    public final void updateSummary() {
        // The date sits in a mutable holder so that the DateUpdater lambda can write it; it stays
        // null unless the success path stores a date.
        kotlin.jvm.internal.Ref.ObjectRef<Date> ref = new kotlin.jvm.internal.Ref.ObjectRef<>();
        ref.element = (Date) null;

        Function1 updateDate =
                new DateUpdater(ref);

        app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(
                this._getLastFullScanDateUseCase.invoke(Unit.INSTANCE),
                updateDate,
                (Function1) SkipErrorAction.INSTANCE,
                (Function0) NoopSupplier.INSTANCE);

        // Both counts default to 0 when no scan job has been stored yet.
        int i = 0;
        ScanHistoryData.ScanHistoryJob job = this._lastScanJob;
        if (job != null) {
            i = job.getPuaCount();
        }

        int i2 = 0;
        ScanHistoryData.ScanHistoryJob job3 = this._lastScanJob;
        if (job3 != null) {
            i2 = job3.getInfectionCount();
        }

        // Called after the job counts are read and before the summary is built, so the summary
        // carries the counters as the setters stored them during this call.
        this.observeScanEvents();

        this._scanSummary.setValue(
                new AntivirusDashboardViewModel.ScanSummary(
                        this._sessionId,
                        this._keepValue,
                        i,
                        i2,
                        (Date) ref.element));
    }

    public final void openScanDetails() {
        // The telemetry event is sent on every call, even when no navigation follows.
        this._tracking.report("av_feature_view", "av_detection_action", null, null, false);
        // Navigates only once a scan job is known; the bundle asks the details screen for all
        // infections.
        if (this._lastScanJob != null) {
            Bundle args = new Bundle();
            args.putBoolean("AllInfections", true);
            NavigateManuallyUseCase navigateManuallyUseCase = this._navigateUseCase;
            navigateManuallyUseCase.invoke(new NavigationParams(ScreenView.AV_SCAN_RESULT_DETAILS, args));
        }
    }

    @Override
    public final void onCleared() {
        // Stops all seven observing use cases attached in the constructor; five use onCleared and
        // two use unsubscribe.
        this._observeScanStatusUseCase.onCleared();
        this._observeAntiVirusEnabledUseCase.unsubscribe();
        this._observeAVActiveUseCase.onCleared();
        this._observeNetworkStateChangeUseCase.onCleared();
        this._observeAntiVirusDataUsageUseCase.onCleared();
        this._observeAllInfectionsUseCase.onCleared();
        this._observeAntivirusFeatureUIStateUseCase.unsubscribe();
    }

    /**
     * Same effect as handleScanHistoryJob: replaces the stored job, which later summaries and
     * openScanDetails read.
     */
    public static final void access$setLastScanJob$p(AntivirusDashboardViewModel receiver, ScanHistoryData.ScanHistoryJob scanHistoryJob) {
        receiver._lastScanJob = scanHistoryJob;
    }

    /** The last scan job (ScanHistoryJobCallback). */
    public static final void handleScanHistoryJob(AntivirusDashboardViewModel receiver, ScanHistoryData.ScanHistoryJob scanHistoryJob) {
        receiver._lastScanJob = scanHistoryJob;
    }

    /** A scan ended, failed or its job was stored: the summary is read again. */
    public final void finishScan() {
        updateSummary();
    }

    public static final void access$setSessionId$p(AntivirusDashboardViewModel receiver, int param) {

        // Written by SessionIdSetter from the files-scanned value.
        receiver._sessionId = param;
    }

    public static final void access$setKeepValue$p(AntivirusDashboardViewModel receiver, int param) {
        // Written by KeepValueSetter from the apps-scanned value.
        receiver._keepValue = param;
    }

    public static final void access$setFlag$p(AntivirusDashboardViewModel receiver, boolean param) {
        receiver.flagEnabled = param;
    }

    public static final boolean access$isUnmeteredConnected(AntivirusDashboardViewModel container) {
        // A failed data-usage call leaves result null.
        Result dataUsage = container._getAVDataUsageUseCase.invoke(Unit.INSTANCE);
        ConnectionType result = dataUsage instanceof Result.SuccessResult
                ? (ConnectionType) ((Result.SuccessResult) dataUsage).data : null;
        NetworkState network;
        // No value yet counts as no state.
        network = container._networkState.getValue();
        if (network != null) {
            if (network.online) {
                // Examples: online and not metered gives true whatever result holds; online,
                // metered and result METERED gives true; online, metered and a failed usage call
                // (null) gives false; offline always gives false.
                if (result == ConnectionType.METERED || !network.metered) {
                    return true;
                }
            }
        }
        return false;
    }

    // Members the antivirus screen (AntivirusFragment) reads.

    public final LiveData<ScanSummary> getScanSummary() {
        // Returned as LiveData, so the screen can observe the mediator but cannot set it.
        return this._scanSummary;
    }

    public final LiveData<ScanProgress> getScanProgress() {
        return this._scanProgress;
    }

    /**
     * Scanning is done in the cloud, so there are no local definitions to wait for.
     */
    public final LiveData<Boolean> getIsUpToDate() {
        return this._upToDate;
    }

    /**
     * The cloud scanner needs the network.
     */
    public final LiveData<Boolean> getIsNetworkDependent() {
        return this._networkDependent;
    }

    public final LiveData<NetworkState> getNetworkState() {
        return this._networkState;
    }

    /**
     * The scanner service's state of the anti-virus feature (enabled, licence state).
     */
    public final LiveData<ProvisioningState> getScanFailure() {
        // Merges the corporate-build result and the feature UI state.
        return this._avScanState;
    }

    public final TelemetryReporter getAnalytics() {
        return this._tracking;
    }

    public final PendingEventsAction getCancelScan() {
        return this._cancelScansUseCase;
    }

    public final NavigateManuallyUseCase getNavigation() {
        return this._navigateUseCase;
    }

    /**
     * Loads the network state into getScanRequested when run with post.
     */
    public final NetworkStatusTask getScanRequests() {
        // Returns the task itself; running it with _networkResult writes the outcome into the
        // object that getScanRequested returns.
        return this._getNetworkStateUseCase;
    }

    public final MutableLiveData<Result<NetworkState>> getScanRequested() {
        return this._networkResult;
    }

    public final void showDetails() {
        // Alias of openScanDetails, with the same telemetry and navigation.
        openScanDetails();
    }

    public final void refresh() {
        // Alias of updateSummary.
        updateSummary();
    }

    // XOR-decodes a char array whose first element holds the per-string key.
    public static String decodeChars(char[] encoded) {
        // The text is blank in this build.
        if ((encoded == null || encoded.length == 0)) {
            return "";
        }
        // The first element is the key, not text, so the output is one character shorter than the
        // input.
        char key = encoded[0];
        char[] decoded = new char[(encoded.length - 1)];
        for (int i = 1; i < encoded.length; i++) {
            // Position i is XORed with key*i and with xorKey; the sum is computed as a long and
            // the cast keeps the low 16 bits. For a three-element input, output[0] uses key*1 and
            // output[1] uses key*2.
            decoded[(i - 1)] = (char) (encoded[i] ^ (key * i) ^ xorKey);
        }
        return new String(decoded);
    }

    /**
     * Immutable snapshot of a running or finished scan; the constructor rejects a null state.
     */
    public static final class ScanProgress {
        final int appsScanned;

        public final int getFileCount() {
            return filesScanned;
        }

        public final int getAppCount() {
            return appsScanned;
        }

        /**
         * The state tells the screen which phase the scan is in; progress and the counts are given
         * with it.
         */
        public final AntivirusDashboardViewModel.ScanProgress.ScanState getState() {
            return state;
        }
        public final float progress;
        final int filesScanned;
        public final AntivirusDashboardViewModel.ScanProgress.ScanState state;

        public ScanProgress(float progress, int filesScanned, int appsScanned, AntivirusDashboardViewModel.ScanProgress.ScanState state) {
            Intrinsics.checkNotNullParameter(state, "state");
            this.progress = progress;
            this.filesScanned = filesScanned;
            this.appsScanned = appsScanned;
            this.state = state;
        }

        public enum ScanState {
            IDLE,
            SCANNING,
            FINISHED,
            ERROR,
            CANCELED
        }
    }

    /**
     * Immutable snapshot shown on the dashboard; lastScanDate may be null.
     */
    public static final class ScanSummary {
        final int sessionId;
        final int keepValue;
        public final int puaCount;
        public final int infectionCount;
        public final Date lastScanDate;

        /**
         * getFileCount returns sessionId and getAppCount returns keepValue, the files-scanned and
         * apps-scanned values stored by observeScanEvents.
         */
        public final int getFileCount() {
            return sessionId;
        }

        public final int getAppCount() {
            return keepValue;
        }

        public final int getInfectedCount() {
            return infectionCount;
        }

        public final int getPupCount() {
            return puaCount;
        }

        public final Date getLastScan() {
            return lastScanDate;
        }

        public ScanSummary(int sessionId, int keepValue, int puaCount, int infectionCount,
                           Date lastScanDate) {
            this.sessionId = sessionId;
            this.keepValue = keepValue;
            this.puaCount = puaCount;
            this.infectionCount = infectionCount;
            this.lastScanDate = lastScanDate;
        }

        private ScanSummary(byte unused) {
            this(0, 0, 0, 0, (Date) null);
        }

        /**
         * The no-argument constructor goes through the private byte overload to all-zero counts
         * and a null date.
         */
        public ScanSummary() {
            this((byte) 0);
        }
    }

    /**
     * Casts its argument to Number and stores the int value as _sessionId; any argument that is
     * not a Number makes the cast throw.
     */
    public static final class SessionIdSetter extends Lambda implements Function1 {
        private AntivirusDashboardViewModel viewModel;

        @Override
        public final Object invoke(Object value) {
            int intValue = ((Number) value).intValue();
            access$setSessionId$p(viewModel, intValue);
            return Unit.INSTANCE;
        }

        SessionIdSetter(AntivirusDashboardViewModel viewModel) {
            super(1);
            this.viewModel = viewModel;
        }
    }

    /**
     * Same pattern as SessionIdSetter, but it writes _keepValue.
     */
    public static final class KeepValueSetter extends Lambda implements Function1 {
        private AntivirusDashboardViewModel viewModel;

        @Override
        public final Object invoke(Object value) {
            int intValue = ((Number) value).intValue();
            access$setKeepValue$p(viewModel, intValue);
            return Unit.INSTANCE;
        }

        KeepValueSetter(AntivirusDashboardViewModel viewModel) {
            super(1);
            this.viewModel = viewModel;
        }
    }

    static {
        // Sets xorKey once, when the class loads.
        initXorKey();
    }

    static void initXorKey() {
        xorKey = -8425369596653225759L;
    }
}
