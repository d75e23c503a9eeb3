/*
 * Holds mutable per-task state, including the top component, blocking flags and a set of
 * bypass-detection flags that other code sets, and prints them all for logging.
 */
package app.core;

import android.content.ComponentName;

public final class TaskInfo {

 public ComponentName component = null;

 /** Set when the app was blocked (sent home). */
 public boolean blocked;

 /** Block this task whatever permissions its app holds. */
 public boolean forceBlock = false;
 /**
  * Nothing in this class assigns taskId, so it stays -1 unless changed here.
  */
 private int taskId = -1;

 public boolean chromeLiteModeDialog = false;

 public boolean chromeLiteModeSettingsEnabled = false;

 public boolean isInMultiWindowMode = false;

 public boolean isHuaweiGuestModeExploiter = false;

 public boolean isHuaweiUltraBatteryExploiter = false;

 public boolean isTimeZoneExploiter = false;

 public boolean isXiaomiAppInfoExploiter = false;

 public boolean isScreenPinExploiter = false;

 public boolean isSplitScreenExploiter = false;

    @Override
 public final String toString() {
   // Some values are printed without a label: taskId is appended straight after the component, and
   // a fixed false follows the Chrome lite-mode dialog flag. The blocked flag appears under the
   // mUsedHomeButton label. For example, with a null component the output starts "TaskInfo [top:
   // null-1 ...".
   return "TaskInfo [top: "
  + ((component != null) ? component.toString() : "null")
  + "" + taskId
  + " mIsInMultiWindowMode: " + isInMultiWindowMode
  + " mChromeLiteModeSettingsEnabled: " + chromeLiteModeSettingsEnabled
  + " mChromeLiteModeDialog: " + chromeLiteModeDialog
  + "" + false
  + " mUsedHomeButton: " + blocked
  + " mIsHuaweiGuestModeExploiter: " + isHuaweiGuestModeExploiter
  + " mIsHuaweiUltraBatteryExploiter: " + isHuaweiUltraBatteryExploiter
  + " mIsTimeZoneExploiter: " + isTimeZoneExploiter
  + " mIsXiaomiAppInfoExploiter: " + isXiaomiAppInfoExploiter
  + " mIsScreenPinExploiter: " + isScreenPinExploiter
  + " mIsSplitScreenExploiter: " + isSplitScreenExploiter
  + "]";
   }
}
