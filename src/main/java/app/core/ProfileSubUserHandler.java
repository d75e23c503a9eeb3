/*
 * Success callback for ProfileObserver. It publishes Result.SuccessResult(true) on the view
 * model's LiveData when the profile's accountType is SUB_USER, and SuccessResult(false) for every
 * other account type.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ProfileSubUserHandler extends Lambda implements Function1 {
   private ProfileObserver observer;

   @Override
   public final Object invoke(Object input) {
      UserProfileInfo userProfile = (UserProfileInfo)input;
      Preconditions2.checkNotNullParameter(userProfile, "");
      UserProfileViewModel.getLiveData(this.observer.viewModel).setValue(new Result.SuccessResult(Boolean.valueOf(userProfile.accountType == UserType.SUB_USER)));
      return Unit.INSTANCE;
   }

   ProfileSubUserHandler(ProfileObserver observer) {
      super(1);
      this.observer = observer;
   }
}
