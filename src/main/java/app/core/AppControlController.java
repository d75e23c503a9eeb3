/*
 * Builds the app-control parts (settings, store, package access, time limiter, access monitor and
 * package-change monitor) as kotlin.Lazy values that reach each other through the static getters,
 * and publishes their state as LiveData. The constructor seeds the LiveData from settings and
 * forces most parts. It registers the settings-screen block list and ties isActive to an observer
 * that starts or stops enforcement through updateActiveState. Settings and store listeners feed
 * consent, blocking and time-limit changes back into LiveData, and updateTimeLimitState recomputes
 * the time statistics. The nested RuleEngine turns URL category keys into a JSON rule-set string
 * and maps query results to int action codes.
 */
package app.core;

import androidx.core.content.ContextCompat;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.appcontrol.AppControlForegroundService;
import com.telteno.ucf.utils.DeviceComplianceChecker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.Lazy;
import app.core.SynchronizedLazyImpl;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;

public final class AppControlController implements AppInstallStore {
   /**
    * Set once by initXorKey from the static initializer; xorChars folds it into every output
    * character, so no decode may run before that initializer has finished.
    */
   private static long xorKey;
   // Counters that only drive the parity checks in the methods below.
   private static int sTick = 1;
   private static int sIndex = 0;
   /**
    * Latest TimeStats computed by updateTimeLimitState; it is set to null while the policy is
    * suspended and by reset, so observers must accept null.
    */
   private final MutableLiveData<TimeStats> timeStatsLive;
   /**
    * Lazy AppControlSettings; the constructor forces it before anything else, because several
    * initial LiveData values are read from it.
    */
   private final Lazy settings;
   /**
    * Lazy MutableLiveData<Boolean> made by ActiveStateInitializer; updateActiveState compares
    * against it and writes it last, and getActiveState returns it, so it tells whether enforcement
    * was last switched on rather than what the licence switch says.
    */
   final Lazy flagProvider;
   private final Lazy store;
   private final MutableLiveData<Boolean> browserEnforcementLive;
   /**
    * Backing value for isActive; only setEnabled changes it, and it still holds false when the
    * constructor seeds isActive from it.
    */
   private boolean enabled;
   /**
    * Mirror of the HAS_APP_CONTROL_CONSENT setting; the settings listener and setHasConsent both
    * refresh it from the stored value.
    */
   final MutableLiveData<Boolean> hasConsent;
   /**
    * Lazy MediatorLiveData built by LiveStateFactory; getLiveState and isForegroundServiceActive
    * both hand out this same object.
    */
   private final Lazy liveStateLazy;
   private final Lazy packageChangeMonitor;
   private final Lazy accessMonitor;
   private final Context context;
   /**
    * Licence-level switch fed by setEnabled; the observer registered in the constructor reacts to
    * each value it receives.
    */
   private final MutableLiveData<Boolean> isActive;
   /**
    * Written by setAutoStart, which also copies it to the monitor's browser policy;
    * AccessMonitorInitializer reads this field once, at the moment the monitor is first built.
    */
   boolean autoStart;
   private final CosmosSyncController cosmos;
   private final MutableLiveData<Boolean> timeLimitsEnabledLive;
   private final Notification foregroundNotification;
   private final ScheduleStatus clock;
   /**
    * Sent as an extra with the stop intent so the service can decide whether to drop its
    * notification; setRemoveNotification must run before deactivation for the new value to be
    * used.
    */
   private boolean removeNotification;
   private final Lazy packageAccess;
   private final PsbStatusListener psbStatus;
   private final Lazy timeLimiter;
   final MutableLiveData<AppControlAppStats> appStatsLive;
   /**
    * True when Monday's or Saturday's policy has a schedule; starts false and becomes null after
    * reset or while the policy is suspended.
    */
   private final MutableLiveData<Boolean> timeLimitActive;
   /**
    * Mirror of APP_CONTROL_BLOCKING_ENABLED, seeded in the constructor and refreshed by the
    * settings listener when that key changes.
    */
   final MutableLiveData<Boolean> blockingEnabled;
   /**
    * Current package-event subscriber; recreateEventObserver replaces it on each activation and
    * the deactivation path disposes it without clearing the field.
    */
   private io.reactivex.observers.DisposableObserver<Result<PackageEventInfo>> eventObserver;

   /** The scope the app-list jobs start in: the main thread, where they publish their LiveData values. */
   private static final CoroutineScope MAIN_SCOPE = kotlinx.coroutines.CoroutineScopeKt.MainScope();

   /**
    * Called from the static initializer, which the JVM runs after the static field initializers
    * above, so the counters and the key are both in place before any xorChars call.
    */
   static void initXorKey() {
      xorKey = 7421841905609061972L;
   }

   // Decodes a string that is stored as XOR-encoded characters.
   private static String xorChars(char[] data) {
      if (data.length == 0) return ""; // blank table: nothing to decode
      int tick = sTick + 79;
      sIndex = tick % 128;
      // The first character is a seed that is not output, so the result is one character shorter
      // than the table; each later character is XORed with its index times the seed and then with
      // xorKey, and the cast to char keeps only the low 16 bits.
      char firstKey = data[0];
      char[] res = new char[data.length - 1];

      for (int i = 1; i < data.length; ++i) {
         int loopTick = sTick + 63;
         sIndex = loopTick % 128;
         long value = data[i] ^ i * firstKey;
         res[i - 1] = (char) (int) (value ^ xorKey);
         int nextTick = sTick + 105;
         sIndex = nextTick % 128;
      }

      return new String(res);
   }

