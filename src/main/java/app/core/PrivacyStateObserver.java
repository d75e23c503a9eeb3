/*
 * Forwards each Result it observes, after a non-null check, to
 * R.If.MediaBrowserCompat$CustomActionResultReceiver. It passes a PrivacyFlagSetter bound to this
 * observer's view model, ExceptionIgnorer and EmptyUnitAction along with it. PrivacyViewModel2
 * registers it as a provisioningState source.
 */
package app.core;

import app.core.R;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class PrivacyStateObserver implements Observer {
    final PrivacyViewModel2 viewModel;

    @Override
    public final void onChanged(Object it) {
        Result result = (Result) it;
        Preconditions2.checkNotNullExpressionValue(result, "it");
        Function1 flagSetter = (Function1) new PrivacyFlagSetter(this);
        Function0 onComplete = (Function0) EmptyUnitAction.INSTANCE;
        R.If.MediaBrowserCompat$CustomActionResultReceiver(result, flagSetter, (Function1) ExceptionIgnorer.INSTANCE, onComplete);
    }

    PrivacyStateObserver(PrivacyViewModel2 viewModel) {
        this.viewModel = viewModel;
    }
}
