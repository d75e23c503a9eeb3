/*
 * Shared error callback for the store URL result. It casts its argument to Exception, throws if it
 * is null, and otherwise ignores it, returning Unit.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class StoreUrlErrorHandler extends Lambda implements Function1 {
   public static final StoreUrlErrorHandler INSTANCE = new StoreUrlErrorHandler();

   @Override
   public final Object invoke(Object error) {
      Intrinsics.checkNotNullParameter((Exception)error, "it");
      return Unit.INSTANCE;
   }

   StoreUrlErrorHandler() {
      super(1);
   }
}
