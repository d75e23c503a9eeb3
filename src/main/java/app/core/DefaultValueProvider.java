/*
 * A shared zero-argument function, reached through INSTANCE, that does nothing and returns Unit on
 * every invoke.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultValueProvider extends Lambda implements Function0 {
   public static final DefaultValueProvider INSTANCE = new DefaultValueProvider();

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }

   DefaultValueProvider() {
      super(0);
   }
}
