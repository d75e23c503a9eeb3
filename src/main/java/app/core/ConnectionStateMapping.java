/*
 * Two lookup tables indexed by ConnectionState ordinal, filled once in the static block: the first
 * maps CONNECTED to 1 and NO_NETWORK to 2, and the second maps CONNECTED, CONNECTING and
 * NO_NETWORK to 1, 2 and 3; unlisted constants stay 0.
 */
package app.core;

public final class ConnectionStateMapping {
   public static final int[] $EnumSwitchMapping$0 = new int[ConnectionState.values().length];
   public static final int[] $SwitchMap$app$core$ConnectionState;

   public ConnectionStateMapping() {
   }

   static {
      $EnumSwitchMapping$0[ConnectionState.CONNECTED.ordinal()] = 1;
      $EnumSwitchMapping$0[ConnectionState.NO_NETWORK.ordinal()] = 2;
      $SwitchMap$app$core$ConnectionState = new int[ConnectionState.values().length];
      $SwitchMap$app$core$ConnectionState[ConnectionState.CONNECTED.ordinal()] = 1;
      $SwitchMap$app$core$ConnectionState[ConnectionState.CONNECTING.ordinal()] = 2;
      $SwitchMap$app$core$ConnectionState[ConnectionState.NO_NETWORK.ordinal()] = 3;
   }
}
