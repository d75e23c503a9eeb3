package app.core;

/**
 * The OPEN_* steps carry an action callback; COMPLETED carries none.
 */
public enum PermissionStep {
    ALLOW_PERMISSION,
    OPEN_FILE_ACCESS_SETTINGS,
    OPEN_SETTINGS,
    TURN_ON_GPS,
    OPEN_DEVICE_ADMIN,
    OPEN_ACCESSIBILITY,
    COMPLETED
}
