package app.core;

import android.os.Bundle;

/**
 * The push manager as FcmManager sees it: FCM messages and tokens go in, registration with the
 * push backend is asked for.
 */
public interface Preferences {
    int getStatus();

    void handleMessage(Bundle bundle);

    void saveToken(String token);

    void register(String clientId, boolean force, boolean alreadyRegistered);
}
