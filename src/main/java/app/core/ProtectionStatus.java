package app.core;

import androidx.lifecycle.LiveData;

/**
 * The EULA state (EulaManager): which version is accepted, the latest version and the custom
 * terms.
 */
public interface ProtectionStatus extends VpnStateListener {
     void refreshLatestEulaVersion(io.reactivex.Observer<Result<String>> emitter);
     String getLatestEulaVersion();
     void acceptLatestEula();
     boolean isInitialEulaAccepted();
     void initEulaWorker();
     void setCustomTermAcceptance(boolean isAccepted);
     LiveData<Boolean> getCustomTermAcceptance();
     LiveData<Boolean> getEulaVersionLiveData();
}
