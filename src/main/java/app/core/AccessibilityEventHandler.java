/*
 * Callback contract that receives an accessibility event together with its source node information
 * and a TaskInfo.
 */
package app.core;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

public interface AccessibilityEventHandler {
    void onAccessibilityEvent(AccessibilityEvent event,
                              AccessibilityNodeInfo eventNodeInfo,
                              TaskInfo taskInfo);
}
