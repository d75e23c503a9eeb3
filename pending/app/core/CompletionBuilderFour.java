package app.core;

/**
 * Factory for GetCcrUuidUseCase. Each call constructs a new use case over the SettingsController
 * resolved from the receiver.
 */
final class CompletionBuilderFour extends Lambda implements Function2 {
   public static final CompletionBuilderFour INSTANCE = new CompletionBuilderFour();

   @Override
   public final Object invoke(Object receiverArg, Object paramsArg) {
      ScopeReceiver $receiver = (ScopeReceiver)receiverArg;
      app.core.HuaweiInstructionsProvider.NoOpRunnable it = (app.core.HuaweiInstructionsProvider.NoOpRunnable)paramsArg;
      Intrinsics.checkParameter($receiver, "$receiver");
      Intrinsics.checkParameter(it, "it");
      return new app.core.GetCcrUuidUseCase((SettingsController)$receiver.resolve(Reflection.classOf(SettingsController.class), (Hooks.ActionAux)null, (Function0)null));
   }

   CompletionBuilderFour() {
      super(2);
   }
}
