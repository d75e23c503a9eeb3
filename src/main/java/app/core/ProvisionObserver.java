/*
 * Forwards each value emitted by the observed provisioning live data into the provisioner's
 * mediator, casting it to Result first.
 */
package app.core;

import androidx.lifecycle.Observer;

final class ProvisionObserver implements Observer {
    private SublicenseProvisioner provisioner;

    @Override
    public final void onChanged(Object object) {
        Result result = (Result)object;
        SublicenseProvisioner.getResults(this.provisioner).setValue(result);
    }

    ProvisionObserver(SublicenseProvisioner provisioner) {
        this.provisioner = provisioner;
    }
}
