/*
 * Success callback for the installed check. It unboxes the Boolean, which throws on null, and sets
 * it on the view model's isInstalled, reached through the observer that created it.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class IsInstalledResultHandler extends Lambda implements Function1 {
   private IsInstalledObserver observer;

   @Override
   public final Object invoke(Object value) {
      boolean installed = ((Boolean)value).booleanValue();
      // LiveData requires setValue to be called on the main thread.
      this.observer.viewModel.isInstalled.setValue(installed);
      return Unit.INSTANCE;
   }

   IsInstalledResultHandler(IsInstalledObserver observer) {
      super(1);
      this.observer = observer;
   }
}
