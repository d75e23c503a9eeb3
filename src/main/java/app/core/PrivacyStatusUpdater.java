/*
 * Success callback for ConnectionStatusObserver. It checks its ConnectionState argument but does
 * not read it. It then fetches the view model's repository through the static accessor and posts
 * isEnabled() as a SuccessResult into the view model's liveData.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class PrivacyStatusUpdater extends Lambda implements Function1 {
    private ConnectionStatusObserver observer;

    PrivacyStatusUpdater(ConnectionStatusObserver observer) {
        super(1);
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object obj) {
        Preconditions2.checkNotNullParameter((ConnectionState) obj, "");
        PrivacyStatusViewModel.getLiveData(this.observer.viewModel).setValue(new Result.SuccessResult(Boolean.valueOf(PrivacyStatusViewModel.getPrivacy(this.observer.viewModel).isEnabled())));
        return Unit.INSTANCE;
    }
}
