package app.core;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.provisioning.ServiceState;
import com.telteno.ucf.interfaces.provisioning.VpnServiceInfoData;

import java.util.Date;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

/**
 * Account and service state for the subscription. Every implementation is also a VpnStateListener
 * and must handle those callbacks too.
 */
public interface ServiceStateSource extends VpnStateListener {
    String getAccountId();

    void setAccountId(String id);

    void refreshState();

    /**
     * Overload that reports the refreshed subscription status to the given observer.
     */
    void refreshState(Observer<Result<SubscriptionStatusData>> observer);

    String getToken();

    String getUserId();

    LiveData<ServiceState> getServiceState();

    boolean isActive();

    LiveData<ServiceState> observeServiceState();

    LiveData<Result<Integer>> observeCount();

    void clearCache();

    boolean isConnected();

    LiveData<Date> getLastUpdated();

    void setRegion(String region);

    void setRegion(Observer<WorkInfo> observer, String region);

    String getDeviceName();

    void setDeviceName(String name);

    LiveData<ExpirationInfo> getExpiration();

    void fetchVpnInfo(Observer<Result<VpnServiceInfoData>> observer);
}
