/*
 * Returns a fresh ToggleAction for each invocation, built on the SettingsController that the
 * calling Scope resolves, for use as a Koin definition lambda.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

final class CompletionBuilderSix extends Lambda implements Function2 {
   public static final CompletionBuilderSix INSTANCE = new CompletionBuilderSix();

   @Override
   public final Object invoke(Object receiverArg, Object paramsArg) {
      // Koin hands over the Scope and the definition parameters as plain objects, so they are cast
      // before use.
      Scope $receiver = (Scope)receiverArg;
      DefinitionParameters it = (DefinitionParameters)paramsArg;
      Intrinsics.checkNotNullParameter($receiver, "$receiver");
      Intrinsics.checkNotNullParameter(it, "it");
      return new app.core.ToggleAction((SettingsController)$receiver.get(Reflection.getOrCreateKotlinClass(SettingsController.class), (Qualifier)null, (Function0)null));
   }

   /**
    * Arity 2 matches invoke's two arguments, the scope and the parameters.
    */
   CompletionBuilderSix() {
      super(2);
   }
}
