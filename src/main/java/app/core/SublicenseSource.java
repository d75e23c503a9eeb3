package app.core;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.avenue.ProvisionSublicense;

/**
 * The privacy (VPN) sublicense: the stored one, the state of the last request, and a new request.
 */
public interface SublicenseSource {
    LiveData<Result<ProvisionSublicense>> getProvisionLiveData();

    LiveData<ProvisionSublicense> getSublicense();

    void requestSublicense();
}
