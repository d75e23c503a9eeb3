package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;

/**
 * This factory depends on PermissionRepository2, where its neighbours depend on FinderController2.
 */
final class RemoteActionBuilderSeven extends Lambda implements Function2 {
   public static final RemoteActionBuilderSeven INSTANCE = new RemoteActionBuilderSeven();

   @Override
   public final Object invoke(Object receiverArg, Object paramsArg) {
      ScopeReceiver $receiver = (ScopeReceiver)receiverArg;
      app.core.DefinitionParameters it = (app.core.DefinitionParameters)paramsArg;
      Intrinsics.checkParameter($receiver, "$receiver");
      Intrinsics.checkParameter(it, "it");
      // Each call creates a new GetFinderLocatePermissionUseCase, and exceptions from resolve
      // propagate.
      return new app.core.GetFinderLocatePermissionUseCase((PermissionRepository2)$receiver.resolve(Reflection.classOf(PermissionRepository2.class), (Hooks.ActionAux)null, (Function0)null));
   }

   RemoteActionBuilderSeven() {
      super(2);
   }
}
