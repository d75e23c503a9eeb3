/*
 * Maps each UserType ordinal to a fixed case number: USER to 1, SUB_USER to 2 and UNKNOWN to 3.
 * Slots for any other constants stay 0.
 */
package app.core;

// Ordinal lookup table for switching over AccountType values
public final class AccountTypeSwitchMap {
    public static final int[] $SwitchMap$app$core$AccountType = new int[UserType.values().length];

    static {
        $SwitchMap$app$core$AccountType[UserType.USER.ordinal()] = 1;
        $SwitchMap$app$core$AccountType[UserType.SUB_USER.ordinal()] = 2;
        $SwitchMap$app$core$AccountType[UserType.UNKNOWN.ordinal()] = 3;
    }
}
