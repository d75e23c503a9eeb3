/*
 * Lazy initializer that asks Koin for a HuaweiInstructionsProvider view model tied to the stored
 * LifecycleOwner, passing the stored qualifier and parameters function. Nothing is resolved until
 * invoke is called.
 */
package app.core;

import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Reflection;

public final class ViewModelLazyInitializer extends Lambda implements Function0 {
   private LifecycleOwner owner;
   private Qualifier actionAux;
   private Function0 initializer;

   @Override
   public final Object invoke() {
      LifecycleOwner owner = this.owner;
      Qualifier actionAux = this.actionAux;
      Function0 initializer = this.initializer;
      // Koin resolves the view model through the owner's ViewModelStore, so repeated calls for the
      // same owner give back the same instance.
      return org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(HuaweiInstructionsProvider.class), actionAux, initializer);
   }

   public ViewModelLazyInitializer(LifecycleOwner owner, Qualifier actionAux, Function0 initializer) {
      super(0);
      this.owner = owner;
      this.actionAux = actionAux;
      this.initializer = initializer;
   }
}
