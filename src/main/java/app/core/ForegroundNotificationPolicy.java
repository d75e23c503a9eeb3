/*
 * Whether a foreground notification is needed, and if so whether with location.
 */
package app.core;

public enum ForegroundNotificationPolicy {
    FOREGROUND_NOTIFICATION_LOCATION_NEEDED,
    FOREGROUND_NOTIFICATION_LOCATION_NOT_NEEDED,
    FOREGROUND_NOTIFICATION_NOT_NEEDED
}
