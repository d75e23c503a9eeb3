/*
 * Static lookup tables that map an enum constant's ordinal to a fixed small integer. Each table is
 * sized to its enum's constant count and filled once when the class initializes.
 */
package app.core;

public final class EnumSwitchMaps {
    /**
     * Indexed by FlowOutcome ordinal: SUCCESS gives 1, BACK_PRESSED 2, ERROR_RECEIVED 3 and
     * ABORTED_BY_USER 4, and any other constant reads 0.
     */
    public static final int[] $SwitchMap$app$core$FlowResult = new int[FlowOutcome.values().length];
    public static final int[] $SwitchMap$app$core$AccountAction;
    public static final int[] $SwitchMap$app$core$AccountAction$;

    static {
        $SwitchMap$app$core$FlowResult[FlowOutcome.SUCCESS.ordinal()] = 1;
        $SwitchMap$app$core$FlowResult[FlowOutcome.BACK_PRESSED.ordinal()] = 2;
        $SwitchMap$app$core$FlowResult[FlowOutcome.ERROR_RECEIVED.ordinal()] = 3;
        $SwitchMap$app$core$FlowResult[FlowOutcome.ABORTED_BY_USER.ordinal()] = 4;
        $SwitchMap$app$core$AccountAction = new int[LoginAction.values().length];
        $SwitchMap$app$core$AccountAction[LoginAction.LOGIN.ordinal()] = 1;
        $SwitchMap$app$core$AccountAction[LoginAction.RETRY_PROVISIONING.ordinal()] = 2;
        $SwitchMap$app$core$AccountAction[LoginAction.CREATE_ACCOUNT.ordinal()] = 3;
        $SwitchMap$app$core$AccountAction[LoginAction.SWITCH_USER.ordinal()] = 4;
        $SwitchMap$app$core$AccountAction[LoginAction.UPGRADE.ordinal()] = 5;
        // A second LoginAction table with its own numbering: LOGIN 1, SWITCH_USER 2, UPGRADE 3,
        // while RETRY_PROVISIONING and CREATE_ACCOUNT read 0 here.
        $SwitchMap$app$core$AccountAction$ = new int[LoginAction.values().length];
        $SwitchMap$app$core$AccountAction$[LoginAction.LOGIN.ordinal()] = 1;
        $SwitchMap$app$core$AccountAction$[LoginAction.SWITCH_USER.ordinal()] = 2;
        $SwitchMap$app$core$AccountAction$[LoginAction.UPGRADE.ordinal()] = 3;
    }
}
