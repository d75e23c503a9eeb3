package com.telteno.ms.accessibility;

import android.accessibilityservice.AccessibilityService;
import android.content.ComponentName;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.ActivityMonitor;
import org.koin.java.KoinJavaComponent;

/**
 * The app-control accessibility service (manifest: BIND_ACCESSIBILITY_SERVICE,
 * xml/accessibility_service_config). It hands every event, with the active window's root node,
 * to its listeners (AccessibilityEventHandler2 turns them into TaskInfo for app control), and
 * answers the node look-ups AccessibilityController makes through its statics.
 */
public final class FsAccessibilityService extends AccessibilityService {
    /** Component that stands for "no component may be shown": a target no real activity has. */
    public static final ComponentName NOT_ALLOWED_COMP = new ComponentName("com.telteno.ms.accessibility", "NotAllowed");

    /** Receives the events of the running service. */
    public interface ServiceListener {
        void onAccessibilityEvent(AccessibilityEvent event, AccessibilityNodeInfo rootNode);

        void onInterrupt();

        void onServiceConnected();
    }

    private static final List<ServiceListener> listeners = new CopyOnWriteArrayList<>();
    private static volatile FsAccessibilityService instance;
    private static volatile boolean dispatching = true;

    public static void addListener(ServiceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(ServiceListener listener) {
        listeners.remove(listener);
    }

    /** Events are handed to the listeners again. */
    public static void enable() {
        dispatching = true;
    }

    /** Events are no longer handed to the listeners (the service itself stays bound). */
    public static void disable() {
        dispatching = false;
    }

    /** Whether the system has the service connected now. */
    public static boolean isRunning() {
        return instance != null;
    }

    /** Whether the active window holds a node with this view id ("package:id/name"). */
    public static boolean hasNode(String nodeId) {
        return findNode(nodeId) != null;
    }

    /** Whether the node with this view id in the active window is checked or selected. */
    public static boolean isNodeSelected(String nodeId) {
        AccessibilityNodeInfo node = findNode(nodeId);
        return node != null && (node.isChecked() || node.isSelected());
    }

    /** Whether the active window belongs to that package (the app is still in front). */
    public static boolean retainsApp(String packageName) {
        AccessibilityNodeInfo root = activeRoot();
        return root != null && root.getPackageName() != null && packageName.contentEquals(root.getPackageName());
    }

    private static AccessibilityNodeInfo activeRoot() {
        FsAccessibilityService service = instance;
        return service == null ? null : service.getRootInActiveWindow();
    }

    private static AccessibilityNodeInfo findNode(String nodeId) {
        AccessibilityNodeInfo root = activeRoot();
        if (root == null) {
            return null;
        }
        List<AccessibilityNodeInfo> nodes = root.findAccessibilityNodeInfosByViewId(nodeId);
        return nodes == null || nodes.isEmpty() ? null : nodes.get(0);
    }

    private static ActivityMonitor activityMonitor() {
        return KoinJavaComponent.get(ActivityMonitor.class, null, null);
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        instance = this;
        activityMonitor().setService(this);
        for (ServiceListener listener : listeners) {
            listener.onServiceConnected();
        }
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (!dispatching || event == null) {
            return;
        }
        AccessibilityNodeInfo root;
        try {
            root = getRootInActiveWindow();
        } catch (RuntimeException e) {
            root = null;
        }
        for (ServiceListener listener : listeners) {
            listener.onAccessibilityEvent(event, root);
        }
    }

    @Override
    public void onInterrupt() {
        for (ServiceListener listener : listeners) {
            listener.onInterrupt();
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        instance = null;
        activityMonitor().setService(null);
        for (ServiceListener listener : listeners) {
            listener.onInterrupt();
        }
        return super.onUnbind(intent);
    }
}
