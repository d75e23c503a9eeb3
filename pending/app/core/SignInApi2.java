package app.core;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.signin.SignInOptions;

public final class SignInApi2 {

  /**
   * Separate keys keep the public and internal clients from colliding.
   */
  public static final Api.ClientKey<SignInClientImpl> CLIENT_KEY =
      new Api.ClientKey<>();
  public static final Api.ClientKey<SignInClientImpl> INTERNAL_CLIENT_KEY =
      new Api.ClientKey<>();

  public static final Api.AbstractClientBuilder<SignInClientImpl, SignInOptions>
      CLIENT_BUILDER = new SignInClientFactory();
  /**
   * This builder always throws, so connecting with INTERNAL_API never yields a client.
   */
  static final Api.AbstractClientBuilder<SignInClientImpl, InternalSignInOptions> INTERNAL_CLIENT_BUILDER =
      new InternalSignInClientFactory();

  public static final Scope SCOPE_PROFILE = new Scope("profile");
  public static final Scope SCOPE_EMAIL = new Scope("email");

  public static final Api<SignInOptions> API =
      new Api<>(
          "SignIn.API",
          CLIENT_BUILDER,
          CLIENT_KEY);
  public static final Api<InternalSignInOptions> INTERNAL_API =
      new Api<>(
          "SignIn.INTERNAL_API",
          INTERNAL_CLIENT_BUILDER,
          INTERNAL_CLIENT_KEY);
}
