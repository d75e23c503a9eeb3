/*
 * Extends the FSVpn SDK surface with app-level callback and listener types. Most of the nested
 * types are marker subtypes of FSVpn.StatusListenerType. The rest are callbacks with methods:
 * foreground and background changes, connect and disconnect actions, and a Binder-capable service
 * callback. DisconnectReason lists why the VPN was turned off.
 */
package app.core;

import android.os.Bundle;
import android.os.IInterface;

import com.telteno.vpn.sdk.FSVpn;

public interface VpnServiceApi extends FSVpn {

  /**
   * Base for the callback interfaces that add their own event methods, namely Callback and
   * ActionCallback.
   */
  interface EventCallback {
    void onEvent();
  }

  /** The app's foreground state, as AppLifecycleTracker sees it. */
  interface Callback extends EventCallback {
    void onForeground();

    void onBackground();
  }

  /**
   * These marker subtypes declare no methods. They only tag which kind of status listener an
   * object is.
   */
  interface ConnectionListener extends FSVpn.StatusListenerType {
  }

  interface StateListener extends FSVpn.StatusListenerType {
  }

  interface RestoreListener extends FSVpn.StatusListenerType {
  }

  interface ActionCallback extends EventCallback {
    void onConnected();

    void onDisconnected();
  }

  // Listener kinds the SDK client looks for among its status listeners.
  interface ServerListListener extends FSVpn.StatusListenerType {
  }

  interface ThreatListener extends FSVpn.StatusListenerType {
  }

  interface ReconnectListener extends FSVpn.StatusListenerType {
  }

  interface ReconnectRequiredListener extends FSVpn.StatusListenerType {
  }

  interface ExclusionListener extends FSVpn.StatusListenerType {
  }

  interface ProtectionConfigListener extends FSVpn.StatusListenerType {
  }

  interface UpdateListener extends FSVpn.StatusListenerType {
  }

  public enum DisconnectReason {
    appUi, appNotificationAction, systemDisconnect, vpnExit, consentPrompt, userQuit, expired, cannotStart, alwaysOn;

    /**
     * Holds the nine constants in declaration order, so reasons[i].ordinal() equals i.
     */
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

  /**
   * Extends IInterface so it can cross Binder. The int overloads carry a sub-state or reason code,
   * and onEvent and onBundle carry extras in a Bundle.
   */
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
