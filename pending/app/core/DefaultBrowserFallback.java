package app.core;

import app.core.eep;

final class DefaultBrowserFallback extends LambdaBase implements eep {
   public static final DefaultBrowserFallback INSTANCE = new DefaultBrowserFallback();

   @Override
   public final Object invoke() {
      return false;
   }

   DefaultBrowserFallback() {
      super(0);
   }
}
