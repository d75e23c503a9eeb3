/*
 * Observes results of the Idp installed check and hands each one to
 * R.If.MediaBrowserCompat$CustomActionResultReceiver with three callbacks.
 * IsInstalledResultHandler writes the boolean into the view model's isInstalled;
 * InstalledErrorHandler and NoOpAction do nothing.
 */
package app.core;

import app.core.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

final class IsInstalledObserver implements Observer {
   final IdpLaunchViewModel viewModel;

   @Override
   public final void onChanged(Object value) {
      Result result = (Result)value;
      Intrinsics.checkNotNullExpressionValue(result, "isIdpInstalledResultT");
      // A new handler is made for each change and bound to this observer so that it can reach
      // viewModel.
      Function1 successHandler = (Function1)(new IsInstalledResultHandler(this));
      Function0 completeAction = (Function0)NoOpAction.INSTANCE;
      R.If.MediaBrowserCompat$CustomActionResultReceiver(result, successHandler, (Function1)InstalledErrorHandler.INSTANCE, completeAction);
   }

   IsInstalledObserver(IdpLaunchViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
