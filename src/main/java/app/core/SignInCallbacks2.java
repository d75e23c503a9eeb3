package app.core;

import android.os.IInterface;

import com.google.android.gms.signin.internal.zak;

public interface SignInCallbacks2 extends IInterface {
  /**
   * Called with the response decoded from transaction code 8.
   */
  void onResponse(zak response);
}
