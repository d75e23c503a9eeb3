/*
 * A shared one-argument fallback that takes an Exception, runs it through the not-null parameter
 * check and yields Boolean.FALSE, so any exception maps to false.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ActiveFalseDefault extends Lambda implements Function1 {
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
