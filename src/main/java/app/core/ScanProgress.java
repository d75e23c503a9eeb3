/*
 * Immutable snapshot of one antivirus scan: its job type and state, file and app counts, start
 * time, progress, flags and the infections found so far. The four PUA helpers each walk the
 * infections list on every call and split it by InfectedFile.isPua(), so nothing is cached between
 * calls. Equality, hashing and the text form all cover the same eleven fields, including the
 * private start time, so a field added later must be added to all three.
 */
package app.core;

import com.telteno.ucf.interfaces.antivirus.FsmsScanJobType;
import com.telteno.ucf.interfaces.antivirus.InfectedFile;

import java.util.ArrayList;
import java.util.List;

public final class ScanProgress {
    public final FsmsScanJobType scanJobType;
    public final ScanState scanState;
    public final String currentScanningFile;
    public final int totalFileCount;
    public final int scannedFilesCount;
    public final int scannedAppsCount;
    /**
     * Private, yet still part of equality, hashing and the text form, so two snapshots that differ
     * only in start time are unequal.
     */
    private final long scanningStartedTime;
    public final List<InfectedFile> infections;
    public final float progressPercentage;
    public final boolean isUpdate;
    public final boolean isUserInitiated;

    public ScanProgress(FsmsScanJobType scanJobType,
                                  ScanState scanState,
                                  String currentScanningFile,
                                  int totalFileCount,
                                  int scannedFilesCount,
                                  int scannedAppsCount,
                                  long scanningStartedTime,
                                  List<InfectedFile> infections,
                                  float progressPercentage,
                                  boolean isUpdate,
                                  boolean isUserInitiated) {
        Preconditions2.requireNotNull(scanJobType, "scanJobType");
        Preconditions2.requireNotNull(scanState, "scanState");
        // Only these three references are checked; currentScanningFile is accepted as null, and
        // the counts and percentage take any value.
        Preconditions2.requireNotNull(infections, "infections");

        this.scanJobType = scanJobType;
        this.scanState = scanState;
        this.currentScanningFile = currentScanningFile;
        this.totalFileCount = totalFileCount;
        this.scannedFilesCount = scannedFilesCount;
        this.scannedAppsCount = scannedAppsCount;
        this.scanningStartedTime = scanningStartedTime;
        // The caller's list reference is kept, not copied, so later changes to that list change
        // the PUA answers and the hash code.
        this.infections = infections;
        this.progressPercentage = progressPercentage;
        this.isUpdate = isUpdate;
        this.isUserInitiated = isUserInitiated;
    }

    /**
     * Every file lands on exactly one side, so while the list and each isPua() answer stay the
     * same, countPua() + countNonPua() equals infections.size(); with three files of which one is
     * PUA, countNonPua gives 2, countPua gives 1 and hasPua is true.
     */
    public final boolean hasNonPua() {
        List<InfectedFile> nonPua = new ArrayList<>();
        for (InfectedFile infectedFile : infections) {
            if (!infectedFile.isPua()) {
                nonPua.add(infectedFile);
            }
        }
        // An empty infections list yields false here, and 0 from countNonPua.
        return !nonPua.isEmpty();
    }

    public final int countNonPua() {
        List<InfectedFile> nonPua = new ArrayList<>();
        for (InfectedFile infectedFile : infections) {
            if (!infectedFile.isPua()) {
                nonPua.add(infectedFile);
            }
        }
        return nonPua.size();
    }

    public final boolean hasPua() {
        List<InfectedFile> pua = new ArrayList<>();
        for (InfectedFile infectedFile : infections) {
            if (infectedFile.isPua()) {
                pua.add(infectedFile);
            }
        }
        return !pua.isEmpty();
    }

    public final int countPua() {
        List<InfectedFile> pua = new ArrayList<>();
        for (InfectedFile infectedFile : infections) {
            if (infectedFile.isPua()) {
                pua.add(infectedFile);
            }
        }
        return pua.size();
    }

    @Override
    public final int hashCode() {
        int hash = (scanJobType != null ? scanJobType.hashCode() : 0);
        hash = hash * 31 + (scanState != null ? scanState.hashCode() : 0);
        hash = hash * 31 + (currentScanningFile != null ? currentScanningFile.hashCode() : 0);
        // The int counts enter the hash unchanged, and overflow in the repeated multiply by 31
        // wraps without error.
        hash = hash * 31 + totalFileCount;
        hash = hash * 31 + scannedFilesCount;
        hash = hash * 31 + (scannedAppsCount);
        // Folds the long into an int by xoring its high and low halves; 2^32 + 5 becomes (2^32 +
        // 5) ^ 1, which truncates to 4.
        hash = hash * 31 + (int) (scanningStartedTime ^ (scanningStartedTime >>> 32));
        hash = hash * 31 + (infections != null ? infections.hashCode() : 0);
        // floatToIntBits agrees with Float.compare in equals: NaN equals NaN while 0.0f and -0.0f
        // differ, so objects that are equal also hash alike.
        hash = hash * 31 + Float.floatToIntBits(progressPercentage);
        hash = hash * 31 + (isUpdate ? 1 : 0);
        hash = hash * 31 + (isUserInitiated ? 1: 0);
        return hash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof ScanProgress) {
            ScanProgress other = (ScanProgress) obj;
            return Preconditions2.areEqual(scanJobType, other.scanJobType)
                    && Preconditions2.areEqual(scanState, other.scanState)
                    && Preconditions2.areEqual(currentScanningFile, other.currentScanningFile)
                    && totalFileCount == other.totalFileCount
                    && scannedFilesCount == other.scannedFilesCount
                    && scannedAppsCount == other.scannedAppsCount
                    && scanningStartedTime == other.scanningStartedTime
                    && Preconditions2.areEqual(infections, other.infections)
                    && Float.compare(progressPercentage, other.progressPercentage) == 0
                    && isUpdate == other.isUpdate
                    && isUserInitiated == other.isUserInitiated;
        }

        return false;
    }

    @Override
    public final String toString() {
        return "ScanningStateData(scanJobType=" + scanJobType
                + ", scanState=" + scanState
                + ", currentScanningFile=" + currentScanningFile
                + ", totalFileCount=" + totalFileCount
                + ", scannedFilesCount=" + scannedFilesCount
                + ", scannedAppsCount=" + scannedAppsCount
                + ", scanningStartedTime=" + scanningStartedTime
                + ", infections=" + infections
                + ", progressPercentage=" + progressPercentage
                + ", isUpdate=" + isUpdate
                + ", isUserInitiated=" + isUserInitiated + ")";
    }
}
