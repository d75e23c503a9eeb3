/*
 * Lazy initializer that resolves a TelemetryReporter from Koin's root scope, reached through the
 * component's callbacks, using the stored qualifier and parameters function.
 * ProtectedModeInstructionsFragment builds it with both set to null, which asks Koin for the
 * default unqualified definition.
 */
package app.core;

import android.content.ComponentCallbacks;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Reflection;

public final class TrackingInitializer extends Lambda implements Function0 {
   private ComponentCallbacks callbacks;
   private Qualifier actionAux;
   private Function0 initializer;

   @Override
   public final Object invoke() {
      ComponentCallbacks callbacks = this.callbacks;
      Qualifier actionAux = this.actionAux;
      Function0 initializer = this.initializer;
      // Koin throws if no matching TelemetryReporter definition is registered.
      return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), actionAux, initializer);
   }

   public TrackingInitializer(ComponentCallbacks callbacks, Qualifier actionAux, Function0 initializer) {
      super(0);
      this.callbacks = callbacks;
      this.actionAux = actionAux;
      this.initializer = initializer;
   }
}
