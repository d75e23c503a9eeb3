package app.core;

/**
 * Binds every sign-in call to GOOGLE_SIGN_IN_API and SignInClientImpl.
 */
abstract class BaseSignInImpl<R extends com.google.android.gms.common.api.Result> extends ApiCalls.MethodImpl<R, SignInClientImpl> {
    public BaseSignInImpl(ApiClient client) {
        super(AuthApi.GOOGLE_SIGN_IN_API, client);
    }
}
