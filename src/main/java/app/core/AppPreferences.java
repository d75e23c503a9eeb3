package app.core;

import android.content.SharedPreferences;

/**
 * The VPN SDK's shared preferences and status, reached under the names its callers use; handed on
 * to the static accessors of {@link VpnApplication}.
 */
public final class AppPreferences {
    private AppPreferences() {
    }

    public static SharedPreferences getPreferences() {
        return VpnApplication.getPreferences();
    }

    public static SharedPreferences get() {
        return VpnApplication.getPreferences();
    }

    public static SharedPreferences.Editor getPreferencesEditor() {
        return VpnApplication.getPreferencesEditor();
    }

    public static SharedPreferences.Editor edit() {
        return VpnApplication.getPreferencesEditor();
    }

    public static ClientStatus getNotifier() {
        return VpnApplication.getNotifier();
    }
}
