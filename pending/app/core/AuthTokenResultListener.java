package app.core;

import android.text.TextUtils;
import com.google.android.gms.tasks.TaskCompletionSource;
import kotlin.Unit;

// copy of Firebase Installations' auth-token state listener (was ConsentSettingUpdater.ErrorHandler)
public final class AuthTokenResultListener implements ResultListener {
    private RegistrationFilter filter;
    private TaskCompletionSource<RegistrationResult> completer;

    @Override
    public final boolean onError(Exception error) {
        this.completer.completer.setException(error);
        return true;
    }

    @Override
    public final boolean onEvent(RegistrationEvent event) {
        if (event.getState() == RegistrationState.Status.REGISTERED && !this.filter.isHandled(event)) {
            TaskCompletionSource<RegistrationResult> completer = this.completer;
            RegistrationResult result = new RegistrationResultBuilder.Builder().withName(event.getName())
                    .withDeviceId(event.getDeviceId())
                    .withPushToken(event.getPushToken()).build();
            completer.completer.complete(result);
            return true;
        }
        return false;
    }

    @SuppressWarnings("unused")
    private AuthTokenResultListener() {
    }

    public AuthTokenResultListener(RegistrationFilter filter, TaskCompletionSource<RegistrationResult> completer) {
        this.filter = filter;
        this.completer = completer;
    }
}
