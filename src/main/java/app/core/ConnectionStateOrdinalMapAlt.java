/*
 * Same ordinal-to-case table as ConnectionStateOrdinalMap: CONNECTING 1, CONNECTED 2, NO_NETWORK
 * 3, every other ConnectionState ordinal left at 0.
 */
package app.core;

public final class ConnectionStateOrdinalMapAlt {
    /**
     * One slot per enum constant; only three slots are filled, so a switch on this table sends
     * other states to its default branch.
     */
    public static final int[] $SwitchMap$app$core$ConnectionState = new int[ConnectionState.values().length];

    static {
        $SwitchMap$app$core$ConnectionState[ConnectionState.CONNECTING.ordinal()] = 1;
        $SwitchMap$app$core$ConnectionState[ConnectionState.CONNECTED.ordinal()] = 2;
        $SwitchMap$app$core$ConnectionState[ConnectionState.NO_NETWORK.ordinal()] = 3;
    }
}
