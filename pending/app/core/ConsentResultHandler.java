package app.core;

final class ConsentResultHandler extends Lambda implements Function1 {
   private ConsentSyncAction owner;

   @Override
   public final Object invoke(Object value) {
      boolean accepted = (Boolean)value;
      ConsentSyncAction.privacyConfig(this.owner).setAccepted(accepted);
      return Unit.INSTANCE;
   }

   ConsentResultHandler(ConsentSyncAction owner) {
      super(1);
      this.owner = owner;
   }
}
