package app.core;

import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

/**
 * Lazy factory for the fragment's ProtectedModeViewModel. It is resolved for the given owner, and
 * actionAux and initializer are forwarded. The fragment passes null for both.
 */
public final class ProtectedModeViewModelInitializer extends Lambda implements Function0 {
   private LifecycleOwner owner;
   private Qualifier actionAux;
   private Function0 initializer;

   @Override
   public final Object invoke() {
      LifecycleOwner owner = this.owner;
      Qualifier actionAux = this.actionAux;
      Function0 initializer = this.initializer;
      return org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(ProtectedModeViewModel.class), actionAux, initializer);
   }

   public ProtectedModeViewModelInitializer(LifecycleOwner owner, Qualifier actionAux, Function0 initializer) {
      super(0);
      this.owner = owner;
      this.actionAux = actionAux;
      this.initializer = initializer;
   }
}
