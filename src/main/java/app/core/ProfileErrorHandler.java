/*
 * Error callback for ProfileObserver that wraps the received exception in a Result.ErrorResult and
 * sets it on the owning UserProfileViewModel's MediatorLiveData, replacing any earlier value.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ProfileErrorHandler extends Lambda implements Function1 {
   private ProfileObserver observer;

   @Override
   public final Object invoke(Object input) {
      Exception exceptionn = (Exception)input;
      Preconditions2.checkNotNullParameter(exceptionn, "");
      UserProfileViewModel.getLiveData(this.observer.viewModel).setValue(new Result.ErrorResult(exceptionn));
      return Unit.INSTANCE;
   }

   ProfileErrorHandler(ProfileObserver observer) {
      super(1);
      this.observer = observer;
   }
}
