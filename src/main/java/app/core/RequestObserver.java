/*
 * Rx observer that the controller subscribes to its browser connection's protection events. Each
 * incoming Result goes to R.RequestBridge.fold together with RequestHandler, RequestErrorLogger
 * and EmptyCompletion as the three handlers.
 */
package app.core;

import app.core.R;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RequestObserver implements Observer {
   final ProtectionController protectionController;

   RequestObserver(final ProtectionController protectionController) {
      this.protectionController = protectionController;
   }

   @Override
   public final void onNext(Object value) {
      Result request = (Result)value;
      Intrinsics.checkNotNullParameter(request, "request");
      R.RequestBridge.fold(request, (Function1)(new RequestHandler(this)), (Function1)RequestErrorLogger.INSTANCE, (Function0)EmptyCompletion.INSTANCE);
   }

   @Override
   public final void onComplete() {
   }

   /**
    * Completion, error and subscription callbacks only check their arguments; nothing is stored or
    * forwarded.
    */
   @Override
   public final void onError(Throwable error) {
      Intrinsics.checkNotNullParameter(error, "");
   }

   @Override
   public final void onSubscribe(Disposable disposable) {
      Intrinsics.checkNotNullParameter(disposable, "");
   }
}
