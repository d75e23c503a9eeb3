/*
 * Republishes the service state from a ServiceStateSource through the processor's result
 * MediatorLiveData. execute attaches the source's live data to result with a ServiceStateListener,
 * which wraps each new state in a Result.SuccessResult and sets it on result through
 * getStatusLiveData.
 */
package app.core;

import com.telteno.ucf.interfaces.provisioning.ServiceState;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;

public final class ProvisioningController extends RequestProcessor<Unit, ServiceState> {

    private final ServiceStateSource serviceStateSource;
    private final Observer<ServiceState> statusObserver;

    @Override
    public void execute(Unit unit) {
        // Unit carries no data, so the check only rejects a null argument.
        Preconditions2.checkNotNull((Object) unit, "parameters");
        this.result.addSource(this.serviceStateSource.getServiceStateLiveData(), this.statusObserver);
    }

    public ProvisioningController(ServiceStateSource serviceStateSource2) {
        Preconditions2.checkNotNull((Object) serviceStateSource2, "provisioning");
        this.serviceStateSource = serviceStateSource2;
        this.statusObserver = new ServiceStateListener<>(this);
    }

    /**
     * Static accessor that lets ServiceStateListener write to the inherited result field.
     */
    public static final MediatorLiveData getStatusLiveData(ProvisioningController controller) {
        return controller.result;
    }

    public static class IntBox {
        public final int value;

        public IntBox(int value){
            this.value = value;
        }

        /**
         * These are static and shared by every IntBox, unlike the per-instance value.
         */
        public static int count = 0;
        public static int defaultValue = 1;
    }

}
