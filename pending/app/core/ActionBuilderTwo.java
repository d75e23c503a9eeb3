package app.core;

/**
 * Factory for LocaleInfoFunction. ConfigSpecProvider binds it under that class with the Factory
 * kind.
 */
final class ActionBuilderTwo extends Lambda implements Function2 {
   public static final ActionBuilderTwo INSTANCE = new ActionBuilderTwo();

   @Override
   public final Object invoke(Object receiverArg, Object paramsArg) {
      ScopeReceiver $receiver = (ScopeReceiver)receiverArg;
      // A parameter of another type throws ClassCastException here.
      app.core.HuaweiInstructionsProvider.NoOpRunnable it = (app.core.HuaweiInstructionsProvider.NoOpRunnable)paramsArg;
      Intrinsics.checkParameter($receiver, "$receiver");
      Intrinsics.checkParameter(it, "it");
      return new app.core.LocaleInfoFunction((FinderController2)$receiver.resolve(Reflection.classOf(FinderController2.class), (Hooks.ActionAux)null, (Function0)null));
   }

   ActionBuilderTwo() {
      super(2);
   }
}
