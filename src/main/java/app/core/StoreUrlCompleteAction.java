/*
 * A shared no-op Function0 returning Unit, which StoreUrlObserver passes as the completion
 * callback alongside the store URL success and error handlers.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class StoreUrlCompleteAction extends Lambda implements Function0 {
   public static final StoreUrlCompleteAction INSTANCE = new StoreUrlCompleteAction();

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }

   StoreUrlCompleteAction() {
      super(0);
   }
}
