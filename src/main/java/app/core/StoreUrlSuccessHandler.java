/*
 * Success callback for the store URL. It casts the value to String, throws if it is null, and sets
 * it on the view model's storeUrl through the observer that created it.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class StoreUrlSuccessHandler extends Lambda implements Function1 {
   private StoreUrlObserver observer;

   @Override
   public final Object invoke(Object value) {
      String url = (String)value;
      Intrinsics.checkNotNullParameter(url, "it");
      this.observer.viewModel.storeUrl.setValue(url);
      return Unit.INSTANCE;
   }

   StoreUrlSuccessHandler(StoreUrlObserver observer) {
      super(1);
      this.observer = observer;
   }
}
