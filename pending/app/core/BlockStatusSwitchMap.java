/*
 * Maps each BlockStatus ordinal to a case number: 1 for ALWAYS_BLOCKED, 2 for TIME_LIMIT_EXCEEDED,
 * and 0 for any other status.
 */
package app.core;

public final class BlockStatusSwitchMap {
    public static final int[] $SwitchMap$app$core$BlockStatus = new int[BlockStatus.values().length];

    static {
        $SwitchMap$app$core$BlockStatus[BlockStatus.ALWAYS_BLOCKED.ordinal()] = 1;
        $SwitchMap$app$core$BlockStatus[BlockStatus.TIME_LIMIT_EXCEEDED.ordinal()] = 2;
    }
}
