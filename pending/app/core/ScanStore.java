package app.core;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.antivirus.InfectedFile;
import com.telteno.ucf.interfaces.antivirus.ScanHistoryData;

import java.util.Date;
import java.util.List;
import androidx.lifecycle.Observer;
import kotlin.Unit;

public interface ScanStore extends FeatureStatusSource {
    void cancelScan();

    boolean cancelScan(boolean z);

    void clearResults();

    ConnectionType connectionType();

    void connectionType(ConnectionType connectionType);

    void connectionTypeLive(Observer<Result<Unit>> observer);

    LiveData<ConnectionType> connectionTypeLive();

    LiveData<DeleteOperationData> deleteInfected(List<InfectedFile> list);

    int getScanStatus();

    void infectedObserver(Observer<Result<InfectedFile>> observer);

    Date lastScanDate();

    void metadata(Observer<Result<ScanState>> observer);

    void preference(Observer<Result<ScanProgress>> observer);

    LiveData<Result<Unit>> resultLive();

    int scanCount();

    ScanHistoryData scanHistory();

    int scanId();

    void scanProgressObserver(Observer<Result<ScanProgress>> observer);

    int searchCount();

    void startScan();

    List<InfectedFile> infectedFiles();
}
