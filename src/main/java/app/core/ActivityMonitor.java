package app.core;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

/**
 * The app's accessibility service as the rest of the app sees it: whether it is enabled (one
 * LiveData, read under the callers' names getLiveData/getState/getAccessibilityState; refreshed by
 * update()/checkActivities()) and what the active window shows (hasView), through the running
 * service that attaches itself with setService().
 */
public final class ActivityMonitor {
    private final Context context;
    private final MutableLiveData<Boolean> enabled = new MutableLiveData<>();
    private volatile AccessibilityService service;

    public ActivityMonitor(Context context) {
        Preconditions2.checkNotNullParameter(context, "context");
        this.context = context.getApplicationContext();
        update();
    }

    /** Called by the accessibility service when it connects (the service) and stops (null). */
    public final void setService(AccessibilityService service) {
        this.service = service;
        update();
    }

    public final LiveData<Boolean> getLiveData() {
        return this.enabled;
    }

    public final LiveData<Boolean> getState() {
        return this.enabled;
    }

    public final LiveData<Boolean> getAccessibilityState() {
        return this.enabled;
    }

    /** Reads the system's list of enabled accessibility services again. */
    public final void update() {
        isEnabled();
    }

    /** The current state (read now, and published). */
    public final boolean isEnabled() {
        boolean on = this.service != null || AccessibilityHelper.isEnabled(this.context);
        this.enabled.postValue(on);
        return on;
    }

    /** After the user granted permissions: the accessibility state may have changed. */
    public final void checkActivities() {
        update();
    }

    /** Whether the active window holds a view with this resource id (e.g. "com.android.chrome:id/..."). */
    public final boolean hasView(String viewId) {
        AccessibilityService current = this.service;
        if (current == null) {
            return false;
        }
        AccessibilityNodeInfo root = current.getRootInActiveWindow();
        if (root == null) {
            return false;
        }
        List<AccessibilityNodeInfo> nodes = root.findAccessibilityNodeInfosByViewId(viewId);
        return nodes != null && !nodes.isEmpty();
    }
}
