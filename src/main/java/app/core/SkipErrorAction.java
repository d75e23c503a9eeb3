/*
 * A shared one-argument handler that casts its argument to Exception, runs the not-null parameter
 * check and returns Unit without doing anything further.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SkipErrorAction extends Lambda implements Function1 {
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