   /**
    * Stores the fixed collaborators, wraps each part in a Lazy, seeds the LiveData fields, then
    * forces the monitor, store, settings and package access to register listeners and the settings
    * block list. LiveData setValue and observeForever may only be called on the main thread, so
    * this constructor must run there.
    */
   public AppControlController(
      Context applicationContext,
      CosmosSyncController cosmos,
      ScheduleStatus fClock,
      TelemetryReporter tracking,
      ActivityMonitor activityMonitor,
      PurchaseController2 packageUninstallHelper,
      PsbStatusListener dis,
      String appName,
      String appLongName,
      String browserName,
      String ourPackageName,
      String ourBrowserActivityName,
      boolean autoStart,
      Notification foregroundNotification
   ) {
      // Every check runs before any field is assigned, so a null argument stops construction
      // before the controller has touched any collaborator.
      Intrinsics.checkNotNullParameter(applicationContext, "context");
      Intrinsics.checkNotNullParameter(cosmos, "cosmos");
      Intrinsics.checkNotNullParameter(fClock, "fClock");
      Intrinsics.checkNotNullParameter(tracking, "tracking");
      Intrinsics.checkNotNullParameter(activityMonitor, "activityMonitor");
      Intrinsics.checkNotNullParameter(packageUninstallHelper, "packageUninstallHelper");
      Intrinsics.checkNotNullParameter(dis, "");
      Intrinsics.checkNotNullParameter(appName, "appName");
      Intrinsics.checkNotNullParameter(appLongName, "appLongName");
      Intrinsics.checkNotNullParameter(browserName, "browserName");
      Intrinsics.checkNotNullParameter(ourPackageName, "ourPackageName");
      Intrinsics.checkNotNullParameter(ourBrowserActivityName, "ourBrowserActivityName");
      Intrinsics.checkNotNullParameter(foregroundNotification, "foregroundNotification");
      this.context = applicationContext;
      this.cosmos = cosmos;
      this.clock = fClock;
      this.psbStatus = dis;
      this.foregroundNotification = foregroundNotification;

      // Each initializer class captures the controller plus the constructor arguments it needs,
      // and reaches other parts only through the static getters, so each part is built on first
      // access by whichever part needs it first.
      final class PackageChangeMonitorInitializer extends Lambda implements Function0 {
         private AppControlController controller;

         PackageChangeMonitorInitializer(AppControlController controller) {
            super(0);
            this.controller = controller;
         }

         @Override
         public final Object invoke() {
            return new PackageChangeMonitor(AppControlController.getContext(this.controller));
         }
      }
      Function0 packageChangeMonitorInitializer = (Function0) new PackageChangeMonitorInitializer(this);
      Intrinsics.checkParameterIsNotNull(packageChangeMonitorInitializer, "initializer");
      // kotlin.Lazy defers the initializer until the first getValue call and then keeps returning
      // the same value, so every part below shares one PackageChangeMonitor.
      this.packageChangeMonitor = (Lazy) new SynchronizedLazyImpl<>(packageChangeMonitorInitializer);

      final class SettingsInitializer extends Lambda implements Function0 {
         private AppControlController controller;

         SettingsInitializer(AppControlController controller) {
            super(0);
            this.controller = controller;
         }

         @Override
         public final Object invoke() {
            return new AppControlSettings(AppControlController.getContext(this.controller));
         }
      }
      Function0 settingsInitializer = (Function0) new SettingsInitializer(this);
      Intrinsics.checkParameterIsNotNull(settingsInitializer, "initializer");
      this.settings = (Lazy) new SynchronizedLazyImpl<>(settingsInitializer);

      // The store is built from the autoStart constructor argument and from settings, which this
      // forces if nothing has yet.
      final class StoreInitializer extends Lambda implements Function0 {
         private AppControlController controller;
         private boolean autoStart;

         StoreInitializer(AppControlController controller, boolean autoStart) {
            super(0);
            this.controller = controller;
            this.autoStart = autoStart;
         }

         @Override
         public final Object invoke() {
            Context context = AppControlController.getContext(this.controller);
            boolean autoStart = this.autoStart;
            AppControlSettings settings = AppControlController.getSettings(this.controller);
            return new ApplicationControlStore(context, autoStart, settings);
         }
      }
      Function0 storeInitializer = (Function0) new StoreInitializer(this, autoStart);
      Intrinsics.checkParameterIsNotNull(storeInitializer, "initializer");
      this.store = (Lazy) new SynchronizedLazyImpl<>(storeInitializer);

      final class PackageAccessInitializer extends Lambda implements Function0 {
         private AppControlController controller;
         private String ourPackageName;
         private String ourBrowserActivityName;

         PackageAccessInitializer(AppControlController controller, String ourPackageName, String ourBrowserActivityName) {
            super(0);
            this.controller = controller;
            this.ourPackageName = ourPackageName;
            this.ourBrowserActivityName = ourBrowserActivityName;
         }

         /**
          * Package access depends on the store, settings and PsbStatusListener; forcing it builds
          * the store and settings first, so this chain of initializers must stay free of cycles.
          */
         @Override
         public final Object invoke() {
            Context context = AppControlController.getContext(this.controller);
            ApplicationControlStore store = AppControlController.getStore(this.controller);
            String packageName = this.ourPackageName;
            String browserActivityName = this.ourBrowserActivityName;
            AppControlSettings settings = AppControlController.getSettings(this.controller);
            PsbStatusListener psbStatus = AppControlController.getPsbStatus(this.controller);
            return new PackageAccessController(context, store, packageName, browserActivityName, settings, psbStatus);
         }
      }
      Function0 packageAccessInitializer = (Function0) new PackageAccessInitializer(this, ourPackageName, ourBrowserActivityName);
      Intrinsics.checkParameterIsNotNull(packageAccessInitializer, "initializer");
      this.packageAccess = (Lazy) new SynchronizedLazyImpl<>(packageAccessInitializer);

      final class TimeLimiterInitializer extends Lambda implements Function0 {
         private AppControlController controller;

         TimeLimiterInitializer(AppControlController controller) {
            super(0);
            this.controller = controller;
         }

         /**
          * The time limiter needs the store, the ScheduleStatus clock and settings;
          * updateTimeLimitState and the access monitor both work through this one instance.
          */
         @Override
         public final Object invoke() {
            ApplicationControlStore store = AppControlController.getStore(this.controller);
            ScheduleStatus clock = AppControlController.getClock(this.controller);
            AppControlSettings settings = AppControlController.getSettings(this.controller);
            return new AppTimeLimiter(store, clock, settings);
         }
      }
      Function0 timeLimiterInitializer = (Function0) new TimeLimiterInitializer(this);
      Intrinsics.checkParameterIsNotNull(timeLimiterInitializer, "initializer");
      this.timeLimiter = (Lazy) new SynchronizedLazyImpl<>(timeLimiterInitializer);

      final class AccessMonitorInitializer extends Lambda implements Function0 {
         private AppControlController controller;
         private TelemetryReporter tracking;
         private ActivityMonitor activityMonitor;
         private PurchaseController2 packageUninstallHelper;
         private String appName;
         private String appLongName;
         private String browserName;
         private String ourPackageName;
         private String ourBrowserActivityName;

         AccessMonitorInitializer(AppControlController controller, TelemetryReporter tracking, ActivityMonitor activityMonitor,
               PurchaseController2 packageUninstallHelper, String appName, String appLongName, String browserName,
               String ourPackageName, String ourBrowserActivityName) {
            super(0);
            this.controller = controller;
            this.tracking = tracking;
            this.activityMonitor = activityMonitor;
            this.packageUninstallHelper = packageUninstallHelper;
            this.appName = appName;
            this.appLongName = appLongName;
            this.browserName = browserName;
            this.ourPackageName = ourPackageName;
            this.ourBrowserActivityName = ourBrowserActivityName;
         }

         @Override
         public final Object invoke() {
            Context context = AppControlController.getContext(this.controller);
            AppTimeLimiter timeLimiter = AppControlController.getTimeLimiter(this.controller);
            ScheduleStatus clock = AppControlController.getClock(this.controller);
            ApplicationControlStore store = AppControlController.getStore(this.controller);
            AppControlSettings settings = AppControlController.getSettings(this.controller);
            PackageAccessController packageAccess = AppControlController.getPackageAccess(this.controller);
            // autoStart comes from the controller field as it stands when this runs, not from the
            // constructor argument that StoreInitializer captured.
            boolean autoStart = this.controller.autoStart;
            // The monitor is the widest consumer: it pulls in the time limiter, store, settings
            // and package access, so forcing it builds nearly every other part.
            return new AccessMonitor(context, timeLimiter, clock, this.tracking, this.activityMonitor, this.packageUninstallHelper,
                  this.appName, this.appLongName, this.browserName, this.ourPackageName, this.ourBrowserActivityName,
                  store, settings, packageAccess, autoStart);
         }
      }
      Function0 accessMonitorInitializer = (Function0) new AccessMonitorInitializer(this, tracking, activityMonitor,
            packageUninstallHelper, appName, appLongName, browserName, ourPackageName, ourBrowserActivityName);
      Intrinsics.checkParameterIsNotNull(accessMonitorInitializer, "initializer");
      this.accessMonitor = (Lazy) new SynchronizedLazyImpl<>(accessMonitorInitializer);

      // flagProvider comes from one shared initializer instance; its starting value is whatever
      // ActiveStateInitializer produces, and updateActiveState is the only writer shown here.
      Function0 activeStateInitializer = (Function0) ActiveStateInitializer.INSTANCE;
      Intrinsics.checkParameterIsNotNull(activeStateInitializer, "initializer");
      this.flagProvider = (Lazy) new SynchronizedLazyImpl<>(activeStateInitializer);

      MutableLiveData<Boolean> isActiveLive = new MutableLiveData<>();
      // enabled still has its default false here, so isActive starts false and the observer
      // registered below first receives false.
      Boolean initialEnabled = this.enabled;
      Intrinsics.checkNotNullParameter(isActiveLive, "$this$default");
      isActiveLive.setValue(initialEnabled);
      this.isActive = isActiveLive;
      this.timeStatsLive = new MutableLiveData<>();
      this.appStatsLive = new MutableLiveData<>();

      MutableLiveData<Boolean> browserEnforcement = new MutableLiveData<>();
      // Browser enforcement starts TRUE; the isActive observer overwrites it as soon as it is
      // registered.
      Boolean defaultEnforcement = Boolean.TRUE;
      Intrinsics.checkNotNullParameter(browserEnforcement, "$this$default");
      browserEnforcement.setValue(defaultEnforcement);
      this.browserEnforcementLive = browserEnforcement;

      MutableLiveData<Boolean> timeLimitsEnabled = new MutableLiveData<>();
      // Reading the setting forces the settings lazy; getBoolean's result is unboxed here, so a
      // null from settings would throw NullPointerException.
      Boolean timeLimitsValue = ((AppControlSettings) this.settings.getValue())
            .getBoolean(AppControlKey.TIME_LIMITS_ENABLED).booleanValue();
      Intrinsics.checkNotNullParameter(timeLimitsEnabled, "$this$default");
      timeLimitsEnabled.setValue(timeLimitsValue);
      this.timeLimitsEnabledLive = timeLimitsEnabled;

      MutableLiveData<Boolean> limitActive = new MutableLiveData<>();
      // The time-limit flag starts FALSE and gets its real value from the first
      // updateTimeLimitState run.
      Boolean limitActiveValue = Boolean.FALSE;
      Intrinsics.checkNotNullParameter(limitActive, "$this$default");
      limitActive.setValue(limitActiveValue);
      this.timeLimitActive = limitActive;

      MutableLiveData<Boolean> blocking = new MutableLiveData<>();
      // Blocking and consent both start from the stored settings; the settings listener below
      // keeps them in step afterwards.
      Boolean blockingValue = ((AppControlSettings) this.settings.getValue())
            .getBoolean(AppControlKey.APP_CONTROL_BLOCKING_ENABLED).booleanValue();
      Intrinsics.checkNotNullParameter(blocking, "$this$default");
      blocking.setValue(blockingValue);
      this.blockingEnabled = blocking;

      MutableLiveData<Boolean> consent = new MutableLiveData<>();
      Boolean consentValue = ((AppControlSettings) this.settings.getValue())
            .getBoolean(AppControlKey.HAS_APP_CONTROL_CONSENT).booleanValue();
      Intrinsics.checkNotNullParameter(consent, "$this$default");
      consent.setValue(consentValue);
      this.hasConsent = consent;

      // The MediatorLiveData for the foreground-service state is only built when getLiveState or
      // isForegroundServiceActive first asks for it.
      Function0 serviceStateInitializer = (Function0) new LiveStateFactory(this);
      Intrinsics.checkParameterIsNotNull(serviceStateInitializer, "initializer");
      this.liveStateLazy = (Lazy) new SynchronizedLazyImpl<>(serviceStateInitializer);

      final AppControlController controller = this;
      // LiveData delivers its current value to a newly registered observer, so this runs once at
      // once with false and again on each value setEnabled publishes; nothing here removes it, so
      // isActive keeps the controller referenced.
      this.isActive.observeForever((Observer) new Observer() {
         @Override
         public final void onChanged(Object value) {
            Boolean enabledValue = (Boolean) value;
            Intrinsics.checkNotNullExpressionValue(enabledValue, "");
            boolean enabled = enabledValue;
            // enforce ends true only when the new value is true and
            // SAFE_BROWSER_ENFORCEMENT_ENABLED is set: true with the setting false gives false,
            // and false gives false whatever the setting.
            boolean enforce = true;
            // Activation needs both the new value and APPLICATION_CONTROL_ENABLED; for example
            // true with that setting false asks updateActiveState to switch off, which it ignores
            // if the flag is already off.
            AppControlController.setActive(controller,
                  enabled && AppControlController.getSettings(controller)
                  .getBoolean(AppControlKey.APPLICATION_CONTROL_ENABLED).booleanValue());
            if (enabledValue) {
               Boolean safeBrowser = AppControlController.getSettings(controller)
                     .getBoolean(AppControlKey.SAFE_BROWSER_ENFORCEMENT_ENABLED);
               Intrinsics.checkNotNullExpressionValue(safeBrowser, "applicationControlSettin\u2026                        )");
               if (!safeBrowser) {
                  enforce = false;
               }
            } else {
               enforce = false;
            }
            AppControlController.setAccessEnabled(controller, enforce);
         }
      });

      // Getting these values forces the store, settings and package access, so the subscriber to
      // merged values gets the same instances the rest of the controller uses.
      ApplicationControlStore appStore = (ApplicationControlStore) this.store.getValue();
      AppControlSettings appSettings = (AppControlSettings) this.settings.getValue();
      PackageAccessController access = (PackageAccessController) this.packageAccess.getValue();
      this.cosmos.subscribeMergedValues((io.reactivex.Observer) new AppControlSubscriber(appStore, appSettings, access));

      AccessMonitor monitor = (AccessMonitor) this.accessMonitor.getValue();
      // The interceptor map belongs to the monitor, and every access to it here holds its lock;
      // slot 2 gets the app interceptor.
      synchronized (monitor.interceptors) {
         monitor.interceptors.put(2, monitor.appInterceptor);
      }
      AccessMonitor.decode((char) (TextUtils.getCapsMode("", 0, 0) + 38177), new char[]{},
            (ViewConfiguration.getEdgeSlop() >> 16) - 10279707, new char[]{},
            new char[]{}).intern();

      AccessMonitor enforcementMonitor = (AccessMonitor) this.accessMonitor.getValue();
      // Reapplies whatever browserEnforcementLive holds after the observer's first run; the TRUE
      // default is used only if the field holds null.
      Boolean currentEnforcement = this.browserEnforcementLive.getValue();
      enforcementMonitor.setBrowserEnforcement(currentEnforcement != null ? currentEnforcement : defaultEnforcement);

      AccessMonitor rulesMonitor = (AccessMonitor) this.accessMonitor.getValue();
      // Slot 1 is filled with the settings interceptor if it is empty, and its rules are then
      // rebuilt from scratch while the map lock is held.
      synchronized (rulesMonitor.interceptors) {
         ActivityInterceptor interceptor = (ActivityInterceptor) rulesMonitor.interceptors.get(1);
         if (interceptor == null) {
            interceptor = rulesMonitor.settingsInterceptor;
            rulesMonitor.interceptors.put(1, interceptor);
         }
         AccessRules rules = interceptor.rules;
         // All three sets are cleared before the block list is added, so running this again
         // replaces the entries instead of adding to them.
         rules.blockedActivities.clear();
         rules.extraActivities.clear();
         rules.extraPackages.clear();
         // Entries use the package/shortClass form that ComponentName.flattenToShortString
         // produces, with a leading dot for classes inside the package, so any matching against
         // them must use that same form.
         Set<String> blocked = rules.blockedActivities;
         blocked.add("com.android.settings/.DeviceAdminSettings");
         blocked.add("com.android.settings/.MasterClear");
         blocked.add("com.android.settings/.fuelgauge.PowerUsageDetail");
         blocked.add("com.android.settings/.DevelopmentSettings");
         blocked.add("com.android.settings/.applications.InstalledAppDetails");
         blocked.add("com.android.settings/.InstalledAppDetails");
         blocked.add("com.android.settings/.applications.RunningServiceDetails");
         blocked.add("com.android.settings/.RunningServiceDetails");
         blocked.add("com.samsung.android.lool/android.support.v7.widget.RecyclerView");
         blocked.add("com.samsung.android.lool/com.samsung.android.sm.battery.ui.usage.CheckableAppListActivity");
         blocked.add("com.android.settings/.DateTimeSettings");
         blocked.add("com.sec.android.app.controlpanel/.activity.JobManagerActivity");
         blocked.add("com.sec.android.app.taskmanager/.activity.TaskManagerActivity");
         blocked.add("com.android.packageinstaller/android.app.AlertDialog");
         blocked.add("com.google.android.packageinstaller/android.app.AlertDialog");
         blocked.add("com.android.settings/.applications.specialaccess.deviceadmin.DeviceAdminAdd");
         // The rules' own device-admin component is added in the same short form as the fixed
         // entries above.
         blocked.add(rules.deviceAdmin.getComponentName().flattenToShortString());
         rules.addActivities(rules.extraActivities);
         rules.addPackages(rules.extraPackages);
      }
      AccessMonitor.decode((char) (TextUtils.lastIndexOf("", '0') + 38178), new char[]{},
            (ViewConfiguration.getJumpTapTimeout() >> 16) - 10279707,
            new char[]{},
            new char[]{}).intern();

      ApplicationControlStore listenerStore = (ApplicationControlStore) this.store.getValue();
      // Store changes re-run the time-limit calculation, and the boolean the store passes decides
      // whether the app-stats task runs too.
      ChangeListener storeListener = (ChangeListener) new ChangeListener() {
         @Override
         public final void onChanged(boolean changed) {
            AppControlController.updateTimeLimits(controller, changed);
         }
      };
      if (!listenerStore.listeners.contains(storeListener)) {
         listenerStore.listeners.add(storeListener);
      }
      ((AppControlSettings) this.settings.getValue()).addListener((Callback2) new Callback2<Object>() {
         @Override
         public final void onResult(Object key) {
            // Keys are compared by reference. When consent is on while blocking is still off,
            // CosmosSyncController is asked to enable blocking and the method returns at once.
            if (key == AppControlKey.HAS_APP_CONTROL_CONSENT) {
               controller.hasConsent.setValue(Boolean.valueOf(AppControlController.getSettings(controller)
                     .getBoolean(AppControlKey.HAS_APP_CONTROL_CONSENT).booleanValue()));
               if (AppControlController.getSettings(controller).getBoolean(AppControlKey.HAS_APP_CONTROL_CONSENT)
                     && !AppControlController.getSettings(controller).getBoolean(AppControlKey.APP_CONTROL_BLOCKING_ENABLED)) {
                  AppControlController.getCosmos(controller).setAppControlBlocking(true);
                  return;
               }
            } else if (key == AppControlKey.APP_CONTROL_BLOCKING_ENABLED) {
               // Only this key and the consent key update LiveData here; any other settings key is
               // ignored.
               controller.blockingEnabled.setValue(Boolean.valueOf(AppControlController.getSettings(controller)
                     .getBoolean(AppControlKey.APP_CONTROL_BLOCKING_ENABLED).booleanValue()));
            }
         }
      });
   }

