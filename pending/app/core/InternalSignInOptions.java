package app.core;

/**
 * Both methods throw, so instances cannot be compared or used as keys.
 */
public final class InternalSignInOptions implements ApiClientOptions {
  @Override
  public final boolean equals(Object obj) {
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
