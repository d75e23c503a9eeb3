/*
 * Reacts to app init state changes on behalf of one ProtectionController2. On ordinary completion
 * it posts InitTask to detach itself and starts provisioning with the stored parameters. On
 * completion in the browser process it only posts InitBrowserTask to detach. A null state and any
 * other state are ignored.
 */
package app.core;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function0;

final class InitStateObserver implements Observer {
    private ObserveProvisioningStateUseCaseParams params;
    final ProtectionController2 controller;

    @Override
    public final void onChanged(Object value) {
        InitStatusSource.InitState state = (InitStatusSource.InitState) value;
        if(state != null) {
            switch (state) {
                case APPLICATION_INIT_COMPLETED:
                    InitTask task = new InitTask(this);
                    // Only the detaching is posted to the executor; startProvisioning runs right
                    // away on this call.
                    TaskExecutorHolder.executor.post((Function0) task);
                    ProtectionController2.startProvisioning(this.controller, this.params);
                    break;
                case APPLICATION_INIT_COMPLETED_IN_BROWSER_PROCESS:
                    InitBrowserTask browserTask = new InitBrowserTask(this);
                    TaskExecutorHolder.executor.post((Function0) browserTask);
                    break;
                default:
            }
        }

    }

    InitStateObserver(ProtectionController2 controller, ObserveProvisioningStateUseCaseParams parameters) {
        this.controller = controller;
        this.params = parameters;
    }
}
