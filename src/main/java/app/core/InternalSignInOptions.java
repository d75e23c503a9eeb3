package app.core;

import com.google.android.gms.common.api.Api;

/**
 * Both methods throw, so instances cannot be compared or used as keys.
 */
public final class InternalSignInOptions implements Api.ApiOptions.Optional {
  @Override
  public final boolean equals(Object obj) {
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
