package app.core;

/**
 * Lazy factory for the fragment's ProtectedModeViewModel. It is resolved for the given owner, and
 * actionAux and initializer are forwarded. The fragment passes null for both.
 */
public final class ViewModelInitializer extends LambdaBase implements Function0 {
   private LifecycleOwner owner;
   private Hooks.ActionAux actionAux;
   private Function0 initializer;

   @Override
   public final Object invoke() {
      LifecycleOwner owner = this.owner;
      Hooks.ActionAux actionAux = this.actionAux;
      Function0 initializer = this.initializer;
      return androidx.appcompat.R.If.RemoteActionCompatParcelizer(owner, Reflection.getOrCreateKotlinClass(ProtectedModeViewModel.class), actionAux, initializer);
   }

   public ViewModelInitializer(LifecycleOwner owner, Hooks.ActionAux actionAux, Function0 initializer) {
      super(0);
      this.owner = owner;
      this.actionAux = actionAux;
      this.initializer = initializer;
   }
}
