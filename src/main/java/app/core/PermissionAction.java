package app.core;

/** What a permission row's button does (or that the permission is granted). */
public enum PermissionAction {
    ALLOW_PERMISSION,
    OPEN_SETTINGS,
    OPEN_FILE_ACCESS_SETTINGS,
    TURN_ON_GPS,
    COMPLETED
}
