package app.core;

/**
 * Factory that returns a new Configuration2 on every call, built on the FinderController2 resolved
 * from the receiver.
 */
final class CustomResultActionBuilder extends Lambda implements Function2 {
   public static final CustomResultActionBuilder INSTANCE = new CustomResultActionBuilder();

   @Override
   public final Object invoke(Object receiverArg, Object paramsArg) {
      ScopeReceiver $receiver = (ScopeReceiver)receiverArg;
      app.core.HuaweiInstructionsProvider.NoOpRunnable it = (app.core.HuaweiInstructionsProvider.NoOpRunnable)paramsArg;
      Intrinsics.checkParameter($receiver, "$receiver");
      Intrinsics.checkParameter(it, "it");
      // Nothing is cached here, so callers always get distinct instances.
      return new app.core.Configuration2((FinderController2)$receiver.resolve(Reflection.classOf(FinderController2.class), (Hooks.ActionAux)null, (Function0)null));
   }

   CustomResultActionBuilder() {
      super(2);
   }
}
