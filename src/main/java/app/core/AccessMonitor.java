package app.core;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.telteno.ms.accessibility.FsAccessibilityService;
import com.telteno.ui.block.BlockActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;

/**
 * App control's engine. It learns which app is in front from the accessibility service
 * (FsAccessibilityService's events: window changes become TaskInfo, ActivityObserver) and, every few seconds, from the usage stats (TimedObserver, which also lets a
 * limit take effect while the same app stays in front). Each task goes through the interceptors in
 * key order (1 settings protection, 2 blocked apps, 3 bed time and daily limit, 4 safe browser
 * enforcement); the first rule that applies sends the app away and, for the app and time rules,
 * opens the block screen (BlockActivity). The time spent in time-limited apps is counted per app.
 */
public final class AccessMonitor implements BlockNotifier {
    /** Seconds between two looks at the usage stats. */
    private static final long TICK_SECONDS = 5L;
    private static final String TABLE_APP_USAGE = "app_usage";

    private final Context context;
    private final AppTimeLimiter timeLimiter;
    private final ScheduleStatus clock;
    private final TelemetryReporter tracking;
    private final ActivityMonitor activityMonitor;
    private final PurchaseController2 packageUninstallHelper;
    private final String appName;
    private final String appLongName;
    private final String browserName;
    private final String ourPackageName;
    private final String ourBrowserActivityName;
    private final ApplicationControlStore store;
    private final AppControlSettings settings;
    private final PackageAccessController packageAccess;

    /** The interceptors by their order key. */
    final HashMap<Integer, ActivityInterceptor> interceptors = new HashMap<>();
    final ActivityInterceptor settingsInterceptor;
    final ActivityInterceptor appInterceptor;
    final ActivityInterceptor limitInterceptor;
    final ActivityInterceptor browserInterceptor;
    final BrowserPolicy browserPolicy;
    final BrowserRegistry browserRegistry;
    final ActivityFilter activityFilter = new ActivityFilter();
    final AccessCounters counters = new AccessCounters();

    private final PackageAccessPolicy limitPolicy;
    private final AccessibilityEventHandler windowHandler = new WindowStateHandler();
    private final ChromeAccessibilityGuard chromeGuard;
    private final EventListener eventListener = new EventListener();
    /** The tasks the accessibility events name. */
    private final PublishSubject<Result<TaskInfo>> accessibilityTasks = PublishSubject.create();
    private DisposableObserver activityObserver;
    private DisposableObserver timedObserver;
    private Disposable ticker;
    private boolean running;

    /** The app in front and since when (clock millis), for the usage count. */
    private String foregroundPackage;
    private long foregroundSince;
    private volatile TaskInfo lastTask;
    /** Packages no rule applies to (phone, emergency, messages, launcher, contacts), read at start. */
    private java.util.Set<String> systemPackages = java.util.Collections.emptySet();

    public AccessMonitor(Context context, AppTimeLimiter timeLimiter, ScheduleStatus clock, TelemetryReporter tracking,
                         ActivityMonitor activityMonitor, PurchaseController2 packageUninstallHelper, String appName,
                         String appLongName, String browserName, String ourPackageName, String ourBrowserActivityName,
                         ApplicationControlStore store, AppControlSettings settings, PackageAccessController packageAccess,
                         boolean autoStart) {
        this.context = context;
        this.timeLimiter = timeLimiter;
        this.clock = clock;
        this.tracking = tracking;
        this.activityMonitor = activityMonitor;
        this.packageUninstallHelper = packageUninstallHelper;
        this.appName = appName;
        this.appLongName = appLongName;
        this.browserName = browserName;
        this.ourPackageName = ourPackageName;
        this.ourBrowserActivityName = ourBrowserActivityName;
        this.store = store;
        this.settings = settings;
        this.packageAccess = packageAccess;
        this.browserPolicy = new BrowserPolicy(autoStart);
        this.browserRegistry = new BrowserRegistry(context);
        this.chromeGuard = new ChromeAccessibilityGuard(activityMonitor);

        AccessRules rules = new AccessRules(context);
        this.settingsInterceptor = new ActivityInterceptor(rules, rules, rules.events);
        AppRule appRule = new AppRule();
        this.appInterceptor = new ActivityInterceptor(appRule, null, appRule.events);
        this.limitPolicy = new PackageAccessPolicy(context, timeLimiter, this, packageAccess, settings);
        this.limitInterceptor = new ActivityInterceptor(new LimitRule(), null, this.limitPolicy.subject);
        BrowserResolver browsers = new BrowserResolver(context);
        this.browserInterceptor = new ActivityInterceptor(new BrowserRule(browsers), null, browsers.subject);
        synchronized (this.interceptors) {
            this.interceptors.put(3, this.limitInterceptor);
        }
    }

