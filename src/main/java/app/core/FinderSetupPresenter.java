/*
 * Declares what a finder setup screen drives: binding an activity, checking permission, discovery,
 * enabled and device admin state, requesting or skipping device admin and location access, and
 * observing task results and state.
 */
package app.core;

import android.content.ComponentName;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public interface FinderSetupPresenter extends VpnStateListener {
    /**
     * An interface field's initializer runs when the interface itself is initialized, so
     * initialize, and with it Singleton, runs at that moment.
     */
    boolean initialized = initialize();

    static boolean initialize() {
        // touches the holder class so it is loaded together with this interface
        Singleton instance = Singleton.INSTANCE;
        return true;
    }

    void bind(FragmentActivity activity);

    boolean canOpen(String screen);

    ComponentName getAdminComponent();

    boolean isDiscoveryEnabled();

    boolean isEnabled();

    boolean isPermissionGranted(String permission);

    boolean shouldShowRationale(String permission);

    void observeResult(Observer<Result<TaskInfo>> observer);

    LiveData<Boolean> observeState();

    void onAccessibilityEvent(AccessibilityEventHandler handler);

    void registerAccessibilityHandler(AccessibilityEventHandler handler);

    void requestDeviceAdmin();

    void requestLocationPermission();

    void skipDeviceAdmin();

    void skipLocationPermission();

    void startDiscovery();

    final class Singleton {
        static final Singleton INSTANCE = new Singleton();

        private Singleton() {
        }
    }
}
