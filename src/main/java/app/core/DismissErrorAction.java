/*
 * A shared one-argument handler that casts its argument to Exception, runs the not-null parameter
 * check and returns Unit with no other effect.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DismissErrorAction extends Lambda implements Function1 {
   public static final DismissErrorAction INSTANCE = new DismissErrorAction();

   @Override
   public final Object invoke(Object error) {
      Preconditions2.checkNotNullParameter((Exception) error, "");
      return Unit.INSTANCE;
   }

   DismissErrorAction() {
      super(1);
   }
}
