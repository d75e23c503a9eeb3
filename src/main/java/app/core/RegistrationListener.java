/*
 * Callbacks receiving the analytics id and optional profile name after registration.
 */
package app.core;

public interface RegistrationListener {
    void onAnalyticsId(String analyticsId);

    void onProfileName(String profileName);
}
