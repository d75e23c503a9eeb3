/*
 * Declares a VPN state machine: it reports status, connection, on state and total bytes, accepts
 * requests to turn the VPN on or off with a reason, and notifies registered listeners.
 */
package app.core;

public interface VpnStateMachine {

  /**
   * Combines all three listener interfaces, so one object registered through addObserver can
   * receive byte counts, status changes and enable changes.
   */
  interface StateObserver extends StateCallback, TimeoutListener, RetryListener {

  }

  interface TimeoutListener {
    void onByteCountChanged(long bytes);
  }

  interface RetryListener  {
    void onVpnStateChanged(int status);
  }

  interface StateCallback {
    void onVpnEnabledChanged(boolean enabled, VpnServiceApi.DisconnectReason reason);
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
