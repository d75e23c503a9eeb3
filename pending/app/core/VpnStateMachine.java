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

  void addObserver(StateObserver stateObserver);

  void addStateCallback(StateCallback stateCallback);

  void addTimeoutListener(TimeoutListener timeoutListener);

  long getBytesTotal();

  int getStatus();

  boolean isConnected();

  boolean isVpnOn();

  void removeStateCallback(StateCallback stateCallback);

  void removeTimeoutListener(TimeoutListener timeoutListener);

  void requestVpnState(boolean on, VpnServiceApi.DisconnectReason reason);
}
