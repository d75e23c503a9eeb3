package app.core;

import android.content.ComponentName;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Accessibility events from the system UI and the Samsung edge panel are not an app the user
 * opened: they are dropped (the task's component is cleared) and counted, count for the system UI,
 * status for the edge panel (AppControlController's getCount/getStatus, reset by resetCount/resetCounter).
 */
final class AccessCounters implements AccessibilityEventHandler {
    volatile int count;
    volatile int status;

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event, AccessibilityNodeInfo eventNodeInfo, TaskInfo taskInfo) {
        ComponentName component = taskInfo.component;
        if (component == null) {
            return;
        }
        String packageName = component.getPackageName();
        if ("com.android.systemui".equals(packageName)) {
            this.count++;
        } else if ("com.samsung.android.app.cocktailbarservice".equals(packageName)) {
            this.status++;
        } else {
            return;
        }
        taskInfo.component = null;
    }
}
