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
 * Factory for DeviceState. It returns a new instance per call, built from two dependencies both
 * resolved through the same receiver.
 */
final class CompletionBuilderThree extends Lambda implements Function2 {
   public static final CompletionBuilderThree INSTANCE = new CompletionBuilderThree();

   @Override
   public final Object invoke(Object receiverArg, Object paramsArg) {
      Scope $receiver = (Scope)receiverArg;
      DefinitionParameters it = (DefinitionParameters)paramsArg;
      Intrinsics.checkNotNullParameter($receiver, "$receiver");
      Intrinsics.checkNotNullParameter(it, "it");
      // Dependencies are resolved in this order, then passed in constructor order
      SettingsStore2 settingsStore = (SettingsStore2)$receiver.get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), (Qualifier)null, (Function0)null);
      // An exception from any of these resolves aborts the call before construction.
      BooleanFlagAction booleanFlagAction = (BooleanFlagAction)$receiver.get(Reflection.getOrCreateKotlinClass(BooleanFlagAction.class), (Qualifier)null, (Function0)null);
      return new app.core.DeviceState(settingsStore, booleanFlagAction);
   }

   CompletionBuilderThree() {
      super(2);
   }
}
