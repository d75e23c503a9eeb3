/*
 * Lookup from DeleteOperationData.OperationState ordinals to switch case numbers: IN_PROGRESS
 * gives 1, COMPLETED gives 2, and every other state 0.
 */
package app.core;

public final class OperationStateSwitchMap {
   public static final int[] $SwitchMap$app$core$Operation$State = new int[DeleteOperationData.OperationState.values().length];

   static {
      $SwitchMap$app$core$Operation$State[DeleteOperationData.OperationState.IN_PROGRESS.ordinal()] = 1;
      $SwitchMap$app$core$Operation$State[DeleteOperationData.OperationState.COMPLETED.ordinal()] = 2;
   }
}
