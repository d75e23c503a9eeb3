/*
 * Observes the corporate-build use case and routes each Result through R.RequestBridge.handle with
 * three callbacks. SuccessHandler writes the flag into the view model's isCorporateBuild, while
 * ExceptionHandler and NoOpAction, passed as the other two callbacks, change nothing.
 */
package app.core;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class CorporateBuildObserver implements Observer {
    final AboutViewModel this$0;

    CorporateBuildObserver(AboutViewModel viewModel) {
        this.this$0 = viewModel;
    }

    @Override
    public final void onChanged(Object o) {
        final Result result = (Result) o;
        Preconditions2.checkNotNullExpressionValue(result, "it");
        final Function1 onSuccess = (Function1)(new SuccessHandler(this));
        final Function0 onNoOp = (Function0)NoOpAction.INSTANCE;
        R.RequestBridge.handle(result, onSuccess, (Function1)ExceptionHandler.INSTANCE, onNoOp);
    }
}
