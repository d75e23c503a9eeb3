/*
 * Callback that records whether a permission still needs action in a shared boolean ref: the ref
 * becomes false for GRANTED and true for every other status.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

final class PermissionGrantListener extends Lambda implements Function1 {
   private Ref.BooleanRef needsPermission;

   @Override
   public final Object invoke(Object input) {
      PermissionState permissionState = (PermissionState)input;
      Preconditions2.checkNotNullParameter(permissionState, "");
      this.needsPermission.element = permissionState.status != PermissionStatus.GRANTED;
      return Unit.INSTANCE;
   }

   PermissionGrantListener(Ref.BooleanRef needsPermission) {
      super(1);
      this.needsPermission = needsPermission;
   }
}
