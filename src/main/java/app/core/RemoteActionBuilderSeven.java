/*
 * Returns a new GetFinderLocatePermissionUseCase on each call, built from the
 * PermissionRepository2 resolved in the calling Scope. ConfigSpecProvider registers INSTANCE as
 * that type's factory definition.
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

final class RemoteActionBuilderSeven extends Lambda implements Function2 {
   public static final RemoteActionBuilderSeven INSTANCE = new RemoteActionBuilderSeven();

   @Override
   public final Object invoke(Object receiverArg, Object paramsArg) {
      Scope $receiver = (Scope)receiverArg;
      DefinitionParameters it = (DefinitionParameters)paramsArg;
      Intrinsics.checkNotNullParameter($receiver, "$receiver");
      Intrinsics.checkNotNullParameter(it, "it");
      // PermissionRepository2 is looked up by its default binding, with no qualifier and no
      // parameters, so it must be declared in a module visible to this scope.
      return new app.core.GetFinderLocatePermissionUseCase((PermissionRepository2)$receiver.get(Reflection.getOrCreateKotlinClass(PermissionRepository2.class), (Qualifier)null, (Function0)null));
   }

   RemoteActionBuilderSeven() {
      super(2);
   }
}
