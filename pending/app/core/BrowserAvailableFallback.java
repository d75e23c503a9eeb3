package app.core;

import app.core.eep;

final class BrowserAvailableFallback extends LambdaBase implements eep {
   public static final BrowserAvailableFallback INSTANCE = new BrowserAvailableFallback();

   @Override
   public final Object invoke() {
      return false;
   }

   BrowserAvailableFallback() {
      super(0);
   }
}
