package app.core;

import android.content.Context;

/**
 * Screen lock rules of the finder: whether the device has a secure screen lock, and locking the
 * screen through the device administrator.
 */
public final class ScreenLockPolicy {
    private final Context context;
    private final FeatureController deviceAdmin;

    public ScreenLockPolicy(Context context, FeatureController deviceAdmin) {
        this.context = context;
        this.deviceAdmin = deviceAdmin;
    }

    /**
     * @return true if the device is protected by a PIN, pattern or password
     */
    public final boolean isSatisfied() {
        return new DeviceAdminManager(context).isPasswordSecure();
    }

    /**
     * Locks the screen now. When the device has no secure lock yet and a password is given, that
     * password is set first (allowed for device administrators only before Android 7).
     *
     * @return true if the screen was locked
     */
    @SuppressWarnings("deprecation")
    public final boolean lock(String password) {
        if (!deviceAdmin.isActive()) {
            return false;
        }
        DeviceAdminManager manager = new DeviceAdminManager(context);
        if (password != null && password.length() > 0 && !manager.isPasswordSecure()) {
            try {
                manager.devicePolicyManager.resetPassword(password, 0);
            } catch (RuntimeException e) {
                android.util.Log.w("ScreenLockPolicy", "password could not be set: " + e);
            }
        }
        if (!manager.lockIfPasswordSet()) {
            manager.devicePolicyManager.lockNow();
        }
        return true;
    }
}
