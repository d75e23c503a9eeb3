package app.core;

import android.os.Bundle;
import androidx.lifecycle.Observer;

/**
 * Protection settings. Every implementation is also a VpnStateListener.
 */
public interface ProtectionSettings extends VpnStateListener {
    int getMode();

    void setMode(String mode);

    void setMode(Observer<Result<Bundle>> observer);

    void fetchToken(Observer<Result<String>> observer);

    boolean isEnabled();

    void fetchName(Observer<Result<String>> observer);

    String getName();

    void setName(String name);

    void setEnabled(boolean enabled);
}
