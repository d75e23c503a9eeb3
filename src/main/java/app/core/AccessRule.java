/*
 * Rules that supply, check and act on blocked TaskInfo entries.
 */
package app.core;

public interface AccessRule {
    TaskInfo getTaskInfo(boolean flag);

    void onBlocked(TaskInfo taskInfo);

    boolean check(TaskInfo taskInfo);
}
