package app.core;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.auth.api.signin.internal.zbs;

final class SignInImpl extends BaseSignInImpl {
    SignInImpl(ApiClient client) {
        super(client);
    }

    /**
     * Issues a sign-out on the service, and the result arrives through SignInCallbacks.onSignOut.
     */
    @Override
    public final void execute(ClientApi.Client client) {
        SignInClientImpl signInClient = (SignInClientImpl) client;
        ((zbs) signInClient.getService()).signOut(new SignInCallbacks(this), signInClient.getOptions());
    }

    /**
     * A failed call's Status is itself the result.
     */
    @Override
    public final com.google.android.gms.common.api.Result createFailedResult(Status status) {
        return status;
    }
}
