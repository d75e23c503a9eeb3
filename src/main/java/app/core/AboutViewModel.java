/*
 * Backs an about screen by exposing read-only LiveData values derived from private result streams.
 * For each piece of information, the constructor creates a MutableLiveData of Result and wraps it
 * with LiveDataExtensionsKt.map and a mapper. The mapper turns a success into a display value and
 * anything else into null or zero. Only after all wiring does it hand each result stream to its
 * use case's execute call. The corporate-build flag is instead a MediatorLiveData seeded with
 * false and fed through CorporateBuildObserver, and navigateToLicenseDetails resolves string
 * resources through the stored context before navigating.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * View Model class for About Screen.
 *
 */

public final class AboutViewModel extends BaseViewModel {
   /**
    * Private writable streams are filled by the use cases started at the end of the constructor;
    * the package-visible LiveData fields with matching names are their mapped views.
    */
   private final MutableLiveData<Result<Boolean>>              antiVirusAvailableResult;
   private final MutableLiveData<Result<Boolean>>              browsingProtectionAvailableResult;
   private final MutableLiveData<Result<String>>               ccrUuidResult;
   final         Context                                        context;
   final         LiveData<String>                               ccrUuid;
   final         LiveData<String>                               antiVirusVersion;
   final         LiveData<String>                               browsingProtectionVersion;
   /**
    * Starts at false in the constructor and is updated by SuccessHandler when the corporate-build
    * use case reports success.
    */
   final         MediatorLiveData<Boolean>                     isCorporateBuild;
   /**
    * Mapped by IntegerMapper, so any non-success result shows as 0 rather than null.
    */
   final         LiveData<Integer>                              fcmStatus;
   private final MutableLiveData<Result<Integer>>              fcmStatusResult;
   final         NavigateManuallyUseCase                        navigateManuallyUseCase;
   final         OpenLinkUseCase                                openLinkUseCase;
   final         LiveData<String>                               subscriptionNumber;
   private final MutableLiveData<Result<String>>               subscriptionNumberResult;
   final         TelemetryReporter                              tracking;
   final         LiveData<String>                               tenantId;
   private final MutableLiveData<Result<String>>  tenantIdResult;
   final         LiveData<String>                               versionNumber;
   private final MutableLiveData<Result<String>>               versionNumberResult;
   /**
    * A fixed string is reported by antiVirusVersion, whereas versionName comes from the installed
    * package info and is used by browsingProtectionVersion.
    */
   private final String                                         version;
   private final String                                         versionName;


    /**
     * Static accessors let the local mapper classes in the constructor read the private version
     * fields through the view model they hold.
     */
    public static final String getVersion(AboutViewModel aboutViewModel) {
        return aboutViewModel.version;
    }

    public static final String getVersionName(AboutViewModel aboutViewModel){
        return aboutViewModel.versionName;
    }


