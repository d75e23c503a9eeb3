/*
 * Supplies the factory that ConfigSpecProvider registers for ObserveAlarmOngoingUseCase. Koin
 * invokes it with the requesting Scope and the definition parameters, and each call resolves the
 * controller again.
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

/**
 * Factory that returns a new ObserveAlarmOngoingUseCase on every call, built on the FinderController2 resolved
 * from the receiver.
 */
final class CustomResultActionBuilder extends Lambda implements Function2 {
   /**
    * This single shared instance is handed to the module; the lambda holds no state, so one object
    * serves every request.
    */
   public static final CustomResultActionBuilder INSTANCE = new CustomResultActionBuilder();

   @Override
   public final Object invoke(Object receiverArg, Object paramsArg) {
      Scope $receiver = (Scope)receiverArg;
      DefinitionParameters it = (DefinitionParameters)paramsArg;
      Intrinsics.checkNotNullParameter($receiver, "$receiver");
      Intrinsics.checkNotNullParameter(it, "it");
      return new app.core.ObserveAlarmOngoingUseCase((FinderController2)$receiver.get(Reflection.getOrCreateKotlinClass(FinderController2.class), (Qualifier)null, (Function0)null));
   }

   CustomResultActionBuilder() {
      // Arity 2 tells the Kotlin Lambda base that invoke takes two arguments.
      super(2);
   }
}
