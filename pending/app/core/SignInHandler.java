/*
 * Gathers a client's sign-in results and calls the client's sign-in only once the ready flag is
 * set and an account accessor is stored. A successful callback stores the accessor and scopes and
 * then tries to sign in, while a null response is turned into a failure. Connection failures are
 * posted as a task to the dispatcher's handler. Sign-in failures go straight to the registration
 * kept for this API key.
 */
package app.core;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

final class SignInHandler implements ClientCallbacks.SignInCallbacks, SignInListener {
    private void signInIfReady() {
        // Accessor and scopes are stored together, so a non-null accessor implies scopes are set;
        // while ready is false, the stored pair waits and nothing is signed in.
        if (ready && accessor != null) {
            client.signIn(accessor, scopes);
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        XiaomiDeviceChecker.ApiDispatcher.getHandler(dispatcher).post(new FailureTask(this, result));
    }

    @Override
    public final void onSignInFailed(ConnectionResult result) {
        ApiRegistration registration = (ApiRegistration) XiaomiDeviceChecker.ApiDispatcher.getRegistrations(dispatcher).get(apiKey);
        // Without a registration for this key, the failure is dropped.
        if (registration != null) {
            registration.onFailure(result);
        }
    }

    @Override
    public final void onSignInSuccess(IAccountAccessor accessor, Set<Scope> scopes) {
        if(accessor == null || scopes == null) {
            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
            onSignInFailed(new ConnectionResult(4));
        } else {
            this.accessor = accessor;
            this.scopes = scopes;
            signInIfReady();
        }
    }

    final XiaomiDeviceChecker.ApiDispatcher dispatcher;
    private IAccountAccessor accessor;
    final Api.Client client;
    final ApiKey<?> apiKey;
    private Set<Scope> scopes;
    boolean ready;


    public SignInHandler(XiaomiDeviceChecker.ApiDispatcher dispatcher, Api.Client client, ApiKey apiKey) {
        this.dispatcher = dispatcher;
        accessor = null;
        scopes = null;
        ready = false;
        this.client = client;
        this.apiKey = apiKey;
    }
}
