package app.core;

import kotlin.Unit;

/**
 * 현재 사용자의 소프트웨어 사용권 동의 여부를 나타내는 {@link Boolean} 값을 반환.
 */
public final class EulaAcceptedCheck
        extends LiveTaskRunner<Unit, Boolean> {
    public EulaAcceptedCheck(final ProtectionStatus eula) {
        Preconditions2.requireParam(eula, "eula");

        this.protectionStatus = eula;
    }

    /**
     * Never returns null. An unset value maps to false, so callers can unbox the result directly.
     */
    @Override
    public Boolean execute(final Unit parameters) {
        Preconditions2.requireParam(parameters, "parameters");

        // 데이터를 읽을 수 없으면 사용권, 동의를 하지 않은 것으로 판단
        final Boolean result =
                (Boolean) this.protectionStatus
                        .getCustomTermAcceptance()
                        .getValue();

        return result != null ? result : false;
    }

    private final ProtectionStatus protectionStatus;
}
