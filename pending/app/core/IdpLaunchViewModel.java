package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

/**
 * Holds the store URL and the installed flag of the Idp app as observable values for the launch
 * screen.
 */
public final class IdpLaunchViewModel extends BaseViewModel {
   final MediatorLiveData<String> storeUrl;
   private final Observer<Result<String>> storeUrlObserver;
   final MediatorLiveData<Boolean> isInstalled;
   final IdpPackageCheck isIdpAppInstalledUseCase;
   final TelemetryReporter tracking;
   final LaunchAppAction launchIdpAppUseCase;

   public IdpLaunchViewModel(LoginUseCase observeIdpStoreUrlUseCase, IdpPackageCheck isIdpAppInstalledUseCase, TelemetryReporter tracking, LaunchAppAction launchIdpAppUseCase) {
      Intrinsics.checkNotNullParameter(observeIdpStoreUrlUseCase, "observeIdpStoreUrlUseCase");
      Intrinsics.checkNotNullParameter(isIdpAppInstalledUseCase, "isIdpAppInstalledUseCase");
      Intrinsics.checkNotNullParameter(tracking, "tracking");
      Intrinsics.checkNotNullParameter(launchIdpAppUseCase, "launchIdpAppUseCase");
      super();
      this.isIdpAppInstalledUseCase = isIdpAppInstalledUseCase;
      this.tracking = tracking;
      this.launchIdpAppUseCase = launchIdpAppUseCase;
      this.storeUrl = new MediatorLiveData<>();
      // The observer is created here because addSource below registers it.
      this.storeUrlObserver = (Observer)(new StoreUrlObserver(this));
      this.isInstalled = new MediatorLiveData<>();
      // The source is attached before invoke starts the lookup, so a result it emits already has a
      // listener.
      this.storeUrl.addSource((LiveData)observeIdpStoreUrlUseCase.storeUrlLiveData, this.storeUrlObserver);
      observeIdpStoreUrlUseCase.invoke(Unit.INSTANCE);
   }
}
