/*
 * One-argument callback run with a URL string: it reads the launch controller's banking-protection
 * enabled state, and only when that equals TRUE does it schedule a notification through the
 * controller's NotificationController; it always returns Unit.
 */
package app.core;

import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ConditionalDispatcher extends Lambda implements Function1 {
    private UrlObserver urlObserver;

    @Override
    public final Object invoke(Object arg) {
        String url = (String) arg;
        Preconditions2.checkNotNullParameter(url, "");
        Object status = LaunchController.getBankingProtection(urlObserver.launchController).enabledState().getValue();
        if (Preconditions2.areEqual((Boolean) status, Boolean.TRUE)) {
            LaunchController.getNotifications(urlObserver.launchController).schedule(13, null, 5000L);
        }
        return Unit.INSTANCE;
    }

    ConditionalDispatcher(UrlObserver observer) {
        // Arity 1 matches the single argument of Function1.
        super(1);
        urlObserver = observer;
    }
}
