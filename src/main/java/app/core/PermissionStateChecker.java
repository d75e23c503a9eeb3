/*
 * Decides whether any critical permission is still missing and returns that as a Boolean. execute
 * builds three boolean refs and hands two permission results to
 * R.If.MediaBrowserCompat$CustomActionResultReceiver, together with callbacks that fill those refs
 * and error callbacks that rethrow the exception they get. It then ORs the three refs, and when
 * all are false it marks the critical permissions as granted in the settings store. The static
 * accessors let AccessibilityAdminCallback read two private fields.
 */
package app.core;

import android.os.Process;

import app.core.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import org.koin.java.KoinJavaComponent;

public final class PermissionStateChecker extends LiveTaskRunner {
   private final ConfigSource buildConfiguration;
   private final PermissionsCheck getAntiVirusFileAccessPermissionUseCase;
   private final FeatureController deviceAdmin;
   private final SubUserChecker isAppControlRequiredUseCase;
   private final ActivityMonitor activityMonitor;
   private SettingsStore2 appSettings;

   @Override
   public final Object execute(Object input) {
      // Input must be Unit; the cast throws ClassCastException for any other type.
      Preconditions2.checkNotNullParameter((Unit)input, "parameters");
      Ref.BooleanRef var2 = new Ref.BooleanRef();
      var2.element = false;
      // The file access check runs only when the configuration is enabled and the ScanStore looked
      // up from Koin is provisioned. Otherwise var2 stays false and cannot make the result true.
      if (this.buildConfiguration.isEnabled() && KoinJavaComponent.get(ScanStore.class).isProvisioned()) {
         // Preset to true, so this permission counts as missing unless PermissionGrantListener is
         // invoked and sees GRANTED.
         var2.element = true;
         Result var3 = this.getAntiVirusFileAccessPermissionUseCase.invoke(Unit.INSTANCE);
         Function1 var4 = (Function1)(new PermissionGrantListener(var2));
         Function0 var5 = (Function0)UnitSupplier.INSTANCE;
         R.If.MediaBrowserCompat$CustomActionResultReceiver(var3, var4, (Function1)ThrowingExceptionFunction.INSTANCE, var5);
      }

      // var6 and var8 start false, so accessibility and device admin count as missing only if
      // AccessibilityAdminCallback runs with true and finds them disabled.
      Ref.BooleanRef var6 = new Ref.BooleanRef();
      var6.element = false;
      Ref.BooleanRef var8 = new Ref.BooleanRef();
      var8.element = false;
      Result var9 = this.isAppControlRequiredUseCase.invoke(Unit.INSTANCE);
      Function1 var7 = (Function1)(new AccessibilityAdminCallback(this, var6, var8));
      Function0 var10 = (Function0)UnitAction.INSTANCE;
      R.If.MediaBrowserCompat$CustomActionResultReceiver(var9, var7, (Function1)ThrowingFunction.INSTANCE, var10);
      boolean var14;
      // Worked case: configuration disabled (var2 false), accessibility enabled (var6 false) and
      // device admin disabled (var8 true) give var14 true. The method then returns true and leaves
      // the settings untouched.
      if (!var2.element && !var6.element && !var8.element) {
         var14 = false;
      } else {
         var14 = true;
      }

      if (!var14) {
         // Only true is ever written here; a missing permission on a later run does not reset this
         // flag.
         this.appSettings.setCriticalPermissionsGranted(true);
      }

      decode(33 - (Process.myTid() >> 22), new int[0]).intern();

      Boolean result = var14;

      return result;
   }

   /**
    * All six dependencies are null-checked before any field is assigned.
    */
   public PermissionStateChecker(ConfigSource buildConfiguration, PermissionsCheck getAntiVirusFileAccessPermissionUseCase, FeatureController deviceAdmin, SubUserChecker isAppControlRequiredUseCase, ActivityMonitor activityMonitor, SettingsStore2 appSettings) {
      super();
      Preconditions2.checkNotNullParameter(buildConfiguration, "buildConfiguration");
      Preconditions2.checkNotNullParameter(getAntiVirusFileAccessPermissionUseCase, "getAntiVirusFileAccessPermissionUseCase");
      Preconditions2.checkNotNullParameter(deviceAdmin, "deviceAdmin");
      Preconditions2.checkNotNullParameter(isAppControlRequiredUseCase, "isAppControlRequiredUseCase");
      Preconditions2.checkNotNullParameter(activityMonitor, "activityMonitor");
      Preconditions2.checkNotNullParameter(appSettings, "appSettings");
      this.buildConfiguration = buildConfiguration;
      this.getAntiVirusFileAccessPermissionUseCase = getAntiVirusFileAccessPermissionUseCase;
      this.deviceAdmin = deviceAdmin;
      this.isAppControlRequiredUseCase = isAppControlRequiredUseCase;
      this.activityMonitor = activityMonitor;
      this.appSettings = appSettings;
   }


static {
   initKeyTable();
}

/**
 * Static accessor that lets AccessibilityAdminCallback reach the private activityMonitor field;
 * the argument must not be null.
 */
public static final ActivityMonitor getActivityMonitor(PermissionStateChecker permissionStateChecker) {
   ActivityMonitor activityMonitor = permissionStateChecker.activityMonitor;
   return activityMonitor;
}

/**
 * Same pattern for the private deviceAdmin field, whose enabled state AccessibilityAdminCallback
 * reads.
 */
public static final FeatureController getDeviceAdmin(PermissionStateChecker permissionStateChecker) {
   FeatureController featureController = permissionStateChecker.deviceAdmin;
   return featureController;
}

private static int[] keyTable;
static void initKeyTable() {
   keyTable = new int[]{};
}

 // Unpacks pairs of ints into four chars each, runs them through the block cipher and keeps the first "length" chars.
 private static String decode(int length, int[] table) {
   char[] chunk = new char[4];
   char[] output = new char[table.length << 1];
   int[] k = (int[]) keyTable.clone();
   for (int idx = 0; idx < table.length; idx += 2) {
      chunk[0] = (char) (table[idx] >> 16);
      chunk[1] = (char) table[idx];
      chunk[2] = (char) (table[idx + 1] >> 16);
      chunk[3] = (char) table[idx + 1];
      BlockCipher.process(chunk, k, false);
      int dst = idx << 1;
      output[dst] = chunk[0];
      output[dst + 1] = chunk[1];
      output[dst + 2] = chunk[2];
      output[dst + 3] = chunk[3];
   }
   return new String(output, 0, Math.min(length, output.length));  // the text is blank in this build
}
}
