package app.core;

import com.google.android.gms.tasks.TaskCompletionSource;
import kotlin.Unit;

// copy of Firebase Installations' id state listener (was AnalyticsConsentUpdater.StatusResultHandler)
public final class StatusResultHandler implements ResultListener {
    private TaskCompletionSource<String> completer;

    @SuppressWarnings("unused")
    private StatusResultHandler() {
    }

    public StatusResultHandler(final TaskCompletionSource<String> completer) {
        this.completer = completer;
    }

    @Override
    public final boolean onEvent(final RegistrationEvent event) {
        if (event.getState() != RegistrationState.Status.UNREGISTERED
                && event.getState() != RegistrationState.Status.REGISTERED
                && event.getState() != RegistrationState.Status.REGISTER_ERROR) {
            return false;
        }
        TaskCompletionSource<String> completer = this.completer;
        String token = event.getToken();
        completer.completer.setResult(token);
        return true;
    }

    @Override
    public final boolean onError(Exception error) {
        return false;
    }
}
