package app.core;

final class DismissErrorAction extends LambdaBase implements Function1 {
   public static final DismissErrorAction INSTANCE = new DismissErrorAction();

   @Override
   public final Object invoke(Object error) {
      Preconditions2.checkNotNullParameter((Exception) error, "");
      return Unit.INSTANCE;
   }

   DismissErrorAction() {
      super(1);
   }
}
