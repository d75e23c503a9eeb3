/*
 * Creates a fresh ToggleDeviceAdminAction per invocation, wired to the FinderController2 that the
 * calling Scope resolves. ConfigSpecProvider binds INSTANCE as the factory for that type.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class IconBuilderFive extends Lambda implements Function2 {
   public static final IconBuilderFive INSTANCE = new IconBuilderFive();

   @Override
   public final Object invoke(Object receiverArg, Object paramsArg) {
      Scope $receiver = (Scope)receiverArg;
      DefinitionParameters it = (DefinitionParameters)paramsArg;
      // Both checks throw on null before any lookup, so a bad call resolves no dependency.
      Intrinsics.checkNotNullParameter($receiver, "$receiver");
      Intrinsics.checkNotNullParameter(it, "it");
      return new app.core.ToggleDeviceAdminAction((FinderController2)$receiver.get(Reflection.getOrCreateKotlinClass(FinderController2.class), (Qualifier)null, (Function0)null));
   }

   IconBuilderFive() {
      super(2);
   }
}
