/*
 * Backs the scan details screen. It exposes the antivirus active flag, the selected scan job and a
 * running count of infection updates as LiveData, and on request it removes every infection of the
 * selected job. The constructor wires the LiveData graph and then starts both use cases. The job
 * mediator takes values from two sources, scan history and infection results. The later fields
 * such as scanJob are the same objects under other names.
 */
package app.core;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.antivirus.ScanHistoryData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScanHistoryViewModel extends RemoveFilesViewModel {
    // Key used to decode obfuscated strings
    private static long stringKey;
    /**
     * InfectionResultObserver reads this gate; while it is false, infection results leave the
     * selected job alone. It starts false, as Java's default.
     */
    boolean observing;
    final NavigateManuallyUseCase navigateManually;
    final TelemetryReporter telemetry;
    /**
     * True only for a successful result holding true; the error case and the last case both map to
     * false.
     */
    final LiveData<Boolean> active;
    /**
     * The selected job, fed by scanHistory and by infection results; the latest value from either
     * source wins.
     */
    final MediatorLiveData<ScanHistoryData.ScanHistoryJob> jobs;
    final MutableLiveData<Result<ScanHistoryData.ScanHistoryJob>> scanHistory;
    /**
     * The number of infection updates seen so far; it stays null until the first one.
     */
    final MediatorLiveData<Integer> changeCount;
    // The names the scan details screen (ScanDetailsFragment and its listeners) reads.
    final LiveData<Boolean> canRemoveAll;
    final MediatorLiveData<ScanHistoryData.ScanHistoryJob> scanJob;
    final MediatorLiveData<Integer> jobUpdates;
    final TelemetryReporter analytics;
    final NavigateManuallyUseCase navigation;

    static {
        initStringKey();
    }

    public ScanHistoryViewModel(NavigateManuallyUseCase navigateManuallyUseCase, ScanResultsDispatcher observeAllInfectionsUseCase,
                                AntiVirusToggleAction observeAVActiveUseCase, RemoveInfectedFilesUseCase removeInfectedFilesUseCase, RequestDeletePermissionUseCase requestDeletePermissionUseCase, TelemetryReporter tracking) {
        super(removeInfectedFilesUseCase, requestDeletePermissionUseCase);

        Preconditions2.checkNotNullParameter(navigateManuallyUseCase, "navigateManuallyUseCase");
        Preconditions2.checkNotNullParameter(observeAllInfectionsUseCase, "observeAllInfectionsUseCase");
        Preconditions2.checkNotNullParameter(observeAVActiveUseCase, "observeAVActiveUseCase");
        Preconditions2.checkNotNullParameter(removeInfectedFilesUseCase, "removeInfectedFilesUseCase");
        Preconditions2.checkNotNullParameter(requestDeletePermissionUseCase, "requestDeletePermissionUseCase");
        Preconditions2.checkNotNullParameter(tracking, "tracking");

        this.navigateManually = navigateManuallyUseCase;
        this.telemetry = tracking;
        this.active = LiveDataExtensionsKt.map((LiveData) observeAVActiveUseCase.result, (Function1) ActiveStateMapper.INSTANCE);
        this.jobs = new MediatorLiveData<>();
        this.scanHistory = new MutableLiveData<>();
        this.changeCount = new MediatorLiveData<>();
        // Each source gets its own observer, so scan-history results and infection results are
        // unwrapped separately, and only the infection path checks the observing flag.
        jobs.addSource((LiveData) scanHistory, new ScanHistoryJobsObserver(this));
        jobs.addSource((LiveData) observeAllInfectionsUseCase.result,
                new InfectionResultObserver(this)
        );
        // Counts every infection update
        this.changeCount.addSource((LiveData) observeAllInfectionsUseCase.result,
                new Observer() {
                    @Override
                    public final void onChanged(Object result) {
                        // MediatorLiveData follows its sources only while it has active observers,
                        // so updates that arrive with none are not counted. Null means no update
                        // yet: the first update goes from null to 0 to 1.
                        Number number = changeCount.getValue();
                        if (number == null) {
                            number = 0;
                        }
                        Preconditions2.checkNotNullExpressionValue(number, "changeCount.value ?: 0");
                        int count = number.intValue();
                        changeCount.setValue(Integer.valueOf(count + 1));
                    }
                }
                );
        // The use cases start only after every source is attached to its mediator.
        observeAVActiveUseCase.process(Unit.INSTANCE);
        observeAllInfectionsUseCase.process(Unit.INSTANCE);
        // These pairs are aliases: each pair refers to one object, so a change seen under one name
        // is seen under the other.
        this.canRemoveAll = this.active;
        this.scanJob = this.jobs;
        this.jobUpdates = this.changeCount;
        this.analytics = this.telemetry;
        this.navigation = this.navigateManually;
    }

    /** The "Remove all" button's request (RemoveAllClickListener). */
    public final void requestRemoveAll() {
        removeAll();
    }


    public final void removeAll() {
        // The tap is reported even when no job is selected.
        telemetry.report("av_scan_history_details_view", "av_infection_detail_remove_all_action", null, null, false);
        ScanHistoryData.ScanHistoryJob scanHistoryJob = jobs.getValue();
        // With no selected job there is nothing to remove, so removeFiles is skipped.
        if (scanHistoryJob != null) {
            removeFiles(scanHistoryJob.getInfections());
        }
    }

    // Decodes an obfuscated string: the first char is the seed, the rest is the encoded text
    static String decode(char[] data) {
        // The text is blank in this build.
        if ((data == null || data.length == 0)) {
            return "";
        }
        char seed = data[0];
        char[] out = new char[data.length - 1];
        int i = 1;
        while (i < data.length) {
            long value = data[i] ^ i * seed;
            out[i - 1] = (char) (int) (value ^ stringKey);
            i++;
        }
        return new String(out);
    }

    static void initStringKey() {
        stringKey = -8438967491261663737L;
    }
}
