package app.core;

final class ActiveFalseDefault extends LambdaBase implements Function1 {
   public static final ActiveFalseDefault INSTANCE = new ActiveFalseDefault();

   @Override
   public final Object invoke(Object error) {
      Preconditions2.checkNotNullParameter((Exception) error, "");
      return Boolean.FALSE;
   }

   ActiveFalseDefault() {
      super(1);
   }
}
