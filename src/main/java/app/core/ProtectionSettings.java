package app.core;

import android.os.Bundle;

import io.reactivex.Observer;

/**
 * The push side as the app sees it (PushManager): the received push messages, push on or off,
 * registration, and the operator-server provisioning that gets the FCM client id.
 */
public interface ProtectionSettings extends VpnStateListener {
    void subscribe(Observer<Result<Bundle>> observer);

    void setServiceState(ServiceStateSource provisioning);

    boolean isEnabled();

    void setEnabled(boolean enabled);

    Boolean register();

    /** The Play services / FCM availability code the about screen shows (PushManager's). */
    int getStatus();

    /** The last FCM token handed over (null before the first one). */
    String getPushToken();
}
