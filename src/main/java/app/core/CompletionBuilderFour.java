/*
 * Creates a new GetCcrUuidUseCase on every invocation and gives it the SettingsController that the
 * calling Scope resolves. Koin calls invoke with that Scope and the definition parameters.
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

final class CompletionBuilderFour extends Lambda implements Function2 {
   public static final CompletionBuilderFour INSTANCE = new CompletionBuilderFour();

   @Override
   public final Object invoke(Object receiverArg, Object paramsArg) {
      Scope $receiver = (Scope)receiverArg;
      DefinitionParameters it = (DefinitionParameters)paramsArg;
      Intrinsics.checkNotNullParameter($receiver, "$receiver");
      Intrinsics.checkNotNullParameter(it, "it");
      // The SettingsController comes from its default, unqualified binding, looked up with no
      // parameter supplier.
      return new app.core.GetCcrUuidUseCase((SettingsController)$receiver.get(Reflection.getOrCreateKotlinClass(SettingsController.class), (Qualifier)null, (Function0)null));
   }

   /**
    * Arity 2 tells the Kotlin Lambda base how many arguments invoke takes.
    */
   CompletionBuilderFour() {
      super(2);
   }
}