    /** Decoder of the strings the code hides: decodes nothing. */
    static String decode(char seed, char[] data, int key, char[] table, char[] extra) {
        return "";
    }

    /** Safe browser enforcement on or off: the other browsers are blocked while it is on. */
    public final void setBrowserEnforcement(boolean enabled) {
        synchronized (this.interceptors) {
            if (enabled) {
                this.interceptors.put(4, this.browserInterceptor);
            } else {
                this.interceptors.remove(4);
            }
        }
        if (enabled) {
            this.browserPolicy.packageNames = this.browserRegistry.getBrowserPackages();
        }
    }

    /** App control started: listens to the accessibility service and the usage stats. */
    public final synchronized void start() {
        if (this.running) {
            return;
        }
        this.running = true;
        this.systemPackages = this.packageAccess.getSystemPackageNames();
        ActivityObserver onActivity = new ActivityObserver(this);
        this.activityObserver = onActivity;
        this.accessibilityTasks.subscribe(onActivity);
        FsAccessibilityService.addListener(this.eventListener);

        PublishSubject<Result<TaskInfo>> ticks = PublishSubject.create();
        TimedObserver onTick = new TimedObserver(this);
        this.timedObserver = onTick;
        ticks.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(onTick);
        this.ticker = Observable.interval(TICK_SECONDS, TICK_SECONDS, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long tick) {
                TaskInfo task = foregroundTask();
                if (task != null) {
                    ticks.onNext(new Result.SuccessResult<>(task));
                }
            }
        });
    }

    /** App control stopped: no more checks; the time of the app in front is counted up to now. */
    public final synchronized void stop() {
        if (!this.running) {
            return;
        }
        this.running = false;
        FsAccessibilityService.removeListener(this.eventListener);
        if (this.activityObserver != null) {
            this.activityObserver.dispose();
        }
        if (this.timedObserver != null) {
            this.timedObserver.dispose();
        }
        if (this.ticker != null) {
            this.ticker.dispose();
        }
        recordUsage(null);
    }

    /** A task in front (ActivityObserver: a window change; TimedObserver: the usage stats). */
    static void handleTask(AccessMonitor monitor, TaskInfo task) {
        monitor.onTask(task);
    }

    private synchronized void onTask(TaskInfo task) {
        if (!this.running || task == null || task.component == null) {
            return;
        }
        this.lastTask = task;
        ComponentName component = task.component;
        String packageName = component.getPackageName();
        recordUsage(packageName);
        if (this.activityFilter.allowedActivities.contains(component.flattenToShortString())) {
            return;
        }
        if (packageName.equals(this.ourPackageName) && !this.ourBrowserActivityName.equals(component.getClassName())) {
            return;
        }
        if (this.systemPackages.contains(packageName) && !packageName.equals("com.android.settings")) {
            return;
        }
        List<ActivityInterceptor> order;
        synchronized (this.interceptors) {
            order = new ArrayList<>(new TreeMap<>(this.interceptors).values());
        }
        for (ActivityInterceptor interceptor : order) {
            if (interceptor.intercept(task)) {
                recordUsage(null);
                return;
            }
        }
    }

    /** The app in front as the usage stats tell it (the last app moved to the foreground), else the last task seen. */
    private TaskInfo foregroundTask() {
        UsageStatsManager usage = (UsageStatsManager) this.context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (usage != null) {
            long now = System.currentTimeMillis();
            UsageEvents events = usage.queryEvents(now - TimeUnit.MINUTES.toMillis(10), now);
            UsageEvents.Event event = new UsageEvents.Event();
            ComponentName last = null;
            while (events != null && events.hasNextEvent()) {
                events.getNextEvent(event);
                if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND && event.getClassName() != null) {
                    last = new ComponentName(event.getPackageName(), event.getClassName());
                }
            }
            if (last != null) {
                TaskInfo task = new TaskInfo();
                task.component = last;
                return task;
            }
        }
        TaskInfo previous = this.lastTask;
        if (previous == null || previous.component == null) {
            return null;
        }
        TaskInfo task = new TaskInfo();
        task.component = previous.component;
        return task;
    }

    /**
     * Closes the time slice of the app that was in front (adding it to that app's usage if the app
     * has time limits) and opens one for packageName (null: none).
     */
    private void recordUsage(String packageName) {
        long now = this.clock.getTimeMillis();
        String previous = this.foregroundPackage;
        if (previous != null && previous.equals(packageName)) {
            long elapsed = now - this.foregroundSince;
            if (elapsed < TimeUnit.SECONDS.toMillis(TICK_SECONDS)) {
                return;
            }
        }
        if (previous != null && now > this.foregroundSince
                && this.packageAccess.getAccessMode(previous, null) == AccessPolicy.AllowWithTimeLimits) {
            addUsage(previous, (int) Math.min(now - this.foregroundSince, TimeUnit.MINUTES.toMillis(1)), now);
        }
        this.foregroundPackage = packageName;
        this.foregroundSince = now;
    }

    /** Adds millis to the app's usage row (app_usage: c0 app id, c1 used milliseconds, c2 last use). */
    private void addUsage(String packageName, int millis, long now) {
        int appId = this.store.findAppId(packageName);
        if (appId == -1) {
            return;
        }
        String[] args = {String.valueOf(appId)};
        Cursor cursor = this.store.query(TABLE_APP_USAGE, "c0=?", args, null);
        ContentValues values = new ContentValues();
        values.put("c0", appId);
        values.put("c2", now);
        if (cursor == null) {
            values.put("c1", millis);
            this.store.insert(TABLE_APP_USAGE, values);
            return;
        }
        try {
            values.put("c1", cursor.getInt(cursor.getColumnIndexOrThrow("c1")) + millis);
        } finally {
            cursor.close();
        }
        this.store.update(TABLE_APP_USAGE, "c0=?", args, values);
    }

    /** Opens the block screen with the reason it shows. */
    private void showBlockScreen(Navigator.BlockReason reason) {
        Intent intent = new Intent(this.context, BlockActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.putExtra("BlockActivityTypeExtraKey", reason);
        try {
            this.context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            // the app was already sent home
        }
    }

    /** A rule could only push an app away by force (an app drawn over others, or no home screen to go to). */
    @Override
    public void notifyBlocked() {
        try {
            ComponentHelper.launchDefault(this.context);
        } catch (ActivityNotFoundException | SecurityException e) {
            // nothing else can be done
        }
    }

    /** Today's policy is a bed time now, or the daily allowance is used up. */
    private BlockReason timeRuleNow() {
        Calendar now = this.clock.getCalendar();
        if (this.timeLimiter.isBedtime(now)) {
            return BlockReason.BEDTIME;
        }
        TimeLimitPolicy today = this.store.getTimeLimitPolicy(now.get(Calendar.DAY_OF_WEEK));
        if (today != null && today.enabled && this.timeLimiter.getUsedTime() <= 0) {
            return BlockReason.TIME_LIMIT_EXCEEDED;
        }
        return null;
    }

    /**
     * The accessibility service's events: each becomes a TaskInfo filled by the handlers in order
     * (the activity in front, the system UI filter, Chrome's data-saver screens); one that names a
     * component goes to ActivityObserver.
     */
    private final class EventListener implements FsAccessibilityService.ServiceListener {
        @Override
        public void onAccessibilityEvent(AccessibilityEvent event, AccessibilityNodeInfo rootNode) {
            TaskInfo task = new TaskInfo();
            windowHandler.onAccessibilityEvent(event, rootNode, task);
            counters.onAccessibilityEvent(event, rootNode, task);
            chromeGuard.onAccessibilityEvent(event, rootNode, task);
            if (task.component != null) {
                accessibilityTasks.onNext(new Result.SuccessResult<>(task));
            }
        }

        @Override
        public void onInterrupt() {
            activityMonitor.update();
        }

        @Override
        public void onServiceConnected() {
            activityMonitor.update();
        }
    }

    /** Window changes in the accessibility events name the activity in front. */
    private final class WindowStateHandler implements AccessibilityEventHandler {
        @Override
        public void onAccessibilityEvent(AccessibilityEvent event, AccessibilityNodeInfo eventNodeInfo, TaskInfo taskInfo) {
            if (event.getEventType() != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED
                    || event.getPackageName() == null || event.getClassName() == null) {
                return;
            }
            ComponentName component = new ComponentName(event.getPackageName().toString(), event.getClassName().toString());
            // Activities, and the windows the settings protection lists (dialogs, views).
            if (ComponentHelper.activityExists(context.getPackageManager(), component)
                    || settingsInterceptor.rules.blockedActivities.contains(component.flattenToShortString())) {
                taskInfo.component = component;
            }
        }
    }

    /** Apps the parent blocked (BlockAlways). */
    private final class AppRule implements AccessRule {
        final PublishSubject<Result<AppBlockInfo>> events = PublishSubject.create();

        @Override
        public TaskInfo getTaskInfo(boolean flag) {
            return null;
        }

        @Override
        public boolean check(TaskInfo task) {
            if (!settings.isEnabled(AppControlKey.APPLICATION_CONTROL_ENABLED)) {
                return false;
            }
            ComponentName component = task.component;
            return packageAccess.getAccessMode(component.getPackageName(), component.getClassName()) == AccessPolicy.BlockAlways;
        }

        @Override
        public void onBlocked(TaskInfo task) {
            try {
                ComponentHelper.launchDefault(context);
            } catch (ActivityNotFoundException | SecurityException e) {
                task.blocked = true;
            }
            ComponentHelper.killProcess(context, task.component.getPackageName());
            this.events.onNext(new Result.SuccessResult<>(new AppBlockInfo(BlockReason.ALWAYS_BLOCKED, task.blocked)));
            showBlockScreen(Navigator.BlockReason.BLOCKED_APP);
        }
    }

    /** Bed time and the daily limit: every app that is not always allowed is blocked (PackageAccessPolicy). */
    private final class LimitRule implements AccessRule {
        @Override
        public TaskInfo getTaskInfo(boolean flag) {
            return null;
        }

        @Override
        public boolean check(TaskInfo task) {
            BlockReason reason = timeRuleNow();
            if (reason == null) {
                return false;
            }
            limitPolicy.blockReason = reason;
            return limitPolicy.check(task);
        }

        @Override
        public void onBlocked(TaskInfo task) {
            limitPolicy.onBlocked(task);
            showBlockScreen(limitPolicy.blockReason == BlockReason.BEDTIME
                    ? Navigator.BlockReason.BED_TIME : Navigator.BlockReason.TIME_LIMIT);
        }
    }

    /** Safe browser enforcement (BrowserResolver); with the policy enabled the safe browser opens instead. */
    private final class BrowserRule implements AccessRule {
        private final BrowserResolver browsers;

        BrowserRule(BrowserResolver browsers) {
            this.browsers = browsers;
        }

        @Override
        public TaskInfo getTaskInfo(boolean flag) {
            return null;
        }

        @Override
        public boolean check(TaskInfo task) {
            return this.browsers.check(task);
        }

        @Override
        public void onBlocked(TaskInfo task) {
            this.browsers.onBlocked(task);
            if (browserPolicy.enabled && browserPolicy.packageNames.contains(task.component.getPackageName())) {
                Intent intent = new Intent();
                intent.setClassName(ourPackageName, ourBrowserActivityName);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException | SecurityException e) {
                    // the browser was already sent home
                }
            }
        }
    }
}
