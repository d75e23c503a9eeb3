package app.core;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.signin.SignInOptions;

final class SignInClientFactory extends Api.AbstractClientBuilder {
  @Override
  public final Api.Client buildClient(
      Context context,
      Looper looper,
      ApiClientSettings settings,
      Object signInClientOptions,
      GoogleApiClient.ConnectionCallbacks connectionCallbacks,
      GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    // Other option types fail here with ClassCastException; the options are not passed to the
    // client.
    SignInOptions options = (SignInOptions) signInClientOptions;
    return new SignInClientImpl(
        context,
        looper,
        true,
        settings,
        SignInClientImpl.createBundleFromClientSettings(settings),
        connectionCallbacks,
        connectionFailedListener);
  }
}
