package app.core;

/**
 * The VPN SDK's protection settings (tracking and browsing protection and their https modes);
 * its one implementation is VpnProtectionSettings.
 */
public interface VpnSettings {
  interface SettingsObserver {

  }

  interface SettingsCompletion {
    void onBrowsingProtectionChanged();
  }

  interface ConnectionCallback {
    void onTrackingProtectionChanged();
  }

  String getBrowsingProtectionHttps();

  boolean isTrackingProtectionEnabled();

  boolean isVirusProtectionEnabled();

  boolean isBrowsingProtectionEnabled();

  String getTrackingProtectionHttps();

  void setBrowsingProtectionEnabled(boolean enabled);

  void setTrackingProtectionEnabled(boolean enabled);

  void setBrowsingProtectionHttps(String url);

  void setTrackingProtectionHttps(String url);

  void addConnectionCallback(ConnectionCallback connectionCallback);

  void addSettingsCompletion(SettingsCompletion settingsCompletion);

  void addSettingsObserver(SettingsObserver settingsObserver);

  /** The user profile the client state sent to the server carries (VpnController.persistState). */
  boolean hasUsername();

  boolean hasPassword();

  String getUsername();

  String getPassword();

  boolean isForwarded();
}
