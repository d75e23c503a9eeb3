/*
 * Observes the store URL use case's results for IdpLaunchViewModel and passes each one to
 * R.If.MediaBrowserCompat$CustomActionResultReceiver. With it go StoreUrlSuccessHandler, which
 * writes the URL into storeUrl, and the no-op StoreUrlErrorHandler and StoreUrlCompleteAction.
 */
package app.core;

import app.core.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.observers.DisposableObserver;

final class StoreUrlObserver<T> implements androidx.lifecycle.Observer {
   final IdpLaunchViewModel viewModel;

   @Override
   public final void onChanged(Object value) {
      Result storeUrl = (Result)value;
      // Rejects a null emission before it reaches the handlers.
      Intrinsics.checkNotNullExpressionValue(storeUrl, "storeUrl");
      R.If.MediaBrowserCompat$CustomActionResultReceiver(storeUrl, (Function1)(new StoreUrlSuccessHandler(this)), (Function1)StoreUrlErrorHandler.INSTANCE, (Function0)StoreUrlCompleteAction.INSTANCE);
   }

   StoreUrlObserver(IdpLaunchViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
