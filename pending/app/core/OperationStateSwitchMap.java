package app.core;

public final class OperationStateSwitchMap {
   public static final int[] $SwitchMap$app$core$Operation$State = new int[Operation.State.values().length];

   static {
      $SwitchMap$app$core$Operation$State[Operation.State.IN_PROGRESS.ordinal()] = 1;
      $SwitchMap$app$core$Operation$State[Operation.State.COMPLETED.ordinal()] = 2;
   }
}
