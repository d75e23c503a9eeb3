/*
 * A shared one-argument function that unboxes its argument as a Boolean and returns it; a
 * non-Boolean argument fails the cast.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ActiveBooleanValue extends Lambda implements Function1 {
   public static final ActiveBooleanValue INSTANCE = new ActiveBooleanValue();

   ActiveBooleanValue() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      return ((Boolean) value).booleanValue();
   }
}
