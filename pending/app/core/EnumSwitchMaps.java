package app.core;

public final class EnumSwitchMaps {
    public static final int[] $SwitchMap$app$core$FlowResult = new int[FlowResult.values().length];
    public static final int[] $SwitchMap$app$core$AccountAction;
    public static final int[] $SwitchMap$app$core$AccountAction$;

    static {
        $SwitchMap$app$core$FlowResult[FlowResult.SUCCESS.ordinal()] = 1;
        $SwitchMap$app$core$FlowResult[FlowResult.BACK_PRESSED.ordinal()] = 2;
        $SwitchMap$app$core$FlowResult[FlowResult.ERROR_RECEIVED.ordinal()] = 3;
        $SwitchMap$app$core$FlowResult[FlowResult.ABORTED_BY_USER.ordinal()] = 4;
        $SwitchMap$app$core$AccountAction = new int[AccountAction.values().length];
        $SwitchMap$app$core$AccountAction[AccountAction.LOGIN.ordinal()] = 1;
        $SwitchMap$app$core$AccountAction[AccountAction.RETRY_PROVISIONING.ordinal()] = 2;
        $SwitchMap$app$core$AccountAction[AccountAction.CREATE_ACCOUNT.ordinal()] = 3;
        $SwitchMap$app$core$AccountAction[AccountAction.SWITCH_USER.ordinal()] = 4;
        $SwitchMap$app$core$AccountAction[AccountAction.UPGRADE.ordinal()] = 5;
        $SwitchMap$app$core$AccountAction$ = new int[AccountAction.values().length];
        $SwitchMap$app$core$AccountAction$[AccountAction.LOGIN.ordinal()] = 1;
        $SwitchMap$app$core$AccountAction$[AccountAction.SWITCH_USER.ordinal()] = 2;
        $SwitchMap$app$core$AccountAction$[AccountAction.UPGRADE.ordinal()] = 3;
    }
}
