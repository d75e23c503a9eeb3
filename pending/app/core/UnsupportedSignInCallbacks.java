package app.core;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * Every callback throws, so subclasses override only the ones they expect and any other fails
 * loudly.
 */
public class UnsupportedSignInCallbacks extends SignInCallbackStub {
    @Override
    public void onSignIn(GoogleSignInAccount googleSignInAccount, Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onSignOut(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onRevokeAccess(Status status) {
        throw new UnsupportedOperationException();
    }
}
