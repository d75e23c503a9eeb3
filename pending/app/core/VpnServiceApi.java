package app.core;

import android.os.Bundle;
import android.os.IInterface;

import com.telteno.vpn.sdk.FSVpn;

public interface VpnServiceApi extends FSVpn {

  interface EventCallback {
    void onEvent();
  }

  interface ConnectionListener extends FSVpn.StatusListenerType {
  }

  interface StateListener extends FSVpn.StatusListenerType {
  }

  interface RestoreListener extends FSVpn.StatusListenerType {
  }

  interface ActionCallback extends EventCallback {
    void onAction();
  }

  interface UpdateListener extends FSVpn.StatusListenerType {
  }

  public enum DisconnectReason {
    appUi, appNotificationAction, systemDisconnect, vpnExit, consentPrompt, userQuit, expired, cannotStart, alwaysOn;

    private static final DisconnectReason[] reasons =
            new DisconnectReason[]{appUi, appNotificationAction, systemDisconnect, vpnExit, consentPrompt, userQuit, expired, cannotStart, alwaysOn};

  }

  interface ResetListener extends FSVpn.StatusListenerType {
  }

  interface ProtectionListener extends FSVpn.StatusListenerType {
  }

  interface ErrorListener extends FSVpn.StatusListenerType {
  }

  interface SubscriptionInfo extends FSVpn.SubscriptionStatus {
  }

  interface ProtectionStatistics extends FSVpn.ProtectionFeatureStatistics {
  }

  interface VpnServiceCallback extends IInterface {
    void onConnect();

    void onConnect(int subState);

    void onDisconnect();

    void onDisconnect(int reason);

    void onStart();

    void onStop();

    void onPause();

    void onResume();

    void onResume(int subState);

    void onEvent(int subState, Bundle bundle);

    void onBundle(Bundle bundle);

    void onUpdate();
  }

  interface PermissionCheck {
    boolean hasPermission();
  }

  interface ExpiryListener extends FSVpn.StatusListenerType {
  }

  interface ServerListener extends FSVpn.StatusListenerType {
  }

  interface NetworkListener extends FSVpn.StatusListenerType {
  }
}
