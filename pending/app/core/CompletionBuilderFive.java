package app.core;

/**
 * Factory for LoginResponseProcessor, which takes fifteen dependencies resolved from the same
 * receiver on every call. TimedFeatureState is also a DeviceState dependency in
 * CompletionBuilderThree.
 */
final class CompletionBuilderFive extends Lambda implements Function2 {
   public static final CompletionBuilderFive INSTANCE = new CompletionBuilderFive();

   @Override
   public final Object invoke(Object receiverArg, Object paramsArg) {
      ScopeReceiver $receiver = (ScopeReceiver)receiverArg;
      app.core.HuaweiInstructionsProvider.NoOpRunnable it = (app.core.HuaweiInstructionsProvider.NoOpRunnable)paramsArg;
      Intrinsics.checkParameter($receiver, "$receiver");
      Intrinsics.checkParameter(it, "it");
      // Java evaluates arguments left to right, so resolution follows constructor order, from
      // ServiceStateSource first to ConfigSource last. A failure part-way leaves the later ones
      // unresolved and builds nothing.
      return new app.core.LoginResponseProcessor((ServiceStateSource)$receiver.resolve(Reflection.classOf(ServiceStateSource.class), (Hooks.ActionAux)null, (Function0)null), (SettingsController)$receiver.resolve(Reflection.classOf(SettingsController.class), (Hooks.ActionAux)null, (Function0)null), (SettingsStore2)$receiver.resolve(Reflection.classOf(SettingsStore2.class), (Hooks.ActionAux)null, (Function0)null), (TelemetryReporter)$receiver.resolve(Reflection.classOf(TelemetryReporter.class), (Hooks.ActionAux)null, (Function0)null), (UsageTracker)$receiver.resolve(Reflection.classOf(UsageTracker.class), (Hooks.ActionAux)null, (Function0)null), (AppInstallStore)$receiver.resolve(Reflection.classOf(AppInstallStore.class), (Hooks.ActionAux)null, (Function0)null), (FreaGroupController)$receiver.resolve(Reflection.classOf(FreaGroupController.class), (Hooks.ActionAux)null, (Function0)null), (CosmosSyncController)$receiver.resolve(Reflection.classOf(CosmosSyncController.class), (Hooks.ActionAux)null, (Function0)null), (DeviceState)$receiver.resolve(Reflection.classOf(DeviceState.class), (Hooks.ActionAux)null, (Function0)null), (TimedFeatureState)$receiver.resolve(Reflection.classOf(TimedFeatureState.class), (Hooks.ActionAux)null, (Function0)null), (LegacyFlagUseCase)$receiver.resolve(Reflection.classOf(LegacyFlagUseCase.class), (Hooks.ActionAux)null, (Function0)null), (DeviceAdminPermissionAction)$receiver.resolve(Reflection.classOf(DeviceAdminPermissionAction.class), (Hooks.ActionAux)null, (Function0)null), (ScheduleStatus)$receiver.resolve(Reflection.classOf(ScheduleStatus.class), (Hooks.ActionAux)null, (Function0)null), (PermissionListener)$receiver.resolve(Reflection.classOf(PermissionListener.class), (Hooks.ActionAux)null, (Function0)null), (ConfigSource)$receiver.resolve(Reflection.classOf(ConfigSource.class), (Hooks.ActionAux)null, (Function0)null));
   }

   CompletionBuilderFive() {
      super(2);
   }
}
