/*
 * Runs an Android service that holds a scanner controller and starts or stops its work according
 * to several boolean settings. onCreate builds the controller, checks endpoint configuration and
 * readies the network monitor. When ULSETT_a1 or ULSETT_a5 is set, it also takes Wi-Fi and wake
 * locks and registers screen, power, package and connectivity receivers; onSettingChanged repeats
 * that gating whenever those settings change. onStartCommand dispatches on an integer start type
 * carried in the intent. scheduleTasks uses screen, charging and connectivity state to decide
 * whether to post the two periodic tasks, which share a base that compares a stored timestamp with
 * an interval.
 */
package com.telteno.ufo;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;

import com.telteno.ufo.network.NetworkStateChangeReceiver;

import java.security.cert.CertificateException;
import java.util.Date;

import app.core.ApiConfig3;
import app.core.CleanupTask;
import app.core.DisconnectTask;
import app.core.DownloadWatcher;
import app.core.Logger2;
import app.core.UltralightLogger;
import app.core.NetworkStateMonitor;
import app.core.ScanRecordStore;
import app.core.ScannerController;
import app.core.UltralightSettings;
import app.core.SignInApi;
import app.core.TelemetryController;
import app.core.TelemetrySettings;
import app.core.TelemetryReport;
import app.core.StatsFactory;
import app.core.TelemetryReporter2;

public class UltralightService extends UltraLightServiceBase implements UltralightSettings.SettingListener {
   /**
    * When non-null, onCreate refreshes and reuses this controller instead of constructing a new
    * one.
    */
   private static ScannerController sharedScanner;
   private BroadcastReceiver connectivityReceiver;
   private IdleTimeout idleTimeout;
   private TokenRefreshTask tokenRefreshTask;
   private UsageSampler usageSampler;
   private PowerManager.WakeLock wakeLock;
   private WifiManager.WifiLock wifiLock;
   private ScannerController scanner;
   /**
    * Set once stopIfIdle has called stopSelf; onStartCommand then returns 2 (START_NOT_STICKY)
    * instead of 1 (START_STICKY).
    */
   private boolean stopped = false;
   /**
    * Cached value of ULSETT_a1. The service counts as active while this or the ULSETT_a5 copy is
    * true, and that gates locks, receivers and scheduleTasks.
    */
   private boolean settingA1Enabled;
   /**
    * While true, stopIfIdle will not stop the service. It is set by scheduleIdleTimeout, start
    * type 1 and the charging branch of scheduleTasks, and cleared by onBind and when scheduleTasks
    * releases the wake lock.
    */
   private boolean idle = false;
   private boolean bound;
   private boolean settingA5Enabled;
   private BroadcastReceiver screenReceiver;
   private Handler handler;
   private NetworkStateMonitor networkMonitor;
   private UltralightSettings settings;
   private DownloadWatcher downloadWatcher = null;

   /**
    * Updated by start types -8/-7 and by the sticky battery broadcast read in registerReceivers;
    * scheduleTasks needs it together with screenOn.
    */
   private boolean charging = false;
   private boolean screenOn = false;
   /**
    * Stays -1 until UsageSampler.execute stores the enqueue result here; scheduleTasks starts a
    * DisconnectTask only while it is positive.
    */
   private long disconnectDelay = -1;

   /**
    * Static accessor so the inner task classes can reach the settings through the service
    * reference they hold.
    */
   static UltralightSettings settingsOf(UltralightService service) {
      return service.settings;
   }

