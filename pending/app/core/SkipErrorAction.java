package app.core;

final class SkipErrorAction extends LambdaBase implements Function1 {
   public static final SkipErrorAction INSTANCE = new SkipErrorAction();

   @Override
   public final Object invoke(Object error) {
      Preconditions2.checkNotNullParameter((Exception) error, "");
      return Unit.INSTANCE;
   }

   SkipErrorAction() {
      super(1);
   }
}
