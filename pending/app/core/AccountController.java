package app.core;

import androidx.lifecycle.Observer;

/**
 * isSignedIn answers immediately, while checkSignedIn reports through its observer callback.
 */
public interface AccountController extends VpnStateListener{
     boolean isSignedIn();
     String getToken();
     String getUserId();
     String getEmail();
     void refresh();
     void setRememberMe(boolean value);
     void checkSignedIn(Observer<Result<Boolean>> callback);
}
