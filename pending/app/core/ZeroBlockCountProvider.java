package app.core;

import app.core.eep;

final class ZeroBlockCountProvider extends LambdaBase implements eep {
   public static final ZeroBlockCountProvider INSTANCE = new ZeroBlockCountProvider();

   @Override
   public final Object invoke() {
      return 0L;
   }

   ZeroBlockCountProvider() {
      super(0);
   }
}
