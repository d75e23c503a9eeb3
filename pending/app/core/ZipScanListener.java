package app.core;

import java.io.File;
import java.io.IOException;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipFile;

// copy of Play Core's native-library extraction listener (was FinderAlarmController.ZipScanListener)
public final class ZipScanListener implements EntryHandler, SplitZipLoader {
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
