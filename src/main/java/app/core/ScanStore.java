package app.core;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.antivirus.InfectedFile;
import com.telteno.ucf.interfaces.antivirus.ScanHistoryData;

import java.util.Date;
import java.util.List;
import io.reactivex.Observer;
import kotlin.Unit;

/**
 * The app side of the anti-virus: starts and cancels scans in the scanner service, and keeps its
 * settings, results and history for the screens and use cases.
 */
public interface ScanStore extends FeatureStatusSource {
    void cancelScan();

    /**
     * Starts a full device scan; true when the scan was started.
     */
    boolean startScan(boolean manual);

    /**
     * Starts a full device scan for the user.
     */
    void scanAll();

    LiveData<DeleteOperationData> deleteInfected(List<InfectedFile> list);

    List<InfectedFile> infectedFiles();

    List<InfectedFile> getInfectedFiles();

    /**
     * Whether the anti-virus is switched on by the user.
     */
    LiveData<Boolean> getActiveState();

    LiveData<Boolean> statusLiveData();

    void setAvActive(boolean active);

    /**
     * Whether the anti-virus may be used at all (the licence enables it).
     */
    LiveData<Boolean> getEnabledState();

    boolean isProvisioned();

    /**
     * The networks scans may use.
     */
    ConnectionType getAntiVirusState();

    LiveData<ConnectionType> getConnectionTypeData();

    void setDataUsage(ConnectionType connectionType);

    void setNetworkScanActive(boolean active);

    Date getLastScanDate();

    Date getLastScanTime();

    int getScanCount();

    ScanHistoryData getScanHistory();

    /**
     * Files and apps scanned in total.
     */
    Integer queueItem();

    Integer getVersion();

    /**
     * Cancels running scans and then resets the scan state to idle.
     */
    void prepare();

    void finish();

    void subscribeState(Observer<? super Result<ScanState>> observer);

    void subscribeResults(Observer<? super Result<ScanProgress>> observer);

    void subscribeScanState(Observer<? super Result<ScanState>> observer);

    void subscribeScanResults(Observer<? super Result<ScanProgress>> observer);

    void subscribeInstallScanStatus(Observer<? super Result<ScanProgress>> observer);

    void subscribeInfections(Observer<? super Result<InfectedFile>> observer);

    void subscribeScanHistory(Observer<? super Result<Unit>> observer);

    void subscribe(Observer<? super Result<Unit>> observer);
}
