package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;

/**
 * Factory that returns a new Configuration2 on every call, built on the FinderController2 resolved
 * from the receiver.
 */
final class CustomResultActionBuilder extends Lambda implements Function2 {
   public static final CustomResultActionBuilder INSTANCE = new CustomResultActionBuilder();

   @Override
   public final Object invoke(Object receiverArg, Object paramsArg) {
      Scope $receiver = (Scope)receiverArg;
      app.core.HuaweiInstructionsProvider.NoOpRunnable it = (app.core.HuaweiInstructionsProvider.NoOpRunnable)paramsArg;
      Intrinsics.checkParameter($receiver, "$receiver");
      Intrinsics.checkParameter(it, "it");
      // Nothing is cached here, so callers always get distinct instances.
      return new app.core.Configuration2((FinderController2)$receiver.resolve(Reflection.getOrCreateKotlinClass(FinderController2.class), (Hooks.ActionAux)null, (Function0)null));
   }

   CustomResultActionBuilder() {
      super(2);
   }
}