   /**
    * Runs under the service monitor, so concurrent calls from onCreate, onBind and
    * onSettingChanged cannot register the same receiver twice. The package filter needs the
    * "package" data scheme because package broadcasts carry a package URI, and a filter without a
    * scheme would not match them.
    */
   private void registerReceivers() {
      synchronized(this) {
         if (this.screenReceiver == null) {
            this.screenReceiver = new SystemEventListener();
            IntentFilter filter = new IntentFilter("android.intent.action.SCREEN_OFF");
            filter.addAction("android.intent.action.SCREEN_ON");
            if (Build.VERSION.SDK_INT >= 26) {
               filter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
               filter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
               if (this.getApplicationInfo().targetSdkVersion >= 26) {
                  IntentFilter packageFilter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
                  packageFilter.addAction("android.intent.action.PACKAGE_REMOVED");
                  packageFilter.addDataScheme("package");
                  this.registerReceiver(this.screenReceiver, packageFilter);
               }
            }

            this.registerReceiver(this.screenReceiver, filter);
         }

         // Registering a null receiver for the sticky BATTERY_CHANGED broadcast returns the last
         // broadcast without subscribing. When there is none, status 1 is used, which is neither 2
         // nor 5, so charging ends up false.
         Intent battery = this.getBaseContext().registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
         int status;
         if (battery == null) {
            status = 1;
         } else {
            status = battery.getIntExtra("status", -1);
         }

         // 2 = charging, 5 = full
         this.charging = status == 2 || status == 5;
         // The null check keeps the connectivity receiver to a single registration however often
         // this method runs.
         if (this.connectivityReceiver == null) {
            this.connectivityReceiver = new NetworkStateChangeReceiver();
            this.registerReceiver(this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
         }

         this.networkMonitor.isConnected(this.getBaseContext());
         this.startWatchers();
      }
   }

   /**
    * Acts only when ULSETT_a19 is true. startService makes the service a started service, so it is
    * not tied only to bound clients. The watcher is created once; onSettingChanged and onDestroy
    * stop it and null the field so that a later call can create a fresh one.
    */
   private void startWatchers() {
      if (this.settings.getBoolean("ULSETT_a19")) {
         Intent serviceIntent = new Intent(this, UltralightService.class);
         this.startService(serviceIntent);
         this.scanner.jobScheduler.resume();
         if (this.downloadWatcher == null) {
            this.downloadWatcher = new DownloadWatcher(this.scanner, this.getApplicationContext());
            this.downloadWatcher.start();
         }
      }
   }

   /**
    * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, so
    * each call is guarded on its own. Nulling both fields lets registerReceivers create and
    * register new receivers later.
    */
   private void unregisterReceivers() {
      synchronized(this) {
         BroadcastReceiver receiver = this.connectivityReceiver;

         try {
            this.unregisterReceiver(receiver);
         } catch (IllegalArgumentException ignored) {
         }

         receiver = this.screenReceiver;

         try {
            this.unregisterReceiver(receiver);
         } catch (IllegalArgumentException ignored) {
         }

         this.connectivityReceiver = null;
         this.screenReceiver = null;
      }
   }

   /**
    * The Wi-Fi lock is acquired immediately, but the wake lock is only created here; scheduleTasks
    * acquires it. Both locks are created only when a WifiManager is available.
    */
   private void acquireLocks() {
      synchronized(this) {
         WifiManager wifiManager = (WifiManager)this.getBaseContext().getApplicationContext().getSystemService("wifi");
         if (wifiManager != null) {
            if (this.wifiLock == null) {
               this.wifiLock = wifiManager.createWifiLock(1, "FS_UL_wifilock");
            }

            this.holdWifiLock(true);
            if (this.wakeLock == null) {
               PowerManager powerManager = (PowerManager)this.getBaseContext().getSystemService("power");
               this.wakeLock = powerManager.newWakeLock(1, "FS_UL_wakelock");
            }
         }
      }
   }

   /**
    * The null check on idleTimeout keeps at most one timeout pending. Worked example: with
    * elapsedRealtime at 20000 ms the delay is 40000 ms; after 90000 ms it clamps to 0. The
    * ULSETT_z30 stamp written here is compared in onStartCommand with the ULSETT_z31 stamp that
    * IdleTimeout writes when it fires.
    */
   private void scheduleIdleTimeout() {
      if (this.settings.getBoolean("ULSETT_a11") && this.idleTimeout == null) {
         this.idle = true;
         // fires once the first minute after boot has passed
         int delay = (int)Math.max(0L, 60000L - SystemClock.elapsedRealtime());
         this.idleTimeout = new IdleTimeout(null, delay);
         this.handler.postDelayed(this.idleTimeout, (long)delay);
         this.settings.putLong("ULSETT_z30", (new Date()).getTime());
      }

   }

   /**
    * Checking isHeld before acquiring or releasing keeps the lock to a single hold, so repeated
    * calls in either direction do no harm.
    */
   private void holdWifiLock(boolean acquire) {
      synchronized(this) {
         if (acquire) {
            if (this.wifiLock != null && !this.wifiLock.isHeld()) {
               this.wifiLock.acquire();
            }
         } else if (this.wifiLock != null && this.wifiLock.isHeld()) {
            this.wifiLock.release();
         }

      }
   }

   /**
    * 86,400,000 ms is 24 hours and 43,200,000 ms is 12 hours.
    */
   private static int usageInterval(boolean full) {
      return full ? 86400000 : 43200000;
   }

   /**
    * Binding clears idle, so stopIfIdle's decision rests on the bound flag until onUnbind. Clients
    * get the scanner controller's binder directly rather than one belonging to the service.
    */
   @Override
   public IBinder onBind(Intent intent) {
      if (intent != null) {
         ScannerController.junitMode = intent.getBooleanExtra("extra_junit_test", false);
      }

      this.bound = true;
      this.idle = false;
      boolean active;
      if (!this.settingA1Enabled && !this.settingA5Enabled) {
         active = false;
      } else {
         active = true;
      }

      if (active) {
         this.acquireLocks();
         this.registerReceivers();
      }

      ScannerController scanner = this.scanner;
      // scanner.active is cleared under the controller's stateLock, the same lock onStartCommand
      // uses for start type 1.
      synchronized(scanner.stateLock) {
         scanner.active = false;
      }

      return this.scanner.asBinder();
   }

   /**
    * A CertificateException from building the controller stops the service and is rethrown as a
    * fatal initialization error, so nothing below runs. onSettingChanged handles the four setting
    * keys registered for here.
    */
   @Override
   public void onCreate() {
      super.onCreate();

      try {
         ScannerController controller = sharedScanner;
         if (controller == null) {
            controller = new ScannerController(this.getBaseContext(), this);
         } else {
            controller.refresh();
            controller = sharedScanner;
         }

         this.scanner = controller;
      } catch (CertificateException e) {
         this.stopSelf();
         throw new UltralightFatalInitializationException("Certificate configuration error.", e);
      }

      this.settings = UltralightSettings.getInstance();
      this.settings.addListener("ULSETT_a1", this);
      this.settings.addListener("ULSETT_a19", this);
      this.settings.addListener("ULSETT_a5", this);
      this.settings.addListener("ULSETT_a13", this);
      this.settingA1Enabled = this.settings.getBoolean("ULSETT_a1");
      this.settingA5Enabled = this.settings.getBoolean("ULSETT_a5");
      if (this.settingA1Enabled) {
         ScannerController controller = this.scanner;
         // The job scheduler is only switched on API levels above 25, and only when ULSETT_a1 is
         // set at creation.
         if (Build.VERSION.SDK_INT > 25) {
            if (this.settingA1Enabled) {
               controller.jobScheduler.enable();
            } else {
               controller.jobScheduler.disable();
            }
         }
      }

      UltralightLogger.logInfo("Ultralight", "Starting service.");
      // either the token URL or both endpoints must be configured, never both
      boolean noTokenUrl = TextUtils.isEmpty("https://api.tokens.example/v1/tokens");
      boolean hasPrimary = !TextUtils.isEmpty(ApiConfig3.primaryEndpoint);
      boolean hasSecondary = !TextUtils.isEmpty(ApiConfig3.secondaryEndpoint);
      if (!noTokenUrl) {
         if (hasPrimary || hasSecondary) {
            throw new UltralightFatalInitializationException("Configuration error.", null);
         }
      } else if (!hasPrimary || !hasSecondary) {
         throw new UltralightFatalInitializationException("Configuration error.", null);
      }

      this.networkMonitor = NetworkStateMonitor.getInstance();
      NetworkStateMonitor monitor = this.networkMonitor;
      // ready is raised and then lowered again if the connection-type probe reports
      // PERMISSION_DENIED; holding the monitor lock keeps other threads from seeing the
      // intermediate value.
      synchronized(monitor) {
         monitor.ready = true;
         monitor.updateConnectionType(this);
         if (monitor.connectionType == NetworkStateMonitor.ConnectionType.PERMISSION_DENIED) {
            monitor.ready = false;
         }
      }

      // new Handler() binds to the Looper of the thread running onCreate, so the periodic tasks
      // posted to it run on that thread.
      this.handler = new Handler();
      this.usageSampler = new UsageSampler();
      this.tokenRefreshTask = new TokenRefreshTask();
      boolean active;
      if (!this.settingA1Enabled && !this.settingA5Enabled) {
         active = false;
      } else {
         active = true;
      }

      if (active) {
         this.acquireLocks();
         this.registerReceivers();
      }

   }

   @Override
   public void onDestroy() {
      // Teardown runs only outside foreground mode or while the scanner still has active jobs.
      // Otherwise the monitor and workers are left as they are.
      if (!this.isForegroundMode() || this.scanner.hasActiveJobs()) {
         super.onDestroy();
         UltralightLogger.logInfo("Ultralight", "Stopping service.");
         NetworkStateMonitor monitor = this.networkMonitor;
         synchronized(monitor) {
            monitor.ready = false;
            NetworkStateMonitor.strategy.unregisterCallback();
         }

         ScannerController controller = this.scanner;
         controller.stopWorkers();

         (new CleanupTask(controller)).start();
      }

      // Whatever the branch above decided, the watcher, receivers, pending handler callbacks and
      // both locks are always released.
      DownloadWatcher watcher = this.downloadWatcher;
      if (watcher != null) {
         watcher.stop();
         this.downloadWatcher = null;
      }

      this.unregisterReceivers();
      if (this.handler != null) {
         // Passing null removes every pending callback and message, including a scheduled
         // IdleTimeout, UsageSampler or TokenRefreshTask.
         this.handler.removeCallbacksAndMessages(null);
      }

      this.holdWifiLock(false);
      if (this.wakeLock != null && this.wakeLock.isHeld()) {
         this.wakeLock.release();
      }
   }

   @Override
   public int onStartCommand(Intent intent, int flags, int startId) {
      // A null intent, as on a sticky restart, maps to -2. An intent without the extra maps to -1,
      // which falls to the default branch and counts as unrecognized.
      int startType = intent != null ? intent.getIntExtra("extra_data_starttype", -1) : -2;
      boolean recognized = true;
      boolean keepRunning;

      switch(startType) {
      case -10:
         this.scheduleIdleTimeout();
         keepRunning = false;
         break;
      case -9:
         keepRunning = this.scheduleTasks();
         break;
      case -8:
         // The "off" events (-8, -6) still reschedule so that scheduleTasks can release the wake
         // lock, but they never ask to keep running.
         this.charging = false;
         this.scheduleTasks();
         keepRunning = false;
         break;
      case -7:
         this.charging = true;
         keepRunning = this.scheduleTasks();
         break;
      case -6:
         this.screenOn = false;
         this.scheduleTasks();
         keepRunning = false;
         break;
      case -5:
         this.screenOn = true;
         keepRunning = this.scheduleTasks();
         break;
      case -4: {
         String mountPoint = intent.getStringExtra("extra_data_mountpoint");
         keepRunning = false;
         if (mountPoint != null) {
            this.scanner.handleEvent(mountPoint, false, true);
            keepRunning = true;
         }
         break;
      }
      case -3: {
         String packageName = intent.getStringExtra("extra_data_pkgname");
         keepRunning = false;
         if (packageName != null) {
            this.scanner.handleEvent(packageName, true, false);
            keepRunning = true;
         }
         break;
      }
      case -2:
         // keepRunning is true only for the null-intent restart.
         keepRunning = intent == null;
         break;
      case 1: {
         this.idle = true;
         // The idle timeout is rescheduled when the last firing (ULSETT_z31) predates the last
         // scheduling (ULSETT_z30), or when the device has been up for less than a minute.
         if (this.settings.getLong("ULSETT_z31") < this.settings.getLong("ULSETT_z30")
               || SystemClock.elapsedRealtime() < 60000L) {
            this.scheduleIdleTimeout();
         }

         ScannerController controller = this.scanner;
         synchronized(controller.stateLock) {
            controller.active = false;
         }
         keepRunning = true;
         break;
      }
      case 2: {
         String packageName = intent.getStringExtra("extra_data_pkgname");
         keepRunning = false;
         if (packageName != null && this.settings.getBoolean("ULSETT_a1")) {
            boolean isUpdate = intent.getBooleanExtra("extra_data_is_update", false);
            this.scanner.scanPackage(packageName, true, isUpdate);
            keepRunning = true;
         }
         break;
      }
      case 3: {
         String mountPoint = intent.getStringExtra("extra_data_mountpoint");
         keepRunning = false;
         if (mountPoint != null) {
            // Within the first minute after boot the mount event is deferred to the idle timeout
            // instead of being queued. After that it is queued as job type 2, but only when
            // ULSETT_a2 is set.
            if (SystemClock.elapsedRealtime() < 60000L) {
               this.scheduleIdleTimeout();
            } else if (this.settings.getBoolean("ULSETT_a2")) {
               ScannerController controller = this.scanner;
               controller.mainQueue.enqueue(2, mountPoint, false, null, true, false, controller.packages);
               keepRunning = true;
            }
         }
         break;
      }
      default:
         recognized = false;
         keepRunning = false;
      }

      // For any recognized start type on API 26+, pending scheduler work is flushed, and
      // foreground mode is left when ULSETT_a1 is off and the scanner has nothing to do.
      if (Build.VERSION.SDK_INT >= 26 && recognized) {
         this.scanner.jobScheduler.flush();
         if (!this.settings.getBoolean("ULSETT_a1") && this.scanner.isIdle()) {
            this.exitForegroundMode();
         }
      }

      // The service stops only when this command asked not to keep running and the scanner is
      // idle. Example: -6 with an idle scanner lets stopIfIdle run, and the method returns 2 if it
      // stopped.
      if (!keepRunning && this.scanner.isIdle()) {
         this.stopIfIdle();
         if (this.stopped) {
            return 2;
         }
      }

      return 1;
   }

   @Override
   protected final void stopIfIdle() {
      this.isForegroundMode();
      // Foreground mode, a bound client or the idle flag each keep the service alive. A
      // SecurityException while releasing the locks is only printed, so stopSelf still runs.
      if (!this.isForegroundMode() && !this.bound && !this.idle) {
         try {
            this.holdWifiLock(false);
            if (this.wakeLock != null && this.wakeLock.isHeld()) {
               this.wakeLock.release();
            }
         } catch (SecurityException e) {
            e.printStackTrace();
         }

         this.stopSelf();
         this.stopped = true;
      }

   }

   /**
    * Receivers are unregistered here only while the scanner has active jobs. A held wake lock
    * means the charging branch of scheduleTasks is in effect, so no stop is attempted then.
    * Returning false means onRebind is not called for later binds.
    */
   @Override
   public boolean onUnbind(Intent intent) {
      this.bound = false;
      if (this.scanner.hasActiveJobs()) {
         this.unregisterReceivers();
      }

      if (this.wakeLock == null || !this.wakeLock.isHeld()) {
         this.stopIfIdle();
      }

      return false;
   }

   @Override
   public final void onSettingChanged(String key, Object value) {
      // The previous active state is captured before the cached flags change, so that a transition
      // between inactive and active can be detected below.
      boolean wasActive;
      if (!this.settingA1Enabled && !this.settingA5Enabled) {
         wasActive = false;
      } else {
         wasActive = true;
      }

      if ("ULSETT_a5".equals(key)) {
         // ULSETT_a5 takes the delivered value, while the ULSETT_a1 and ULSETT_a19 branches
         // re-read ULSETT_a1 from settings.
         this.settingA5Enabled = (Boolean)value;
      } else if ("ULSETT_a1".equals(key)) {
         boolean a1Enabled = this.settings.getBoolean("ULSETT_a1");
         this.settingA1Enabled = a1Enabled;
         ScannerController controller = this.scanner;
         if (Build.VERSION.SDK_INT > 25) {
            if (a1Enabled) {
               controller.jobScheduler.enable();
            } else {
               controller.jobScheduler.disable();
            }
         }
      } else if ("ULSETT_a19".equals(key)) {
         boolean a1Enabled = this.settings.getBoolean("ULSETT_a1");
         this.settingA1Enabled = a1Enabled;
         ScannerController controller = this.scanner;
         if (Build.VERSION.SDK_INT > 25) {
            if (a1Enabled) {
               controller.jobScheduler.enable();
            } else {
               controller.jobScheduler.disable();
            }
         }

         // On disable, the scheduler is paused only in foreground mode with ULSETT_a1 off; the
         // download watcher is always stopped.
         if ((Boolean)value) {
            this.startWatchers();
         } else {
            if (this.isForegroundMode() && !this.settingA1Enabled) {
               this.scanner.jobScheduler.pause();
            }

            DownloadWatcher watcher = this.downloadWatcher;
            if (watcher != null) {
               watcher.stop();
               this.downloadWatcher = null;
            }
         }
      } else if ("ULSETT_a13".equals(key) && !(Boolean)value) {
         ScanRecordStore store = ScanRecordStore.getInstance(ScannerController.appContext);
         // Using the current time as the cutoff removes every stored record stamped before now.
         store.deleteOlderThan(System.currentTimeMillis());
      }

      boolean becameActive = !wasActive && (this.settingA1Enabled || this.settingA5Enabled);

      // Going from inactive to active takes the locks and registers receivers. Ending up inactive
      // releases both locks and unregisters only the screen receiver, so the connectivity receiver
      // stays registered.
      if (becameActive) {
         this.acquireLocks();
         this.registerReceivers();
      } else {
         boolean active;
         if (!this.settingA1Enabled && !this.settingA5Enabled) {
            active = false;
         } else {
            active = true;
         }

         if (!active) {
            if (this.wakeLock != null && this.wakeLock.isHeld()) {
               this.wakeLock.release();
            }

            this.holdWifiLock(false);
            BroadcastReceiver receiver = this.screenReceiver;

            try {
               this.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
            }

            this.screenReceiver = null;
         }
      }

   }

   /**
    * Returns false at once when neither cached flag is set. Removing the pending sampler and
    * refresh posts first prevents repeated calls from stacking duplicate callbacks.
    */
   private boolean scheduleTasks() {
      boolean active;
      if (this.settingA1Enabled) {
         active = true;
      } else {
         active = this.settingA5Enabled;
      }

      if (!active) {
         return false;
      } else {
         ScannerController controller = this.scanner;
         if (this.disconnectDelay > 0L) {
            (new DisconnectTask(controller, this.disconnectDelay)).start();
         }

         boolean scheduled = false;
         if (this.handler != null && this.usageSampler != null) {
            this.handler.removeCallbacks(this.usageSampler);
         }

         if (this.handler != null && this.tokenRefreshTask != null) {
            this.handler.removeCallbacks(this.tokenRefreshTask);
         }

         boolean connected = this.networkMonitor.isConnected(this.getBaseContext());
         // Work is scheduled only while the screen is on, the device is charging and a network is
         // connected. The wake lock is acquired only on Wi-Fi and only if it is not already held;
         // off Wi-Fi the Wi-Fi lock is dropped. The sampler is posted after 5 minutes and the
         // refresh after 4 minutes.
         if (this.screenOn && this.charging && connected) {
            this.idle = true;
            boolean onWifi;
            if (this.networkMonitor.connectionType == NetworkStateMonitor.ConnectionType.WIFI_AVAILABLE) {
               onWifi = true;
            } else {
               onWifi = false;
            }

            if (!this.wakeLock.isHeld() && onWifi) {
               this.wakeLock.acquire();
               this.holdWifiLock(true);
            } else if (!onWifi) {
               this.holdWifiLock(false);
            }

            if (this.settingA1Enabled) {
               this.handler.postDelayed(this.usageSampler, 300000L);
            }

            if (this.settingA5Enabled) {
               this.handler.postDelayed(this.tokenRefreshTask, 240000L);
            }

            scheduled = true;
         } else if (this.wakeLock.isHeld()) {
            this.wakeLock.release();
            this.idle = false;
         }

         return scheduled;
      }
   }

   /**
    * tag names a setting holding the epoch millis of the last run. Example: interval 24 h and last
    * run 20 h ago gives elapsed 20 h, so execute is skipped and delay becomes 4 h. With elapsed 30
    * h, execute(30 h) runs and delay stays 24 h. shouldRun then decides whether to repost for that
    * delay.
    */
   abstract class PeriodicTask implements Runnable {
      private final int intervalMs;
      private UltralightService service = UltralightService.this;
      private final String tag;

      PeriodicTask(String tag, int intervalMs) {
         this.tag = tag;
         this.intervalMs = intervalMs;
      }

      @Override
      public final void run() {
         long now = System.currentTimeMillis();
         long last;
         if (this.tag != null) {
            last = UltralightService.settingsOf(this.service).getLong(this.tag);
         } else {
            // A null tag makes elapsed equal the current epoch time, so execute always runs.
            last = 0L;
         }

         long elapsed = now - last;
         long delay = (long)this.intervalMs;
         if (elapsed >= delay) {
            this.execute(elapsed);
         } else {
            delay = last + delay - now;
         }

         if (this.shouldRun(delay)) {
            this.service.handler.postDelayed(this, delay);
         }

      }

      abstract boolean shouldRun(long delay);

      abstract void execute(long elapsed);
   }

   /**
    * With a null tag, execute runs on every firing: it stamps ULSETT_z31 and queues job type 7.
    * shouldRun always returns false, so the task never reposts itself.
    */
   final class IdleTimeout extends PeriodicTask {
      private UltralightService owner;

      IdleTimeout(String tag, int intervalMs) {
         super(tag, intervalMs);
         this.owner = UltralightService.this;
      }

      @Override
      final void execute(long elapsed) {
         UltralightService.settingsOf(this.owner).putLong("ULSETT_z31", (new Date()).getTime());
         ScannerController controller = this.owner.scanner;
         controller.mainQueue.enqueue(7, null, false, null, false, false, controller.packages);
      }

      @Override
      final boolean shouldRun(long delay) {
         return false;
      }
   }

   /**
    * Runs at most once per 24 hours, keyed by ULSETT_z20. The report is sent on a new thread so
    * the network call stays off the handler thread. The timestamp advances only when a report
    * exists and is sent, and release(sent) runs even if reporting throws.
    */
   final class TokenRefreshTask extends PeriodicTask {
      private Runnable refreshRunnable;
      final UltralightService service;

      TokenRefreshTask() {
         super("ULSETT_z20", 86400000);
         this.service = UltralightService.this;
         this.refreshRunnable = new Runnable() {
            @Override
            public final void run() {
               TelemetryController telemetry = TelemetryController.getInstance(service.getBaseContext());
               boolean sent = false;

               try {
                  TelemetryReport report = telemetry.takeReport();
                  if (report != null) {
                     sent = (new TelemetryReporter2(service.getBaseContext())).report(report);
                     if (sent) {
                        UltralightService.settingsOf(service).putLong("ULSETT_z20", (new Date()).getTime());
                     }
                  }
               } finally {
                  telemetry.release(sent);
               }
            }
         };
      }

      @Override
      final void execute(long elapsed) {
         (new Thread(this.refreshRunnable)).start();
      }

      /**
       * Reposts only when the next due time is within 12 hours. Example: right after execute the
       * delay is 24 h, so it is not reposted and waits for scheduleTasks; with the last run 16 h
       * ago the delay is 8 h, so it is reposted.
       */
      @Override
      final boolean shouldRun(long delay) {
         return delay <= 43200000L;
      }
   }

   /**
    * Uses a 24-hour interval keyed by ULSETT_z17 and reposts only when the delay is within 12
    * hours. Before reposting it counts the delay in waitHist buckets with limits of 1, 2, 4, 8 and
    * 16 hours; for example, a 5-hour delay increments option4.
    */
   final class UsageSampler extends PeriodicTask {
      private UltralightService service;

      UsageSampler() {
         super("ULSETT_z17", UltralightService.usageInterval(true));
         this.service = UltralightService.this;
      }

      @Override
      final boolean shouldRun(long delay) {
         boolean due;
         if (delay <= UltralightService.usageInterval(false)) {
            due = true;
         } else {
            due = false;
         }

         if (due) {
            TelemetryController telemetry = TelemetryController.getInstance(this.service.getBaseContext());
            synchronized(telemetry) {
               if (telemetry.enabled) {
                  SignInApi counters = telemetry.report.waitHist;
                  if (delay < 3600000L) {
                     ++counters.option0;
                  } else if (delay < 7200000L) {
                     ++counters.option1;
                  } else if (delay < 14400000L) {
                     ++counters.option2;
                  } else if (delay < 28800000L) {
                     ++counters.option4;
                  } else if (delay < 57600000L) {
                     ++counters.option8;
                  } else {
                     ++counters.option16;
                  }

                  // The report is saved only while it has not been taken by a reporter.
                  if (!telemetry.taken) {
                     telemetry.report.save();
                  }
               }
            }
         }

         return due;
      }

      @Override
      final void execute(long elapsed) {
         TelemetryController telemetry = TelemetryController.getInstance(this.service.getBaseContext());
         synchronized(telemetry) {
            if (telemetry.enabled) {
               StatsFactory.SizeCounters counters = telemetry.report.intervalHist;
               // Bucket limits are 28, 52, 76, 124 and 172 hours; for example, elapsed 30 h
               // increments counter28.
               if (elapsed < 100800000L) {
                  ++counters.counter0;
               } else if (elapsed < 187200000L) {
                  ++counters.counter28;
               } else if (elapsed < 273600000L) {
                  ++counters.counter52;
               } else if (elapsed < 446400000L) {
                  ++counters.counter76;
               } else if (elapsed < 619200000L) {
                  ++counters.counter124;
               } else {
                  ++counters.counter172;
               }

               if (!telemetry.taken) {
                  telemetry.report.save();
               }
            }
         }

         UltralightService owner;
         // Queues job type 8 when ULSETT_a15 is set and type 6 otherwise. The returned value
         // becomes disconnectDelay, which the next scheduleTasks call uses to start a
         // DisconnectTask.
         if (UltralightService.settingsOf(this.service).getBoolean("ULSETT_a15")) {
            owner = this.service;
            ScannerController controller = owner.scanner;
            owner.disconnectDelay = controller.mainQueue.enqueue(8, null, false, null, true, false, controller.packages);
         } else {
            owner = this.service;
            ScannerController controller = owner.scanner;
            owner.disconnectDelay = controller.mainQueue.enqueue(6, null, false, null, true, false, controller.packages);
         }
      }
   }
}
