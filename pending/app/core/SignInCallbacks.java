package app.core;

import com.google.android.gms.common.api.Status;

final class SignInCallbacks extends UnsupportedSignInCallbacks {
    private final SignInImpl signInImpl;

    SignInCallbacks(SignInImpl signInImpl) {
        this.signInImpl = signInImpl;
    }

    /**
     * Only sign-out is handled here, so the other callbacks still throw.
     */
    @Override
    public final void onSignOut(Status status) {
        this.signInImpl.setResult(status);
    }
}
