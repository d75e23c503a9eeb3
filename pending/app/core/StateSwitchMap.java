package app.core;

public final class StateSwitchMap {
   public static final int[] $SwitchMap$app$core$AntivirusStatus$Stage = new int[AntivirusStatus.Stage.values().length];

   static {
      $SwitchMap$app$core$AntivirusStatus$Stage[AntivirusStatus.Stage.WAIT_INIT.ordinal()] = 1;
      $SwitchMap$app$core$AntivirusStatus$Stage[AntivirusStatus.Stage.INIT_READY.ordinal()] = 2;
      $SwitchMap$app$core$AntivirusStatus$Stage[AntivirusStatus.Stage.LOADING.ordinal()] = 3;
      $SwitchMap$app$core$AntivirusStatus$Stage[AntivirusStatus.Stage.ACTIVE.ordinal()] = 4;
      $SwitchMap$app$core$AntivirusStatus$Stage[AntivirusStatus.Stage.ERROR.ordinal()] = 5;
   }
}
