/*
 * Observes profile Results for UserProfileViewModel and passes each one to
 * R.If.MediaBrowserCompat$CustomActionResultReceiver with ProfileSubUserHandler,
 * ProfileErrorHandler and NoOpAction, which publish into that view model's LiveData.
 */
package app.core;

import app.core.R;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class ProfileObserver<T> implements Observer {
   final UserProfileViewModel viewModel;

   @Override
   public final void onChanged(Object input) {
      Result profile = (Result)input;
      R.If.MediaBrowserCompat$CustomActionResultReceiver(profile, (Function1)(new ProfileSubUserHandler(this)), (Function1)(new ProfileErrorHandler(this)), (Function0)NoOpAction.INSTANCE);
   }

   ProfileObserver(UserProfileViewModel var1) {
      this.viewModel = var1;
   }
}
