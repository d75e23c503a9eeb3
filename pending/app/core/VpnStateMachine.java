package app.core;

public interface VpnStateMachine {

  interface StateObserver extends StateCallback, TimeoutListener, RetryListener {

  }

  interface TimeoutListener {
    void onTimeout(long timeout);
  }

  interface RetryListener  {
    void onRetry(int retry);
  }

  interface StateCallback {
    void onStateChanged(boolean prepare, VpnServiceApi.DisconnectReason reason);
  }

  int getState();

  void addObserver(StateObserver stateObserver);

  void setActive(boolean active, VpnServiceApi.DisconnectReason reason);

  boolean isConnecting();

  boolean isConnected();

  long getTimeout();

  void setStateCallback(StateCallback stateCallback);

  void setTimeoutListener(TimeoutListener timeoutListener);

  void removeStateCallback(StateCallback stateCallback);

  void removeTimeoutListener(TimeoutListener timeoutListener);
}
