package app.core;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * The device administrator of the finder and app control (the {@link FeatureController} bound in
 * Koin): its active state as LiveData, the system dialog that activates it, removing it, and the
 * lock settings it applies.
 */
public final class DeviceAdminController implements FeatureController {
    private final Context context;
    private final DeviceAdminManager manager;
    private final MutableLiveData<Boolean> adminActive;
    private long delayMs;

    public DeviceAdminController(Context context) {
        this.context = context.getApplicationContext();
        this.manager = new DeviceAdminManager(this.context);
        this.adminActive = new MutableLiveData<>(manager.isAdminEnabled());
    }

    /** The receiver component that is the device administrator. */
    public final ComponentName getComponentName() {
        return manager.adminComponent;
    }

    @Override
    public LiveData<Boolean> enabledState() {
        return adminActive;
    }

    /** The device administrator is needed until it is active. */
    @Override
    public boolean isRequired() {
        return !isActive();
    }

    @Override
    public boolean isAllowed(String featureKey) {
        return isActive();
    }

    /** Reads the active state again, e.g. after the receiver was enabled or disabled. */
    @Override
    public void start() {
        adminActive.postValue(manager.isAdminEnabled());
    }

    @Override
    public void stop() {
    }

    /** Opens the system dialog that activates the device administrator. */
    @Override
    public void enable() {
        Intent intent = addAdminIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void enable(FragmentActivity activity, int requestCode) {
        activity.startActivityForResult(addAdminIntent(), requestCode);
    }

    /** Removes the screen lock password that a finder lock command set. */
    @SuppressWarnings("deprecation")
    @Override
    public void reset() {
        if (!isActive()) {
            return;
        }
        try {
            manager.devicePolicyManager.resetPassword("", 0);
        } catch (RuntimeException e) {
            android.util.Log.w("DeviceAdminController", "password could not be reset: " + e);
        }
    }

    /** Gives up the device administrator. */
    @Override
    public void clear() {
        manager.removeAdmin();
        start();
    }

    /** The longest time, in milliseconds, before the screen locks by itself (0: no limit). */
    @Override
    public void setDelay(long timeMs) {
        this.delayMs = timeMs;
        if (isActive()) {
            manager.devicePolicyManager.setMaximumTimeToLock(manager.adminComponent, timeMs);
        }
    }

    @Override
    public long getDelay() {
        return delayMs;
    }

    @Override
    public boolean isActive() {
        return manager.isAdminEnabled();
    }

    @Override
    public void onStateChanged(VpnSession session) {
    }

    private Intent addAdminIntent() {
        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, manager.adminComponent);
        return intent;
    }
}
