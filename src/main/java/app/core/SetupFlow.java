/*
 * Holds the setup step enum and a name/value pair type.
 */
package app.core;

public final class SetupFlow {
   public enum SetupStep {
      INIT_READY,
      START_ACTIVATION,
      FINISH_UI,
      START_WELCOME_FINISH_UI,
      START_DIGIPARENTING_ACTIVATION_FINISH_UI,
      LOADING_PAGE,
      SHOW_PAGE,
      ERROR,
      PROVISIONING_ERROR;

      /**
       * Lists all nine constants in declaration order, the same order as values().
       */
      private static final SetupFlow.SetupStep[] steps = {INIT_READY, START_ACTIVATION, FINISH_UI, START_WELCOME_FINISH_UI, START_DIGIPARENTING_ACTIVATION_FINISH_UI, LOADING_PAGE, SHOW_PAGE, ERROR, PROVISIONING_ERROR};
   }

   /**
    * An inner class, not static, so it can only be built through a SetupFlow instance.
    */
   public final class NameValue {
      String name;
      String value;

      NameValue(String name, String value) {
         this.name = name;
         this.value = value;
      }
   }
}
