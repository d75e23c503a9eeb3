/*
 * Watches Result values for the held BrowsingProtectionViewModel. On each change it passes the
 * Result to a static call on R.If, along with three callbacks.
 */
package app.core;

import app.core.R;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class PermissionObserver implements Observer {
   final BrowsingProtectionViewModel newDefaultLocationRequest;

   PermissionObserver(BrowsingProtectionViewModel controller) {
      this.newDefaultLocationRequest = controller;
   }

   @Override
   public final void onChanged(Object value) {
      Result result = (Result)value;
      Preconditions2.checkNotNullValue(result, "it");
      // A new LocationPermissionHandler is built on each change and given this observer. The two
      // shared singletons are reused.
      R.If.MediaBrowserCompat$CustomActionResultReceiver(result, (Function1)(new LocationPermissionHandler(this)), (Function1)ExceptionReportHandler.INSTANCE, (Function0)NoOpCallback.INSTANCE);
   }
}
