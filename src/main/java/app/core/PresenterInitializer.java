/*
 * A zero-argument function that, on each invoke, looks up a TelemetryReporter in the Koin
 * container reached from the stored ComponentCallbacks owner, passing the qualifier and parameter
 * supplier, either of which may be null. SettingsFragment wraps it in a Lazy so the lookup runs
 * once, on first use.
 */
package app.core;

import android.content.ComponentCallbacks;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Reflection;

public final class PresenterInitializer extends Lambda implements Function0 {
   private ComponentCallbacks callbacks;
   private Qualifier actionAux;
   private Function0 initializer;

   @Override
   public final Object invoke() {
      ComponentCallbacks owner = this.callbacks;
      Qualifier qualifier = this.actionAux;
      Function0 parameters = this.initializer;
      return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(owner).get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), qualifier, parameters);
   }

   public PresenterInitializer(ComponentCallbacks callbacks, Qualifier actionAux, Function0 initializer) {
      super(0);
      this.callbacks = callbacks;
      this.actionAux = actionAux;
      this.initializer = initializer;
   }
}
