/*
 * One-argument callback that, when given true, reads the accessibility state and the device admin
 * enabled state from the PermissionStateChecker it was built with. It then writes their negations
 * into two boolean refs shared with that checker, which reads them after the callback has run.
 * Given false, it leaves both refs as they were.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class AccessibilityAdminCallback extends Lambda implements Function1 {
   private  PermissionStateChecker permissionStateChecker;
   private  Ref.BooleanRef accessibilityDisabled;
  private  Ref.BooleanRef deviceAdminDisabled;

   @Override
   public final Object invoke(Object input) {
      // Input must be a non-null Boolean, since the cast and unboxing fail for anything else.
      if ((Boolean)input) {
         Boolean var3 = PermissionStateChecker.getActivityMonitor(AccessibilityAdminCallback.this.permissionStateChecker).getAccessibilityState().getValue();
         // A null LiveData value counts as disabled. For example, a null accessibility state makes
         // var3 false, so accessibilityDisabled becomes true.
         if (var3 == null) {
            var3 = false;
         }

         boolean accessibilityEnabled = var3;
         Boolean var5 = PermissionStateChecker.getDeviceAdmin(AccessibilityAdminCallback.this.permissionStateChecker).enabledState().getValue();
         if (var5 == null) {
            var5 = false;
         }

         boolean deviceAdminEnabled = var5;
         AccessibilityAdminCallback.this.accessibilityDisabled.element = !accessibilityEnabled;
         AccessibilityAdminCallback.this.deviceAdminDisabled.element = !deviceAdminEnabled;
      }

      return Unit.INSTANCE;
   }

   AccessibilityAdminCallback(PermissionStateChecker permissionStateChecker, Ref.BooleanRef accessibilityDisabled, Ref.BooleanRef deviceAdminDisabled) {
      super(1);
      this.permissionStateChecker = permissionStateChecker;
      this.accessibilityDisabled = accessibilityDisabled;
      this.deviceAdminDisabled = deviceAdminDisabled;
   }
}