   /**
    * Static getters like this one let the local initializer and task classes reach private fields;
    * the Lazy ones force their part if it is not built yet.
    */
   public static final CosmosSyncController getCosmos(AppControlController $this) {
      int tick = sIndex + 21;
      sTick = tick % 128;
      CosmosSyncController result = $this.cosmos;
      int nextTick = sTick + 111;
      sIndex = nextTick % 128;
      if (nextTick % 2 != 0) {
      }
      return result;
   }

   /**
    * Disposes a live previous observer before replacing it, so an earlier subscription cannot keep
    * receiving package events; an absent or already disposed one is simply replaced. The new
    * observer is not subscribed here, updateActiveState does that right after.
    */
   private final void recreateEventObserver() {
      io.reactivex.observers.DisposableObserver<Result<PackageEventInfo>> current = this.eventObserver;
      disposeCheck: {
         if (current != null) {
            int tick = sTick + 61;
            sIndex = tick % 128;
            if (current.isDisposed()) {
               break disposeCheck;
            }
         }
         io.reactivex.observers.DisposableObserver<Result<PackageEventInfo>> previous = this.eventObserver;
         if (previous != null) {
            previous.dispose();
         }
      }

      this.eventObserver = (io.reactivex.observers.DisposableObserver) new PackageEventObserver(this);
      int tick = sTick + 3;
      sIndex = tick % 128;
   }

