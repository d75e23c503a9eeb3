package app.core;

import androidx.lifecycle.LiveData;

import java.io.File;
import java.io.IOException;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipFile;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;

public final class FinderAlarmController extends RequestProcessor<Unit, Boolean> {
    private LiveData<Boolean> observed;
    private final FinderController2 finder;

    public FinderAlarmController(FinderController2 finder) {
        Preconditions2.checkParameter(finder, "finder");
        this.finder = finder;
    }

    @Override
    public final void execute(Unit parameters) {
        Preconditions2.checkParameter(parameters, "parameters");
        // the alarm source is only attached once
        if (observed == null) {
            liveData.observe(finder.alarmState(), new AlarmValueObserver(this));
            this.observed = finder.alarmState();
        }
    }

    public static final MediatorLiveData<Result<Boolean>> getLiveData(FinderAlarmController controller) {
        return controller.liveData;
    }

    public static final class ZipScanListener implements EntryHandler, SplitZipLoader {
        private NativeLibExtractor.NativeLibScanner nativeLibScanner;
        private Set<File> scannedFiles;
        private AtomicBoolean allFound;
        private ExtractionTarget target;

        private ZipScanListener() {}

        ZipScanListener(NativeLibExtractor.NativeLibScanner nativeLibScanner, ExtractionTarget target, Set<File> scannedFiles, AtomicBoolean allFound) {
            this.nativeLibScanner = nativeLibScanner;
            this.target = target;
            this.scannedFiles = scannedFiles;
            this.allFound = allFound;
        }

        @Override
        public final void handleZip(ZipFile zip, Set<AlarmStateController.ZipEntryInfo> entriesToExtract) throws IOException {
            nativeLibScanner.scan(target, entriesToExtract, this);
        }

        @Override
        public final void onEntry(AlarmStateController.ZipEntryInfo entryInfo, File destinationDir, boolean alreadyExists) {
            scannedFiles.add(destinationDir);
            if (!alreadyExists) {
                allFound.set(false);
            }
        }
    }
}
