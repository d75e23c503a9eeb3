package app.core;

/** Called by PermissionRepository.PermissionActionCallback when the "fix permission" action is tapped. */
public interface FixPermissionListener {
    void onFixPermission();
}