   /**
    * Switches enforcement on or off and does nothing when active already matches the flag. Turning
    * on starts the foreground service, subscribes a new package-event observer, starts the
    * monitor, queues an app-list refresh and activates the time limiter; turning off disposes,
    * stops and deactivates the matching parts. Both paths write the flag last and recompute the
    * time statistics.
    */
   private final void updateActiveState(boolean active) {
      String tag = xorChars(new char[]{}).intern();
      // Holding the controller's lock serializes activation and deactivation, so two callers
      // cannot both pass the comparison below and start or stop the service twice.
      synchronized (this) {
         Boolean requested = active;
         Boolean current = (Boolean) ((MutableLiveData) this.flagProvider.getValue()).getValue();
         // areEqual treats a flag with no value yet as different from both true and false, so
         // either request passes in that case.
         if (!Intrinsics.areEqual(requested, current)) {
            // Turning on is refused while isActive holds false, which keeps the licence switch in
            // charge even for setApplicationControlEnabled; an isActive holding null is not
            // refused.
            if (active && Intrinsics.areEqual(this.isActive.getValue(), Boolean.FALSE)) {
               Logger2.log("", tag, "We are not enabled, but trying to set active. Ignoring", true);
               return;
            }

            ((PackageChangeMonitor) this.packageChangeMonitor.getValue()).setEnabled(active);
            if (active) {
               // The start intent carries the notification for the service to show; on Android 8.0
               // and later ContextCompat uses startForegroundService, which requires the started
               // service to call startForeground promptly.
               Intent startIntent = new Intent(this.context, AppControlForegroundService.class);
               startIntent.setAction("action_start_foreground_service");
               startIntent.putExtra("extra_notification", (Parcelable) this.foregroundNotification);
               ContextCompat.startForegroundService(this.context, startIntent);
               // A fresh observer is created and subscribed to packageEvents on each activation;
               // the null check only guards the field read.
               this.recreateEventObserver();
               io.reactivex.observers.DisposableObserver<Result<PackageEventInfo>> eventObserver = this.eventObserver;
               if (eventObserver != null) {
                  PackageChangeMonitor changeMonitor = (PackageChangeMonitor) this.packageChangeMonitor.getValue();
                  io.reactivex.Observer<Result<PackageEventInfo>> observer = eventObserver;
                  Intrinsics.checkNotNullParameter(observer, "observer");
                  changeMonitor.packageEvents.subscribe(observer);
               }

               ((AccessMonitor) this.accessMonitor.getValue()).start();
               // The force flag is read before the task is built and cleared right after it is
               // queued, so one forced refresh applies to one activation only.
               boolean forceRefreshApps = ((AppControlSettings) this.settings.getValue())
                     .getBoolean(AppControlKey.FORCE_REFRESH_APPS);

               // Coroutine body that reloads the package list into the store, doing a full refresh
               // when forceRefresh is set; create and invoke each build a fresh instance bound to
               // the given continuation, as suspend lambdas do.
               final class RefreshAppsTask extends SuspendLambda implements Function2<Object, Object, Object> {
                  private AppControlController controller;
                  private boolean forceRefresh;

                  RefreshAppsTask(AppControlController controller, boolean forceRefresh, Continuation completion) {
                     super(2, completion);
                     this.controller = controller;
                     this.forceRefresh = forceRefresh;
                  }

                  @Override
                  public final Object invokeSuspend(Object result) {
                     // A failed resume result carries the exception, which is rethrown unchecked
                     // instead of running the body.
                     if (result instanceof kotlin.Result.Failure) {
                        throw sneakyThrow(((kotlin.Result.Failure) result).exception);
                     }
                     AppControlController.getStore(this.controller).updatePackages(this.forceRefresh,
                           AppControlController.getPackageAccess(this.controller).getPackages(),
                           AppControlController.getPackageAccess(this.controller).getSelected(), false, null, null);
                     return Unit.INSTANCE;
                  }

                  @Override
                  public final Object invoke(Object scope, Object completionObject) {
                     Continuation completion = (Continuation) completionObject;
                     Intrinsics.checkNotNullParameter(completion, "completion");
                     return ((RefreshAppsTask) new RefreshAppsTask(this.controller, this.forceRefresh, completion))
                           .invokeSuspend(Unit.INSTANCE);
                  }

                  @Override
                  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                     Intrinsics.checkNotNullParameter(completion, "completion");
                     return (Continuation<Unit>) (Continuation) new RefreshAppsTask(this.controller, this.forceRefresh,
                           completion);
                  }
               }
               // Queues the task with MAIN_SCOPE and Dispatchers.Default; the task kept its own
               // copy of the force flag, so clearing the setting next does not change what it
               // does.
               app.core.R.aux.MediaBrowserCompat$CustomActionResultReceiver((CoroutineScope) MAIN_SCOPE,
                     (kotlin.coroutines.CoroutineContext) Dispatchers.getDefault(), null, (Function2) new RefreshAppsTask(this, forceRefreshApps, null), 2);
               ((AppControlSettings) this.settings.getValue()).putBoolean(AppControlKey.FORCE_REFRESH_APPS, false);
               ((AppTimeLimiter) this.timeLimiter.getValue()).setActive(true);
            } else {
               // Disposing ends delivery of package events; the disposed instance stays in the
               // field, which recreateEventObserver accepts on the next activation.
               io.reactivex.observers.DisposableObserver<Result<PackageEventInfo>> eventObserver = this.eventObserver;
               if (eventObserver != null) {
                  eventObserver.dispose();
               }

               ((AccessMonitor) this.accessMonitor.getValue()).stop();
               Intent stopIntent = new Intent(this.context, AppControlForegroundService.class);
               stopIntent.setAction("action_stop_foreground_service");
               // The stop request is delivered through startForegroundService as well, carrying
               // the removeNotification value current at this moment.
               stopIntent.putExtra("extra_remove_notification", this.removeNotification);
               ContextCompat.startForegroundService(this.context, stopIntent);
               ((AppTimeLimiter) this.timeLimiter.getValue()).setActive(false);
            }

            ((MutableLiveData) this.flagProvider.getValue()).setValue(Boolean.valueOf(active));
            // The flag is published only after the service, observer and monitor have changed
            // state, then the time statistics and the app-stats task are refreshed; setValue on
            // the flag also needs the main thread.
            this.updateTimeLimitState(true);
            return;
         }
      }
   }

   /**
    * Static entry point used by the isActive observer; both branches make the same
    * updateActiveState call.
    */
   public static final void setActive(AppControlController $this, boolean active) {
      int tick = sTick + 83;
      sIndex = tick % 128;
      if (tick % 2 == 0) {
         $this.updateActiveState(active);
      } else {
         $this.updateActiveState(active);
      }

      int nextTick = sIndex + 107;
      sTick = nextTick % 128;
      if (nextTick % 2 == 0) {
      }
   }

   public static final PsbStatusListener getPsbStatus(AppControlController $this) {
      int tick = sTick + 115;
      sIndex = tick % 128;
      PsbStatusListener result = $this.psbStatus;
      if (tick % 2 != 0) {
      }
      return result;
   }

   /**
    * Called by the store listener; the store's change flag becomes refreshStats, which decides
    * whether the app-stats task is queued.
    */
   public static final void updateTimeLimits(AppControlController $this, boolean refreshStats) {
      int tick = sTick + 45;
      sIndex = tick % 128;
      $this.updateTimeLimitState(refreshStats);
      int nextTick = sTick + 17;
      sIndex = nextTick % 128;
      if (nextTick % 2 != 0) {
      }
   }

   /**
    * Reports the licence field set by setEnabled, not whether enforcement is running;
    * getActiveState reports that.
    */
   @Override
   public final boolean isEnabled() {
      int tick = sTick + 57;
      sIndex = tick % 128;
      boolean result;
      if (tick % 2 != 0) {
         result = this.enabled;
      } else {
         result = this.enabled;
      }
      return result;
   }

   /**
    * Ignores a value equal to the current one; otherwise stores it and publishes it on isActive,
    * whose observer then recomputes activation and browser enforcement. setValue requires the main
    * thread.
    */
   @Override
   public final void setEnabled(boolean enabled) {
      int tick = sTick + 33;
      sIndex = tick % 128;
      changeCheck: {
         if (tick % 2 != 0) {
            boolean current = this.enabled;
            if (current != enabled) {
               break changeCheck;
            }
         } else if (this.enabled != enabled) {
            break changeCheck;
         }
         xorChars(new char[]{}).intern();
         return;
      }

      xorChars(new char[]{}).intern();
      this.enabled = enabled;
      this.isActive.setValue(Boolean.valueOf(enabled));
      int nextTick = sIndex + 33;
      sTick = nextTick % 128;
      if (nextTick % 2 == 0) {
      }
   }

   /**
    * Wipes stored settings and store data, then sets three LiveData fields to null rather than
    * false. isActive, hasConsent, the active flag and a running service are left as they are.
    */
   @Override
   public final void reset() {
      int tick = sTick + 27;
      sIndex = tick % 128;
      ((AppControlSettings) this.settings.getValue()).clear();
      ((ApplicationControlStore) this.store.getValue()).clearAll();
      this.timeStatsLive.setValue(null);
      this.timeLimitActive.setValue(null);
      this.blockingEnabled.setValue(null);
      int nextTick = sTick + 91;
      sIndex = nextTick % 128;
   }

   /**
    * Rejects a null session and otherwise ignores its content; it only queues a package refresh
    * that also reports hidden packages.
    */
   @Override
   public final void onStateChanged(VpnSession upgradeInfo) {
      Intrinsics.checkNotNullParameter(upgradeInfo, "upgradeInfo");
      xorChars(new char[]{}).intern();

      // Coroutine body that computes hidden package names and passes them, with the current
      // package list and selection, to the store.
      final class HiddenPackagesTask extends SuspendLambda implements Function2<Object, Object, Object> {
         private AppControlController controller;

         HiddenPackagesTask(AppControlController controller, Continuation completion) {
            super(2, completion);
            this.controller = controller;
         }

         @Override
         public final Object invokeSuspend(Object result) {
            if (result instanceof kotlin.Result.Failure) {
               throw sneakyThrow(((kotlin.Result.Failure) result).exception);
            }
            ApplicationControlStore store = AppControlController.getStore(this.controller);
            List<PackageInfo> packages = AppControlController.getPackageAccess(this.controller).getPackages();
            Set<String> selected = AppControlController.getPackageAccess(this.controller).getSelected();
            // The two queries below use platform flags: 8192 is
            // PackageManager.MATCH_UNINSTALLED_PACKAGES and 128 is GET_META_DATA, so names
            // reported only under the first flag end up in hidden.
            PackageManager pm = AppControlController.getPackageAccess(this.controller).appContext.getPackageManager();
            // Linked sets keep first-seen order and drop duplicate names, so a package listed
            // twice is counted once.
            Set<String> hidden = (Set) new LinkedHashSet<>();
            Set candidates = (Set) new LinkedHashSet<>();
            Set visible = (Set) new LinkedHashSet<>();
            List<PackageInfo> allPackages = pm.getInstalledPackages(8192);
            Intrinsics.checkNotNullExpressionValue(allPackages,
                  "if (Build.VERSION.SDK_IN\u2026CKAGES)\n                }");
            for (PackageInfo info : allPackages) {
               String packageName = info.packageName;
               Intrinsics.checkNotNullExpressionValue(packageName, "packageInfo.packageName");
               candidates.add(packageName);
            }
            List<PackageInfo> installedPackages = pm.getInstalledPackages(128);
            Intrinsics.checkNotNullExpressionValue(installedPackages,
                  "packageManager\n         \u2026ageManager.GET_META_DATA)");
            for (PackageInfo info : installedPackages) {
               String packageName = info.packageName;
               Intrinsics.checkNotNullExpressionValue(packageName, "packageInfo.packageName");
               visible.add(packageName);
            }
            // Set difference of the two lists: with a, b, c from the first query and a, c from the
            // second, hidden becomes {b}.
            for (String packageName : (Set<String>) candidates) {
               if (!visible.contains(packageName)) {
                  hidden.add(packageName);
               }
            }
            // Unlike the refresh on activation, this update is never forced, passes true for the
            // fourth argument and hands over the hidden names and PsbStatusListener.
            store.updatePackages(false, packages, selected, true, hidden,
                  AppControlController.getPsbStatus(this.controller));
            return Unit.INSTANCE;
         }

         @Override
         public final Object invoke(Object scope, Object completionObject) {
            Continuation completion = (Continuation) completionObject;
            Intrinsics.checkNotNullParameter(completion, "completion");
            return ((HiddenPackagesTask) new HiddenPackagesTask(this.controller, completion)).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            return (Continuation<Unit>) (Continuation) new HiddenPackagesTask(this.controller, completion);
         }
      }
      app.core.R.aux.MediaBrowserCompat$CustomActionResultReceiver((CoroutineScope) MAIN_SCOPE,
            (kotlin.coroutines.CoroutineContext) Dispatchers.getDefault(), null, (Function2) new HiddenPackagesTask(this, null), 2);
      int tick = sIndex + 87;
      sTick = tick % 128;
      if (tick % 2 == 0) {
      }
   }

   /**
    * Refreshes the time statistics without queueing the app-stats task.
    */
   @Override
   public final void onResume() {
      int tick = sIndex + 63;
      sTick = tick % 128;
      this.updateTimeLimitState(false);
      int nextTick = sIndex + 105;
      sTick = nextTick % 128;
      if (nextTick % 2 == 0) {
      }
   }

   /**
    * Applies the state straight through updateActiveState, without going through isActive, then
    * stores the flag as JSON. An enable request while isActive holds false is ignored but still
    * stored, and the isActive observer uses the stored value on the next change.
    */
   @Override
   public final void setApplicationControlEnabled(boolean enabled) {
      int tick = sIndex + 101;
      sTick = tick % 128;
      this.updateActiveState(enabled);
      SettingsStore4 settingsStore = (AppControlSettings) this.settings.getValue();
      settingsStore.putString(AppControlKey.APPLICATION_CONTROL_ENABLED,
            settingsStore.gson.toJson(Boolean.valueOf(enabled), boolean.class));
      int nextTick = sTick + 15;
      sIndex = nextTick % 128;
      if (nextTick % 2 != 0) {
      }
   }

   /**
    * Applies the value to the monitor, publishes it and stores it, whereas setAccessEnabled
    * changes only the monitor and the LiveData.
    */
   @Override
   public final void setSafeBrowserEnforcement(boolean enabled) {
      int tick = sTick + 65;
      sIndex = tick % 128;
      AccessMonitor monitor = (AccessMonitor) this.accessMonitor.getValue();
      monitor.setBrowserEnforcement(enabled);
      this.browserEnforcementLive.setValue(Boolean.valueOf(enabled));
      SettingsStore4 settingsStore = (AppControlSettings) this.settings.getValue();
      settingsStore.putString(AppControlKey.SAFE_BROWSER_ENFORCEMENT_ENABLED,
            settingsStore.gson.toJson(Boolean.valueOf(enabled), boolean.class));
      int nextTick = sTick + 17;
      sIndex = nextTick % 128;
      if (nextTick % 2 != 0) {
      }
   }

   /**
    * Stores the flag, then posts the stored value back; postValue may be called from any thread
    * and delivers later on the main thread, so hasConsent can briefly lag behind the setting.
    */
   @Override
   public final void setHasConsent(boolean hasConsent) {
      int tick = sTick + 15;
      sIndex = tick % 128;
      SettingsStore4 settingsStore = (AppControlSettings) this.settings.getValue();
      settingsStore.putString(AppControlKey.HAS_APP_CONTROL_CONSENT,
            settingsStore.gson.toJson(Boolean.valueOf(hasConsent), boolean.class));
      this.hasConsent.postValue(Boolean.valueOf(((AppControlSettings) this.settings.getValue())
            .getBoolean(AppControlKey.HAS_APP_CONTROL_CONSENT).booleanValue()));
      int nextTick = sTick + 33;
      sIndex = nextTick % 128;
      if (nextTick % 2 != 0) {
      }
   }

   /**
    * Only recorded here; it takes effect the next time updateActiveState stops the service.
    */
   @Override
   public final void setRemoveNotification(boolean removeNotification) {
      int tick = sIndex + 125;
      sTick = tick % 128;
      this.removeNotification = removeNotification;
      int nextTick = sTick + 31;
      sIndex = nextTick % 128;
   }

   /**
    * Returns the ScheduleStatus that the time limiter and access monitor are built with.
    */
   public static final ScheduleStatus getClock(AppControlController $this) {
      int tick = sIndex + 99;
      sTick = tick % 128;
      ScheduleStatus result = $this.clock;
      if (tick % 2 == 0) {
      }
      return result;
   }

   /**
    * Updates the field and the monitor's browser policy together; getting the monitor builds it if
    * it has not been built yet.
    */
   @Override
   public final void setAutoStart(boolean autoStart) {
      int tick = sTick + 71;
      sIndex = tick % 128;
      this.autoStart = autoStart;
      AccessMonitor monitor = (AccessMonitor) this.accessMonitor.getValue();
      monitor.browserPolicy.enabled = this.autoStart;
      int nextTick = sIndex + 87;
      sTick = nextTick % 128;
      if (nextTick % 2 == 0) {
      }
   }

   /**
    * Forces the package-access part; the app-list and app-stats tasks all reach it through here.
    */
   public static final PackageAccessController getPackageAccess(AppControlController $this) {
      int tick = sTick + 65;
      sIndex = tick % 128;
      PackageAccessController result = (PackageAccessController) $this.packageAccess.getValue();
      int nextTick = sTick + 113;
      sIndex = nextTick % 128;
      return result;
   }

   /** The app access modes (PackageEventHandler's name for getPackageAccess). */
   public static final PackageAccessController getAccessController(AppControlController $this) {
      return getPackageAccess($this);
   }

   /**
    * Used by the isActive observer: sets browser enforcement on the monitor and mirrors it in
    * browserEnforcementLive without storing it in settings; both branches do the same.
    */
   public static final void setAccessEnabled(AppControlController $this, boolean enabled) {
      int tick = sTick + 15;
      sIndex = tick % 128;
      if (tick % 2 != 0) {
         ((AccessMonitor) $this.accessMonitor.getValue()).setBrowserEnforcement(enabled);
         $this.browserEnforcementLive.setValue(Boolean.valueOf(enabled));
      } else {
         ((AccessMonitor) $this.accessMonitor.getValue()).setBrowserEnforcement(enabled);
         $this.browserEnforcementLive.setValue(Boolean.valueOf(enabled));
      }
   }

   /**
    * Returns the application context passed to the constructor, which every built part receives.
    */
   public static final Context getContext(AppControlController $this) {
      int tick = sIndex + 97;
      sTick = tick % 128;
      Context result;
      if (tick % 2 != 0) {
         result = $this.context;
      } else {
         result = $this.context;
      }
      int nextTick = sIndex + 63;
      sTick = nextTick % 128;
      return result;
   }

   /**
    * The stored date is checked as non-null, so this throws NullPointerException when none has
    * been stored.
    */
   @Override
   public final Date getBedtimeNotifiedDate() {
      int tick = sTick + 27;
      sIndex = tick % 128;
      Date date;
      if (tick % 2 != 0) {
         date = ((AppControlSettings) this.settings.getValue()).getDate(AppControlKey.BEDTIME_NOTIFIED_DATE);
         Intrinsics.checkNotNullExpressionValue(date, "applicationControlSettin\u2026E_NOTIFIED_DATE\n        )");
      } else {
         date = ((AppControlSettings) this.settings.getValue()).getDate(AppControlKey.BEDTIME_NOTIFIED_DATE);
         Intrinsics.checkNotNullExpressionValue(date, "applicationControlSettin\u2026E_NOTIFIED_DATE\n        )");
      }
      return date;
   }

   /**
    * Rejects null, formats the date with SettingsStore4.dateFormat and stores the text, so getDate
    * must read back that same format.
    */
   @Override
   public final void setBedtimeNotifiedDate(Date value) {
      int tick = sIndex + 89;
      sTick = tick % 128;
      String formatted = null;
      SettingsStore4 settingsStore;
      AppControlKey key;
      if (tick % 2 == 0) {
         Intrinsics.checkNotNullParameter(value, "value");
         settingsStore = (AppControlSettings) this.settings.getValue();
         key = AppControlKey.BEDTIME_NOTIFIED_DATE;
         if (value != null) {
            formatted = SettingsStore4.dateFormat.get().format(value);
         }
      } else {
         Intrinsics.checkNotNullParameter(value, "value");
         settingsStore = (AppControlSettings) this.settings.getValue();
         key = AppControlKey.BEDTIME_NOTIFIED_DATE;
         if (value != null) {
            formatted = SettingsStore4.dateFormat.get().format(value);
         }
      }
      settingsStore.putString(key, formatted);
      int nextTick = sIndex + 85;
      sTick = nextTick % 128;
   }

   /**
    * Same as the bedtime getter but for the daily-limit key; an absent date throws
    * NullPointerException.
    */
   @Override
   public final Date getDailyUseLimitNotifiedDate() {
      int tick = sTick + 125;
      sIndex = tick % 128;
      Date date;
      if (tick % 2 == 0) {
         date = ((AppControlSettings) this.settings.getValue()).getDate(AppControlKey.DAILY_USE_LIMIT_NOTIFIED_DATE);
         Intrinsics.checkNotNullExpressionValue(date, "applicationControlSettin\u2026T_NOTIFIED_DATE\n        )");
      } else {
         date = ((AppControlSettings) this.settings.getValue()).getDate(AppControlKey.DAILY_USE_LIMIT_NOTIFIED_DATE);
         Intrinsics.checkNotNullExpressionValue(date, "applicationControlSettin\u2026T_NOTIFIED_DATE\n        )");
      }
      int nextTick = sTick + 11;
      sIndex = nextTick % 128;
      if (nextTick % 2 != 0) {
      }
      return date;
   }

   /**
    * Same as the bedtime setter but for the daily-limit key: null is rejected and the date is
    * stored as text in the shared format.
    */
   @Override
   public final void setDailyUseLimitNotifiedDate(Date value) {
      int tick = sTick + 91;
      sIndex = tick % 128;
      Intrinsics.checkNotNullParameter(value, "value");
      SettingsStore4 settingsStore = (AppControlSettings) this.settings.getValue();
      AppControlKey key = AppControlKey.DAILY_USE_LIMIT_NOTIFIED_DATE;
      String formatted;
      if (value == null) {
         formatted = null;
      } else {
         int formatTick = sIndex + 55;
         sTick = formatTick % 128;
         if (formatTick % 2 == 0) {
            formatted = SettingsStore4.dateFormat.get().format(value);
         } else {
            formatted = SettingsStore4.dateFormat.get().format(value);
         }
         int nextTick = sIndex + 75;
         sTick = nextTick % 128;
      }
      settingsStore.putString(key, formatted);
   }

   /**
    * Recomputes TimeStats for the present moment and publishes it with the enabled and schedule
    * flags, queueing the app-stats task when refreshStats is true. A suspended policy publishes
    * null for the stats and the schedule flag and returns before any of that, including the
    * app-stats task.
    */
   private final void updateTimeLimitState(boolean refreshStats) {
      int tick = sTick + 35;
      sIndex = tick % 128;
      boolean suspended;
      if (tick % 2 != 0) {
         suspended = PolicyChecker.isSuspended(com.telteno.ucf.services.cosmos.CosmosManager.getMergedValues());
      } else {
         suspended = PolicyChecker.isSuspended(com.telteno.ucf.services.cosmos.CosmosManager.getMergedValues());
      }
      if (suspended) {
         xorChars(new char[]{}).intern();
         this.timeStatsLive.setValue(null);
         this.timeLimitActive.setValue(null);
         return;
      }

      Calendar calendar = this.clock.getCalendar();
      // Remaining seconds are turned into milliseconds, and a negative result sets negative, which
      // changes the ratio and shown-time steps below.
      int remainingMillis = ((AppTimeLimiter) this.timeLimiter.getValue()).getRemainingSeconds(calendar) * 1000;
      boolean negative = remainingMillis < 0;
      TimeRange schedule = ((AppTimeLimiter) this.timeLimiter.getValue()).getCurrentSchedule();
      this.timeLimiter.getValue();
      int duration = AppTimeLimiter.getDuration(schedule);
      float remaining = remainingMillis;
      // Float division, so a zero duration gives infinity or NaN instead of throwing.
      float remainingRatio = remaining / duration;
      int usedTime = ((AppTimeLimiter) this.timeLimiter.getValue()).getUsedTime();
      xorChars(new char[]{}).intern();
      float usageRatio = ((AppTimeLimiter) this.timeLimiter.getValue()).getUsageRatio();
      AppTimeLimiter limiter = (AppTimeLimiter) this.timeLimiter.getValue();
      Calendar limiterCalendar = limiter.clockSource.getCalendar();
      Intrinsics.checkNotNullExpressionValue(limiter.appRepo.getTimeLimitPolicy(limiterCalendar.get(7)),
            "appRepo.getDayLimits(cal\u2026et(Calendar.DAY_OF_WEEK))");
      xorChars(new char[]{}).intern();
      AppTimeLimiter todayLimiter = (AppTimeLimiter) this.timeLimiter.getValue();
      Calendar todayCalendar = todayLimiter.clockSource.getCalendar();
      // Today's policy decides the limit type; Calendar.get(7) reads the DAY_OF_WEEK field.
      TimeLimitPolicy todayLimits = todayLimiter.appRepo.getTimeLimitPolicy(todayCalendar.get(7));
      Intrinsics.checkNotNullExpressionValue(todayLimits, "appRepo.getDayLimits(cal\u2026et(Calendar.DAY_OF_WEEK))");
      LimitType limitType;
      // With limits enabled and used time below remaining, the type is DAILY_LIMIT; otherwise a
      // non-negative remaining gives BED_TIME and a negative one DAILY_LIMIT. For example used
      // 600000 with remaining 1200000 gives DAILY_LIMIT, used 1500000 with the same remaining
      // gives BED_TIME, and remaining -1000 gives DAILY_LIMIT.
      limitCheck: {
         if (todayLimits.enabled) {
            int limitTick = sTick + 81;
            sIndex = limitTick % 128;
            if (limitTick % 2 != 0) {
               if (usedTime < remainingMillis) {
                  limitType = LimitType.DAILY_LIMIT;
                  break limitCheck;
               }
            } else if (usedTime < remainingMillis) {
               limitType = LimitType.DAILY_LIMIT;
               break limitCheck;
            }
         }
         if (remainingMillis >= 0) {
            limitType = LimitType.BED_TIME;
            int bedTick = sIndex + 59;
            sTick = bedTick % 128;
         } else {
            limitType = LimitType.DAILY_LIMIT;
         }
      }
      // When remaining is non-negative but below used time, the ratio becomes the larger of
      // remaining over today's daily limit and remaining over the schedule duration: remaining
      // 1200, limit 3600 and duration 2400 give max(0.33, 0.5) = 0.5.
      if (!negative && remainingMillis < usedTime) {
         AppTimeLimiter ratioLimiter = (AppTimeLimiter) this.timeLimiter.getValue();
         Calendar ratioCalendar = ratioLimiter.clockSource.getCalendar();
         TimeLimitPolicy ratioLimits = ratioLimiter.appRepo.getTimeLimitPolicy(ratioCalendar.get(7));
         Intrinsics.checkNotNullExpressionValue(ratioLimits, "appRepo.getDayLimits(cal\u2026et(Calendar.DAY_OF_WEEK))");
         usageRatio = Math.max(remaining / ratioLimits.dailyLimit, remainingRatio);
         xorChars(new char[]{}).intern();
      }
      // Shown used time is capped at the remaining time unless remaining is negative: used 1500000
      // with remaining 1200000 shows 1200000, while remaining -1000 shows the full 1500000.
      int shownUsedTime = negative ? ((AppTimeLimiter) this.timeLimiter.getValue()).getUsedTime()
            : Math.min(((AppTimeLimiter) this.timeLimiter.getValue()).getUsedTime(), remainingMillis);
      AppTimeLimiter enabledLimiter = (AppTimeLimiter) this.timeLimiter.getValue();
      Calendar enabledCalendar = enabledLimiter.clockSource.getCalendar();
      TimeLimitPolicy enabledLimits = enabledLimiter.appRepo.getTimeLimitPolicy(enabledCalendar.get(7));
      Intrinsics.checkNotNullExpressionValue(enabledLimits, "appRepo.getDayLimits(cal\u2026et(Calendar.DAY_OF_WEEK))");
      // Today's enabled flag decides whether the weekday and weekend limits below are filled or
      // null, even though those limits are read from Monday and Saturday.
      boolean limitsEnabled = enabledLimits.enabled;
      MutableLiveData<TimeStats> stats = this.timeStatsLive;
      boolean bedtime = ((AppTimeLimiter) this.timeLimiter.getValue()).isBedtime(calendar);
      boolean limitReached = ((AppTimeLimiter) this.timeLimiter.getValue()).isLimitReached(calendar);
      // Calendar.MONDAY (2) stands for weekdays and Calendar.SATURDAY (7) for weekends; their
      // schedules are read whether or not limits are enabled.
      TimeLimitPolicy mondayLimits = ((AppTimeLimiter) this.timeLimiter.getValue()).appRepo.getTimeLimitPolicy(2);
      Intrinsics.checkNotNullExpressionValue(mondayLimits, "appRepo.getDayLimits(Calendar.MONDAY)");
      TimeRange weekdaySchedule = AppTimeLimiter.getSchedule(mondayLimits);
      Integer weekdayLimit;
      if (limitsEnabled) {
         TimeLimitPolicy weekdayLimits = ((AppTimeLimiter) this.timeLimiter.getValue()).appRepo.getTimeLimitPolicy(2);
         Intrinsics.checkNotNullExpressionValue(weekdayLimits, "appRepo.getDayLimits(Calendar.MONDAY)");
         weekdayLimit = weekdayLimits.dailyLimit;
      } else {
         weekdayLimit = null;
      }
      TimeLimitPolicy saturdayLimits = ((AppTimeLimiter) this.timeLimiter.getValue()).appRepo.getTimeLimitPolicy(7);
      Intrinsics.checkNotNullExpressionValue(saturdayLimits, "appRepo.getDayLimits(Calendar.SATURDAY)");
      TimeRange weekendSchedule = AppTimeLimiter.getSchedule(saturdayLimits);
      Integer weekendLimit;
      if (limitsEnabled) {
         int weekendTick = sTick + 27;
         sIndex = weekendTick % 128;
         ApplicationControlStore appRepo;
         int day;
         if (weekendTick % 2 != 0) {
            appRepo = ((AppTimeLimiter) this.timeLimiter.getValue()).appRepo;
            day = 7;
         } else {
            appRepo = ((AppTimeLimiter) this.timeLimiter.getValue()).appRepo;
            day = 7;
         }
         TimeLimitPolicy weekendLimits = appRepo.getTimeLimitPolicy(day);
         Intrinsics.checkNotNullExpressionValue(weekendLimits, "appRepo.getDayLimits(Calendar.SATURDAY)");
         weekendLimit = weekendLimits.dailyLimit;
      } else {
         weekendLimit = null;
      }
      AppTimeLimiter dailyLimiter = (AppTimeLimiter) this.timeLimiter.getValue();
      Calendar dailyCalendar = dailyLimiter.clockSource.getCalendar();
      TimeLimitPolicy dailyLimits = dailyLimiter.appRepo.getTimeLimitPolicy(dailyCalendar.get(7));
      Intrinsics.checkNotNullExpressionValue(dailyLimits, "appRepo.getDayLimits(cal\u2026et(Calendar.DAY_OF_WEEK))");
      int todayLimit = dailyLimits.dailyLimit;
      // Arguments must stay in the order the TimeStats constructor expects; todayLimit is today's
      // dailyLimit as stored, and the schedule is the one current at the start of this method.
      TimeStats timeStats = new TimeStats(shownUsedTime, usageRatio, bedtime, limitReached, remainingMillis, weekdaySchedule,
            weekdayLimit, weekendSchedule, weekendLimit, schedule, todayLimit, limitsEnabled, limitType);
      stats.setValue(timeStats);
      this.timeLimitsEnabledLive.setValue(Boolean.valueOf(limitsEnabled));
      MutableLiveData<Boolean> limitActive = this.timeLimitActive;
      TimeLimitPolicy mondayScheduleLimits = ((AppTimeLimiter) this.timeLimiter.getValue()).appRepo.getTimeLimitPolicy(2);
      Intrinsics.checkNotNullExpressionValue(mondayScheduleLimits, "appRepo.getDayLimits(Calendar.MONDAY)");
      boolean hasSchedule;
      // The schedule flag is true when either representative day has a schedule, independent of
      // limitsEnabled.
      if (AppTimeLimiter.getSchedule(mondayScheduleLimits) == null) {
         TimeLimitPolicy saturdayScheduleLimits = ((AppTimeLimiter) this.timeLimiter.getValue()).appRepo.getTimeLimitPolicy(7);
         Intrinsics.checkNotNullExpressionValue(saturdayScheduleLimits, "appRepo.getDayLimits(Calendar.SATURDAY)");
         hasSchedule = AppTimeLimiter.getSchedule(saturdayScheduleLimits) != null;
      } else {
         hasSchedule = true;
      }
      limitActive.setValue(Boolean.valueOf(hasSchedule));
      if (refreshStats) {
         // Counts managed packages that are also allowed always, and packages with time-limited
         // access, then publishes both; setValue requires this body to run on the main thread.
         final class AppStatsTask extends SuspendLambda implements Function2<Object, Object, Object> {
            private AppControlController controller;

            AppStatsTask(AppControlController controller, Continuation completion) {
               super(2, completion);
               this.controller = controller;
            }

            @Override
            public final Object invokeSuspend(Object result) {
               if (result instanceof kotlin.Result.Failure) {
                  throw sneakyThrow(((kotlin.Result.Failure) result).exception);
               }
               MutableLiveData<AppControlAppStats> appStats = this.controller.appStatsLive;
               PackageAccessController access = AppControlController.getPackageAccess(this.controller);
               Set<String> managed = access.getManagedPackages();
               // AllowAlways is passed by its code as a string; the loop keeps only names that are
               // also managed, so always-allowed apps outside the managed set are not counted.
               Collection<String> allowedAlways = access.appRepo.getAppPackages("",
                     new String[]{Integer.toString(AccessPolicy.AllowAlways.code)});
               List<String> allowedManaged = new ArrayList<>();
               for (String packageName : managed) {
                  if (allowedAlways.contains(packageName)) {
                     allowedManaged.add(packageName);
                  }
               }
               int allowedCount = allowedManaged.size();
               PackageAccessController limitedAccess = AppControlController.getPackageAccess(this.controller);
               // Time-limited apps are counted by the repository over the package-access names,
               // not filtered against the managed set as the first count is.
               int limitedCount = limitedAccess.appRepo.countApps(AccessPolicy.AllowWithTimeLimits,
                     limitedAccess.getPackageNames());
               appStats.setValue(new AppControlAppStats(allowedCount, limitedCount));
               return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object scope, Object completionObject) {
               Continuation completion = (Continuation) completionObject;
               Intrinsics.checkNotNullParameter(completion, "completion");
               return ((AppStatsTask) new AppStatsTask(this.controller, completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
               Intrinsics.checkNotNullParameter(completion, "completion");
               return (Continuation<Unit>) (Continuation) new AppStatsTask(this.controller, completion);
            }
         }
         // Queued with MAIN_SCOPE and no explicit dispatcher, unlike the two package tasks, which
         // pass Dispatchers.Default.
         app.core.R.aux.MediaBrowserCompat$CustomActionResultReceiver((CoroutineScope) MAIN_SCOPE,
               null, null, (Function2) new AppStatsTask(this, null), 3);
      }
   }

   public static final AppTimeLimiter getTimeLimiter(AppControlController $this) {
      int tick = sIndex + 95;
      sTick = tick % 128;
      AppTimeLimiter result = (AppTimeLimiter) $this.timeLimiter.getValue();
      if (tick % 2 == 0) {
      }
      return result;
   }

   public static final ApplicationControlStore getStore(AppControlController $this) {
      int tick = sTick + 9;
      sIndex = tick % 128;
      ApplicationControlStore result;
      if (tick % 2 == 0) {
         result = (ApplicationControlStore) $this.store.getValue();
      } else {
         result = (ApplicationControlStore) $this.store.getValue();
      }
      int nextTick = sTick + 79;
      sIndex = nextTick % 128;
      if (nextTick % 2 != 0) {
      }
      return result;
   }

   /**
    * Blocks or unblocks the browser component in the settings interceptor's rules, building the
    * monitor if needed.
    */
   @Override
   public final void setWebFiltering(boolean enabled) {
      int tick = sIndex + 61;
      sTick = tick % 128;
      AccessRules rules = ((AccessMonitor) this.accessMonitor.getValue()).settingsInterceptor.rules;
      rules.setComponentBlocked(rules.browserComponent, enabled);
      int nextTick = sTick + 107;
      sIndex = nextTick % 128;
      if (nextTick % 2 != 0) {
      }
   }

   /**
    * The checker's device-admin component is used only when versionAtLeastFive is false; otherwise
    * null goes to setComponentBlocked with the requested state.
    */
   @Override
   public final void setDeviceCompliance(boolean deviceCompliance) {
      AccessRules rules = ((AccessMonitor) this.accessMonitor.getValue()).settingsInterceptor.rules;
      DeviceComplianceChecker checker = new DeviceComplianceChecker(rules.context);
      boolean compliant = checker.versionAtLeastFive;
      ComponentName adminComponent;
      if (!compliant) {
         int tick = sTick + 35;
         sIndex = tick % 128;
         adminComponent = checker.component;
      } else {
         adminComponent = null;
      }
      rules.setComponentBlocked(adminComponent, deviceCompliance);
      int nextTick = sTick + 11;
      sIndex = nextTick % 128;
   }

   /**
    * Applies enabled to every component in the rules, refreshes the browser policy's package list,
    * then adds the browser activities to the allowed list when enabled is true and removes them
    * when it is false.
    */
   @Override
   public final void setAllPackages(boolean enabled) {
      AccessMonitor monitor = (AccessMonitor) this.accessMonitor.getValue();
      ActivityInterceptor interceptor = monitor.settingsInterceptor;
      Iterator<ComponentName> components = interceptor.rules.components.iterator();
      while (components.hasNext()) {
         ComponentName name = components.next();
         interceptor.rules.setComponentBlocked(name, enabled);
         int tick = sTick + 101;
         sIndex = tick % 128;
      }
      BrowserPolicy policy = monitor.browserPolicy;
      // The browser package list is replaced on both paths, before the branch on enabled.
      List<String> packageNames = monitor.browserRegistry.getBrowserPackages();
      Intrinsics.checkNotNullParameter(packageNames, "<set-?>");
      policy.packageNames = packageNames;
      if (!enabled) {
         Iterator<ComponentName> activities = monitor.browserRegistry.activities.iterator();
         while (activities.hasNext()) {
            int tick = sIndex + 23;
            sTick = tick % 128;
            ComponentName name = activities.next();
            // Allowed entries use flattenToShortString, the same form as the block list built in
            // the constructor, so add and remove match the same strings.
            monitor.activityFilter.allowedActivities.remove(name.flattenToShortString());
            int nextTick = sTick + 123;
            sIndex = nextTick % 128;
         }
         return;
      }
      Iterator<ComponentName> activities = monitor.browserRegistry.activities.iterator();
      while (activities.hasNext()) {
         int tick = sIndex + 65;
         sTick = tick % 128;
         ComponentName name = activities.next();
         monitor.activityFilter.allowedActivities.add(name.flattenToShortString());
      }
   }

   public static final AppControlSettings getSettings(AppControlController $this) {
      int tick = sIndex + 75;
      sTick = tick % 128;
      AppControlSettings result = (AppControlSettings) $this.settings.getValue();
      int nextTick = sIndex + 125;
      sTick = nextTick % 128;
      if (nextTick % 2 == 0) {
      }
      return result;
   }

   /**
    * Returns the flag that updateActiveState writes, which tracks whether enforcement is running,
    * while isActive tracks the licence switch.
    */
   @Override
   public final LiveData getActiveState() {
      int tick = sTick + 31;
      sIndex = tick % 128;
      LiveData data = (LiveData) (MutableLiveData) this.flagProvider.getValue();
      int nextTick = sIndex + 35;
      sTick = nextTick % 128;
      if (nextTick % 2 == 0) {
      }
      return data;
   }

   /**
    * Exposes the licence LiveData that setEnabled feeds and the constructor's observer watches.
    */
   @Override
   public final LiveData isActive() {
      int tick = sTick + 77;
      sIndex = tick % 128;
      LiveData<Boolean> data;
      if (tick % 2 == 0) {
         data = (LiveData) this.isActive;
      } else {
         data = (LiveData) this.isActive;
      }
      return data;
   }

   /**
    * Holds whether a weekday or weekend schedule exists; it starts false and is null after reset
    * or while suspended.
    */
   @Override
   public final LiveData isTimeLimitActive() {
      int tick = sTick + 117;
      sIndex = tick % 128;
      LiveData<Boolean> data;
      if (tick % 2 == 0) {
         data = (LiveData) this.timeLimitActive;
      } else {
         data = (LiveData) this.timeLimitActive;
      }
      return data;
   }

   /**
    * Follows today's limits-enabled flag after each updateTimeLimitState run; it starts from the
    * TIME_LIMITS_ENABLED setting.
    */
   @Override
   public final LiveData isTimeLimitsEnabled() {
      int tick = sTick + 89;
      sIndex = tick % 128;
      LiveData<Boolean> data = (LiveData) this.timeLimitsEnabledLive;
      int nextTick = sTick + 35;
      sIndex = nextTick % 128;
      return data;
   }

   @Override
   public final LiveData isBlockingEnabled() {
      int tick = sTick + 57;
      sIndex = tick % 128;
      LiveData<Boolean> data = (LiveData) this.blockingEnabled;
      int nextTick = sTick + 41;
      sIndex = nextTick % 128;
      return data;
   }

   /**
    * Same MediatorLiveData that isForegroundServiceActive returns.
    */
   @Override
   public final LiveData getLiveState() {
      int tick = sTick + 31;
      sIndex = tick % 128;
      LiveData data = (LiveData) (MediatorLiveData) this.liveStateLazy.getValue();
      int nextTick = sTick + 117;
      sIndex = nextTick % 128;
      if (nextTick % 2 != 0) {
      }
      return data;
   }

   @Override
   public final LiveData getTimeStats() {
      int tick = sIndex + 53;
      sTick = tick % 128;
      LiveData<TimeStats> data = (LiveData) this.timeStatsLive;
      int nextTick = sTick + 5;
      sIndex = nextTick % 128;
      return data;
   }

   @Override
   public final LiveData getAppStats() {
      int tick = sTick + 103;
      sIndex = tick % 128;
      LiveData<AppControlAppStats> data;
      if (tick % 2 == 0) {
         data = (LiveData) this.appStatsLive;
      } else {
         data = (LiveData) this.appStatsLive;
      }
      return data;
   }

   @Override
   public final LiveData getBrowserEnforcementLive() {
      int tick = sTick + 91;
      sIndex = tick % 128;
      LiveData<Boolean> data;
      if (tick % 2 != 0) {
         data = (LiveData) this.browserEnforcementLive;
      } else {
         data = (LiveData) this.browserEnforcementLive;
      }
      return data;
   }

   /**
    * Zeroes the monitor's count; resetCounter zeroes the separate status value, and getCount and
    * getStatus read them back.
    */
   @Override
   public final void resetCount() {
      int tick = sTick + 85;
      sIndex = tick % 128;
      ((AccessMonitor) this.accessMonitor.getValue()).counters.count = 0;
      int nextTick = sTick + 3;
      sIndex = nextTick % 128;
      if (nextTick % 2 != 0) {
      }
   }

   @Override
   public final void resetCounter() {
      int tick = sTick + 103;
      sIndex = tick % 128;
      ((AccessMonitor) this.accessMonitor.getValue()).counters.status = 0;
      int nextTick = sTick + 23;
      sIndex = nextTick % 128;
   }

   /**
    * Subscribes the observer directly to the settings interceptor's rule-set events; like the
    * other observe methods, it builds the monitor if needed.
    */
   @Override
   public final void observeRuleSets(io.reactivex.Observer<Result<AppBlockInfo>> observer) {
      int tick = sIndex + 119;
      sTick = tick % 128;
      if (tick % 2 == 0) {
         Intrinsics.checkNotNullParameter(observer, "observer");
         ((AccessMonitor) this.accessMonitor.getValue()).settingsInterceptor.ruleSetEvents.subscribe(observer);
      } else {
         Intrinsics.checkNotNullParameter(observer, "observer");
         ((AccessMonitor) this.accessMonitor.getValue()).settingsInterceptor.ruleSetEvents.subscribe(observer);
      }
      int nextTick = sTick + 107;
      sIndex = nextTick % 128;
      if (nextTick % 2 != 0) {
      }
   }

   /**
    * Subscribes to the app interceptor's rule events; observeBlocked uses the same interceptor's
    * blocked events.
    */
   @Override
   public final void observeRules(io.reactivex.Observer<Result<AppBlockInfo>> observer) {
      int tick = sIndex + 81;
      sTick = tick % 128;
      if (tick % 2 != 0) {
         Intrinsics.checkNotNullParameter(observer, "observer");
         ((AccessMonitor) this.accessMonitor.getValue()).appInterceptor.ruleEvents.subscribe(observer);
      } else {
         Intrinsics.checkNotNullParameter(observer, "observer");
         ((AccessMonitor) this.accessMonitor.getValue()).appInterceptor.ruleEvents.subscribe(observer);
      }
   }

   /**
    * Subscribes to the limit interceptor's events, the only observe method that uses that
    * interceptor.
    */
   @Override
   public final void observeLimits(io.reactivex.Observer<Result<AppBlockInfo>> observer) {
      int tick = sIndex + 89;
      sTick = tick % 128;
      if (tick % 2 != 0) {
         Intrinsics.checkNotNullParameter(observer, "observer");
         ((AccessMonitor) this.accessMonitor.getValue()).limitInterceptor.limitEvents.subscribe(observer);
      } else {
         Intrinsics.checkNotNullParameter(observer, "observer");
         ((AccessMonitor) this.accessMonitor.getValue()).limitInterceptor.limitEvents.subscribe(observer);
      }
      int nextTick = sTick + 49;
      sIndex = nextTick % 128;
      if (nextTick % 2 != 0) {
      }
   }

   @Override
   public final void observeBlocked(io.reactivex.Observer<Result<AppBlockInfo>> observer) {
      int tick = sIndex + 89;
      sTick = tick % 128;
      if (tick % 2 == 0) {
         Intrinsics.checkNotNullParameter(observer, "observer");
         ((AccessMonitor) this.accessMonitor.getValue()).appInterceptor.blockedEvents.subscribe(observer);
      } else {
         Intrinsics.checkNotNullParameter(observer, "observer");
         ((AccessMonitor) this.accessMonitor.getValue()).appInterceptor.blockedEvents.subscribe(observer);
      }
   }

   @Override
   public final int getCount() {
      int tick = sIndex + 39;
      sTick = tick % 128;
      int count;
      if (tick % 2 == 0) {
         count = ((AccessMonitor) this.accessMonitor.getValue()).counters.count;
      } else {
         count = ((AccessMonitor) this.accessMonitor.getValue()).counters.count;
      }
      return count;
   }

   @Override
   public final int getStatus() {
      int tick = sIndex + 125;
      sTick = tick % 128;
      int status;
      if (tick % 2 == 0) {
         status = ((AccessMonitor) this.accessMonitor.getValue()).counters.status;
      } else {
         status = ((AccessMonitor) this.accessMonitor.getValue()).counters.status;
      }
      int nextTick = sTick + 125;
      sIndex = nextTick % 128;
      return status;
   }

   /**
    * Delegates to the package-access part, building it if needed.
    */
   @Override
   public final List<PackageInfo> getInstalledPackages() {
      int tick = sTick + 67;
      sIndex = tick % 128;
      List<PackageInfo> packages;
      if (tick % 2 != 0) {
         packages = ((PackageAccessController) this.packageAccess.getValue()).getPackages();
      } else {
         packages = ((PackageAccessController) this.packageAccess.getValue()).getPackages();
      }
      return packages;
   }

   // FeatureStatusSource in app control's terms: the feature is available, enabled and visible while
   // the licence enables it (isActive); it needs the foreground service while it runs.
   @Override
   public final LiveData<Boolean> availableState() {
      return this.isActive;
   }

   @Override
   public final LiveData<Boolean> enabledState() {
      return this.isActive;
   }

   @Override
   public final LiveData<Boolean> visibleState() {
      return this.isActive;
   }

   /**
    * Returns the licence field, matching the isActive values the three state methods above return.
    */
   @Override
   public final boolean isAvailable() {
      return this.enabled;
   }

   @Override
   public final void setVisible(boolean visible) {
   }

   @Override
   public final void setAvailable(boolean isAvailable) {
   }

   /**
    * Same object that getLiveState returns.
    */
   @Override
   public final LiveData<Boolean> isForegroundServiceActive() {
      return (LiveData<Boolean>) this.liveStateLazy.getValue();
   }

   /** Recomputes today's time-limit state and stats (updateAppControlTimeStatsUseCase). */
   @Override
   public final void update() {
      this.updateTimeLimitState(true);
   }

   static {
      // Runs after the static fields above are initialised, so the counters exist before
      // initXorKey sets the key.
      initXorKey();
      KProperty[] delegatedProperties = new KProperty[]
              {
                      (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppControlController.class), "packageModifierManager", "getPackageModifierManager()Lcom/telteno/ucf/appcontrol/packagemodifier/PackageModifierManager;")),
                      (KProperty) Reflection.property1(
                              new PropertyReference1Impl(
                                      Reflection.getOrCreateKotlinClass(AppControlController.class),
                                      "applicationControlSettings",
                                      "getApplicationControlSettings()Lcom/telteno/ucf/appcontrol/ApplicationControlSettings;"
                              )
                      ),
                      (KProperty) Reflection.property1(
                              new PropertyReference1Impl(
                                      Reflection.getOrCreateKotlinClass(AppControlController.class),
                                      "appRepo",
                                      "getAppRepo()Lcom/telteno/ucf/appcontrol/apprepo/ApplicationAccessModeSettings;"
                              )
                      ),
                      (KProperty) Reflection.property1(
                              new PropertyReference1Impl(
                                      Reflection.getOrCreateKotlinClass(AppControlController.class),
                                      "applicationAccessModeHelper",
                                      "getApplicationAccessModeHelper()Lcom/telteno/ucf/appcontrol/ApplicationAccessModeHelper;"
                              )
                      ),
                      (KProperty) Reflection.property1(
                              new PropertyReference1Impl(
                                      Reflection.getOrCreateKotlinClass(AppControlController.class),
                                      "timeLimitHelper",
                                      "getTimeLimitHelper()Lcom/telteno/ucf/appcontrol/TimeLimitHelper;"
                              )
                      ),
                      (KProperty) Reflection.property1(
                              new PropertyReference1Impl(
                                      Reflection.getOrCreateKotlinClass(AppControlController.class),
                                      "activityInterceptionManager",
                                      "getActivityInterceptionManager()Lcom/telteno/ucf/appcontrol/interceptor/ActivityInterceptionManager;"
                              )
                      ),
                      (KProperty) Reflection.property1(
                              new PropertyReference1Impl(
                                      Reflection.getOrCreateKotlinClass(AppControlController.class), "isActive", "isActive()Landroidx/lifecycle/MutableLiveData;"
                              )
                      ),
                      (KProperty) Reflection.property1(
                              new PropertyReference1Impl(
                                      Reflection.getOrCreateKotlinClass(AppControlController.class),
                                      "isForegroundServiceActive",
                                      "isForegroundServiceActive()Landroidx/lifecycle/MediatorLiveData;"
                              )
                      )
              };
      int tick = sTick + 55;
      sIndex = tick % 128;
      if (tick % 2 != 0) {
      }
   }

   /**
    * Rethrows any Throwable without a checked-exception declaration: the cast to T is erased at
    * run time, so the throwable leaves as is, and the RuntimeException return type lets callers
    * write throw sneakyThrow(...).
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   private int superHashCode() {
      return super.hashCode();
   }

   /**
    * Keeps a URL category selection and builds the JSON rule sets for it; each method that reads
    * or writes the selection holds the engine's lock. In strict mode known keys are kept as given;
    * otherwise each key is looked up and its UrlCategory's id is kept.
    */
   public static final class RuleEngine {
      /**
       * Public and read by reset and buildRules; after changing it, call reset so the lookup maps
       * match the mode.
       */
      public boolean strict;
      private BankingProtection provider;
      /**
       * Key-to-category map, filled by reset only when not strict, so non-strict lookups find
       * every category and strict ones never use it.
       */
      private HashMap<String, UrlCategory> categoriesByKey;
      /**
       * Key-to-key map of every category, filled in both modes; strict buildRules accepts only
       * keys found here.
       */
      private HashMap<String, String> urlCategories;
      /**
       * Entries chosen by the last buildRules call: keys in strict mode, ids otherwise; matches
       * and evaluate read it.
       */
      private Set<String> selected;
      /**
       * True when the selection holds any category besides SAFEBROWSING; buildRules recomputes it
       * each time.
       */
      private boolean blockingActive;

      /**
       * Leaves the maps and the set unset, so reset or buildRules on such an instance would throw;
       * the public constructor is the one that prepares them.
       */
      private RuleEngine() {}

      public RuleEngine(BankingProtection provider, boolean enforceStrict) {
         // Collections are sized by the number of UrlCategory values, the most either map can
         // hold.
         this.categoriesByKey = new HashMap<>(UrlCategory.values().length);
         this.urlCategories = new HashMap<>(UrlCategory.values().length);
         this.selected = new HashSet<>(UrlCategory.values().length);
         this.provider = provider;
         this.strict = enforceStrict;
         this.reset();
      }

      /**
       * Rebuilds both lookup maps from UrlCategory.values(); selected and blockingActive stay as
       * they were until the next buildRules.
       */
      public void reset() {
         this.categoriesByKey.clear();
         this.urlCategories.clear();
         if (!this.strict) {
            for (UrlCategory category : UrlCategory.values()) {
               this.categoriesByKey.put(category.key, category);
            }
         }

         UrlCategory[] urlCategoryValues = UrlCategory.values();
         for (UrlCategory category : urlCategoryValues) {
            this.urlCategories.put(category.key, category.key);
         }
      }

      /**
       * Tells whether dmpSets names the current selection: same size and each element selected.
       * Null matches only an empty selection. The selection holds keys in strict mode and ids
       * otherwise, so callers must pass the same kind.
       */
      public final boolean matches(Collection<String> dmpSets) {
         boolean empty;
         synchronized (this) {
            if (dmpSets != null) {
               if (dmpSets.size() != this.selected.size()) {
                  return false;
               }
               for (String id : dmpSets) {
                  if (!this.selected.contains(id)) {
                     return false;
                  }
               }
               return true;
            }
            empty = this.selected.isEmpty();
         }
         return empty;
      }

      public final boolean isBlocking() {
         boolean blocking;
         synchronized (this) {
            blocking = this.blockingActive;
         }
         return blocking;
      }

      /**
       * Replaces the selection with the known entries of dmpSets and returns the JSON for them, or
       * null when dmpSets is null or nothing known was selected; unknown keys are skipped
       * silently.
       */
      public final String buildRules(Collection<String> dmpSets) {
         synchronized (this) {
            this.selected.clear();
            this.blockingActive = false;
            String rules = null;
            if (dmpSets != null) {
               StringBuilder out = new StringBuilder();
               if (this.strict) {
                  for (String key : dmpSets) {
                     if (this.urlCategories.containsKey(key)) {
                        this.selected.add(this.urlCategories.get(key));
                     }
                  }
                  // Strict blocking is on when anything besides SAFEBROWSING is selected:
                  // SAFEBROWSING plus one more gives 2 > 1, true; SAFEBROWSING alone gives 1 > 1,
                  // false; one other entry alone gives 1 > 0, true.
                  this.blockingActive = this.selected.size() > (this.selected.contains(UrlCategory.SAFEBROWSING.getId()) ? 1 : 0);
               } else {
                  for (String key : dmpSets) {
                     UrlCategory category = this.categoriesByKey.get(key);
                     if (category != null) {
                        this.selected.add(category.getId());
                        // Once a non-SAFEBROWSING category sets the flag, later categories leave
                        // it true.
                        if (!this.blockingActive) {
                           this.blockingActive = category != UrlCategory.SAFEBROWSING;
                        }
                     }
                  }
               }
               // Rule sets follow HashSet iteration order, so their order in the JSON need not
               // match the order of dmpSets.
               for (String id : this.selected) {
                  if (out.length() > 0) {
                     out.append(",");
                  }
                  StringBuilder rule;
                  // SAFEBROWSING blocks when safe is at most -20 and, if banking protection is
                  // enabled, adds a SHOW set requiring fso_safe of at least 80 and fso_banking
                  // equal to 100.
                  if (id.equals(UrlCategory.SAFEBROWSING.getId())) {
                     rule = new StringBuilder();
                     rule.append("{\"rules\":[" + "{\"id\":\"safe\",\"op\":\"<=\",\"value\":" + -20 + "}" + "],\"action\":\"BLOCK\"}");
                     // The provider's current value is unboxed, so its enabledState must hold a
                     // value here or this throws NullPointerException.
                     Boolean bankingEnabled = (Boolean) this.provider.enabledState().getValue();
                     if (bankingEnabled) {
                        rule.append(",{\"rules\":[" + "{\"id\": \"fso_safe\",\"op\": \">=\",\"value\": " + 80 + "}," + "{\"id\": \"fso_banking\",\"op\": \"=\",\"value\": " + 100 + "}" + "],\"action\": \"SHOW\"}");
                     }
                  } else {
                     // Any other id gets one set that blocks when its score is above 50; for id x
                     // this gives {"rules":[{"id":"x","op":">","value":50}],"action":"BLOCK"}.
                     rule = new StringBuilder();
                     rule.append("{\"rules\":[{\"id\":\"");
                     rule.append(id);
                     rule.append("\",\"op\":\">\",\"value\":");
                     rule.append(50);
                     rule.append("}],\"action\":\"BLOCK\"}");
                  }
                  out.append(rule);
               }
               // Wraps the comma-joined sets as {"rule_sets":[...],"default_action":"NONE"}; when
               // nothing was appended the builder stays empty and null is returned.
               if (out.length() > 0) {
                  out.insert(0, "{\"rule_sets\":[").append("],\"default_action\":\"NONE\"}");
               }
               if (out.length() > 0) {
                  rules = out.toString();
               }
               return rules;
            }
         }
         return null;
      }

      /**
       * Maps a query to an int action under the lock: null gives 1; an empty selection or a state
       * of -8 or -7 gives 5; otherwise query.action picks the result as traced below.
       */
      public final int evaluate(NrsQuery query) {
         synchronized (this) {
            int result = 1;
            if (query != null) {
               int resultCode = query.state;
               if (!this.selected.isEmpty() && resultCode != -8 && resultCode != -7) {
                  int verdict = query.action;
                  int action = 2;
                  // Action -1 gives 2 when blocking, else 4 when state is 0 or 5, else 1; action 1
                  // gives 7 when the domain text starts with "https", else 4; action 2 gives 3
                  // when not blocking, else 2; any other action gives 4.
                  if (verdict == -1) {
                     if (this.blockingActive) {
                        result = 2;
                     } else if (resultCode == 0 || resultCode == 5) {
                        result = 4;
                     }
                     action = result;
                  } else if (verdict == 1) {
                     if (query.domain.startsWith("https")) {
                        action = 7;
                     } else {
                        action = 4;
                     }
                  } else if (verdict == 2) {
                     if (!this.blockingActive) {
                        action = 3;
                     }
                  } else {
                     action = 4;
                  }
                  // A 4 becomes 6 when blocking is on, the query is cacheable and its categories
                  // are missing or lack WEBMAIL; for example action 3 with blocking on, null
                  // categories and cacheable returns 6.
                  if (action == 4 && this.blockingActive) {
                     Set categories = query.categoryNames;
                     if ((categories == null || !categories.contains(UrlCategory.WEBMAIL.getId())) && query.cacheable) {
                        return 6;
                     }
                  }
                  return action;
               }
               return 5;
            }
         }
         return 1;
      }
   }
}
