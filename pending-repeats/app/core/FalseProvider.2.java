/*
 * Zero-argument lambda singleton whose invoke always returns false, boxed as a Boolean.
 */
package app.core;

import app.core.eep;

final class FalseProvider extends LambdaBase implements eep {
   public static final FalseProvider INSTANCE = new FalseProvider();

   @Override
   public final Object invoke() {
      return false;
   }

   FalseProvider() {
      super(0);
   }
}
