/*
 * Stateless singleton no-argument callback that only returns Unit; ConsentSyncAction passes it as
 * the last callback to ResultSubscriber.subscribe.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class UnitAction extends Lambda implements Function0 {
   public static final UnitAction INSTANCE = new UnitAction();

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }

   UnitAction() {
      super(0);
   }
}
