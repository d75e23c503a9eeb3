package app.core;

public enum PermissionType {
    FILE_ACCESS("FILE_ACCESS"),
    LOCATION_ACCESS_FOR_FINDER("LOCATION_ACCESS_FOR_FINDER"),
    LOCATION_ACCESS_FOR_CHILD("LOCATION_ACCESS_FOR_CHILD"),
    LOCATION_ACCESS_FOR_TRUSTED_WIFI("LOCATION_ACCESS_FOR_TRUSTED_WIFI"),
    USE_LOCATION_FOR_FINDER("USE_LOCATION_FOR_FINDER"),
    DEVICE_ADMIN_FOR_FAMILY_RULES("DEVICE_ADMIN_FOR_FAMILY_RULES"),
    DEVICE_ADMIN_FOR_FINDER("DEVICE_ADMIN_FOR_FINDER"),
    ACCESSIBILITY("ACCESSIBILITY");

    /**
     * Lists every constant in declaration order; keep it in step when adding or reordering
     * constants.
     */
    private static final PermissionType[] ORDERED = new PermissionType[]{FILE_ACCESS, LOCATION_ACCESS_FOR_FINDER, LOCATION_ACCESS_FOR_CHILD, LOCATION_ACCESS_FOR_TRUSTED_WIFI, USE_LOCATION_FOR_FINDER, DEVICE_ADMIN_FOR_FAMILY_RULES, DEVICE_ADMIN_FOR_FINDER, ACCESSIBILITY};
    /**
     * Always equal to the constant's own name.
     */
    final String label;

    PermissionType(String label) {
        this.label = label;
    }
}
