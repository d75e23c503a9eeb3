/*
 * Observer that wraps each ServiceState it receives in a Result.SuccessResult and sets it on its
 * controller's result; a null state is wrapped as well.
 */
package app.core;

import com.telteno.ucf.interfaces.provisioning.ServiceState;
import androidx.lifecycle.Observer;

final class ServiceStateListener<T> implements Observer<ServiceState> {
    private ProvisioningController value;

    ServiceStateListener(ProvisioningController controller) {
        value = controller;
    }
    @Override
    public void onChanged(ServiceState serviceState) {
        ProvisioningController.getStatusLiveData(value).setValue(new Result.SuccessResult(serviceState));
    }

}
