package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;

/**
 * Factory for FinderAlarmController. Each call creates one new instance around the resolved
 * FinderController2.
 */
final class IconActionBuilder extends Lambda implements Function2 {
   public static final IconActionBuilder INSTANCE = new IconActionBuilder();

   @Override
   public final Object invoke(Object receiverArg, Object paramsArg) {
      ScopeReceiver $receiver = (ScopeReceiver)receiverArg;
      app.core.DefinitionParameters it = (app.core.DefinitionParameters)paramsArg;
      // Both arguments must be non-null, and these checks run before anything is resolved.
      Intrinsics.checkParameter($receiver, "$receiver");
      Intrinsics.checkParameter(it, "it");
      return new app.core.FinderAlarmController((FinderController2)$receiver.resolve(Reflection.classOf(FinderController2.class), (Hooks.ActionAux)null, (Function0)null));
   }

   IconActionBuilder() {
      super(2);
   }
}
