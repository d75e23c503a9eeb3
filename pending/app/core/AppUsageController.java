/*
 * Applies per-app access rules to each foreground task. evaluate decides whether a task may run,
 * and when it blocks one it leaves the reason in the inherited blockReason field. An allowed app
 * that falls under today's limits or bedtime becomes the single pendingApp, and recordUsage adds
 * its running time into the store's app_usage table. A Handler runs a check ten seconds later:
 * with the screen on it sends the pending task to the resultSubject observers, and with it off it
 * records usage and drops the pending app. Queued checks are cancelled before a new one is
 * scheduled, so at most one is waiting at a time.
 */
package app.core;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;
import androidx.lifecycle.Observer;
import io.reactivex.subjects.PublishSubject;

/**
 * Handler callback for the delayed checks. The parent supplies settings, bedtimeSchedule,
 * accessController, screenMonitor, context and blockReason, which the methods below use.
 */
public final class AppUsageController
  extends PackageAccessPolicy
  implements Handler.Callback
{
  // State of the string decoder and of the control-flow counters
  private static int decodeKey;
  private static int sequenceIndex;
  private static int sequenceState;
  private static char[] charTable;
  private static boolean useCharInput;
  private static boolean useByteInput;
  private Handler handler;
  /**
   * Set once the time-limit telemetry event has been logged, so an overrun is reported once.
   * Cleared when a later evaluation finds total usage under the allowance.
   */
  private boolean timeLimitNotified;
  private final ApplicationControlStore controlStore;
  private final PushEventLogger telemetry;
  private final ScheduleStatus scheduleStatus;
  /**
   * Class name checked against the pending task's class when deciding whether leaving that task
   * ends its timed session.
   */
  private final String settingsClassName;
  /**
   * The allowed app whose session is being timed, or null. Only evaluate's final step sets it;
   * switching apps, a block, a screen-off check or the launcher-independent paths clear it.
   */
  private PendingApp pendingApp;
  /**
   * Carries an AppBlockInfo when a split-screen pairing that involves a time-limited app is broken
   * up.
   */
  public final PublishSubject<Result<AppBlockInfo>> blockSubject;
  /**
   * Gets the pending task on each screen-on check; the constructor subscribes the given observer
   * to it before any message can arrive.
   */
  private PublishSubject<Result<TaskInfo>> resultSubject = PublishSubject.create();
  
  AppUsageController(Context paramContext, AppTimeLimiter paramAppTimeLimiter, ScheduleStatus paramScheduleStatus, PushEventLogger paramTelemetry, AppStore paramAppStore, Observer<Result<TaskInfo>> observers, ApplicationControlStore paramApplicationControlStore, AppControlSettings paramAppControlSettings, PackageAccessController paramPackageAccessController, String paramString)
  {
    super(paramContext, paramAppTimeLimiter, paramAppStore, paramPackageAccessController, paramAppControlSettings);
    this.resultSubject.subscribe(observers);
    this.scheduleStatus = paramScheduleStatus;
    this.telemetry = paramTelemetry;
    this.controlStore = paramApplicationControlStore;
    this.settingsClassName = paramString;
    // Handler(Callback) binds to the calling thread's Looper, so the controller must be built on a
    // thread that has one. Queued messages come back to handleMessage.
    this.handler = new Handler(this);
    this.blockSubject = PublishSubject.create();
  }
  
  /**
   * With false, it saves the pending app's usage, marks it reported and keeps it as pendingApp,
   * then returns null. With true, it returns the pending task only if one exists and isTaskActive
   * accepts it; otherwise it returns null. Queued checks are cancelled on the false path always,
   * and on the true path only when a pending task exists.
   */
  @Override
  public final TaskInfo takePending(boolean paramBoolean)
  {
    decodeString(KeyEvent.keyCodeFromString("") + 127, null, new byte[] {}, null).intern();
    if (!paramBoolean)
    {
      this.handler.removeCallbacksAndMessages(null);
      PendingApp pending = this.pendingApp;
      if (pending != null)
      {
        int currentUsage = recordUsage(pending.packageName, this.scheduleStatus.now());
        
        // Records that the elapsed time has already been added. The next recordUsage call that
        // sees a pending app clears this flag and adds nothing, so the same interval is not
        // counted twice.
        this.pendingApp.reported = true;
        String pendingPackage = this.pendingApp.packageName;
        Integer.valueOf(currentUsage);
        decodeString((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127, null, new byte[] {}, null).intern();
      }
    }
    else
    {
      PendingApp pending = this.pendingApp;
      if (pending != null)
      {
        int i = sequenceIndex + 11;
        sequenceState = i % 128;
        int i1 = i % 2;
        if (pending.taskInfo != null)
        {
          int i2 = sequenceIndex + 65;
          sequenceState = i2 % 128;
          int i3 = i2 % 2;
          this.handler.removeCallbacksAndMessages(null);
          TaskInfo taskInfo = this.pendingApp.taskInfo;
          if (isTaskActive(taskInfo)) {
            return taskInfo;
          }
        }
      }
    }
    return null;
  }
  
  /**
   * Returns true to let the task run and false to block it, and sets blockReason before each
   * false. Checks run in this order: control disabled, the listed system packages, the launcher,
   * split screen, leaving the pending app, fixed policies, time limits, then bedtime.
   */
  @Override
  protected final boolean evaluate(TaskInfo paramTaskInfo)
  {
    int i = sequenceState + 73;
    sequenceIndex = i % 128;
    if (i % 2 != 0)
    {
      decodeString(103 % (ViewConfiguration.getEdgeSlop() % 52), null, new byte[] {}, null).intern();
      if (!this.settings.get(AppControlKey.APPLICATION_CONTROL_ENABLED)) {
        return true;
      }
    }
    else
    {
      decodeString((ViewConfiguration.getEdgeSlop() >> 16) + 127, null, new byte[] {}, null).intern();
      if (!this.settings.get(AppControlKey.APPLICATION_CONTROL_ENABLED).booleanValue()) {
        return true;
      }
    }
    // Drops any earlier evaluation's delayed check; the allow paths below that need one schedule a
    // fresh check.
    this.handler.removeCallbacksAndMessages(null);
    String packageName = paramTaskInfo.component.getPackageName();
    String className = paramTaskInfo.component.getClassName();
    Calendar calendar = this.scheduleStatus.now();
    // Calendar field 7 is DAY_OF_WEEK, so this reads today's policy. Its enabled flag gates every
    // time-limit check below.
    boolean limitsEnabled = this.controlStore.getDayPolicy(Calendar.getInstance().get(7)).enabled;
    boolean bedtimeActive = this.bedtimeSchedule.isBedtime(calendar);
    AccessPolicy appPolicy = this.accessController.getPolicy(packageName, className);
    PendingApp pending = this.pendingApp;
    // Policy of the app currently being timed, or null. It lets a time-limited app on either side
    // of a split screen trigger the split check.
    AccessPolicy pendingPolicy = pending != null && pending.packageName != null && this.pendingApp.taskInfo != null
        ? this.accessController.getPolicy(this.pendingApp.packageName, this.pendingApp.taskInfo.component.getClassName())
        : null;
    // For the two listed packages, the main checks run only when the component resolves to an
    // activity and is not the listed split-screen class. Otherwise control drops to the final
    // scheduleCheck and the task is allowed, with pendingApp left unchanged.
    if ((!packageName.equals("com.huawei.android.launcher") && !packageName.equals("com.google.android.gms"))
        || (ComponentHelper.hasActivity(this.context.getPackageManager(), new ComponentName(packageName, className))
        && !className.equals("com.huawei.android.launcher.splitscreen.SplitScreenAppActivity")))
    {
      // When the listed launcher comes forward while the pending app is still running, the pending
      // app stays timed and the launcher is allowed.
      if (packageName.equals("net.oneplus.launcher")) {
        int i2 = sequenceState + 121;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        PendingApp oneplusPending = this.pendingApp;
        if (oneplusPending != null && oneplusPending.packageName != null
            && this.screenMonitor.isRunning(this.pendingApp.packageName)) {
          scheduleCheck();
          return true;
        }
      }
      PendingApp splitPending = this.pendingApp;
      if (splitPending != null && splitPending.taskInfo != null) {
        int i3 = sequenceState + 121;
        sequenceIndex = i3 % 128;
        int i4 = i3 % 2;
        // Time-limited app opened in split screen next to another one
        if (limitsEnabled && (appPolicy == AccessPolicy.AllowWithTimeLimits || pendingPolicy == AccessPolicy.AllowWithTimeLimits)
            && paramTaskInfo.inMultiWindow)
        {
          // Leaving split screen and emitting the block info still returns true. The task itself
          // is not blocked, and pendingApp is left as it was.
          this.screenMonitor.exitSplitScreen();
          Observer<Result<AppBlockInfo>> blockSubjectLocal = this.blockSubject;
          AppBlockInfo blockInfo = new AppBlockInfo(BlockReason.SPLIT_SCREEN_EXPLOIT, paramTaskInfo.details);
          Preconditions2.checkNotNull(blockSubjectLocal, "$this$onNextSuccess");
          blockSubjectLocal.onNext(new Result.SuccessResult<>(blockInfo));
          scheduleCheck();
          return true;
        }
      }
      PendingApp previous = this.pendingApp;
      // Because && binds tighter than ||, the pending session ends when the package differs, or
      // when the class differs and the pending class equals settingsClassName. For example,
      // pending app A followed by task B saves A's usage and clears pendingApp.
      if (previous != null && previous.taskInfo != null
          && (!packageName.equals(this.pendingApp.packageName)
          || !className.equals(this.pendingApp.taskInfo.component.getClassName())
          && this.pendingApp.taskInfo.component.getClassName().equals(this.settingsClassName)))
      {
        int currentUsage2 = recordUsage(this.pendingApp.packageName, this.scheduleStatus.now());
        String pendingPackage = this.pendingApp.packageName;
        Integer.valueOf(currentUsage2);
        this.pendingApp = null;
      }
      // Fixed policies are checked before any schedule, so AllowAlways apps pass even at bedtime
      // or over the limit.
      if (appPolicy == AccessPolicy.AllowAlways)
      {
        int i4 = sequenceIndex + 81;
        sequenceState = i4 % 128;
        if (i4 % 2 == 0) {
          (new Object[0])[0] = packageName;
        }
        return true;
      }
      if (appPolicy == AccessPolicy.BlockAlways)
      {
        blockReason = BlockReason.ALWAYS_BLOCKED;
        int i4 = sequenceIndex + 29;
        sequenceState = i4 % 128;
        int i5 = i4 % 2;
        return false;
      }
      if (!this.settings.get(AppControlKey.TIME_LIMITS_ENABLED)) {
        return true;
      }
      // If neither today's limits nor bedtime apply, the task is allowed without starting a
      // session, so its time is not recorded.
      if (!limitsEnabled && !bedtimeActive) {
        return true;
      }
      if (limitsEnabled)
      {
        int i5 = sequenceState + 43;
        sequenceIndex = i5 % 128;
        int i6 = i5 % 2;
        int usageMs = recordUsage(packageName, calendar);
        TimeLimitPolicy policy2 = this.controlStore.getDayPolicy(calendar.get(7));
        // The allowance is the day limit plus extra time, capped at 86400000 ms, which is a full
        // day. Example: a limit of 3600000 plus 900000 extra gives 4500000; a total of 4600000
        // blocks, while 4400000 passes.
        int allowedMs = Math.min(policy2.limitMs + policy2.extraMs, 86400000);
        int usage2 = this.controlStore.getTotalUsage();
        Integer.valueOf(usageMs);
        Integer.valueOf(usage2);
        Integer.valueOf(allowedMs);
        if (usage2 >= allowedMs)
        {
          int i8 = sequenceState + 119;
          sequenceIndex = i8 % 128;
          JSONObject notification;
          if (i8 % 2 != 0)
          {
            (new Object[1])[1] = packageName;
            this.pendingApp = null;
            blockReason = BlockReason.TIME_LIMIT_EXCEEDED;
            // Telemetry is sent only on the first blocked evaluation. Later blocks skip it until
            // an evaluation finds usage back under the allowance.
            if (!this.timeLimitNotified)
            {
              this.timeLimitNotified = true;
              notification = this.telemetry.buildProperties("digiparenting_enabled_field", Boolean.TRUE);
              this.telemetry.logEvent("parental_control_time_limit_reached_action", notification, null, false);
            }
          }
          else
          {
            this.pendingApp = null;
            blockReason = BlockReason.TIME_LIMIT_EXCEEDED;
            if (!this.timeLimitNotified)
            {
              this.timeLimitNotified = true;
              notification = this.telemetry.buildProperties("digiparenting_enabled_field", Boolean.TRUE);
              this.telemetry.logEvent("parental_control_time_limit_reached_action", notification, null, false);
            }
          }
          int i9 = sequenceState + 23;
          sequenceIndex = i9 % 128;
          int i10 = i9 % 2;
          return false;
        }
        this.timeLimitNotified = false;
        int i8 = sequenceState + 37;
        sequenceIndex = i8 % 128;
        int i9 = i8 % 2;
      }
      // Bedtime is checked after the time limit, so an app that is over its limit reports
      // TIME_LIMIT_EXCEEDED even at bedtime.
      if (bedtimeActive)
      {
        this.pendingApp = null;
        blockReason = BlockReason.BEDTIME;
        return false;
      }
      // Only a task that passed every check becomes the pending app. reported starts false, so the
      // next recordUsage call adds its elapsed time.
      this.pendingApp = new PendingApp();
      this.pendingApp.packageName = packageName;
      this.pendingApp.taskInfo = paramTaskInfo;
      this.pendingApp.reported = false;
      scheduleCheck();
      return true;
    }
    // Skipped system components are allowed, and the existing pending app still gets a delayed
    // check.
    scheduleCheck();
    return true;
  }
  
  /**
   * Queues the next check ten seconds ahead. With the screen on, it sends one of two codes chosen
   * by the shared counter. With the screen off, it sends 693, which handleMessage treats as the
   * end of the pending session.
   */
  private void scheduleCheck()
  {
    int i = sequenceIndex + 51;
    sequenceState = i % 128;
    int i1 = i % 2;
    if (this.screenMonitor.isScreenOn())
    {
      int i2 = sequenceIndex + 115;
      sequenceState = i2 % 128;
      if (i2 % 2 != 0) {
        this.handler.sendEmptyMessageDelayed(692, 10000L);
      } else {
        this.handler.sendEmptyMessageDelayed(24066, 10000L);
      }
      return;
    }
    this.handler.sendEmptyMessageDelayed(693, 10000L);
  }
  
  /**
   * Computes the package's usage, writes it to the store and returns it. Stored usage is zeroed
   * when the bedtime schedule reports a reset or when there is no last start time. Otherwise, time
   * elapsed since the last start is added only if a pending app exists and is not marked reported.
   */
  private int recordUsage(String pkg, Calendar calendar) {
    int n = sequenceState + 99;
    sequenceIndex = n % 128;
    int usage;
    Date lastStart;
    boolean resetUsage;
    boolean isNewAppForStats;
    if (n % 2 != 0) {
      usage = this.controlStore.getUsage(pkg);
      lastStart = this.controlStore.getLastStart(pkg);
      boolean reset = this.bedtimeSchedule.isUsageReset();
      int length = ((Object[]) null).length;
      resetUsage = reset;
    } else {
      usage = this.controlStore.getUsage(pkg);
      lastStart = this.controlStore.getLastStart(pkg);
      resetUsage = this.bedtimeSchedule.isUsageReset();
    }
    
    if (resetUsage) {
      usage = 0;
      isNewAppForStats = false;
    } else if (lastStart != null) {
      PendingApp pending = this.pendingApp;
      if (pending != null) {
        if (!pending.reported) {
          isNewAppForStats = true;
        } else {
          int i3 = sequenceState + 25;
          sequenceIndex = i3 % 128;
          int i4 = i3 % 2;
          // takePending already added this interval, so the flag is consumed here and this one
          // call adds nothing.
          this.pendingApp.reported = false;
          isNewAppForStats = false;
        }
      } else {
        isNewAppForStats = false;
      }
    } else {
      usage = 0;
      isNewAppForStats = false;
    }
    
    // Add the time elapsed since the app was last started
    if (isNewAppForStats && lastStart != null) {
      // Example: stored usage of 60000 ms, last start at 10:00:00 and now 10:00:30 gives 90000 ms.
      // The long difference is cast to int.
      usage += (int) (calendar.getTimeInMillis() - lastStart.getTime());
    }
    
    // Two write passes follow, each finding the app's row by its id. A null cursor means insert,
    // otherwise update, and an id of -1 skips the pass. The first pass stores the calendar's time
    // in milliseconds.
    ApplicationControlStore db = this.controlStore;
    Date time = calendar.getTime();
    int appId2 = db.getAppId(pkg);
    if (appId2 != -1) {
      Cursor cursor = null;
      try {
        String[] args = new String[] { String.valueOf(appId2) };
        cursor = db.query("app_usage", "", args, null);
        ContentValues append = new ContentValues();
        append.put("", Integer.valueOf(appId2));
        append.put("", Integer.valueOf(0));
        append.put("", Long.valueOf(time.getTime()));
        if (cursor == null) {
          db.insert("app_usage", append);
        } else {
          int i2 = sequenceState + 23;
          sequenceIndex = i2 % 128;
          int i3 = i2 % 2;
          append.put("", Integer.valueOf(cursor.getInt(cursor.getColumnIndex(""))));
          db.update("app_usage", "", args, append);
        }
      } catch (Throwable e) {
        if (cursor != null) {
          cursor.close();
        }
        throw e;
      }
      if (cursor != null) {
        int i2 = sequenceIndex + 51;
        sequenceState = i2 % 128;
        if (i2 % 2 == 0) {
          cursor.close();
          int length = ((Object[]) null).length;
        } else {
          cursor.close();
        }
      }
    }
    
    ApplicationControlStore usageStore = this.controlStore;
    int appId = usageStore.getAppId(pkg);
    if (appId != -1) {
      Cursor cursor = null;
      try {
        String[] args = { String.valueOf(appId) };
        cursor = usageStore.query("app_usage", "", args, null);
        ContentValues values = new ContentValues();
        values.put("", Integer.valueOf(appId));
        values.put("", Integer.valueOf(usage));
        values.put("", Integer.valueOf(0));
        if (cursor != null) {
          values.put("", Long.valueOf(cursor.getLong(cursor.getColumnIndex(""))));
          usageStore.update("app_usage", "", args, values);
        } else {
          usageStore.insert("app_usage", values);
          int i3 = sequenceState + 109;
          sequenceIndex = i3 % 128;
          int i4 = i3 % 2;
        }
      } catch (Throwable e) {
        if (cursor != null) {
          cursor.close();
        }
        throw e;
      }
      if (cursor != null) {
        int i3 = sequenceIndex + 61;
        sequenceState = i3 % 128;
        int i4 = i3 % 2;
        cursor.close();
      }
      // The store is refreshed only after a usage write for a known app id.
      usageStore.refresh(false);
    }
    
    float f1 = AudioTrack.getMaxVolume();
    int i1 = 128 - (f1 > 0.0F ? 1 : f1 == 0.0F ? 0 : -1);
    decodeString(i1, null, new byte[] {}, null).intern();
    Integer.valueOf(usage);
    // Returns the value computed above, not a value reread from the store.
    return usage;
  }
  
  /**
   * Handles the delayed checks queued by scheduleCheck. It always returns true and does nothing
   * when no app is pending.
   */
  @Override
  public final boolean handleMessage(Message message)
  {
    int i = sequenceState + 87;
    sequenceIndex = i % 128;
    int i1 = i % 2;
    // Screen-on check: sends the pending task to the resultSubject observers again and leaves the
    // pending app in place.
    if (message.what == 692) {
      int i3 = sequenceState + 13;
      sequenceIndex = i3 % 128;
      PendingApp pending;
      if (i3 % 2 != 0) {
        pending = this.pendingApp;
        ((AppUsageController) null).hashCode();
        if (pending == null) {
          return true;
        }
      } else {
        pending = this.pendingApp;
        if (pending == null) {
          return true;
        }
      }
      
      if (pending.taskInfo != null) {
        Observer<Result<TaskInfo>> observer = this.resultSubject;
        TaskInfo taskInfo = this.pendingApp.taskInfo;
        Preconditions2.checkNotNull(observer, "$this$onNextSuccess");
        observer.onNext(new Result.SuccessResult<>(taskInfo));
      }
    } else if (message.what == 693) {
      decodeString(127 - TextUtils.getOffsetBefore("", 0), null, new byte[] {}, null).intern();
      if (this.pendingApp != null) {
        int i3 = sequenceIndex + 111;
        sequenceState = i3 % 128;
        if (i3 % 2 == 0) {
          Calendar calendar = this.scheduleStatus.now();
          recordUsage(this.pendingApp.packageName, calendar);
          this.pendingApp = null;
          int length = ((Object[]) null).length;
        } else {
          Calendar calendar = this.scheduleStatus.now();
          recordUsage(this.pendingApp.packageName, calendar);
          this.pendingApp = null;
        }
      }
    }
    return true;
  }
  
  /**
   * One timed session: the package, its task, and reported, which tells recordUsage that the
   * elapsed time was already counted.
   */
  public final class PendingApp
  {
    boolean reported;
    String packageName;
    TaskInfo taskInfo;
    
    public PendingApp() {}
  }
  
  // Reverses the input and maps each entry through the character table
  private static String decodeString(final int n, final char[] e2, final byte[] e, final int[] e3) {
    final char[] rotationTable = AppUsageController.charTable;
    final int rotationKey = AppUsageController.decodeKey;
    final boolean byteMode = AppUsageController.useByteInput;
    int index = 0;
    if (byteMode) {
      int i3 = sequenceState + 111;
      sequenceIndex = i3 % 128;
      int length;
      char[] array;
      if (i3 % 2 == 0) {
        length = e.length;
        array = new char[length];
      } else {
        length = e.length;
        array = new char[length];
        index = 1;
      }
      for (; index < length; index++) {
        array[index] = (char) (rotationTable[e[length - 1 - index] + n] - rotationKey);
      }
      return new String(array);
    }
    if (AppUsageController.useCharInput) {
      int i3 = sequenceIndex + 59;
      sequenceState = i3 % 128;
      int i4 = i3 % 2;
      int length = e2.length;
      char[] array = new char[length];
      while (index < length) {
        array[index] = (char) (rotationTable[e2[length - 1 - index] - n] - rotationKey);
        index++;
        int i5 = sequenceIndex + 71;
        sequenceState = i5 % 128;
        int i6 = i5 % 2;
      }
      return new String(array);
    }
    int length = e3.length;
    char[] array = new char[length];
    for (; index < length; index++) {
      array[index] = (char) (rotationTable[e3[length - 1 - index] - n] - rotationKey);
    }
    return new String(array);
  }

  static {
    // Both mode flags start true, so decodeString takes its byte-input path.
    AppUsageController.charTable = new char[] {};
    sequenceState = 1;
    sequenceIndex = 0;
    AppUsageController.decodeKey = 257;
    AppUsageController.useCharInput = true;
    AppUsageController.useByteInput = true;
  }
}
