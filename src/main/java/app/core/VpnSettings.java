package app.core;

public interface VpnSettings {
  interface SettingsObserver {

  }

  interface SettingsCompletion {
    void onSettingsComplete();
  }

  interface ConnectionCallback {
    void onComplete();
  }

  void addCallback(ConnectionCallback connectionCallback);

  boolean isEnabled();

  String getSelectedServer();

  void setSelectedServer(String selectedServer);

  void addObserver(SettingsObserver settingsObserver);

  void setAutoConnect(boolean autoConnect);

  boolean isAutoConnect();

  String getProtocol();

  void setProtocol(String protocol);

  void setAlwaysOn(boolean alwaysOn);

  void setCompletion(SettingsCompletion settingsCompletion);

  boolean isAlwaysOn();
}
