package app.core;

import android.content.Context;
import android.os.Looper;

final class InternalSignInClientFactory extends Api.AbstractClientBuilder {
  @Override
  public final Api.Client buildClient(
      Context context,
      Looper looper,
      ApiClientSettings settings,
      Object signInClientOptions,
      GoogleApiClient.ConnectionCallbacks connectionCallbacks,
      GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    // Wrong option types fail with ClassCastException here; otherwise the throw raises
    // NullPointerException.
    InternalSignInOptions signInOptions = (InternalSignInOptions) signInClientOptions;
    int clientValue = SignInClientImpl.internalClientValue;
    // This builder never produces a client; it always fails.
    throw null;
  }
}
