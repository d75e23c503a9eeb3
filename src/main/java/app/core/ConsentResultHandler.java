/*
 * Callback that receives the Boolean privacy-enforcement result and stores it through
 * setPrivacyEnforcementEnabled on the owning ConsentSyncAction's privacy repository.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ConsentResultHandler extends Lambda implements Function1 {
   private ConsentSyncAction owner;

   @Override
   public final Object invoke(Object value) {
      // Unboxing throws NullPointerException if the value is null.
      boolean accepted = (Boolean)value;
      ConsentSyncAction.privacyConfig(this.owner).setPrivacyEnforcementEnabled(accepted);
      return Unit.INSTANCE;
   }

   ConsentResultHandler(ConsentSyncAction owner) {
      super(1);
      this.owner = owner;
   }
}
