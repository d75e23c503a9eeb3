package app.core;

import kotlin.Unit;

/**
 * 프로비저닝 상태를 푸시 설정에 전달하고 푸시 사용 여부를 설정한다.
 */
public final class ProvisioningPushFunction
        extends LiveTaskRunner<Boolean, Unit> {

    public ProvisioningPushFunction(
            final ServiceStateSource provisioning,
            final ProtectionSettings push) {

        Preconditions2.requireParam(provisioning, "provisioning");
        Preconditions2.requireParam(push, "push");

        this.provisioning = provisioning;
        this.push = push;
    }

    /**
     * The provisioning state is read again on every call, not taken once at construction.
     */
    @Override
    public Unit execute(final Boolean active) {

        //-----------------------------------------------
        // 푸시 수신을 위해 필요한 정보를 설정하고
        // 푸시 사용 여부를 설정
        //-----------------------------------------------

        this.push.setServiceState(this.provisioning);
        // Runs after the service state is set, so push is toggled with the current provisioning
        // state already in place.
        this.push.setEnabled(active);
        return Unit.INSTANCE;
    }

    private final ServiceStateSource provisioning;
    private final ProtectionSettings push;
}
