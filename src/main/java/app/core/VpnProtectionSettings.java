package app.core;

import android.content.SharedPreferences;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The VPN SDK's protection settings store (tracking/browsing protection and their https modes),
 * kept in the SDK's preferences (was nested in ScanHistoryProvider).
 */
public final class VpnProtectionSettings implements VpnSettings {
        private SharedPreferences preferences;
        private Set<SettingsCompletion> settingsCompletions;
        private Set<ConnectionCallback> connectionCallbacks;
        private Set<SettingsObserver> settingsObservers;

        private VpnProtectionSettings() {}

        public VpnProtectionSettings(SharedPreferences preferences) {
            connectionCallbacks = new CopyOnWriteArraySet<>();
            settingsCompletions = new CopyOnWriteArraySet<>();
            settingsObservers = new CopyOnWriteArraySet<>();
            this.preferences = preferences;
        }

        @Override
        public final String getBrowsingProtectionHttps() {
            return preferences.getString("BrowsingProtectionHttps", null);
        }

        @Override
        public final boolean isTrackingProtectionEnabled() {
            return preferences.getBoolean("TrackingProtection", true);
        }

        @Override
        public final boolean isVirusProtectionEnabled() {
            return preferences.getBoolean("VirusProtection", false);
        }

        @Override
        public final boolean isBrowsingProtectionEnabled() {
            return preferences.getBoolean("BrowsingProtection", true);
        }

        @Override
        public final String getTrackingProtectionHttps() {
            return preferences.getString("TrackingProtectionHttps", null);
        }

        @Override
        public final void setBrowsingProtectionEnabled(boolean enabled) {
            preferences.edit().putBoolean("BrowsingProtection", enabled).apply();
            for (SettingsCompletion item : settingsCompletions) {
                item.onBrowsingProtectionChanged();
            }
            VpnApplication.getVpnService().onSettingsChanged();
        }

        @Override
        public final void setTrackingProtectionEnabled(boolean enabled) {
            preferences.edit().putBoolean("TrackingProtection", enabled).apply();
            for (ConnectionCallback item : connectionCallbacks) {
                item.onTrackingProtectionChanged();
            }
            VpnApplication.getVpnService().onSettingsChanged();
        }

        @Override
        public final void setBrowsingProtectionHttps(String url) {
            preferences.edit().putString("BrowsingProtectionHttps", url).apply();
            VpnApplication.getVpnService().onSettingsChanged();
        }

        @Override
        public final void setTrackingProtectionHttps(String url) {
            preferences.edit().putString("TrackingProtectionHttps", url).apply();
            VpnApplication.getVpnService().onSettingsChanged();
        }

        @Override
        public final void addConnectionCallback(ConnectionCallback subscriber) {
            connectionCallbacks.add(subscriber);
        }

        @Override
        public final void addSettingsCompletion(SettingsCompletion completion) {
            settingsCompletions.add(completion);
        }

        @Override
        public final void addSettingsObserver(SettingsObserver listener) {
            settingsObservers.add(listener);
        }

        @Override
        public final boolean hasUsername() {
            return preferences.contains("Username");
        }

        @Override
        public final boolean hasPassword() {
            return preferences.contains("Password");
        }

        @Override
        public final String getUsername() {
            return preferences.getString("Username", null);
        }

        @Override
        public final String getPassword() {
            return preferences.getString("Password", null);
        }

        @Override
        public final boolean isForwarded() {
            return preferences.getBoolean("Forwarded", false);
        }
}
