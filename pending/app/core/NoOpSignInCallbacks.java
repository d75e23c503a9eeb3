package app.core;

import com.google.android.gms.signin.internal.zak;

// A simple implementation of ISignInCallbacks that does nothing on completion.
public class NoOpSignInCallbacks extends SignInCallbacksStub {
  /**
   * Ignores the response; the caller still gets the stub's empty success reply.
   */
  @Override
  public void onResponse(zak response) {}
}
