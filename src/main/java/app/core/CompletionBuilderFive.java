/*
 * Builds a new LoginResponseProcessor each time Koin invokes it. It resolves fifteen collaborators
 * from the calling Scope and passes them straight to the constructor. The collaborators cover
 * settings, service state, telemetry, privacy, install data, group and sync controllers, device,
 * timing and schedule state, permissions and config, so building one processor draws on a wide
 * part of the dependency graph.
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

final class CompletionBuilderFive extends Lambda implements Function2 {
   public static final CompletionBuilderFive INSTANCE = new CompletionBuilderFive();

   @Override
   public final Object invoke(Object receiverArg, Object paramsArg) {
      Scope $receiver = (Scope)receiverArg;
      DefinitionParameters it = (DefinitionParameters)paramsArg;
      // Both null checks run before any lookup, so a null scope or parameters object fails without
      // resolving anything.
      Intrinsics.checkNotNullParameter($receiver, "$receiver");
      Intrinsics.checkNotNullParameter(it, "it");
      // Arguments evaluate left to right, so the lookups run in order from ServiceStateSource
      // through ConfigSource, each by its default binding with no parameters. If one lookup
      // throws, the earlier ones have already run and no processor is created. Each cast must
      // match the constructor's parameter at the same position, so reordering the lookups means
      // reordering the parameters too.
      return new app.core.LoginResponseProcessor((ServiceStateSource)$receiver.get(Reflection.getOrCreateKotlinClass(ServiceStateSource.class), (Qualifier)null, (Function0)null), (SettingsController)$receiver.get(Reflection.getOrCreateKotlinClass(SettingsController.class), (Qualifier)null, (Function0)null), (SettingsStore2)$receiver.get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), (Qualifier)null, (Function0)null), (TelemetryReporter)$receiver.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), (Qualifier)null, (Function0)null), (PrivacyRepository)$receiver.get(Reflection.getOrCreateKotlinClass(PrivacyRepository.class), (Qualifier)null, (Function0)null), (AppInstallStore)$receiver.get(Reflection.getOrCreateKotlinClass(AppInstallStore.class), (Qualifier)null, (Function0)null), (FreaGroupController)$receiver.get(Reflection.getOrCreateKotlinClass(FreaGroupController.class), (Qualifier)null, (Function0)null), (CosmosSyncController)$receiver.get(Reflection.getOrCreateKotlinClass(CosmosSyncController.class), (Qualifier)null, (Function0)null), (DeviceState)$receiver.get(Reflection.getOrCreateKotlinClass(DeviceState.class), (Qualifier)null, (Function0)null), (TimedFeatureState)$receiver.get(Reflection.getOrCreateKotlinClass(TimedFeatureState.class), (Qualifier)null, (Function0)null), (LegacyFlagUseCase)$receiver.get(Reflection.getOrCreateKotlinClass(LegacyFlagUseCase.class), (Qualifier)null, (Function0)null), (DeviceAdminPermissionAction)$receiver.get(Reflection.getOrCreateKotlinClass(DeviceAdminPermissionAction.class), (Qualifier)null, (Function0)null), (ScheduleStatus)$receiver.get(Reflection.getOrCreateKotlinClass(ScheduleStatus.class), (Qualifier)null, (Function0)null), (PermissionListener)$receiver.get(Reflection.getOrCreateKotlinClass(PermissionListener.class), (Qualifier)null, (Function0)null), (ConfigSource)$receiver.get(Reflection.getOrCreateKotlinClass(ConfigSource.class), (Qualifier)null, (Function0)null));
   }

   CompletionBuilderFive() {
      super(2);
   }
}
