/*
 * Exposes two values as LiveData, the Idp app's store URL and whether that app is installed, and
 * keeps the use cases for checking and launching the app. The constructor connects storeUrl to the
 * URL use case's LiveData through StoreUrlObserver, whose success handler writes into storeUrl.
 * isInstalled is written by IsInstalledResultHandler or InstalledStateObserver. The second group
 * of fields hold the same objects under other names, so a write through either name is seen
 * through both.
 */
package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class IdpLaunchViewModel extends BaseViewModel {
   final MediatorLiveData<String> storeUrl;
   private final Observer<Result<String>> storeUrlObserver;
   final MediatorLiveData<Boolean> isInstalled;
   final IdpPackageCheck isIdpAppInstalledUseCase;
   final TelemetryReporter tracking;
   final LaunchAppAction launchIdpAppUseCase;
   // The deep-link screen's (IdpDeeplinkFragment) names for the members above.
   final MediatorLiveData<Boolean> installedState;
   final MediatorLiveData<String> storeUrlState;
   final LaunchAppAction launchAppUseCase;
   final IdpPackageCheck checkInstalledUseCase;
   final TelemetryReporter analytics;

   public IdpLaunchViewModel(LoginUseCase observeIdpStoreUrlUseCase, IdpPackageCheck isIdpAppInstalledUseCase, TelemetryReporter tracking, LaunchAppAction launchIdpAppUseCase) {
      Intrinsics.checkNotNullParameter(observeIdpStoreUrlUseCase, "observeIdpStoreUrlUseCase");
      Intrinsics.checkNotNullParameter(isIdpAppInstalledUseCase, "isIdpAppInstalledUseCase");
      Intrinsics.checkNotNullParameter(tracking, "tracking");
      Intrinsics.checkNotNullParameter(launchIdpAppUseCase, "launchIdpAppUseCase");
      this.isIdpAppInstalledUseCase = isIdpAppInstalledUseCase;
      this.tracking = tracking;
      this.launchIdpAppUseCase = launchIdpAppUseCase;
      this.storeUrl = new MediatorLiveData<>();
      this.storeUrlObserver = (Observer)(new StoreUrlObserver(this));
      this.isInstalled = new MediatorLiveData<>();
      // The source is added before invoke, so the mediator is already connected when the use case
      // is asked for the URL. MediatorLiveData only forwards source values while it has active
      // observers.
      this.storeUrl.addSource((LiveData)observeIdpStoreUrlUseCase.storeUrlLiveData, this.storeUrlObserver);
      observeIdpStoreUrlUseCase.invoke(Unit.INSTANCE);
      // These aliases share the same instances as the fields assigned above, not copies.
      this.installedState = this.isInstalled;
      this.storeUrlState = this.storeUrl;
      this.launchAppUseCase = launchIdpAppUseCase;
      this.checkInstalledUseCase = isIdpAppInstalledUseCase;
      this.analytics = tracking;
   }

   /** Hands the installed check's success value to installedState. */
   static final class InstalledStateObserver implements Observer<Result<Boolean>> {
      private final IdpLaunchViewModel viewModel;

      InstalledStateObserver(IdpLaunchViewModel viewModel) {
         this.viewModel = viewModel;
      }

      @Override
      public void onChanged(Result<Boolean> result) {
         // Any result that is not a SuccessResult leaves installedState unchanged.
         if (result instanceof Result.SuccessResult) {
            this.viewModel.installedState.setValue(((Result.SuccessResult<Boolean>) result).data);
         }
      }
   }
}
