package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LocationPermissionHandler extends Lambda implements Function1 {
   private PermissionObserver observer;

   LocationPermissionHandler(PermissionObserver observer) {
      super(1);
      this.observer = observer;
   }

   @Override
   public final Object invoke(Object permissionState) {
      PermissionState state = (PermissionState)permissionState;
      Preconditions2.checkNotNullParameter(state, "permissionState");
      // Any status other than GRANTED, including null, is stored as denied.
      this.observer.newDefaultLocationRequest.permissionNeeded.setValue(Boolean.valueOf(state.status != PermissionStatus.GRANTED));
      return Unit.INSTANCE;
   }
}
