package app.core;

/** What a permission row's button does (or that the permission is granted). */
public enum PermissionAction {
    ALLOW_PERMISSION,
    OPEN_SETTINGS,
    OPEN_FILE_ACCESS_SETTINGS,
    TURN_ON_GPS,
    COMPLETED,
    // the family-rules / finder rows: the row's own callback opens the settings screen
    OPEN_DEVICE_ADMIN,
    OPEN_ACCESSIBILITY
}
