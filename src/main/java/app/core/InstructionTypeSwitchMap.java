/*
 * Lookup table from each InstructionType ordinal to a switch case number: 1 for
 * ULTRA_POWER_INTRODUCTION, 2 for ULTRA_POWER_FOLLOW_UP, and 0 for every other constant.
 */
package app.core;

public final class InstructionTypeSwitchMap {
    public static final int[] $SwitchMap$app$core$UltraPowerDialog$Config$Type = new int[HuaweiInstructionsProvider.NoOpRunnable.InstructionType.values().length];

    static {
        $SwitchMap$app$core$UltraPowerDialog$Config$Type[HuaweiInstructionsProvider.NoOpRunnable.InstructionType.ULTRA_POWER_INTRODUCTION.ordinal()] = 1;
        $SwitchMap$app$core$UltraPowerDialog$Config$Type[HuaweiInstructionsProvider.NoOpRunnable.InstructionType.ULTRA_POWER_FOLLOW_UP.ordinal()] = 2;
    }
}
