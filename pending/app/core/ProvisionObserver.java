package app.core;

final class ProvisionObserver implements Observer3 {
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
