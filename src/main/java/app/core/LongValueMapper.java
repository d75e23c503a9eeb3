/*
 * Function1 singleton that turns any Number input into its boxed long value; BlockCountMapper uses
 * it as the value mapper.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LongValueMapper extends Lambda implements Function1 {
   public static final LongValueMapper INSTANCE = new LongValueMapper();

   @Override
   public final Object invoke(Object value) {
      return ((Number)value).longValue();
   }

   LongValueMapper() {
      super(1);
   }
}
