/*
 * Builds a new FinderAlarmController each time Koin invokes it, using the FinderController2
 * resolved from the calling Scope. ConfigSpecProvider registers INSTANCE as that type's factory.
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

final class IconActionBuilder extends Lambda implements Function2 {
   public static final IconActionBuilder INSTANCE = new IconActionBuilder();

   @Override
   public final Object invoke(Object receiverArg, Object paramsArg) {
      Scope $receiver = (Scope)receiverArg;
      DefinitionParameters it = (DefinitionParameters)paramsArg;
      Intrinsics.checkNotNullParameter($receiver, "$receiver");
      Intrinsics.checkNotNullParameter(it, "it");
      // The lookup names no qualifier and passes no parameter supplier, so the default
      // FinderController2 binding is used.
      return new app.core.FinderAlarmController((FinderController2)$receiver.get(Reflection.getOrCreateKotlinClass(FinderController2.class), (Qualifier)null, (Function0)null));
   }

   IconActionBuilder() {
      super(2);
   }
}
