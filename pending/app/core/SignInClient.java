package app.core;

/**
 * Adds connect and a callbacks target to the base client.
 */
public interface SignInClient extends Api.Client {
  void connect();

  void setCallbacks(SignInCallbacks2 callbacks);
}
