package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a new ResponseBodyReader on each call from the SettingsController resolved through the
 * receiver.
 */
final class CompletionBuilderOne extends Lambda implements Function2 {
   public static final CompletionBuilderOne INSTANCE = new CompletionBuilderOne();

   @Override
   public final Object invoke(Object receiverArg, Object paramsArg) {
      Scope $receiver = (Scope)receiverArg;
      // Any other parameter type fails this cast.
      app.core.HuaweiInstructionsProvider.NoOpRunnable it = (app.core.HuaweiInstructionsProvider.NoOpRunnable)paramsArg;
      Intrinsics.checkParameter($receiver, "$receiver");
      Intrinsics.checkParameter(it, "it");
      return new app.core.ResponseBodyReader((SettingsController)$receiver.resolve(Reflection.getOrCreateKotlinClass(SettingsController.class), (Hooks.ActionAux)null, (Function0)null));
   }

   CompletionBuilderOne() {
      super(2);
   }
}
