/*
 * Assigns each listed VpnError constant a fixed case number from 1 to 10. Switch code can then
 * branch on these numbers without relying on the enum's declaration order.
 */
package app.core;

/**
 * Switch-case indexes for the {@link VpnError} constants.
 */
public final class ErrorCodeMapping {
    /**
     * The array has one slot per VpnError constant and is indexed by ordinal. Any constant without
     * an assignment below keeps the default 0.
     */
    public static final int[] $SwitchMap$app$core$VpnError = new int[VpnError.values().length];

    static {
        // Cases are numbered from 1, so 0 stays free to mean an unmapped constant.
        $SwitchMap$app$core$VpnError[VpnError.BLOCKED_BY_ALWAYS_ON_VPN_APP.ordinal()] = 1;
        $SwitchMap$app$core$VpnError[VpnError.CANNOT_CREATE_INTERFACE.ordinal()] = 2;
        $SwitchMap$app$core$VpnError[VpnError.BAD_PARAMETER.ordinal()] = 3;
        $SwitchMap$app$core$VpnError[VpnError.INVALID_TOKEN.ordinal()] = 4;
        $SwitchMap$app$core$VpnError[VpnError.REQUEST_FAILED.ordinal()] = 5;
        $SwitchMap$app$core$VpnError[VpnError.REQUEST_IGNORED.ordinal()] = 6;
        $SwitchMap$app$core$VpnError[VpnError.TOKEN_AGAIN.ordinal()] = 7;
        $SwitchMap$app$core$VpnError[VpnError.UNKNOWN.ordinal()] = 8;
        $SwitchMap$app$core$VpnError[VpnError.FAILED_TO_ENABLE_VPN.ordinal()] = 9;
        $SwitchMap$app$core$VpnError[VpnError.VPN_SUBSCRIPTION_DISABLED.ordinal()] = 10;
    }
}