   /**
    * Every dependency is null-checked before it is stored or used, so a missing one fails at
    * construction with its parameter name in the message.
    */
   public AboutViewModel(final Context context, final NavigateManuallyUseCase navigateManuallyUseCase, final OpenLinkUseCase openLinkUseCase, final TelemetryReporter tracking, final GetSubscriptionNumberUseCase getSubscriptionNumberUseCase, final GetVersionUseCase getVersionUseCase, final ConfigurationFlagUseCase isAntiVirusAvailableUseCase, final IntentBroadcaster isBrowsingProtectionAvailableUseCase, final IsCorporateBuildUseCase isCorporateBuildUseCase, final PushRegistrationFunction getFCMStatusUseCase, final AppSettingsCursorProvider getTenantIdFromApplicationSettingsUseCase, final GetCcrUuidUseCase getCcrUuidUseCase) {
      super();
      Preconditions2.checkNotNullParameter(context, "context");
      Preconditions2.checkNotNullParameter(navigateManuallyUseCase, "navigateManuallyUseCase");
      Preconditions2.checkNotNullParameter(openLinkUseCase, "openLinkUseCase");
      Preconditions2.checkNotNullParameter(tracking, "tracking");
      Preconditions2.checkNotNullParameter(getSubscriptionNumberUseCase, "getSubscriptionNumberUseCase");
      Preconditions2.checkNotNullParameter(getVersionUseCase, "getVersionUseCase");
      Preconditions2.checkNotNullParameter(isAntiVirusAvailableUseCase, "isAntiVirusAvailableUseCase");
      Preconditions2.checkNotNullParameter(isBrowsingProtectionAvailableUseCase, "isBrowsingProtectionAvailableUseCase");
      Preconditions2.checkNotNullParameter(isCorporateBuildUseCase, "isCorporateBuildUseCase");
      Preconditions2.checkNotNullParameter(getFCMStatusUseCase, "getFCMStatusUseCase");
      Preconditions2.checkNotNullParameter(getTenantIdFromApplicationSettingsUseCase, "getTenantIdFromApplicationSettingsUseCase");
      Preconditions2.checkNotNullParameter(getCcrUuidUseCase, "getCcrUuidUseCase");
      this.context = context;
      this.navigateManuallyUseCase = navigateManuallyUseCase;
      this.openLinkUseCase = openLinkUseCase;
      this.tracking = tracking;
      this.version = "1.6.272501";
      // Package info may be unavailable; versionName is then null, and browsingProtectionVersion
      // emits null even when the feature is reported available.
      final PackageInfo packInfo = PackageUtils.getPackageInfo(context);
      this.versionName = (packInfo != null) ? packInfo.versionName : null;
      this.antiVirusAvailableResult = new MutableLiveData<Result<Boolean>>();

      // Yields the version only while the anti-virus feature is available
      final class AntiVirusVersionMapper extends Lambda implements Function1 {
         private AboutViewModel viewModel;

         AntiVirusVersionMapper(final AboutViewModel viewModel) {
            super(1);
            this.viewModel = viewModel;
         }

         @Override
         public final Object invoke(final Object o) {
            // A failed or pending result, or a success carrying false, maps to null; for example,
            // a success holding true yields the fixed version string.
            final Result result = (Result) o;
            return result instanceof Result.SuccessResult && ((Boolean) ((Result.SuccessResult) result).data).booleanValue()
                  ? AboutViewModel.getVersion(viewModel) : null;
         }
      }
      // The mapped view is built before the use case writes into antiVirusAvailableResult further
      // down, so the first result already passes through the mapper.
      this.antiVirusVersion = LiveDataExtensionsKt.map((LiveData) this.antiVirusAvailableResult, (Function1) new AntiVirusVersionMapper(this));
      this.browsingProtectionAvailableResult = new MutableLiveData<Result<Boolean>>();

      // Yields the package version name only while browsing protection is available
      final class BrowsingProtectionVersionMapper extends Lambda implements Function1 {
         private AboutViewModel viewModel;

         BrowsingProtectionVersionMapper(final AboutViewModel viewModel) {
            super(1);
            this.viewModel = viewModel;
         }

         @Override
         public final Object invoke(final Object o) {
            // Same rule as the anti-virus mapper, but it returns versionName, which may itself be
            // null.
            final Result result = (Result) o;
            return result instanceof Result.SuccessResult && ((Boolean) ((Result.SuccessResult) result).data).booleanValue()
                  ? AboutViewModel.getVersionName(viewModel) : null;
         }
      }
      this.browsingProtectionVersion = LiveDataExtensionsKt.map((LiveData) this.browsingProtectionAvailableResult, (Function1) new BrowsingProtectionVersionMapper(this));
      this.subscriptionNumberResult = new MutableLiveData<Result<String>>();
      // The string mappers log an error result and map every non-success to null, so the screen
      // shows nothing for a missing value instead of stale data.
      this.subscriptionNumber = LiveDataExtensionsKt.map((LiveData) this.subscriptionNumberResult, (Function1) SubscriptionNumberMapper.INSTANCE);
      this.versionNumberResult = new MutableLiveData<Result<String>>();
      this.versionNumber = LiveDataExtensionsKt.map((LiveData) this.versionNumberResult, (Function1) VersionNumberMapper.INSTANCE);
      this.fcmStatusResult = new MutableLiveData<Result<Integer>>();
      this.fcmStatus = LiveDataExtensionsKt.map((LiveData) this.fcmStatusResult, (Function1) IntegerMapper.INSTANCE);
      this.tenantIdResult = new MutableLiveData<Result<String>>();
      this.tenantId = LiveDataExtensionsKt.map((LiveData) this.tenantIdResult, (Function1) TenantIdMapper.INSTANCE);
      this.ccrUuidResult = new MutableLiveData<Result<String>>();
      this.ccrUuid = LiveDataExtensionsKt.map((LiveData) this.ccrUuidResult, (Function1) ClientIdMapper.INSTANCE);
      // Seeded with false so observers see a defined value before the corporate-build use case
      // answers.
      final MediatorLiveData<Boolean> liveData = new MediatorLiveData<Boolean>();
      final Boolean value = Boolean.FALSE;
      Preconditions2.checkNotNullParameter(liveData, "$this$default");
      liveData.setValue(value);
      this.isCorporateBuild = liveData;
      // A MediatorLiveData only observes its sources while it has an active observer, so results
      // reach CorporateBuildObserver only while the screen is observing isCorporateBuild.
      this.isCorporateBuild.addSource(isCorporateBuildUseCase.launch(Unit.INSTANCE), (Observer) new CorporateBuildObserver(this));
      // Use cases are started last because they write into the result streams, which must already
      // exist together with their mapped views.
      isAntiVirusAvailableUseCase.execute(Unit.INSTANCE, this.antiVirusAvailableResult);
      isBrowsingProtectionAvailableUseCase.execute(Unit.INSTANCE, this.browsingProtectionAvailableResult);
      getSubscriptionNumberUseCase.execute(Unit.INSTANCE, this.subscriptionNumberResult);
      getVersionUseCase.execute(Unit.INSTANCE, this.versionNumberResult);
      getFCMStatusUseCase.execute(Unit.INSTANCE, this.fcmStatusResult);
      getTenantIdFromApplicationSettingsUseCase.execute(Unit.INSTANCE, this.tenantIdResult);
      getCcrUuidUseCase.execute(Unit.INSTANCE, this.ccrUuidResult);
   }

   /**
    * urlId and titleId must be string resource ids; both are resolved through the context's
    * resources and combined with extra into a bundle by WebPageFragment.Args.create.
    */
   final void navigateToLicenseDetails(final int urlId, final int titleId, final String extra) {
      final WebPageFragment.Args args = WebPageFragment.ARGS;
      final String url = this.context.getResources().getString(urlId);
      Preconditions2.checkNotNullExpressionValue(url, "context.resources.getString(urlId)");
      final String title = this.context.getResources().getString(titleId);
      Preconditions2.checkNotNullExpressionValue(title, "context.resources.getString(titleId)");
      final Bundle bundle = WebPageFragment.Args.create(url, title, extra);
      // Navigation goes to the license details screen with that bundle as its arguments, through
      // the navigation use case passed to the constructor.
      this.navigateManuallyUseCase.invoke(new NavigationParams(ScreenView.LICENSE_DETAILS_VIEW, bundle));
   }
}
