package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;

/**
 * Factory for ToggleDeviceAdminAction; each call creates one new action wrapping the resolved
 * FinderController2.
 */
final class IconBuilderFive extends Lambda implements Function2 {
   public static final IconBuilderFive INSTANCE = new IconBuilderFive();

   @Override
   public final Object invoke(Object receiverArg, Object paramsArg) {
      ScopeReceiver $receiver = (ScopeReceiver)receiverArg;
      // The parameter is cast and null-checked but otherwise ignored.
      app.core.DefinitionParameters it = (app.core.DefinitionParameters)paramsArg;
      Intrinsics.checkParameter($receiver, "$receiver");
      Intrinsics.checkParameter(it, "it");
      return new app.core.ToggleDeviceAdminAction((FinderController2)$receiver.resolve(Reflection.classOf(FinderController2.class), (Hooks.ActionAux)null, (Function0)null));
   }

   IconBuilderFive() {
      super(2);
   }
}
