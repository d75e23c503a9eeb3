/*
 * Assigns switch case numbers by ordinal: WARNING_RED 1, WARNING_YELLOW 2, PROTECTED 3, EMPTY 4.
 * The case numbers follow this order, not the order of declaration.
 */
package app.core;

// Ordinal lookup tables for switches over WarningLevel and ScreenAction.
public final class WarningStateSwitchMaps {
    public static final int[] $SwitchMap$app$core$WarningLevel = new int[WarningLevel.values().length];
    public static final int[] $SwitchMap$app$core$ScreenAction;

    static {
        $SwitchMap$app$core$WarningLevel[WarningLevel.WARNING_RED.ordinal()] = 1;
        $SwitchMap$app$core$WarningLevel[WarningLevel.WARNING_YELLOW.ordinal()] = 2;
        $SwitchMap$app$core$WarningLevel[WarningLevel.PROTECTED.ordinal()] = 3;
        $SwitchMap$app$core$WarningLevel[WarningLevel.EMPTY.ordinal()] = 4;
        // Only VIEW_INFECTION_DETAILS, VIEW_VPN_STATUS and VIEW_SUBSCRIPTION get cases 1 to 3.
        // NONE, ANIMATE and VIEW_PERMISSIONS keep 0 and fall to a switch's default branch.
        $SwitchMap$app$core$ScreenAction = new int[ScreenAction.values().length];
        $SwitchMap$app$core$ScreenAction[ScreenAction.VIEW_INFECTION_DETAILS.ordinal()] = 1;
        $SwitchMap$app$core$ScreenAction[ScreenAction.VIEW_VPN_STATUS.ordinal()] = 2;
        $SwitchMap$app$core$ScreenAction[ScreenAction.VIEW_SUBSCRIPTION.ordinal()] = 3;
    }
}
