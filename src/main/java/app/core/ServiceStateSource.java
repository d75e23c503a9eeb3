package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.telteno.ucf.interfaces.provisioning.ServiceState;
import com.telteno.ucf.interfaces.provisioning.VpnServiceInfoData;

import java.util.Date;

/**
 * The subscription as provisioned by the operator (MSP) server: service state, expiry and
 * update status, the licence key, and the messages sent back to the server (FCM client id,
 * finder responses). ProvisioningManager implements it.
 */
public interface ServiceStateSource extends VpnStateListener {
    LiveData<ServiceState> getServiceStateLiveData();

    LiveData<ServiceState> getSubscriptionStatusLiveData();

    LiveData<Result<Integer>> getUpdaterStatusLiveData();

    LiveData<Date> getExpiryDateLiveData();

    LiveData<ExpirationInfo> getExpirationInfoLiveData();

    String getSubscriptionNumber();

    boolean hasSubscriptionState();

    String getKey();

    void setSubscriptionKey(String key);

    void onTick();

    void resetState();

    boolean canUpdate();

    void addObserver(io.reactivex.Observer<Result<SubscriptionStatusData>> observer);

    void addServiceInfoObserver(io.reactivex.Observer<Result<VpnServiceInfoData>> observer);

    String getFinderKeyword();

    void sendFinderResponse(Observer<WorkInfo> observer, String response);

    void setFinderStatus(String status);

    String getGoogleCloudSenderId();

    void sendClientId(String clientId);
}
