/*
 * Builds a new ResponseBodyReader per call around the SettingsController resolved from the calling
 * Scope, for use as a Koin definition lambda.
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

final class CompletionBuilderOne extends Lambda implements Function2 {
   /**
    * This is a shared stateless instance, and reusing it avoids allocating a lambda per
    * registration.
    */
   public static final CompletionBuilderOne INSTANCE = new CompletionBuilderOne();

   @Override
   public final Object invoke(Object receiverArg, Object paramsArg) {
      Scope $receiver = (Scope)receiverArg;
      DefinitionParameters it = (DefinitionParameters)paramsArg;
      // A null scope or parameters object makes these checks throw before the SettingsController
      // lookup happens.
      Intrinsics.checkNotNullParameter($receiver, "$receiver");
      Intrinsics.checkNotNullParameter(it, "it");
      return new app.core.ResponseBodyReader((SettingsController)$receiver.get(Reflection.getOrCreateKotlinClass(SettingsController.class), (Qualifier)null, (Function0)null));
   }

   CompletionBuilderOne() {
      super(2);
   }
}
