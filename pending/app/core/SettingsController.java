package app.core;

import androidx.lifecycle.Observer;

/**
 * Plain getters answer immediately. Network type and the connection check report later through an
 * Observer.
 */
public interface SettingsController extends VpnStateListener {
     void getNetworkType(Observer<Result<Integer>> callback);
     void setNetwork(String name, String flag);
     String getNetworkName();
     void setName(String name);
     void setFlag(boolean useVpn);
     boolean isEnabled();
     void setValue(String value);
     void checkConnected(Observer<Result<Boolean>> callback);
     StatusSource getStatus();
}
