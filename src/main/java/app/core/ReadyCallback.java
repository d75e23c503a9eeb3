/*
 * Callback passed to the session's withSettings. Given non-null legacy settings data, it ignores
 * their contents and sets the safe-update-needed flag on the owning action's app settings.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class ReadyCallback extends Lambda implements Function1 {
   private ConsentSyncAction owner;

   @Override
   public final Object invoke(Object value) {
      Intrinsics.checkNotNullParameter((LegacySettingsData)value, "");
      ConsentSyncAction.appSettings(this.owner).setSafeUpdateNeeded(true);
      return Unit.INSTANCE;
   }

   ReadyCallback(ConsentSyncAction owner) {
      super(1);
      this.owner = owner;
   }
}
