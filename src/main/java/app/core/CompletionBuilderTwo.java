/*
 * Creates a new GetCcrAccessTokenUseCase per invocation from the SettingsController resolved in
 * the calling Scope. Koin supplies that Scope and the definition parameters.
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

final class CompletionBuilderTwo extends Lambda implements Function2 {
   public static final CompletionBuilderTwo INSTANCE = new CompletionBuilderTwo();

   @Override
   public final Object invoke(Object receiverArg, Object paramsArg) {
      Scope $receiver = (Scope)receiverArg;
      DefinitionParameters it = (DefinitionParameters)paramsArg;
      Intrinsics.checkNotNullParameter($receiver, "$receiver");
      Intrinsics.checkNotNullParameter(it, "it");
      // The default SettingsController binding is used: no qualifier narrows the lookup and no
      // parameters are forwarded to it.
      return new app.core.GetCcrAccessTokenUseCase((SettingsController)$receiver.get(Reflection.getOrCreateKotlinClass(SettingsController.class), (Qualifier)null, (Function0)null));
   }

   /**
    * Arity 2 tells the Kotlin Lambda base how many arguments invoke takes.
    */
   CompletionBuilderTwo() {
      super(2);
   }
}
