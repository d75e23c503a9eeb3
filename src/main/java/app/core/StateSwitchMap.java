/*
 * Lookup from ContentLoader.LoadState ordinals to switch case numbers 1 to 5 for WAIT_INIT,
 * INIT_READY, LOADING, ACTIVE and ERROR; any other state stays 0.
 */
package app.core;

public final class StateSwitchMap {
   /**
    * Sized from values().length when the class loads, so every ordinal the enum declares is a
    * valid index.
    */
   public static final int[] $SwitchMap$app$core$AntivirusStatus$Stage = new int[ContentLoader.LoadState.values().length];

   static {
      $SwitchMap$app$core$AntivirusStatus$Stage[ContentLoader.LoadState.WAIT_INIT.ordinal()] = 1;
      $SwitchMap$app$core$AntivirusStatus$Stage[ContentLoader.LoadState.INIT_READY.ordinal()] = 2;
      $SwitchMap$app$core$AntivirusStatus$Stage[ContentLoader.LoadState.LOADING.ordinal()] = 3;
      $SwitchMap$app$core$AntivirusStatus$Stage[ContentLoader.LoadState.ACTIVE.ordinal()] = 4;
      $SwitchMap$app$core$AntivirusStatus$Stage[ContentLoader.LoadState.ERROR.ordinal()] = 5;
   }
}
