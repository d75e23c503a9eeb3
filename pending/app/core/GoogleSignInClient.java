package app.core;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GoogleSignInClient extends GoogleApi<GoogleSignInOptions> {
    /**
     * Static, so the first result is reused by every client for the life of the process.
     */
    private static int cachedVersion = 1;

    public GoogleSignInClient(Context context, GoogleSignInOptions googleSignInOptions) {
        super(context, AuthApi.GOOGLE_SIGN_IN_API, googleSignInOptions, new ApiExceptionMapper());
    }

    // 1 = not resolved yet, 4 = Play services available, 3 = fallback module present, 2 = neither
    private final int resolveVersion() {
        int i;
        synchronized (this) {
            if (cachedVersion == 1) {
                Context context = getContext();
                GoogleApiAvailabilityLight availability = PlayServicesUtil.AVAILABILITY;
                int status = availability.checkAvailability(context, 12451000);
                if (status == 0) {
                    cachedVersion = 4;
                } else if (availability.getResolutionIntent(context, status, null) != null || DynamiteModule.getLocalVersion(context, "com.google.android.gms.auth.api.fallback") == 0) {
                    cachedVersion = 2;
                } else {
                    cachedVersion = 3;
                }
            }
            i = cachedVersion;
        }
        return i;
    }

    public final Task<Void> signOut() {
        // Passes true only on the fallback path, when the cached value is 3.
        PendingResult<Status> result = SignInOperations.signOut(getApiClient(), getContext(), resolveVersion() == 3);
        VoidResultConverter converter = new VoidResultConverter();
        TaskCompletionSource completionSource = new TaskCompletionSource<>();
        // The task is returned at once and completes when the pending call reports its Status,
        // mapped to Void.
        result.addStatusListener(new ResultToTaskListener(result, completionSource, converter, ExceptionConverters.DEFAULT));
        return completionSource.task;
    }

    public final Task<Void> revokeAccess() {
        PendingResult<Status> result = SignInOperations.revokeAccess(getApiClient(), getContext(), resolveVersion() == 3);
        VoidResultConverter converter = new VoidResultConverter();
        TaskCompletionSource completionSource = new TaskCompletionSource<>();
        result.addStatusListener(new ResultToTaskListener(result, completionSource, converter, ExceptionConverters.DEFAULT));
        return completionSource.task;
    }
}
