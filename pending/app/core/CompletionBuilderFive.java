package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;

/**
 * Factory for LoginResponseProcessor, which takes fifteen dependencies resolved from the same
 * receiver on every call. TimedFeatureState is also a DeviceState dependency in
 * CompletionBuilderThree.
 */
final class CompletionBuilderFive extends Lambda implements Function2 {
   public static final CompletionBuilderFive INSTANCE = new CompletionBuilderFive();

   @Override
   public final Object invoke(Object receiverArg, Object paramsArg) {
      Scope $receiver = (Scope)receiverArg;
      app.core.HuaweiInstructionsProvider.NoOpRunnable it = (app.core.HuaweiInstructionsProvider.NoOpRunnable)paramsArg;
      Intrinsics.checkParameter($receiver, "$receiver");
      Intrinsics.checkParameter(it, "it");
      // Java evaluates arguments left to right, so resolution follows constructor order, from
      // ServiceStateSource first to ConfigSource last. A failure part-way leaves the later ones
      // unresolved and builds nothing.
      return new app.core.LoginResponseProcessor((ServiceStateSource)$receiver.resolve(Reflection.getOrCreateKotlinClass(ServiceStateSource.class), (Hooks.ActionAux)null, (Function0)null), (SettingsController)$receiver.resolve(Reflection.getOrCreateKotlinClass(SettingsController.class), (Hooks.ActionAux)null, (Function0)null), (SettingsStore2)$receiver.resolve(Reflection.classOf(SettingsStore2.class), (Hooks.ActionAux)null, (Function0)null), (TelemetryReporter)$receiver.resolve(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), (Hooks.ActionAux)null, (Function0)null), (UsageTracker)$receiver.resolve(Reflection.classOf(UsageTracker.class), (Hooks.ActionAux)null, (Function0)null), (AppInstallStore)$receiver.resolve(Reflection.getOrCreateKotlinClass(AppInstallStore.class), (Hooks.ActionAux)null, (Function0)null), (FreaGroupController)$receiver.resolve(Reflection.getOrCreateKotlinClass(FreaGroupController.class), (Hooks.ActionAux)null, (Function0)null), (CosmosSyncController)$receiver.resolve(Reflection.getOrCreateKotlinClass(CosmosSyncController.class), (Hooks.ActionAux)null, (Function0)null), (DeviceState)$receiver.resolve(Reflection.classOf(DeviceState.class), (Hooks.ActionAux)null, (Function0)null), (TimedFeatureState)$receiver.resolve(Reflection.getOrCreateKotlinClass(TimedFeatureState.class), (Hooks.ActionAux)null, (Function0)null), (LegacyFlagUseCase)$receiver.resolve(Reflection.getOrCreateKotlinClass(LegacyFlagUseCase.class), (Hooks.ActionAux)null, (Function0)null), (DeviceAdminPermissionAction)$receiver.resolve(Reflection.classOf(DeviceAdminPermissionAction.class), (Hooks.ActionAux)null, (Function0)null), (ScheduleStatus)$receiver.resolve(Reflection.getOrCreateKotlinClass(ScheduleStatus.class), (Hooks.ActionAux)null, (Function0)null), (PermissionListener)$receiver.resolve(Reflection.getOrCreateKotlinClass(PermissionListener.class), (Hooks.ActionAux)null, (Function0)null), (ConfigSource)$receiver.resolve(Reflection.classOf(ConfigSource.class), (Hooks.ActionAux)null, (Function0)null));
   }

   CompletionBuilderFive() {
      super(2);
   }
}
